/*
 * Holds one cart entry with the same fields and constructor as AllProductAddtoCart, all as plain
 * strings, and every field starts as "", so a freshly built object never returns null from its
 * getters.
 */
package com.jalriria.groceryshopkaraikudi.model;

public class OtherProductAddtoCart {

    private String ID = "";
    private String recipeTime = "";
    private String recipeName = "";
    private String totalRecipe = "";
    private String recipeImage = "";
    /**
     * Price is text, so code that totals a cart must parse it, and any non-numeric value,
     * including the default "", makes Integer.parseInt throw NumberFormatException.
     */
    private String recipePrice = "";
    private String recipeCategory = "";
    private String recipeMainCategory = "";

    public OtherProductAddtoCart() {
    }

    /**
     * Argument order is name, total, image, price, time, category, main category, so a swapped
     * pair of strings still compiles; ID is not taken and remains "" until setID.
     */
    public OtherProductAddtoCart(String recipeName, String totalRecipe, String recipeImage, String recipePrice, String recipeTime, String recipeCategory, String recipeMainCategory) {
        this.recipeName = recipeName;
        this.totalRecipe = totalRecipe;
        this.recipeImage = recipeImage;
        this.recipePrice = recipePrice;
        this.recipeTime = recipeTime;
        this.recipeCategory = recipeCategory;
        this.recipeMainCategory = recipeMainCategory;
    }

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
