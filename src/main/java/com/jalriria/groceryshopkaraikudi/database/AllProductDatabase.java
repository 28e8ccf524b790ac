/*
 * Stores shopping-cart entries in the local SQLite database ChaatChatore1, in table
 * AddtoCartTable2 with an auto-incremented id and seven TEXT columns. AddAddtoCartFile writes one
 * row per call. AllCartList, RecipePresent and RecipePresentData1 read rows back into
 * AllProductAddtoCart objects by column position. The delete methods remove rows by name, by id or
 * all at once. Every method opens the database through the helper, which runs onCreate to build
 * the table on first use.
 */
package com.jalriria.groceryshopkaraikudi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalriria.groceryshopkaraikudi.model.AllProductAddtoCart;

import java.util.ArrayList;

public class AllProductDatabase extends SQLiteOpenHelper {
    // Database Name
    static String All_DATABASE_NAME = "ChaatChatore1";

    // Cart table name
    public static final String All_TABLE_NAME = "AddtoCartTable2";
    /**
     * Read methods use these columns by position 0 to 7, in the order onCreate creates them, not
     * by these names.
     */
    public static final String All_KEY_ID = "id2";
    public static final String All_KEY_recipeTime = "recipeTime2";
    public static final String All_KEY_recipeName = "recipeName2";
    public static final String All_KEY_totalRecipe= "totalRecipe2";
    public static final String All_KEY_recipeImage= "recipeImage2";
    public static final String All_KEY_recipeCategory= "recipeCategory2";
    public static final String All_KEY_recipeMainCategory= "recipeMainCategory2";
    public static final String All_KEY_recipePrice= "recipePrice2";


