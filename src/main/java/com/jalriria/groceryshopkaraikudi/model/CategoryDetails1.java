/*
 * Holds a category with the same JSON keys as CategoryDetails except "date", and each constructor
 * fills a different subset of fields, leaving the rest at "".
 */
package com.jalriria.groceryshopkaraikudi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryDetails1 {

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
     * Leaves delivery_days and parent_category at "", so new CategoryDetails1("3", "Oil", "o.png")
     * has an empty parent_category.
     */
    public CategoryDetails1(String sno, String category_name, String category_image) {
        this.category_name = category_name;
        this.category_image = category_image;
        this.sno = sno;
    }

    /**
     * Sets every field except parent_category, which stays "".
     */
    public CategoryDetails1(String sno, String category_name, String category_image, String delivery_days) {
        this.category_name = category_name;
        this.sno = sno;
        this.category_image = category_image;
        this.delivery_days = delivery_days;
    }

    /**
     * Argument order matches CategoryDetails' six-argument constructor.
     */
    public CategoryDetails1(String sno, String date, String category_name,
                           String category_image, String delivery_days,String parent_category) {
        // The date argument is not stored anywhere, since this class has no date field, so a value
        // passed there is lost.
        this.category_name = category_name;
        this.sno = sno;
        this.category_image = category_image;
        this.delivery_days = delivery_days;
        this.parent_category = parent_category;
    }

    /**
     * When Gson deserializes this class it calls this constructor, so keys absent from the JSON
     * keep their "" defaults.
     */
    public CategoryDetails1() {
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
