package com.jalriria.groceryshopkaraikudi.retrofit;

import com.jalriria.groceryshopkaraikudi.json.RetrofitClient;

/**
 * Cannot be instantiated; it only holds BASE_URL and a factory for APIService.
 */
public class AppUtils {

    private AppUtils() {
    }

    public static final String BASE_URL = "https://shop-api.example/";

    /**
     * Each call runs create again on the client returned for BASE_URL.
     */
    public static APIService getAPIService() {

        return RetrofitClient.getClient(BASE_URL).create(APIService.class);
    }
}
