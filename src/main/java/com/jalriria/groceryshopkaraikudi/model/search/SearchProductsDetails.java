/*
 * Gson reads the search reply's status and product rows into this object. Both default to empty,
 * so a reply without product_details gives an empty list, not null.
 */
package com.jalriria.groceryshopkaraikudi.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalriria.groceryshopkaraikudi.model.ProductList;

import java.util.ArrayList;

/**
 * Reply of the keyword search: "fail" with no rows when nothing matches.
 */
public class SearchProductsDetails {

    @SerializedName("status")
    @Expose
    private String status = "";

    @SerializedName("product_details")
    @Expose
    private ArrayList<ProductList> product_details = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public ArrayList<ProductList> getLapSearchProductsArrayList() {
        return product_details;
    }
}
