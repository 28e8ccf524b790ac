package com.jalriria.groceryshopkaraikudi.database;

import android.content.Context;

/**
 * Home's name for the push news store: the same database as DatabaseHandler.
 */
public class NotificationDB extends DatabaseHandler {

    public NotificationDB(Context context) {
        super(context);
    }
}
