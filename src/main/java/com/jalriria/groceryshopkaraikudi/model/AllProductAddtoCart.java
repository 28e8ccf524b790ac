/*
 * Holds one cart entry as plain strings with no parsing or JSON mapping, and every field starts as
 * "", so getters return "" rather than null until null is stored through a setter or constructor.
 */
package com.jalriria.groceryshopkaraikudi.model;

public class AllProductAddtoCart {

    private String ID = "";
    private String recipeTime = "";
    private String recipeName = "";
    private String totalRecipe = "";
    private String recipeImage = "";
    /**
     * Price is kept as text, so any arithmetic on it needs the caller to parse it first, for
     * example Integer.parseInt("40") gives 40.
     */
    private String recipePrice = "";
    private String recipeCategory = "";
    private String recipeMainCategory = "";

    public AllProductAddtoCart() {
    }

    /**
     * Arguments come as name, total, image, price, time, category, main category, which is not
     * field order, and ID is not among them, so it stays "" until setID is called.
     */
    public AllProductAddtoCart(String recipeName, String totalRecipe, String recipeImage, String recipePrice, String recipeTime, String recipeCategory, String recipeMainCategory) {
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
