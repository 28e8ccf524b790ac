/*
 * Builds the APIService for the shop backend and holds mutable static ad settings that every
 * caller in the process shares.
 */
package com.jalriria.groceryshopkaraikudi.json;

public class ApiUtils {

    public static final String BASE_URL = "https://shop-backend.example/";

    private ApiUtils() {
    }

    public static APIService getAPIService() {

        return RetrofitClient.getClient(BASE_URL).create(APIService.class);
    }

    public static Boolean isInterAd = true;
    public static int adCount = 5;

    public static int adShow = 3;

    public static Boolean isBannerAd = true;
}
