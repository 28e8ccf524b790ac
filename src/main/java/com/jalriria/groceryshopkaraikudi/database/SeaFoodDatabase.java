/*
 * Stores a seafood cart as rows of seven text fields from SeaFoodProductAddtoCart plus a generated
 * id, in a database file separate from the meat cart. Inserting goes through AddAddtoCartFile, and
 * the three readers map cursor columns back to setters by index, so they depend on the column
 * order in onCreate. Deletion works by name, by id, or for the whole table; deleteAll closes the
 * connection, and the next getWritableDatabase call opens it again. Duplicate names are accepted,
 * so lookups and deletes by name can touch several rows.
 */
package com.jalriria.groceryshopkaraikudi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalriria.groceryshopkaraikudi.model.SeaFoodProductAddtoCart;

import java.util.ArrayList;

public class SeaFoodDatabase extends SQLiteOpenHelper {
    /**
     * File name for this cart; keeping it apart from the meat cart's file means clearing one cart
     * leaves the other intact.
     */
    static String DATABASE_NAME = "ChaatChatore";
    public static final String TABLE_NAME = "AddtoCartTable";
    /**
     * Integer key filled in by SQLite on insert; it is the value deleteSelectedItem1 expects,
     * passed as a string.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_recipeName = "recipeName";
    public static final String KEY_totalRecipe = "totalRecipe";
    public static final String KEY_recipeImage = "recipeImage";
    public static final String KEY_recipeCategory = "recipeCategory";
    public static final String KEY_recipeTime = "recipeTime";
    public static final String KEY_recipeMainCategory = "recipeMainCategory";
    public static final String KEY_recipePrice = "recipePrice";


    public SeaFoodDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Readers use fixed indexes that follow this order: 0 id, 1 time, 2 name, 3 total, 4
        // image, 5 category, 6 main category, 7 price; any change here has to be matched in all
        // three read methods.
        String CREATE_TABLE_QUERY = "CREATE TABLE " + TABLE_NAME + " (" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_recipeTime + " TEXT, " +
                KEY_recipeName + " TEXT, " +
                KEY_totalRecipe + " TEXT, " +
                KEY_recipeImage + " TEXT, " +
                KEY_recipeCategory + " TEXT, " +
                KEY_recipeMainCategory + " TEXT, " +
                KEY_recipePrice + " TEXT)";

        db.execSQL(CREATE_TABLE_QUERY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Recreating the table on a version change throws away the stored seafood cart.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);

    }


    /**
     * Each call inserts a new row even if an item with the same name is already stored.
     */
    public void AddAddtoCartFile(SeaFoodProductAddtoCart cartFile) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_recipeTime, cartFile.getRecipeTime());
            contentValues.put(KEY_recipeName, cartFile.getRecipeName());
            contentValues.put(KEY_totalRecipe, cartFile.getTotalRecipe());
            contentValues.put(KEY_recipeImage, cartFile.getRecipeImage());
            contentValues.put(KEY_recipeCategory, cartFile.getRecipeCategory());
            contentValues.put(KEY_recipeMainCategory, cartFile.getRecipeMainCategory());
            contentValues.put(KEY_recipePrice, cartFile.getRecipePrice());
            db.insert(TABLE_NAME, null, contentValues);
            // Commit happens only when this line is reached; a caught exception from a getter
            // skips it, and endTransaction in the finally block then rolls the insert back.
            db.setTransactionSuccessful();
        } catch (NullPointerException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Reads the whole table into fresh objects, one per row; an empty table gives an empty list.
     */
    public ArrayList<SeaFoodProductAddtoCart> AllCartList() {
        ArrayList<SeaFoodProductAddtoCart> AllCartList = new ArrayList<SeaFoodProductAddtoCart>();
        String BOOKMARK_POST_SELECT_QUERY = "SELECT * FROM " + TABLE_NAME;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {

            Cursor cursor = db.rawQuery(BOOKMARK_POST_SELECT_QUERY, null);
            if (cursor.moveToFirst()) {
                do {
                    SeaFoodProductAddtoCart cartFile = new SeaFoodProductAddtoCart();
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
     * Returns all rows with exactly this name, empty when none match; a caller can use its size to
     * see whether the item is already in the cart.
     */
    public ArrayList<SeaFoodProductAddtoCart> RecipePresent(String RecipeName) {

        ArrayList<SeaFoodProductAddtoCart> FavoriteList = new ArrayList<SeaFoodProductAddtoCart>();

        // The literal column name must match KEY_recipeName; the searched name is bound through
        // the argument array.
        String BOOKMARK_POST_SELECT_QUERY = "SELECT * FROM " + TABLE_NAME + " WHERE recipeName= ?";
        String[] Value = {RecipeName};

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(BOOKMARK_POST_SELECT_QUERY, Value);
        if (cursor.moveToFirst()) {
            do {
                SeaFoodProductAddtoCart cartFile = new SeaFoodProductAddtoCart();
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
     * Reuses one object for all matches, so with two rows named "Prawn" the fields end up from the
     * last row read; with none, an object with no fields set comes back instead of null.
     */
    public SeaFoodProductAddtoCart RecipePresentData1(String RecipeName) {

        SeaFoodProductAddtoCart cartFile = new SeaFoodProductAddtoCart();

        String BOOKMARK_POST_SELECT_QUERY = "SELECT * FROM " + TABLE_NAME + " WHERE recipeName= ?";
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
     * Matches on the name column, removing every row with that name.
     */
    public void deleteSelected(String recipeName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY_recipeName + " = ?",
                new String[]{recipeName});
    }

    /**
     * Deletes at most one row, since the id is the table's primary key; an id that matches nothing
     * deletes nothing.
     */
    public void deleteSelectedItem1(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY_ID + " = ?",
                new String[]{id});
    }


    public void deleteAll() {
        SQLiteDatabase db =  this.getWritableDatabase();
        // Clears all rows but leaves the table and its AUTOINCREMENT counter, so new ids keep
        // rising.
        db.execSQL("delete from "+ TABLE_NAME);
        // The connection is closed after the wipe; any later method call reopens it through
        // getWritableDatabase.
        db.close();
    }


}
