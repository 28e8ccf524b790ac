/*
 * Holds one vegetarian cart line as plain Strings: a name, a count, an image, a price, a time, two
 * category labels and an ID. It has the same shape as the seafood cart class and no JSON binding.
 * Values are set by a constructor or by setters and read back unchanged.
 */
package com.jalriria.groceryshopkaraikudi.model;

public class VegFoodProductAddtoCart {

    /**
     * Neither constructor sets ID, so it stays "" until setID is called.
     */
    private String ID = "";
    private String recipeTime = "";
    private String recipeName = "";
    private String totalRecipe = "";
    private String recipeImage = "";
    /**
     * Price and count are stored as text, so callers parse them before computing totals.
     */
    private String recipePrice = "";
    private String recipeCategory = "";

    public String getRecipeCategory() {
        return recipeCategory;
    }

    public void setRecipeCategory(String recipeCategory) {
        this.recipeCategory = recipeCategory;
    }

    public String getRecipeMainCategory() {
        return recipeMainCategory;
    }

    public void setRecipeMainCategory(String recipeMainCategory) {
        this.recipeMainCategory = recipeMainCategory;
    }

    /**
     * This field is declared after its accessors, which Java allows. Its "" initializer still runs
     * before either constructor body.
     */
    private String recipeMainCategory = "";

    /**
     * Leaves every field at "" for later setters to fill.
     */
    public VegFoodProductAddtoCart() {
    }

    /**
     * Parameter order differs from field order, with recipeTime fifth. All seven are Strings, so a
     * misplaced argument still compiles.
     */
    public VegFoodProductAddtoCart(String recipeName, String totalRecipe, String recipeImage,
                                   String recipePrice, String recipeTime, String recipeCategory, String recipeMainCategory) {
        this.recipeName = recipeName;
        this.totalRecipe = totalRecipe;
        this.recipeImage = recipeImage;
        this.recipePrice = recipePrice;
        this.recipeTime = recipeTime;
        this.recipeCategory = recipeCategory;
        this.recipeMainCategory = recipeMainCategory;

    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getTotalRecipe() {
        return totalRecipe;
    }

    public void setTotalRecipe(String totalRecipe) {
        this.totalRecipe = totalRecipe;
    }

    public String getRecipeImage() {
        return recipeImage;
    }

    public void setRecipeImage(String recipeImage) {
        this.recipeImage = recipeImage;
    }

    public String getRecipePrice() {
        return recipePrice;
    }

    public void setRecipePrice(String recipePrice) {
        this.recipePrice = recipePrice;
    }
}
