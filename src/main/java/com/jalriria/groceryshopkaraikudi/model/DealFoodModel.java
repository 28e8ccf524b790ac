/*
 * Carries a product between Android components as a Parcelable. writeToParcel flattens the five
 * string fields, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.jalriria.groceryshopkaraikudi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DealFoodModel implements Parcelable {
    /**
     * Fields start as null, and Parcel.writeString accepts null while readString returns it, so
     * null survives a round trip.
     */
    private String Product_Id;
    private String Product_Name;
    private String ProductImgUrl;
    private String ProductCategory;
    private String RadioImageUrl1;

    public DealFoodModel() {
    }

    public String getRadioImageUrl1() {
        return RadioImageUrl1;
    }

    public void setRadioImageUrl1(String radioImageUrl1) {
        RadioImageUrl1 = radioImageUrl1;
    }

    public DealFoodModel(String product_Id, String product_Name, String productImgUrl, String productCategory, String radioImageUrl1) {
        Product_Id = product_Id;
        Product_Name = product_Name;
        ProductImgUrl = productImgUrl;
        ProductCategory = productCategory;

        RadioImageUrl1 = radioImageUrl1;
    }

    /**
     * Reads Product_Id, Product_Name, ProductImgUrl, ProductCategory, RadioImageUrl1 in that
     * order, which must match writeToParcel; swapping two lines in one method but not the other
     * would silently swap those two values.
     */
    public DealFoodModel(Parcel parcel) {
        Product_Id = parcel.readString();
        Product_Name = parcel.readString();
        ProductImgUrl = parcel.readString();
        ProductCategory = parcel.readString();
        RadioImageUrl1 = parcel.readString();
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

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    /**
     * An alias for ProductImgUrl, so setRadiourl and setProductImgUrl write the same field and
     * whichever runs last wins.
     */
    public String getRadiourl() {
        return ProductImgUrl;
    }

    public void setRadiourl(String radiourl) {
        ProductImgUrl = radiourl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Product_Id);
        parcel.writeString(Product_Name);
        parcel.writeString(ProductImgUrl);
        parcel.writeString(ProductCategory);
        parcel.writeString(RadioImageUrl1);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so renaming
     * it breaks reading this object back from an Intent or Bundle.
     */
    public static final Creator<DealFoodModel> CREATOR = new Creator<DealFoodModel>() {
        @Override
        public DealFoodModel createFromParcel(Parcel in) {
            return new DealFoodModel(in);
        }

        @Override
        public DealFoodModel[] newArray(int size) {
            return new DealFoodModel[size];
        }
    };
}
