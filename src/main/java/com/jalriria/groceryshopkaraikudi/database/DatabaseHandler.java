/*
 * Keeps push news in one SQLite table, News, which has an auto-increment id and five text columns.
 * addContact inserts a row. getAllContacts reads every row back as News objects, ordered by id
 * descending. getContactsCount returns the number of rows. The database is opened on the first
 * get...Database call, and onCreate runs only when the database file does not exist yet.
 */
package com.jalriria.groceryshopkaraikudi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The store of push news. The messaging service writes here, Home's badge counts the rows and the
 * notifications screen lists them.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "PushNews";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_NEWS = "News";
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_LINK = "link_url";
    private static final String KEY_IMAGE = "image_url";
    private static final String KEY_TIMESTAMP = "timestamp";

    public DatabaseHandler(Context context) {
        // Raising DATABASE_VERSION makes the helper call onUpgrade on devices that already hold
        // version 1.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NEWS + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_TITLE + " TEXT, " + KEY_MESSAGE + " TEXT, " + KEY_LINK + " TEXT, "
                + KEY_IMAGE + " TEXT, " + KEY_TIMESTAMP + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table with all its stored news before recreating it, so no rows
        // survive a version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        onCreate(db);
    }

    /**
     * Adds one news row to the given table.
     */
    public void addContact(News news, String table) {
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, news.getTitle());
        values.put(KEY_MESSAGE, news.getMessage());
        values.put(KEY_LINK, news.getLinkUrl());
        values.put(KEY_IMAGE, news.getImageUrl());
        values.put(KEY_TIMESTAMP, news.getTimestamp());
        // The table name comes from the caller, so it must name a table with these five columns;
        // SQLiteDatabase.insert returns -1 on failure instead of throwing.
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * Every stored news row, newest first.
     */
    public ArrayList<News> getAllContacts() {
        ArrayList<News> newsList = new ArrayList<>();
        // Id descending puts the newest row first, because AUTOINCREMENT ids only grow. An empty
        // table gives an empty list.
        Cursor c = getReadableDatabase().query(TABLE_NEWS, null, null, null, null, null, KEY_ID + " DESC");
        while (c.moveToNext()) {
            newsList.add(new News(c.getString(c.getColumnIndexOrThrow(KEY_TITLE)), c.getString(c.getColumnIndexOrThrow(KEY_MESSAGE)),
                    c.getString(c.getColumnIndexOrThrow(KEY_LINK)), c.getString(c.getColumnIndexOrThrow(KEY_IMAGE)),
                    c.getString(c.getColumnIndexOrThrow(KEY_TIMESTAMP))));
        }
        c.close();
        return newsList;
    }

    public int getContactsCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NEWS);
    }
}
