/*
 * Carries a product record of ten string fields between Android components as a Parcelable. Every
 * field starts as null. writeToParcel and the Parcel constructor, reached through CREATOR, must
 * keep one shared field order. The ten-argument constructor takes its arguments in yet another
 * order.
 */
package com.jalriria.groceryshopkaraikudi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodModel implements Parcelable {
    private String Product_Id;
    private String ProductName;
    private String Product_Amount;
    private String ProductImgUrl;
    private String ProductCategory;
    private String ProductMainCategory;
    private String Productdemoamt;
    /**
     * Held as text, and this class never interprets it as a boolean.
     */
    private String Producttrue;
    private String cat_img;
    private String Productqty;

    public String getProductqty() {
        return Productqty;
    }

    public void setProductqty(String productqty) {
        Productqty = productqty;
    }

    public String getCat_img() {
        return cat_img;
    }

    public void setCat_img(String cat_img) {
        this.cat_img = cat_img;
    }

    public String getProducttrue() {
        return Producttrue;
    }

    public void setProducttrue(String producttrue) {
        Producttrue = producttrue;
    }

    public String getProductdemoamt() {
        return Productdemoamt;
    }

    public void setProductdemoamt(String productdemoamt) {
        Productdemoamt = productdemoamt;
    }

    public FoodModel() {
    }

    /**
     * Order is Product_Id, Productdemoamt, ProductName, Product_Amount, ProductCategory,
     * ProductMainCategory, ProductImgUrl, Producttrue, cat_img, Productqty, unlike the parcel
     * order; because all are strings, a misplaced argument still compiles and stores the wrong
     * value.
     */
    public FoodModel(String product_Id, String productdemoamt, String product_Name, String product_Amount, String productCategory, String productMainCategory, String productImgUrl, String producttrue, String cat_img, String productqty) {
        Product_Id = product_Id;
        Productdemoamt = productdemoamt;
        ProductName = product_Name;
        Product_Amount = product_Amount;
        ProductImgUrl = productImgUrl;
        ProductCategory = productCategory;
        ProductMainCategory = productMainCategory;
        Producttrue = producttrue;
        this.cat_img = cat_img;
        Productqty = productqty;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. If the writer dropped
     * ProductCategory, this reader would put ProductMainCategory's value into ProductCategory and
     * shift every later field by one, and Productqty would read past the data and come back null.
     */
    public FoodModel(Parcel parcel) {
        Product_Id = parcel.readString();
        ProductName = parcel.readString();
        Product_Amount = parcel.readString();
        ProductCategory = parcel.readString();
        ProductMainCategory = parcel.readString();
        ProductImgUrl = parcel.readString();
        Productdemoamt = parcel.readString();
        Producttrue = parcel.readString();

        cat_img = parcel.readString();
        Productqty = parcel.readString();
    }

    public String getProductMainCategory() {
        return ProductMainCategory;
    }

    public void setProductMainCategory(String productMainCategory) {
        ProductMainCategory = productMainCategory;
    }

    public String getProduct_Amount() {
        return Product_Amount;
    }

    public void setProduct_Amount(String product_Amount) {
        Product_Amount = product_Amount;
    }

    public String getProductImgUrl() {
        return ProductImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        ProductImgUrl = productImgUrl;
    }

    public String getProductCategory() {
        return ProductCategory;
    }

    public void setProductCategory(String productCategory) {
        ProductCategory = productCategory;
    }

    public String getProduct_Id() {
        return Product_Id;
    }

    public void setProduct_Id(String product_Id) {
        Product_Id = product_Id;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String product_name) {
        ProductName = product_name;
    }

    /**
     * Unlike DealFoodModel, where this name aliases the image URL, here getRadiourl and
     * setRadiourl read and write Product_Amount.
     */
    public String getRadiourl() {
        return Product_Amount;
    }

    public void setRadiourl(String radiourl) {
        Product_Amount = radiourl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new field has to be written and read at the same position in both methods, and
        // appending it at the end of each keeps the existing positions aligned.
        parcel.writeString(Product_Id);
        parcel.writeString(ProductName);
        parcel.writeString(Product_Amount);
        parcel.writeString(ProductCategory);
        parcel.writeString(ProductMainCategory);
        parcel.writeString(ProductImgUrl);
        parcel.writeString(Productdemoamt);
        parcel.writeString(Producttrue);
        parcel.writeString(cat_img);
        parcel.writeString(Productqty);
    }

    /**
     * Android needs this public static CREATOR field to rebuild a FoodModel from a Parcel, and
     * newArray sizes typed arrays when a Parcel holds an array of them.
     */
    public static final Creator<FoodModel> CREATOR = new Creator<FoodModel>() {
        @Override
        public FoodModel createFromParcel(Parcel in) {
            return new FoodModel(in);
        }

        @Override
        public FoodModel[] newArray(int size) {
            return new FoodModel[size];
        }
    };
}
