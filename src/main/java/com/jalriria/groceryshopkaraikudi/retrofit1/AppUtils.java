package com.jalriria.groceryshopkaraikudi.retrofit1;

import com.jalriria.groceryshopkaraikudi.json.RetrofitClient;

/**
 * Cannot be instantiated; it only pairs this package's BASE_URL with an APIService factory.
 */
public class AppUtils {

    private AppUtils() {
    }

    public static final String BASE_URL = "https://partner-api.example";

    /**
     * Builds a fresh APIService proxy from the client for BASE_URL on each call.
     */
    public static APIService getAPIService() {

        return RetrofitClient.getClient(BASE_URL).create(APIService.class);
    }
}
