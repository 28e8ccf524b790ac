/*
 * Fetches a URL with a blocking HTTP GET and returns the whole response body as text, or null when
 * any step fails.
 */
package com.jalriria.groceryshopkaraikudi.json;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class JsonUtils {
    public JsonUtils() {

    }

    public String makeServiceCall(String urladdress1) {
        InputStream inputStream = null;
        String result = null;
        try {
            URL url = new URL(urladdress1);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // For HTTP error statuses such as 404, getInputStream throws instead of returning the
            // error body, so the caller gets null from the catches below.
            inputStream = new BufferedInputStream(urlConnection.getInputStream());
            result = convertStreamToString(inputStream);
        } catch (MalformedURLException e) {
            Log.e("ContentValues", "MalformedURLException: " + e.getMessage());
        } catch (IOException e) {
            Log.e("ContentValues", "IOException: " + e.getMessage());
        } catch (Exception e) {
            // When this runs on Android's main thread, this catch also takes the
            // NetworkOnMainThreadException, so such a call quietly yields null.
            Log.e("ContentValues", "Exception: " + e.getMessage());
        }
        return result;
    }

    /*
     * Line by Line
     * */
    private String convertStreamToString(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                inputStream));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            // readLine drops each line terminator and a '\n' is appended in its place, so "a\r\nb"
            // becomes "a\nb\n", and an empty body yields "".
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure throws away the text gathered so far, but the finally block still
            // closes the stream.
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

}
