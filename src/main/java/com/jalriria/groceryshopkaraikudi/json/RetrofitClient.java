package com.jalriria.groceryshopkaraikudi.json;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client behind every getAPIService method. The system property backend.url,
 * when set, takes the place of the base URL the caller passes. Callbacks run on the main thread.
 */
public class RetrofitClient {

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    private RetrofitClient() {
    }

    public static Retrofit getClient(String baseUrl) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", baseUrl))
                .client(HTTP_CLIENT)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
