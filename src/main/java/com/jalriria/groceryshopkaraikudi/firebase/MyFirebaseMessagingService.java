/*
 * Handles Firebase Cloud Messaging events for the app. When a new token arrives, it gathers device
 * details with the token into an FCMList and posts it to the server through the Retrofit API
 * service. An incoming message with a data payload is stored as a News row when it carries an
 * image, then shown with an intent that carries its fields. A message with only a notification
 * part is shown with a bare intent. Both paths end in showNotificationMessage, which hands the
 * text and image URL to NotificationUtils.
 */
package com.jalriria.groceryshopkaraikudi.firebase;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalriria.groceryshopkaraikudi.activity.SplashActivity;
import com.jalriria.groceryshopkaraikudi.database.DatabaseHandler;
import com.jalriria.groceryshopkaraikudi.database.News;
import com.jalriria.groceryshopkaraikudi.retrofit.AppUtils;
import com.jalriria.groceryshopkaraikudi.retrofit.FCMList;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    private NotificationUtils notificationUtils;
    DatabaseHandler databaseHandler;

    /**
     * Reads only the first line of /proc/meminfo, which on Linux is the MemTotal line, and strips
     * its label. For example, "MemTotal:        3809012 kB" becomes "3809012 kB". The label is
     * removed only when its spacing matches exactly.
     */
    public static String getTotalRAM() {
        String load;
        try (RandomAccessFile file = new RandomAccessFile("/proc/meminfo", "r")) {
            load = file.readLine();
        } catch (IOException ex) {
            ex.printStackTrace();
            load = null;
        }

        return load.replace("MemTotal:        ", "");
    }

    /**
     * Avoids repeating the maker when the model already starts with it, and this check is
     * case-sensitive. For example, maker "samsung" with model "SM-G960F" gives "Samsung SM-G960F".
     * In that branch only the maker part is capitalized.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    // Upper-cases the first letter of every whitespace-separated word
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        StringBuilder builder = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : chars) {
            // Non-letters keep the flag set, so a word that starts with a digit has its first
            // letter raised: "2nd gen" becomes "2Nd Gen".
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token received");

        FCMList list = new FCMList();

        list.setFCM_Token(token);
        list.setDevice_API("" + Build.VERSION.SDK_INT);
        list.setDevice_OS("Android");
        list.setDevice_Name(getDeviceName());
        // The time zone field gets the full Date.toString text, which includes the zone
        // abbreviation along with the current time.
        list.setTimeZone(String.valueOf(new Date()));
        list.setMemory_RAM(getTotalRAM());
        // The app's package name is sent as the device id.
        list.setDevice_ID(getPackageName());
        list.setApp_Type("global");
        list.setDate_Registered(String.valueOf(new Date()));

        // The request runs asynchronously. The result is logged only when the body reports status
        // "success", in any letter case.
        Call<FCMList> call = AppUtils.getAPIService().saveorderdetails(list);
        call.enqueue(new Callback<FCMList>() {
            @Override
            public void onResponse(Call<FCMList> call, Response<FCMList> response) {

                if (response.body() != null && response.body().getStatus().toLowerCase().equals("success")) {
                    Log.e(TAG, "Firebase Token inserted");
                }

            }

            @Override
            public void onFailure(Call<FCMList> call, Throwable t) {
            }
        });


    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "To: " + remoteMessage.getTo());
        Log.d(TAG, "remotemessage: " + remoteMessage);
        Log.d(TAG, "getData: " + remoteMessage.getData());
        Log.d(TAG, "getNotification: " + remoteMessage.getNotification());
        Log.d(TAG, "getMessageType: " + remoteMessage.getMessageType());
        Log.d(TAG, "getSentTime: " + remoteMessage.getSentTime());
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            handleDataMessage(remoteMessage.getData());
        } else if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            handleNotification(remoteMessage.getNotification());

        }
    }

    /**
     * Builds a notification with an empty image URL and the current time as its timestamp. The
     * intent opens SplashActivity without flags or extras.
     */
    private void handleNotification(RemoteMessage.Notification notification) {
        String body = notification.getBody();
        String title = notification.getTitle();


        Intent intent1 = new Intent(getApplicationContext(), SplashActivity.class);

        Date date = new Date();
        String currentTimeStamp = String.valueOf(date);
        String imageUrl = "";

        showNotificationMessage(getApplicationContext(), title, body, imageUrl, currentTimeStamp, intent1);
    }

    private void handleDataMessage(Map<String, String> data) {
        Log.e(TAG, "push data: " + data.toString());
        try {

            // A missing key yields null, and that null flows into the News row, the intent extras
            // and the notification.
            String title = data.get("title");
            String message = data.get("body");
            String imageUrl = data.get("image");
            String linkUrl = data.get("linkUrl");
            String timestamp = data.get("timestamp");

            Log.e(TAG, "title: " + title);
            Log.e(TAG, "message: " + message);
            Log.e(TAG, "imageUrl: " + imageUrl);
            Log.e(TAG, "linkUrl: " + linkUrl);
            Log.e(TAG, "timestamp: " + timestamp);

            // Gives day, short month name and 24-hour time. This value is used only for the intent
            // extra; the notification itself gets the sender's timestamp.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM HH:mm");
            Date date = new Date();
            String currentDateAndTime = dateFormat.format(date);

            databaseHandler = new DatabaseHandler(MyFirebaseMessagingService.this);

            // Only messages with an image key are saved to the news table.
            if (imageUrl != null) {
                News news = new News(title, message, linkUrl, imageUrl, timestamp);
                // Writing news to db

                databaseHandler.addContact(news, DatabaseHandler.TABLE_NEWS);

            }

            Intent intent1 = new Intent(getApplicationContext(), SplashActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a SplashActivity already at the top of its task
            // instead of stacking a new one.
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent1.putExtra("linkUrl", linkUrl);
            intent1.putExtra("title", title);
            intent1.putExtra("message", message);
            intent1.putExtra("imageUrl", imageUrl);
            intent1.putExtra("currentDateandTime", currentDateAndTime);

            showNotificationMessage(getApplicationContext(), title, message, imageUrl, timestamp, intent1);
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a new NotificationUtils and replaces the field with it.
     */
    private void showNotificationMessage(Context context, String title, String message, String imageUrl, String timestamp, Intent intent) {

            notificationUtils = new NotificationUtils(context);

            notificationUtils.displayNotification(title, message, imageUrl, timestamp, intent);
    }

}
