/*
 * Keeps main category records in a local SQLite table and hands them back as CategoryDetails
 * objects. Callers add one row per call with AddMainCat, read every row at once with
 * MainCategorytypeList, and clear the table with deleteAll. Each field is stored as text in its
 * own column, in a fixed order that the read path depends on.
 */
package com.jalriria.groceryshopkaraikudi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalriria.groceryshopkaraikudi.model.CategoryDetails;

import java.util.ArrayList;

public class MainCategoryDatabase extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    /**
     * The database file and the table inside it share this one name string.
     */
    private static final String DATABASE_NAME = "MainCatAmogaFresh";
    public static final String TABLE_RADIO = "MainCatAmogaFresh";
    private static final String R_ID = "product_id";
    private static final String R_MAIN_CAT = "main_product_category";
    private static final String R_MAIN_CAT_IMG = "main_product_img";
    private static final String R_DELIVERY_DAYS = "main_pr_img";

    public MainCategoryDatabase(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No primary key or unique constraint is declared, so adding the same product id twice
        // keeps both rows.
        String CREATE_WISHLIST_TABLE = "CREATE TABLE " + TABLE_RADIO + "("
                + R_ID + " TEXT,"
                + R_MAIN_CAT + " TEXT,"
                + R_MAIN_CAT_IMG + " TEXT,"
                + R_DELIVERY_DAYS + " TEXT )";

        db.execSQL(CREATE_WISHLIST_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so stored rows are discarded
        // rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RADIO);

        onCreate(db);
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();

        // Removes every row but keeps the table, so later inserts need no re-creation.
        db.execSQL("delete from " + TABLE_RADIO);
        db.close();
    }

    public void AddMainCat(CategoryDetails categorytable)
    {
        SQLiteDatabase sDatabase = this.getWritableDatabase();
        // The commit happens only because setTransactionSuccessful is called before
        // endTransaction.
        sDatabase.beginTransaction();

        ContentValues values;

        values = new ContentValues();

        values.put(R_ID,categorytable.getSno());
        values.put(R_MAIN_CAT,categorytable.getCategory_name());
        values.put(R_MAIN_CAT_IMG,categorytable.getCategory_image());
        values.put(R_DELIVERY_DAYS,categorytable.getDelivery_days());

        sDatabase.insert(TABLE_RADIO, null, values);
        sDatabase.setTransactionSuccessful();
        sDatabase.endTransaction();
    }

    public ArrayList<CategoryDetails> MainCategorytypeList()
    {
        String selectQuery = "SELECT * FROM " + TABLE_RADIO;

        SQLiteDatabase sDatabase = this.getWritableDatabase();
        Cursor cursor = sDatabase.rawQuery(selectQuery, null);

        ArrayList<CategoryDetails>MainCategoryArray = new ArrayList<CategoryDetails>();
        // On an empty table moveToFirst returns false, so the caller gets an empty list, not null.
        if (cursor.moveToFirst()) {
            do {
                CategoryDetails MainCategory = new CategoryDetails();

                // Reading by index 0 to 3 relies on SELECT * returning columns in CREATE TABLE
                // order: id, name, image, delivery days.
                MainCategory.setSno(cursor.getString(0));
                MainCategory.setCategory_name(cursor.getString(1));
                MainCategory.setCategory_image(cursor.getString(2));
                MainCategory.setDelivery_days(cursor.getString(3));

                MainCategoryArray.add(MainCategory);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return MainCategoryArray;
    }
}
