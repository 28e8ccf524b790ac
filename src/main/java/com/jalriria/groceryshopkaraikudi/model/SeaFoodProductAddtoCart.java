/*
 * Holds one seafood cart line as plain Strings: a name, a count, an image, a price, a time, two
 * category labels and an ID. Nothing here is bound to JSON. Objects are built through either
 * constructor and then filled or read through getters and setters, with no checks on the values.
 */
package com.jalriria.groceryshopkaraikudi.model;

public class SeaFoodProductAddtoCart {

    /**
     * Neither constructor sets ID, so it stays "" until setID is called.
     */
    private String ID = "";
    private String recipeTime = "";
    private String recipeName = "";
    /**
     * Like recipePrice, this is kept as text, so any arithmetic needs parsing first.
     */
    private String totalRecipe = "";
    private String recipeImage = "";
    private String recipePrice = "";
    private String recipeCategory = "";
    private String recipeMainCategory = "";

    /**
     * Leaves every field at "" for later setters to fill.
     */
    public SeaFoodProductAddtoCart() {
    }

    /**
     * Parameter order differs from field order, with recipeTime fifth. All seven are Strings, so a
     * misplaced argument still compiles.
     */
    public SeaFoodProductAddtoCart(String recipeName, String totalRecipe, String recipeImage,
                                   String recipePrice, String recipeTime, String recipeCategory, String recipeMainCategory) {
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
