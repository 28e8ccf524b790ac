/*
 * Builds an APIService against a second host, and the trailing slash after multistore keeps that
 * segment, so every endpoint path resolves under it.
 */
package com.jalriria.groceryshopkaraikudi.json;

public class ApiUtils1 {

    public static final String BASE_URL = "https://partner-backend.example/multistore/";

    private ApiUtils1() {
    }

    public static APIService getAPIService() {

        return RetrofitClient.getClient(BASE_URL).create(APIService.class);
    }

    public static Boolean isInterAd = true;
    public static int adCount = 5;

    public static int adShow = 3;

    public static Boolean isBannerAd = true;
}