    public AllProductDatabase(Context context) {
        // Version 1 is fixed here; raising it runs onUpgrade, which discards every stored cart
        // row.
        super(context, All_DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes the indexes 0 to 7 that the read methods pass to getString, so
        // reordering columns here breaks every reader.
        db.execSQL("CREATE TABLE " + All_TABLE_NAME + " ("
                + All_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + All_KEY_recipeTime + " TEXT, "
                + All_KEY_recipeName + " TEXT, "
                + All_KEY_totalRecipe + " TEXT, "
                + All_KEY_recipeImage + " TEXT, "
                + All_KEY_recipeCategory + " TEXT, "
                + All_KEY_recipeMainCategory + " TEXT, "
                + All_KEY_recipePrice + " TEXT)"

        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first is needed because onCreate's CREATE TABLE has no IF NOT EXISTS and would
        // fail on an existing table.
        db.execSQL("DROP TABLE IF EXISTS " + All_TABLE_NAME);
        onCreate(db);

    }

    /**
     * Inserts one row per call with no duplicate check, so adding the same product twice yields
     * two rows with distinct AUTOINCREMENT ids.
     */
    public void AddAddtoCartFile(AllProductAddtoCart note) {
        SQLiteDatabase db1 = this.getWritableDatabase();
        db1.beginTransaction();
        try {

            ContentValues values1 = new ContentValues();
            values1.put(All_KEY_recipeTime, note.getRecipeTime());
            values1.put(All_KEY_recipeName, note.getRecipeName());
            values1.put(All_KEY_totalRecipe, note.getTotalRecipe());
            values1.put(All_KEY_recipeImage, note.getRecipeImage());
            values1.put(All_KEY_recipeCategory, note.getRecipeCategory());
            values1.put(All_KEY_recipeMainCategory, note.getRecipeMainCategory());
            values1.put(All_KEY_recipePrice, note.getRecipePrice());

            // insert reports SQLite errors by returning -1 rather than throwing, so a failed
            // insert still reaches setTransactionSuccessful and commits nothing.
            db1.insert(All_TABLE_NAME, null, values1);
            db1.setTransactionSuccessful();


        } catch (NullPointerException | IllegalStateException ne) {
            // A null note throws here before insert, so setTransactionSuccessful is skipped,
            // endTransaction rolls back and the caller sees no error.
            ne.printStackTrace();
        } finally {
            db1.endTransaction();
        }
    }


    /**
     * Returns every cart row, or an empty list when the table is empty; the query has no ORDER BY,
     * so row order is whatever SQLite yields.
     */
    public ArrayList<AllProductAddtoCart> AllCartList() {

        ArrayList<AllProductAddtoCart> getAddtoCart = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();

        // The transaction wraps only a read; if a caught exception interrupts the loop, the
        // returned list holds just the rows mapped so far.
        db.beginTransaction();
        try
        {
            String selectAddtoCartTable = "SELECT * FROM AddtoCartTable2";
            Cursor c = db.rawQuery(selectAddtoCartTable, null);

            if (c.moveToFirst()) {
                do {
                    AllProductAddtoCart product_a = new AllProductAddtoCart();
                    // Index 0 is the integer id read as text, so id 3 becomes "3".
                    product_a.setID(c.getString(0));
                    product_a.setRecipeTime(c.getString(1));
                    product_a.setRecipeName(c.getString(2));
                    product_a.setTotalRecipe(c.getString(3));
                    product_a.setRecipeImage(c.getString(4));
                    product_a.setRecipeCategory(c.getString(5));
                    product_a.setRecipeMainCategory(c.getString(6));
                    product_a.setRecipePrice(c.getString(7));

                    getAddtoCart.add(product_a);
                } while (c.moveToNext());

            }
            c.close();
            db.setTransactionSuccessful();
        }catch (NullPointerException | IllegalStateException ne)
        {
            ne.printStackTrace();
        }finally {
            db.endTransaction();
        }

        return getAddtoCart;
    }

    /**
     * Returns all rows whose name equals recipeName exactly, duplicates included; an empty list
     * means the name is not in the cart.
     */
    public ArrayList<AllProductAddtoCart> RecipePresent(String recipeName) {
        ArrayList<AllProductAddtoCart> getRadio = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String[] words = {recipeName};

        String query = "SELECT * FROM " + All_TABLE_NAME + " WHERE recipeName2= ?";
        Cursor c = db.rawQuery(query, words);
        if (c.moveToFirst()) {
            do {
                AllProductAddtoCart product_a = new AllProductAddtoCart();
                product_a.setID(c.getString(0));
                product_a.setRecipeTime(c.getString(1));
                product_a.setRecipeName(c.getString(2));
                product_a.setTotalRecipe(c.getString(3));
                product_a.setRecipeImage(c.getString(4));
                product_a.setRecipeCategory(c.getString(5));
                product_a.setRecipeMainCategory(c.getString(6));
                product_a.setRecipePrice(c.getString(7));

                getRadio.add(product_a);
            } while (c.moveToNext());
        }
        c.close();
        return getRadio;
    }

    /**
     * Each match overwrites getRadio, so with two rows named "Rice" the later one in cursor order
     * is returned; with no match the result is a new AllProductAddtoCart whose fields this method
     * never sets.
     */
    public AllProductAddtoCart RecipePresentData1(String recipeName) {
        AllProductAddtoCart getRadio = new AllProductAddtoCart();
        SQLiteDatabase db = this.getWritableDatabase();

        String[] words = {recipeName};

        String query = "SELECT * FROM " + All_TABLE_NAME + " WHERE recipeName2= ?";
        Cursor c = db.rawQuery(query, words);

        if (c.moveToFirst()) {
            do {
                AllProductAddtoCart product_a = new AllProductAddtoCart();
                product_a.setID(c.getString(0));
                product_a.setRecipeTime(c.getString(1));
                product_a.setRecipeName(c.getString(2));
                product_a.setTotalRecipe(c.getString(3));
                product_a.setRecipeImage(c.getString(4));
                product_a.setRecipeCategory(c.getString(5));
                product_a.setRecipeMainCategory(c.getString(6));
                product_a.setRecipePrice(c.getString(7));

                getRadio = product_a;
            } while (c.moveToNext());
        }
        c.close();
        return getRadio;
    }

    /**
     * Removes every row carrying that name, not just one.
     */
    public void deleteSelected(String recipeName) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] words = {recipeName};
        db.delete(All_TABLE_NAME,  All_KEY_recipeName + " = ?", words);
    }


    /**
     * Id is bound as text; the INTEGER affinity of id2 converts a numeric string such as "5" so it
     * matches the row with id 5.
     */
    public void deleteSelectedItem1(String Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] words = {Id};
        db.delete(All_TABLE_NAME,  All_KEY_ID + " = ?", words);
    }

    /**
     * Empties the table, then closes the database; a later getWritableDatabase call reopens it.
     * AUTOINCREMENT keeps counting from the highest id used, so new ids do not restart at 1.
     */
    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + All_TABLE_NAME);
        db.close();
    }

}
