/*
 * Wraps a product list response, with Gson filling fm_json from the "amoga_json" key; the list
 * stays empty when that key is absent.
 */
package com.jalriria.groceryshopkaraikudi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductDetails {

    @SerializedName("amoga_json")
    @Expose
    private ArrayList<ProductList> fm_json = new ArrayList<>();

    public ArrayList<ProductList> getFm_json() {
        return fm_json;
    }

    public void setFm_json(ArrayList<ProductList> fm_json) {
        this.fm_json = fm_json;
    }
}
