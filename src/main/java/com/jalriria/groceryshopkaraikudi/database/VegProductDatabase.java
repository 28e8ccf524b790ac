/*
 * Keeps cart items in one local SQLite table with an autoincrement id and every other field stored
 * as text. Rows are written by AddAddtoCartFile and read back into VegFoodProductAddtoCart objects
 * by column position, so the read methods depend on the column order fixed in onCreate. Rows can
 * be looked up or deleted by recipe name, deleted by id, or cleared all at once. Each method gets
 * its database handle from the helper's getWritableDatabase.
 */
package com.jalriria.groceryshopkaraikudi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalriria.groceryshopkaraikudi.model.VegFoodProductAddtoCart;

import java.util.ArrayList;

/**
 * The helper creates the table the first time the database file is opened and recreates it when
 * DATABASE_VERSION rises.
 */
public class VegProductDatabase extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

   // Database Name
    static String VEG_DATABASE_NAME = "ChaatChatore_0";
    // Cart table name
    public static final String VEG_TABLE_NAME = "AddtoCartTable0";

    // Cart table column names
    public static final String VEG_KEY_recipeTime = "recipeTime0";
    public static final String VEG_KEY_recipeName = "recipeName0";
    public static final String VEG_KEY_totalRecipe = "totalRecipe0";
    public static final String VEG_KEY_recipeImage = "recipeImage0";
    public static final String VEG_KEY_recipeCategory = "recipeCategory0";
    public static final String VEG_KEY_recipeMainCategory = "recipeMainCategory";
    public static final String VEG_KEY_recipePrice = "recipePrice0";
    /**
     * This column is declared first in the table, so the read methods find the id at cursor index
     * 0.
     */
    public static final String VEG_KEY_ID = "id0";


    public VegProductDatabase(Context context) {
        super(context, VEG_DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating cart table

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here sets the cursor indices that the read methods use: 0 is the id, 1
        // time, 2 name, 3 total, 4 image, 5 category, 6 main category and 7 price.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + VEG_TABLE_NAME + " ("
                + VEG_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + VEG_KEY_recipeTime + " TEXT, "
                + VEG_KEY_recipeName + " TEXT, "
                + VEG_KEY_totalRecipe + " TEXT, "
                + VEG_KEY_recipeImage + " TEXT, "
                + VEG_KEY_recipeCategory + " TEXT, "
                + VEG_KEY_recipeMainCategory + " TEXT, "
                + VEG_KEY_recipePrice + " TEXT)";
        db.execSQL(CREATE_CONTACTS_TABLE);

    }

    /**
     * Runs only when DATABASE_VERSION is higher than the stored version. Because it drops the
     * table, every cart row is lost on that upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
            db.execSQL("DROP TABLE IF EXISTS " + VEG_TABLE_NAME);
            // Create tables again
            onCreate(db);
    }

    // add single item into cart table
    public void AddAddtoCartFile(VegFoodProductAddtoCart AddAddtoCart) {
        SQLiteDatabase db = this.getWritableDatabase();

        // The row is committed only if setTransactionSuccessful is reached. If reading the item
        // throws one of the caught exceptions, endTransaction in finally rolls the insert back and
        // no row is written.
        db.beginTransaction();
        try {
            ContentValues vals = new ContentValues();

            vals.put(VEG_KEY_recipeTime, AddAddtoCart.getRecipeTime());
            vals.put(VEG_KEY_recipeName, AddAddtoCart.getRecipeName());
            vals.put(VEG_KEY_totalRecipe, AddAddtoCart.getTotalRecipe());
            vals.put(VEG_KEY_recipeImage, AddAddtoCart.getRecipeImage());
            vals.put(VEG_KEY_recipeCategory, AddAddtoCart.getRecipeCategory());
            vals.put(VEG_KEY_recipeMainCategory, AddAddtoCart.getRecipeMainCategory());
            vals.put(VEG_KEY_recipePrice, AddAddtoCart.getRecipePrice());

            // The id column is left out of the values, so SQLite assigns the next autoincrement
            // id.
            db.insert(VEG_TABLE_NAME, null, vals);
            db.setTransactionSuccessful();
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Returns every row in the order SQLite yields them. An empty table gives an empty list,
     * because moveToFirst returns false.
     */
    public ArrayList<VegFoodProductAddtoCart> AllCartList() {
        ArrayList<VegFoodProductAddtoCart> AddAddtoCartList = new ArrayList<VegFoodProductAddtoCart>();
        // Select All Query
        String countQuery = "SELECT  * FROM " + VEG_TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();

        db.beginTransaction();
        try {
            Cursor cursor = db.rawQuery(countQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    VegFoodProductAddtoCart AddtoCartListData = new VegFoodProductAddtoCart();

                    // The INTEGER id is read as a string, so id 3 becomes "3", which
                    // deleteSelectedItem1 can take back as its argument.
                    AddtoCartListData.setID(cursor.getString(0));
                    AddtoCartListData.setRecipeTime(cursor.getString(1));
                    AddtoCartListData.setRecipeName(cursor.getString(2));
                    AddtoCartListData.setTotalRecipe(cursor.getString(3));
                    AddtoCartListData.setRecipeImage(cursor.getString(4));
                    AddtoCartListData.setRecipeCategory(cursor.getString(5));
                    AddtoCartListData.setRecipeMainCategory(cursor.getString(6));
                    AddtoCartListData.setRecipePrice(cursor.getString(7));

                    AddAddtoCartList.add(AddtoCartListData);

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        // If a caught exception occurs partway through the loop, the list holds only the rows
        // built before it.
        return AddAddtoCartList;
    }

    /**
     * The argument is compared against the recipe name column, not the id column. Every
     * matching row is returned, and the list is empty when none match.
     */
    public ArrayList<VegFoodProductAddtoCart> RecipePresent( String recipeName) {
        ArrayList<VegFoodProductAddtoCart> AddAddtoCartList = new ArrayList<VegFoodProductAddtoCart>();
        // Select rows with the given recipe name
        String countQuery = "SELECT  * FROM " + VEG_TABLE_NAME + " WHERE " + VEG_KEY_recipeName + "= ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // The name is bound as a parameter, so quotes or other SQL characters in it are matched
        // literally.
        String[] selectionArgs = { recipeName };

        Cursor cursor = db.rawQuery(countQuery, selectionArgs);

        if (cursor.moveToFirst()) {
            do {
                VegFoodProductAddtoCart AddtoCartListData = new VegFoodProductAddtoCart();

                AddtoCartListData.setID(cursor.getString(0));
                AddtoCartListData.setRecipeTime(cursor.getString(1));
                AddtoCartListData.setRecipeName(cursor.getString(2));
                AddtoCartListData.setTotalRecipe(cursor.getString(3));
                AddtoCartListData.setRecipeImage(cursor.getString(4));
                AddtoCartListData.setRecipeCategory(cursor.getString(5));
                AddtoCartListData.setRecipeMainCategory(cursor.getString(6));
                AddtoCartListData.setRecipePrice(cursor.getString(7));

                AddAddtoCartList.add(AddtoCartListData);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return AddAddtoCartList;
    }

    /**
     * One object is refilled for each matching row. With no match, the returned object is a new
     * VegFoodProductAddtoCart with no fields set; it is never null.
     */
    public VegFoodProductAddtoCart RecipePresentData1( String recipeName) {
        VegFoodProductAddtoCart AddtoCartListData = new VegFoodProductAddtoCart();

        // Select rows with the given recipe name; the last one wins
        String countQuery = "SELECT  * FROM " + VEG_TABLE_NAME + " WHERE " + VEG_KEY_recipeName + "= ?";
        SQLiteDatabase db = this.getWritableDatabase();

        String[] selectionArgs = { recipeName };


        Cursor cursor = db.rawQuery(countQuery, selectionArgs);

        if (cursor.moveToFirst()) {
            do {

                AddtoCartListData.setID(cursor.getString(0));
                AddtoCartListData.setRecipeTime(cursor.getString(1));
                AddtoCartListData.setRecipeName(cursor.getString(2));
                AddtoCartListData.setTotalRecipe(cursor.getString(3));
                AddtoCartListData.setRecipeImage(cursor.getString(4));
                AddtoCartListData.setRecipeCategory(cursor.getString(5));
                AddtoCartListData.setRecipeMainCategory(cursor.getString(6));
                AddtoCartListData.setRecipePrice(cursor.getString(7));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return AddtoCartListData;
    }


    /**
     * Removes every row whose name equals the argument, so an item added twice loses both of its
     * rows.
     */
    public void deleteSelected(String recipeName) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(VEG_TABLE_NAME, VEG_KEY_recipeName + " = ?", new String[]{recipeName});
    }

    /**
     * The id arrives as text. The INTEGER affinity of the id column converts a numeric string such
     * as "3" before comparing, so it matches row 3.
     */
    public void deleteSelectedItem1(String recipeId) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(VEG_TABLE_NAME, VEG_KEY_ID + " = ?", new String[]{recipeId});
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows but keeps the table, so later inserts work without calling onCreate
        // again.
        db.execSQL("delete from " + VEG_TABLE_NAME);
        // Closes the helper's database; the next getWritableDatabase call opens it again.
        db.close();
    }

}
