/*
 * Maps one entry of the banner list response, with Gson filling each field from the JSON key named
 * in @SerializedName; note the key "Link" is capitalised.
 */
package com.jalriria.groceryshopkaraikudi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerDetails {

    /**
     * A key missing from the response leaves its field at "", but an explicit JSON null overwrites
     * it with null.
     */
    @SerializedName("sno")
    @Expose
    private String sno = "";

    @SerializedName("Link")
    @Expose
    private String Link = "";

    @SerializedName("status")
    @Expose
    private String status = "";

    @SerializedName("bannerurl")
    @Expose
    private String bannerurl = "";

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getBannerurl() {
        return bannerurl;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }
}
