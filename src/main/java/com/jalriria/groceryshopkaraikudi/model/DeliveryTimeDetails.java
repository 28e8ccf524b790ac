package com.jalriria.groceryshopkaraikudi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request and reply of the delivery-slot lookup (category id and day in, comma list of slots out),
 * and the chosen slot of one category handed on to checkout.
 */
public class DeliveryTimeDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("catid")
    @Expose
    private String catid = "";

    @SerializedName("category")
    @Expose
    private String category = "";

    @SerializedName("day")
    @Expose
    private String day = "";

    @SerializedName("delivery_time")
    @Expose
    private String delivery_time = "";

    public DeliveryTimeDetails() {
    }

    public DeliveryTimeDetails(String catid, String category, String day, String delivery_time) {
        this.catid = catid;
        this.category = category;
        this.day = day;
        this.delivery_time = delivery_time;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDelivery_time() {
        return delivery_time;
    }
}
