/*
 * Caches a product catalogue in the local SQLite database AmogaFreshProduct, one row per FoodModel
 * in table AmogaFresh, with every column declared TEXT. AddRadio appends rows and RadioisExist
 * counts them. The list methods read rows back either as whole products filtered by category, or
 * as one entry per category or main category using GROUP BY. deleteRadiodb and deleteAll clear the
 * table. The table has no key, so repeated AddRadio calls with the same product store duplicates
 * unless the table is cleared first.
 */
package com.jalriria.groceryshopkaraikudi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalriria.groceryshopkaraikudi.model.FoodModel;

import java.util.ArrayList;

public class FoodDatabase extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "AmogaFreshProduct";
    /**
     * Read methods look columns up by these names with getColumnIndex, so their order here need
     * not match the reads.
     */
    private static final String R_ID = "product_id";
    private static final String R_NAME = "product_name";
    private static final String R_CAT = "product_category";
    private static final String R_MAIN_CAT = "main_product_category";
    private static final String R_IMAGE_URL = "product_img_url";
    /**
     * The R_CAT_IMG constant names column product_img_url_1, which stores getCat_img(). R_CAT is a
     * different column, product_category.
     */
    private static final String R_CAT_IMG = "product_img_url_1";
    private static final String R_URL = "product_url";

    /**
     * product_id1 holds getProductdemoamt() and product_img_url1 holds getProducttrue();
     * CategorytypeListRadio and CategorytypeListRadio_subcategory copy them back into the matching
     * setters.
     */
    private static final String R_ID1 = "product_id1";

    private static final String R_IMAGE_URL1 = "product_img_url1";
    private static final String R_qty = "product_qty";

    // Product table name
    public static final String TABLE_RADIO = "AmogaFresh";

    public FoodDatabase(Context context) {
        // DATABASE_VERSION is 1; raising it runs onUpgrade, which discards every cached product.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All columns have TEXT affinity, so a numeric value such as quantity 2 is stored and read
        // back as "2".
        db.execSQL("CREATE TABLE " + TABLE_RADIO + "(" + R_ID + " TEXT,"
                + R_NAME + " TEXT," + R_IMAGE_URL + " TEXT,"
                + R_CAT + " TEXT,"
                + R_MAIN_CAT + " TEXT,"
                + R_URL + " TEXT,"

                + R_ID1 + " TEXT,"
                + R_IMAGE_URL1 + " TEXT,"
                + R_CAT_IMG + " TEXT,"

                + R_qty + " TEXT " + ")");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first is needed because onCreate's CREATE TABLE has no IF NOT EXISTS and would
        // fail on an existing table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RADIO);
        onCreate(db);
    }


    public void deleteRadiodb() {
        // A null where clause deletes every row; unlike deleteAll, this leaves the connection
        // open.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_RADIO, null, null);
    }


    /* Returns the number of stored products */
    public int RadioisExist() {
        int count = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        // Loads all rows only to read getCount, so zero means the cache is empty.
        String check = "SELECT * FROM " + TABLE_RADIO;
        Cursor c = db.rawQuery(check, null);
        count = c.getCount();
        c.close();
        return count;
    }


    /**
     * The transaction covers a single insert; db.insert returns -1 on failure instead of throwing,
     * so the transaction still commits with nothing written.
     */
    public void AddRadio(FoodModel note) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(R_ID, note.getProduct_Id());
        values.put(R_NAME, note.getProductName());
        values.put(R_IMAGE_URL, note.getProductImgUrl());
        values.put(R_CAT, note.getProductCategory());
        values.put(R_MAIN_CAT, note.getProductMainCategory());
        values.put(R_URL, note.getRadiourl());


        values.put(R_ID1, note.getProductdemoamt());
        values.put(R_IMAGE_URL1, note.getProducttrue());
        values.put(R_CAT_IMG, note.getCat_img());
        values.put(R_qty, note.getProductqty());

        db.insert(TABLE_RADIO, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }


    public ArrayList<FoodModel> CategorytypeList() {
        ArrayList<FoodModel> getRadio1 = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // GROUP BY product_category yields one row per category, and SQLite fills the other
        // columns from one row of that group, so cat_img comes from an arbitrary product of the
        // category. Groups are sorted by main category text, so category Oil under main Cooking
        // comes before Rice under Grains.
        String query = "SELECT * FROM " + TABLE_RADIO + " Group By " + R_CAT + " ORDER BY CAST(" + R_MAIN_CAT + " As TEXT) ASC";
        Cursor c = db.rawQuery(query, null);

        if (c.moveToFirst()) {
            do {
                FoodModel c2 = new FoodModel();

                // Only category and cat_img are set on each entry; the other FoodModel fields are
                // not filled here.
                c2.setProductCategory(c.getString(c.getColumnIndex(R_CAT)));
                c2.setCat_img(c.getString(c.getColumnIndex(R_CAT_IMG)));
                getRadio1.add(c2);

            } while (c.moveToNext());

        }
        c.close();
        return getRadio1;
    }

    public ArrayList<FoodModel> CategorytypeList1() {
        ArrayList<FoodModel> getRadio1 = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns one row per distinct main category, with cat_img taken from one product in it;
        // with no ORDER BY, the order is whatever SQLite yields.
        String query = "SELECT * FROM " + TABLE_RADIO + " Group By " + R_MAIN_CAT ;
        Cursor c = db.rawQuery(query, null);

        if (c.moveToFirst()) {
            do {
                FoodModel c2 = new FoodModel();

                c2.setProductMainCategory(c.getString(c.getColumnIndex(R_MAIN_CAT)));
                c2.setCat_img(c.getString(c.getColumnIndex(R_CAT_IMG)));
                getRadio1.add(c2);

            } while (c.moveToNext());

        }
        c.close();
        return getRadio1;
    }


    /* Fetches the products of the given category */
    public ArrayList<FoodModel> CategorytypeListRadio(String category) {
        ArrayList<FoodModel> getRadio = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String[] words = {category};

        // The bound argument must match product_category exactly and case-sensitively under
        // SQLite's default collation; each matching product comes back with all ten columns, or
        // the list is empty if none match.
        String query = "SELECT * FROM " + TABLE_RADIO + " WHERE " + R_CAT + "= ?";
        Cursor c = db.rawQuery(query, words);

        if (c.moveToFirst()) {
            do {
                FoodModel c2 = new FoodModel();

                c2.setProduct_Id(c.getString(c.getColumnIndex(R_ID)));
                c2.setProductName(c.getString(c.getColumnIndex(R_NAME)));
                c2.setProductImgUrl(c.getString(c.getColumnIndex(R_IMAGE_URL)));
                c2.setProductCategory(c.getString(c.getColumnIndex(R_CAT)));
                c2.setProductMainCategory(c.getString(c.getColumnIndex(R_MAIN_CAT)));
                c2.setRadiourl(c.getString(c.getColumnIndex(R_URL)));
                c2.setProductdemoamt(c.getString(c.getColumnIndex(R_ID1)));
                c2.setProducttrue(c.getString(c.getColumnIndex(R_IMAGE_URL1)));
                c2.setCat_img(c.getString(c.getColumnIndex(R_CAT_IMG)));
                c2.setProductqty(c.getString(c.getColumnIndex(R_qty)));

                getRadio.add(c2);
            } while (c.moveToNext());
        }
        c.close();
        return getRadio;
    }

    /**
     * Filters to one main category, then groups by category, so each result stands for a
     * subcategory while its product fields come from one arbitrary row of that group. Main Grains
     * with three Rice rows and two Wheat rows returns two entries.
     */
    public ArrayList<FoodModel> CategorytypeListRadio_subcategory(String name) {
        ArrayList<FoodModel> getRadio = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String[] words = {name};

        String query = "SELECT * FROM " + TABLE_RADIO + " WHERE " + R_MAIN_CAT + "= ?  Group By " + R_CAT ;
        Cursor c = db.rawQuery(query, words);

        if (c.moveToFirst()) {
            do {
                FoodModel c2 = new FoodModel();

                c2.setProduct_Id(c.getString(c.getColumnIndex(R_ID)));
                c2.setProductName(c.getString(c.getColumnIndex(R_NAME)));
                c2.setProductImgUrl(c.getString(c.getColumnIndex(R_IMAGE_URL)));
                c2.setProductCategory(c.getString(c.getColumnIndex(R_CAT)));
                c2.setProductMainCategory(c.getString(c.getColumnIndex(R_MAIN_CAT)));
                c2.setRadiourl(c.getString(c.getColumnIndex(R_URL)));
                c2.setProductdemoamt(c.getString(c.getColumnIndex(R_ID1)));
                c2.setProducttrue(c.getString(c.getColumnIndex(R_IMAGE_URL1)));
               c2.setCat_img(c.getString(c.getColumnIndex(R_CAT_IMG)));
                c2.setProductqty(c.getString(c.getColumnIndex(R_qty)));

                getRadio.add(c2);
            } while (c.moveToNext());
        }
        c.close();
        return getRadio;
    }

    /**
     * Removes rows like deleteRadiodb but also closes the database; later calls reopen it through
     * getWritableDatabase or getReadableDatabase.
     */
    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_RADIO);
        db.close();
    }

}
