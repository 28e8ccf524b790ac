/*
 * Carries an order between the app and the backend as JSON through Gson. The caller fills the
 * order, charge, customer and delivery fields with the setters and the item list with setRecipe,
 * and then the whole object is serialized. From the reply, only status is read back, through
 * getStatus. Every text field starts empty and recipe starts as an empty list, so a field the
 * caller never sets is sent as an empty value, not null.
 */
package com.jalriria.groceryshopkaraikudi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An order with its items as posted to the backend; the reply is the stored order with a status.
 */
public class OrderList {

    @SerializedName("orderid")
    @Expose
    private String orderid = "";

    /**
     * All amounts are held as text; nothing here checks their format or that overall_total_amount
     * agrees with the item total and the charges.
     */
    @SerializedName("recipe_total_amount")
    @Expose
    private String recipe_total_amount = "";

    @SerializedName("delivery_charge")
    @Expose
    private String delivery_charge = "";

    @SerializedName("packing_charge")
    @Expose
    private String packing_charge = "";

    @SerializedName("overall_total_amount")
    @Expose
    private String overall_total_amount = "";

    @SerializedName("booking_date")
    @Expose
    private String booking_date = "";

    @SerializedName("booking_time")
    @Expose
    private String booking_time = "";

    @SerializedName("order_status")
    @Expose
    private String order_status = "";

    @SerializedName("payment_status")
    @Expose
    private String payment_status = "";

    @SerializedName("delivery_time")
    @Expose
    private String delivery_time = "";

    @SerializedName("username")
    @Expose
    private String username = "";

    @SerializedName("mobile_number")
    @Expose
    private String mobile_number = "";

    @SerializedName("email")
    @Expose
    private String email = "";

    @SerializedName("delivery_type")
    @Expose
    private String delivery_type = "";

    @SerializedName("address")
    @Expose
    private String address = "";

    @SerializedName("landmark")
    @Expose
    private String landmark = "";

    /**
     * Latitude and longitude are text too, so the caller decides the number format that goes over
     * the wire.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude = "";

    @SerializedName("longitude")
    @Expose
    private String longitude = "";

    /**
     * Serialized as a JSON array under "recipe", with one element for each RecipesList item.
     */
    @SerializedName("recipe")
    @Expose
    private ArrayList<RecipesList> recipe = new ArrayList<>();

    @SerializedName("status")
    @Expose
    private String status = "";

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setRecipe_total_amount(String recipe_total_amount) {
        this.recipe_total_amount = recipe_total_amount;
    }

    public void setDelivery_charge(String delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

    public void setPacking_charge(String packing_charge) {
        this.packing_charge = packing_charge;
    }

    public void setOverall_total_amount(String overall_total_amount) {
        this.overall_total_amount = overall_total_amount;
    }

    public void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    public void setBooking_time(String booking_time) {
        this.booking_time = booking_time;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * what is serialized. Passing null replaces the empty default.
     */
    public void setRecipe(ArrayList<RecipesList> recipe) {
        this.recipe = recipe;
    }

    /**
     * This is the only value read from the reply; every other field is written for the request and
     * never read back here.
     */
    public String getStatus() {
        return status;
    }
}
