/*
 * Holds one product record that Gson maps to and from JSON, each field bound to a snake_case key
 * by @SerializedName and marked @Expose. Every field is a String, including price and demoamt, so
 * callers must parse any number themselves. Objects come either from Gson or from the
 * eight-argument constructor, and the getters and setters read or replace single fields with no
 * validation.
 */
package com.jalriria.groceryshopkaraikudi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductList {

    /**
     * The "" initializers apply whenever the constructor runs, so a field it does not assign reads
     * as an empty string rather than null.
     */
    @SerializedName("sno")
    @Expose
    private String sno = "";
    @SerializedName("product_name")
    @Expose
    private String product_name = "";
    /**
     * The constructor does not take preparation_time, category_image or status, so these hold ""
     * until a setter or Gson fills them.
     */
    @SerializedName("preparation_time")
    @Expose
    private String preparation_time = "";
    @SerializedName("img_url")
    @Expose
    private String img_url = "";
    @SerializedName("sub_category")
    @Expose
    private String sub_category = "";
    @SerializedName("category_image")
    @Expose
    private String category_image = "";
    @SerializedName("status")
    @Expose
    private String status = "";
    @SerializedName("clean")
    @Expose
    private String clean = "";
    @SerializedName("demoamt")
    @Expose
    private String demoamt = "";
    @SerializedName("main_category")
    @Expose
    private String main_category = "";
    @SerializedName("price")
    @Expose
    private String price = "";

    public String getCategory_image() {
        return category_image;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClean() {
        return clean;
    }

    public void setClean(String clean) {
        this.clean = clean;
    }

    public String getDemoamt() {
        return demoamt;
    }

    public void setDemoamt(String demoamt) {
        this.demoamt = demoamt;
    }

    /**
     * All eight arguments are Strings, and their order (sno, demoamt, product_name, main_category,
     * sub_category, price, img_url, clean) differs from the field order, so a swapped pair still
     * compiles and stores values in the wrong fields.
     */
    public ProductList(String sno, String demoamt, String product_name, String main_category, String sub_category, String price, String img_url, String clean) {
        this.sno = sno;
        this.demoamt = demoamt;
        this.product_name = product_name;
        this.main_category = main_category;
        this.sub_category = sub_category;
        this.price = price;
        this.img_url = img_url;
        this.clean = clean;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getMain_category() {
        return main_category;
    }

    public void setMain_category(String main_category) {
        this.main_category = main_category;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }


    public String getPreparation_time() {
        return preparation_time;
    }

    public void setPreparation_time(String preparation_time) {
        this.preparation_time = preparation_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * Backed by sub_category; main_category is read and written only through getMain_category and
     * setMain_category.
     */
    public String getCategory() {
        return sub_category;
    }

    public void setCategory(String sub_category) {
        this.sub_category = sub_category;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
