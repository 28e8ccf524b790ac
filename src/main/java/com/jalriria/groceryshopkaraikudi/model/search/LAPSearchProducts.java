/*
 * Represents one search result item that Gson builds from JSON. It holds ids for the item, branch,
 * category and sub-category, English and Arabic names and descriptions, availability and
 * recommendation flags, a type, and a nested list of ProductList entries under product_details.
 * Every scalar is a String, so the flags are text rather than booleans. Instances come from Gson
 * or the thirteen-argument constructor, and the accessors read and replace fields without
 * validation.
 */
package com.jalriria.groceryshopkaraikudi.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalriria.groceryshopkaraikudi.model.ProductList;

import java.util.ArrayList;

public class LAPSearchProducts {
    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("branch_id")
    @Expose
    private String branch_id = "";
    @SerializedName("cat_id")
    @Expose
    private String cat_id = "";
    @SerializedName("sub_cat_id")
    @Expose
    private String sub_cat_id = "";
    @SerializedName("product_name_arab")
    @Expose
    private String product_name_arab = "";
    @SerializedName("product_description_arab")
    @Expose
    private String product_description_arab = "";
    @SerializedName("product_name")
    @Expose
    private String product_name = "";
    @SerializedName("product_description")
    @Expose
    private String product_description = "";
    /**
     * The field is named img_url but reads the JSON key "product_img". Renaming the field leaves
     * the wire name unchanged, while editing the annotation changes it.
     */
    @SerializedName("product_img")
    @Expose
    private String img_url = "";
    @SerializedName("available")
    @Expose
    private String available = "";
    @SerializedName("recommended")
    @Expose
    private String recommended = "";
    @SerializedName("type")
    @Expose
    private String type = "";
    /**
     * Gson turns each element of the JSON array into a ProductList using that class's own key
     * mappings. An absent key leaves this empty list in place instead of null.
     */
    @SerializedName("product_details")
    @Expose
    private ArrayList<ProductList> product_details = new ArrayList<>();

    /**
     * Gson can use this constructor, so keys missing from the JSON keep their "" or empty-list
     * defaults. An explicit JSON null still sets the field to null.
     */
    public LAPSearchProducts() {
    }

    /**
     * Parameters put product_name and product_description before the Arabic pair, unlike the field
     * order. All twelve scalars are Strings, so a misplaced argument still compiles. The list
     * reference is stored as given, so passing null replaces the empty default.
     */
    public LAPSearchProducts(String id, String branch_id, String cat_id, String sub_cat_id, String product_name, String product_description, String product_name_arab, String product_description_arab,
                             String img_url, String available, String recommended, String type, ArrayList<ProductList> product_details) {
        this.id = id;
        this.branch_id = branch_id;
        this.cat_id = cat_id;
        this.sub_cat_id = sub_cat_id;
        this.product_name = product_name;
        this.product_description = product_description;
        this.product_name_arab = product_name_arab;
        this.product_description_arab = product_description_arab;
        this.img_url = img_url;
        this.available = available;
        this.recommended = recommended;
        this.type = type;
        this.product_details = product_details;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getSub_cat_id() {
        return sub_cat_id;
    }

    public void setSub_cat_id(String sub_cat_id) {
        this.sub_cat_id = sub_cat_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the held list itself, not a copy, so callers that add or remove entries change this
     * object.
     */
    public ArrayList<ProductList> getProduct_details() {
        return product_details;
    }

    /**
     * Replaces the list reference, so later changes to the caller's list show through this object.
     */
    public void setProduct_details(ArrayList<ProductList> product_details) {
        this.product_details = product_details;
    }

    public String getProduct_name_arab() {
        return product_name_arab;
    }

    public void setProduct_name_arab(String product_name_arab) {
        this.product_name_arab = product_name_arab;
    }

    public String getProduct_description_arab() {
        return product_description_arab;
    }

    public void setProduct_description_arab(String product_description_arab) {
        this.product_description_arab = product_description_arab;
    }
}
