/*
 * Describes a recipe-style item that Gson binds to JSON keys such as recipe_name, recipe_price and
 * no_quantity, plus the category ids catid and scatid. All values are Strings. They are filled
 * either by Gson or by the seven-argument constructor, and read back through plain getters and
 * setters.
 */
package com.jalriria.groceryshopkaraikudi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipesList {

    private String recipe_prep_time = "";

    @SerializedName("recipe_name")
    @Expose
    private String recipe_name = "";
    @SerializedName("no_quantity")
    @Expose
    private String no_quantity = "";
    @SerializedName("recipe_image")
    @Expose
    private String recipe_image = "";
    @SerializedName("recipe_price")
    @Expose
    private String recipe_price = "";

    @SerializedName("catid")
    @Expose
    private String catid = "";

    @SerializedName("scatid")
    @Expose
    private String scatid = "";


    /**
     * Parameters run name, price, quantity, image, prep time, catid, scatid. They are all Strings,
     * so a swapped pair still compiles.
     */
    public RecipesList(String recipe_name, String recipe_price, String no_quantity, String recipe_image, String recipe_prep_time, String catid, String scatid) {
        this.recipe_name = recipe_name;
        this.recipe_price = recipe_price;
        this.no_quantity = no_quantity;
        this.recipe_image = recipe_image;
        this.recipe_prep_time = recipe_prep_time;
        this.catid = catid;
        this.scatid = scatid;
    }



    public String getRecipe_prep_time() {
        return recipe_prep_time;
    }

    public void setRecipe_prep_time(String recipe_prep_time) {
        this.recipe_prep_time = recipe_prep_time;
    }

    public String getRecipe_name() {
        return recipe_name;
    }

    public void setRecipe_name(String recipe_name) {
        this.recipe_name = recipe_name;
    }

    public String getNo_quantity() {
        return no_quantity;
    }

    public void setNo_quantity(String no_quantity) {
        this.no_quantity = no_quantity;
    }

    public String getRecipe_image() {
        return recipe_image;
    }

    public void setRecipe_image(String recipe_image) {
        this.recipe_image = recipe_image;
    }

    public String getRecipe_price() {
        return recipe_price;
    }

    public void setRecipe_price(String recipe_price) {
        this.recipe_price = recipe_price;
    }

    @Override
    public String toString() {
        // The output is labelled "Post{" and lists name, quantity, image, price and prep time.
        // Only the first two values are wrapped in quotes, and catid and scatid are not printed.
        return "Post{" +
                "recipe_name='" + recipe_name + '\'' +
                ", no_quantity='" + no_quantity + '\'' +
                ", recipe_image=" + recipe_image +
                ", recipe_price=" + recipe_price +
                ", recipe_prep_time=" + recipe_prep_time +
                '}';
    }
}
