/*
 * Maps one category entry, as returned in the arrays of the main and sub category endpoints, with
 * each field bound to a snake_case JSON key and defaulting to "".
 */
package com.jalriria.groceryshopkaraikudi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryDetails {

    @SerializedName("sno")
    @Expose
    private String sno = "";

    @SerializedName("category_name")
    @Expose
    private String category_name = "";

    @SerializedName("category_image")
    @Expose
    private String category_image = "";

    @SerializedName("parent_category")
    @Expose
    private String parent_category = "";

    @SerializedName("delivery_days")
    @Expose
    private String delivery_days = "";

    /**
     * Bound to the "date" key, a field that CategoryDetails1 does not have.
     */
    @SerializedName("date")
    @Expose
    private String date = "";

    /**
     * Argument order is sno, date, name, image, delivery days, parent,
     * which is not the field order.
     */
    public CategoryDetails(String sno, String date, String category_name,
                           String category_image, String delivery_days, String parent_category) {
        // Example: new CategoryDetails("1", "d", "Rice", "r.png", "2", "0") stores "Rice" as
        // category_name, "2" as delivery_days and "0" as parent_category.
        this.category_name = category_name;
        this.date = date;
        this.parent_category = parent_category;
        this.sno = sno;
        this.category_image = category_image;
        this.delivery_days = delivery_days;
    }

    /**
     * Gson uses this no-argument constructor, so the "" initialisers apply to keys the response
     * leaves out; without it Gson would allocate the object without running them, and such fields
     * would be null.
     */
    public CategoryDetails() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getParent_category() {
        return parent_category;
    }

    public void setParent_category(String parent_category) {
        this.parent_category = parent_category;
    }

    public String getDelivery_days() {
        return delivery_days;
    }

    public void setDelivery_days(String delivery_days) {
        this.delivery_days = delivery_days;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_image() {
        return category_image;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }
}
