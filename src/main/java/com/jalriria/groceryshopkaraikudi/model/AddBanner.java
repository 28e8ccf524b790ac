package com.jalriria.groceryshopkaraikudi.model;

/**
 * One banner of Home's pager: its image and the link that names a sub-category.
 */
public class AddBanner {
    private String sno;
    private String image_Banner;
    private String link;
    private String status;

    public AddBanner(String sno, String image_Banner, String link, String status) {
        this.sno = sno;
        this.image_Banner = image_Banner;
        this.link = link;
        this.status = status;
    }

    public String getImage_Banner() {
        return image_Banner;
    }

    public String getLink() {
        return link;
    }
}
