/*
 * Keeps a meat-product cart in its own SQLite file, one row per added item, holding seven text
 * fields from OtherProductAddtoCart plus a generated id. AddAddtoCartFile writes rows, and
 * AllCartList, RecipePresent and RecipePresentData1 read them back by column position, so the read
 * code depends on the column order set in onCreate. Rows are removed by name, by id, or all at
 * once through deleteAll, which also closes the connection that the next getWritableDatabase call
 * reopens. Nothing stops the same name being added twice, and each lookup by name sees every such
 * row.
 */
package com.jalriria.groceryshopkaraikudi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalriria.groceryshopkaraikudi.model.OtherProductAddtoCart;

import java.util.ArrayList;

public class MeatProductDatabase extends SQLiteOpenHelper {
    /**
     * Database file name; it differs from the one SeaFoodDatabase uses, so the two carts are kept
     * in separate files and never share rows.
     */
    static String NON_DATABASE_NAME = "ChaatChatore_1";
    public static final String NON_TABLE_NAME = "AddtoCartTable1";
    /**
     * Generated integer key; it is the column deleteSelectedItem1 matches on, so it tells apart
     * rows that share a name.
     */
    public static final String NON_KEY_ID = "id1";
    public static final String NON_KEY_recipeName = "recipeName1";
    public static final String NON_KEY_totalRecipe = "totalRecipe1";
    public static final String NON_KEY_recipeImage = "recipeImage1";
    public static final String NON_KEY_recipeCategory = "recipeCategory1";
    public static final String NON_KEY_recipeTime = "recipeTime1";
    public static final String NON_KEY_recipeMainCategory = "recipeMainCategory";
    public static final String NON_KEY_recipePrice = "recipePrice1";

