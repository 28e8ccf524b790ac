/*
 * Carries a search keyword and a branch id as Strings, which Gson binds to the JSON keys
 * search_keyword and branch_id. Both start as "" and change only through their setters.
 */
package com.jalriria.groceryshopkaraikudi.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchProduct {

    @SerializedName("search_keyword")
    @Expose
    private String search_keyword = "";

    @SerializedName("branch_id")
    @Expose
    private String branch_id = "";

    public String getSearch_keyword() {
        return search_keyword;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }


    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }
}
