/*
 * Declares two Retrofit POST calls, resolved against the client's base URL; each sends an FCMList
 * body and parses the reply as one.
 */
package com.jalriria.groceryshopkaraikudi.retrofit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIService {

    @POST("dashboard/api/product/fcmuserinsert.php")
    Call<FCMList> saveorderdetails(@Body FCMList fcmList);


    @POST("dashboard/User-Registration.php")
    Call<FCMList> saveorderdetails1(@Body FCMList fcmList);


}
