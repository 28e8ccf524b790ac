package com.jalriria.groceryshopkaraikudi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payment status update of one order; the same model is the reply, whose status says whether the
 * order was found.
 */
public class OrderStatusList {

    @SerializedName("orderid")
    @Expose
    private String orderid = "";

    @SerializedName("payment_status")
    @Expose
    private String payment_status = "";

    @SerializedName("status")
    @Expose
    private String status = "";

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getStatus() {
        return status;
    }
}
