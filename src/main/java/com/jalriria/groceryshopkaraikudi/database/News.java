/*
 * Holds the five text values of one news item, set once in the constructor because there are no
 * setters. DatabaseHandler builds one per table row, and the notifications list reads them; a
 * value is null wherever its stored column was null.
 */
package com.jalriria.groceryshopkaraikudi.database;

/**
 * One push message kept as news: what the notifications screen lists.
 */
public class News {
    private String title;
    private String message;
    private String linkUrl;
    private String imageUrl;
    private String timestamp;

    public News(String title, String message, String linkUrl, String imageUrl, String timestamp) {
        this.title = title;
        this.message = message;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
