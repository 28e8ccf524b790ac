/*
 * Holds JSON key names as constants whose names do not match the keys, for example RADIO_URL holds
 * "price" and RADIO_ID holds "preparation_time".
 */
package com.jalriria.groceryshopkaraikudi.json;

import java.io.Serializable;

public class JsonConstant implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String RADIO_ARRAY = "fm_json";
    public static final String RADIO_ID = "preparation_time";
    public static final String RADIO_NAME = "product_name";
    public static final String RADIO_URL = "price";
    public static final String RADIO_IMAGE_URL = "img_url";
    public static final String RADIO_CATEGORY = "category";
}