    public MeatProductDatabase(Context context) {
        // Version 1 is passed to the helper; raising it makes onUpgrade run on devices that
        // already have the file.
        super(context, NON_DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the cursor indexes used by each reader: 0 id, 1 time, 2 name, 3
        // total, 4 image, 5 category, 6 main category, 7 price. Inserting or moving a column means
        // updating those indexes in every read method too.
        String CREATE_TABLE_QUERY = "CREATE TABLE " + NON_TABLE_NAME + " ("
                + NON_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + NON_KEY_recipeTime + " TEXT, "
                + NON_KEY_recipeName + " TEXT, "
                + NON_KEY_totalRecipe + " TEXT, "
                + NON_KEY_recipeImage + " TEXT, "
                + NON_KEY_recipeCategory + " TEXT, "
                + NON_KEY_recipeMainCategory + " TEXT, "
                + NON_KEY_recipePrice + " TEXT)";

        db.execSQL(CREATE_TABLE_QUERY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every saved cart row before the fresh schema is made, so an
        // upgrade empties the cart.
        db.execSQL("DROP TABLE IF EXISTS " + NON_TABLE_NAME);
        onCreate(db);

    }


    /**
     * Adds one row per call with no check for an existing name, so adding "Chicken" twice leaves
     * two rows with different ids.
     */
    public void AddAddtoCartFile(OtherProductAddtoCart cartFile) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(NON_KEY_recipeTime, cartFile.getRecipeTime());
            contentValues.put(NON_KEY_recipeName, cartFile.getRecipeName());
            contentValues.put(NON_KEY_totalRecipe, cartFile.getTotalRecipe());
            contentValues.put(NON_KEY_recipeImage, cartFile.getRecipeImage());
            contentValues.put(NON_KEY_recipeCategory, cartFile.getRecipeCategory());
            contentValues.put(NON_KEY_recipeMainCategory, cartFile.getRecipeMainCategory());
            contentValues.put(NON_KEY_recipePrice, cartFile.getRecipePrice());
            db.insert(NON_TABLE_NAME, null, contentValues);
            // Marking success before endTransaction is what commits the insert; if a getter throws
            // first, the finally block ends the transaction unmarked and the insert is rolled
            // back.
            db.setTransactionSuccessful();
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Returns every row as a new object per row, in the order the cursor gives them; an empty
     * table yields an empty list rather than null.
     */
    public ArrayList<OtherProductAddtoCart> AllCartList() {
        ArrayList<OtherProductAddtoCart> AllCartList = new ArrayList<OtherProductAddtoCart>();
        String BOOKMARK_POST_SELECT_QUERY = "SELECT * FROM " + NON_TABLE_NAME;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {

            Cursor cursor = db.rawQuery(BOOKMARK_POST_SELECT_QUERY, null);
            // moveToFirst returns false on an empty result, which skips the do-while so no object
            // is built from a row that does not exist.
            if (cursor.moveToFirst()) {
                do {
                    OtherProductAddtoCart cartFile = new OtherProductAddtoCart();
                    cartFile.setID(cursor.getString(0));
                    cartFile.setRecipeTime(cursor.getString(1));
                    cartFile.setRecipeName(cursor.getString(2));
                    cartFile.setTotalRecipe(cursor.getString(3));
                    cartFile.setRecipeImage(cursor.getString(4));
                    cartFile.setRecipeCategory(cursor.getString(5));
                    cartFile.setRecipeMainCategory(cursor.getString(6));
                    cartFile.setRecipePrice(cursor.getString(7));
                    AllCartList.add(cartFile);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return AllCartList;
    }


    /**
     * Collects every row whose name equals the argument exactly; a caller can test the list for
     * emptiness to learn whether that item is already in the cart.
     */
    public ArrayList<OtherProductAddtoCart> RecipePresent(String RecipeName) {

        ArrayList<OtherProductAddtoCart> FavoriteList = new ArrayList<OtherProductAddtoCart>();

        // The column name is written as a literal here and has to stay equal to
        // NON_KEY_recipeName; the name itself goes in as a bound argument rather than being
        // spliced into the SQL.
        String BOOKMARK_POST_SELECT_QUERY = "SELECT * FROM " + NON_TABLE_NAME + " WHERE recipeName1= ?";
        String[] Value = {RecipeName};

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(BOOKMARK_POST_SELECT_QUERY, Value);
        if (cursor.moveToFirst()) {
            do {
                OtherProductAddtoCart cartFile = new OtherProductAddtoCart();
                cartFile.setID(cursor.getString(0));
                cartFile.setRecipeTime(cursor.getString(1));
                cartFile.setRecipeName(cursor.getString(2));
                cartFile.setTotalRecipe(cursor.getString(3));
                cartFile.setRecipeImage(cursor.getString(4));
                cartFile.setRecipeCategory(cursor.getString(5));
                cartFile.setRecipeMainCategory(cursor.getString(6));
                cartFile.setRecipePrice(cursor.getString(7));
                FavoriteList.add(cartFile);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return FavoriteList;
    }


    /**
     * Fills a single object from the rows matching the name. With no match the blank object is
     * returned, not null; with several matches each row overwrites the previous one, so the fields
     * come from the last row the cursor yields.
     */
    public OtherProductAddtoCart RecipePresentData1(String RecipeName) {

        OtherProductAddtoCart cartFile = new OtherProductAddtoCart();

        String BOOKMARK_POST_SELECT_QUERY = "SELECT * FROM " + NON_TABLE_NAME + " WHERE recipeName1= ?";
        String[] Value = {RecipeName};

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(BOOKMARK_POST_SELECT_QUERY, Value);
        if (cursor.moveToFirst()) {
            do {

                cartFile.setID(cursor.getString(0));
                cartFile.setRecipeTime(cursor.getString(1));
                cartFile.setRecipeName(cursor.getString(2));
                cartFile.setTotalRecipe(cursor.getString(3));
                cartFile.setRecipeImage(cursor.getString(4));
                cartFile.setRecipeCategory(cursor.getString(5));
                cartFile.setRecipeMainCategory(cursor.getString(6));
                cartFile.setRecipePrice(cursor.getString(7));


            } while (cursor.moveToNext());
        }
        cursor.close();
        return cartFile;
    }

    /**
     * Removes every row with that name, not just one, so two entries added under the same name
     * both disappear.
     */
    public void deleteSelected(String recipeName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(NON_TABLE_NAME, "recipeName1" + " = ?",
                new String[]{recipeName});
    }

    /**
     * The id arrives as text, for example "7" as read back by getID, and is bound as the argument
     * matched against the integer key.
     */
    public void deleteSelectedItem1(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(NON_TABLE_NAME, NON_KEY_ID + " = ?",
                new String[]{id});
    }


    public void deleteAll() {
        SQLiteDatabase db =  this.getWritableDatabase();
        // Empties the table but keeps it and its AUTOINCREMENT counter, so later rows get ids
        // above those already used.
        db.execSQL("delete from "+ NON_TABLE_NAME);
        // Closing here releases the helper's connection; the next method call opens a new one
        // through getWritableDatabase.
        db.close();
    }


}
