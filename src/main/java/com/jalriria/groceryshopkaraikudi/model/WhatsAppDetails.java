package com.jalriria.groceryshopkaraikudi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop's WhatsApp number, without the country code.
 */
public class WhatsAppDetails {

    @SerializedName("mobileno")
    @Expose
    private String mobileno = "";

    public String getMobileno() {
        return mobileno;
    }
}
