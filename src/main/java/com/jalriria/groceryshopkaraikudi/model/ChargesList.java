/*
 * Gson fills both cost fields by their serialized names. Each starts as an empty string, so a
 * reply that lacks a field leaves empty text rather than null.
 */
package com.jalriria.groceryshopkaraikudi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop's delivery and packing charges, whole rupees as text.
 */
public class ChargesList {

    @SerializedName("delivery_cost")
    @Expose
    private String delivery_cost = "";

    @SerializedName("packing_cost")
    @Expose
    private String packing_cost = "";

    public String getDelivery_cost() {
        return delivery_cost;
    }

    public String getPacking_cost() {
        return packing_cost;
    }
}
