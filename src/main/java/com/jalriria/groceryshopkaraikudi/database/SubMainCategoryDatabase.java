/*
 * Caches category records in a small SQLite table so they can be listed again without refetching.
 * AddMainCat stores one CategoryDetails per call, MainCategorytypeList rebuilds them all, and
 * deleteAll clears the table. The table has no key, so adding the same record again stores a
 * second copy; calling deleteAll before reloading keeps one copy of each.
 */
package com.jalriria.groceryshopkaraikudi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalriria.groceryshopkaraikudi.model.CategoryDetails;

import java.util.ArrayList;

public class SubMainCategoryDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "SubMainCatAmogaFresh";
    // Database Version
    private static final int DATABASE_VERSION = 1;
    /**
     * The table shares its name with the database file; the two names live in separate namespaces
     * and do not clash.
     */
    public static final String TABLE_RADIO = "SubMainCatAmogaFresh";

    /**
     * Holds the sno value as plain TEXT with no key or uniqueness rule, so the same value can
     * appear in several rows.
     */
    private static final String R_ID = "product_id";
    private static final String R_MAIN_CAT = "sub_main_product_category";

    private static final String R_MAIN_CAT_IMG = "sub_main_product_img";

    private static final String R_MAIN_CAT_parent = "main_pr_img";


    public SubMainCategoryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order sets the indexes read back in MainCategorytypeList: 0 id, 1 name, 2 image,
        // 3 parent category.
        String CREATE_BLOG_TABLE = "CREATE TABLE " + TABLE_RADIO + "("
                + R_ID + " TEXT,"
                + R_MAIN_CAT + " TEXT, "
                + R_MAIN_CAT_IMG + " TEXT,"
                + R_MAIN_CAT_parent + " TEXT"
                + " )";
        db.execSQL(CREATE_BLOG_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RADIO);

        // Creating tables again
        onCreate(db);
    }


    public void deleteAll() {
        SQLiteDatabase db =  this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_RADIO);
        // After closing, the next call to getWritableDatabase opens a new connection.
        db.close();
    }

    public void AddMainCat(CategoryDetails mainCatDetails) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The single insert sits in a transaction that is marked successful straight after the
        // insert, so it commits once endTransaction runs.
        db.beginTransaction();
        ContentValues values = new ContentValues();
        values.put(R_ID, mainCatDetails.getSno());
        values.put(R_MAIN_CAT, mainCatDetails.getCategory_name());
        values.put(R_MAIN_CAT_IMG, mainCatDetails.getCategory_image());
        values.put(R_MAIN_CAT_parent, mainCatDetails.getParent_category());
        db.insert(TABLE_RADIO, null, values);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns every stored row as a new CategoryDetails in cursor order; an empty table gives an
     * empty list, not null.
     */
    public ArrayList<CategoryDetails> MainCategorytypeList() {
        ArrayList<CategoryDetails> categories = new ArrayList<CategoryDetails>();
        String BOOKMARK_POST_SELECT_QUERY = "SELECT * FROM " + TABLE_RADIO;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(BOOKMARK_POST_SELECT_QUERY, null);
        if (cursor.moveToFirst()) {
            do {
                CategoryDetails categorylist = new CategoryDetails();
                categorylist.setSno(cursor.getString(0));
                categorylist.setCategory_name(cursor.getString(1));
                categorylist.setCategory_image(cursor.getString(2));
                categorylist.setCategory_image(cursor.getString(2));
                categorylist.setParent_category(cursor.getString(3));
                categories.add(categorylist);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return categories;
    }
}
