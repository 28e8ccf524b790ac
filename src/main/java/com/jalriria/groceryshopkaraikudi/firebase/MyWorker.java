/*
 * Background WorkManager job that reads a JSON string from its input data under "data" and parses
 * it. It returns the parsed object's text form under "output_message" as its result.
 */
package com.jalriria.groceryshopkaraikudi.firebase;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWorker extends Worker {
    static final String EXTRA_OUTPUT_MESSAGE = "output_message";
    public static final String EXTRA_DATA = "data";
    private static final String TAG = "MyWorker";
   /**
    * Stays null when the input is absent or is not valid JSON, and the output then holds the text
    * "null".
    */
   JSONObject json;

    public MyWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    // Define the code to run in the background.
    @Override
    public ListenableWorker.Result doWork() {
        Log.d(TAG, "Performing long running task in scheduled job");
        String dataList = getInputData().getString(EXTRA_DATA);

        if (dataList != null) {
            try {
                json = new JSONObject(dataList);

            } catch (NullPointerException | IllegalStateException | JSONException e) {
                e.printStackTrace();
            }
        }

        Data outputData = new Data.Builder()
                .putString(EXTRA_OUTPUT_MESSAGE, String.valueOf(json))
                .build();

        // Reports success in every case, including when parsing fails.
        return ListenableWorker.Result.success(outputData);
    }

}
