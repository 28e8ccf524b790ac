/*
 * Declares two Retrofit POST calls against this package's base URL; each posts an FCMList and
 * reads an FCMList reply.
 */
package com.jalriria.groceryshopkaraikudi.retrofit1;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIService {

    @POST("elaichi/api/product/fcmuserinsert.php")
    Call<FCMList> saveorderdetails(@Body FCMList fcmList);


    @POST("dashboard/User-Registration.php")
    Call<FCMList> saveorderdetails1(@Body FCMList fcmList);


}
