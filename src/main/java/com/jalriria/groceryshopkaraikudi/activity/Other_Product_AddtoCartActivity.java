/*
 * Shows the shopping cart held in the AddtoCartTable2 SQLite table, lets the user change a
 * quantity or remove an item, and passes the order total on to payment. onCreate wires the views
 * and navigation, builds an order id from the saved profile, then calls ShowSQLiteDBdata. That
 * method loads the rows into a shared list, sums price times quantity, and asks the charges
 * service for a delivery cost before filling in the totals. The inner adapter draws one row per
 * list entry; after a change, its edit and delete dialogs restart this activity with its own
 * intent, so the list and sums are rebuilt from the table. When a profile is saved, Continue goes
 * on only after the charges callback has set total, and it first stores the amount and order id in
 * preferences.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.SubMainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.json.ApiUtils;
import com.jalriria.groceryshopkaraikudi.model.AllProductAddtoCart;
import com.jalriria.groceryshopkaraikudi.model.ChargesList;
import com.jalriria.groceryshopkaraikudi.user_profile.AddProfileData;
import com.jalriria.groceryshopkaraikudi.user_profile.EditProfileData;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Other_Product_AddtoCartActivity extends AppCompatActivity {
    //variable declaration
    TextView add_to_cart_button, buttonContinue, sub_total, to, delivery, two, parcelcharge, add_address, radioMale_1, radioMale_2, radiofemale_1, radiofemale22_22;
    ListView LISTVIEW;
    RelativeLayout deli, no_cart_item, add_cart_list, radioMale, radiofemale;
    /**
     * order_id stays empty when no profile name is saved, because onCreate builds it only in that
     * case; delivery_cost is set by the charges callback and stays null until a response with a
     * body arrives.
     */
    String order_id = "", name = "", email = "", mobile = "", delivery_cost;
    private static final String MY_PREFS_NAME = "MyPref";
    TextView cart_count;

    /**
     * Filled by ShowSQLiteDBdata and handed by reference to the adapter, so both read the same row
     * objects.
     */
    ArrayList<AllProductAddtoCart> otherProductAddtoCartList = new ArrayList<>();
    AllProductDatabase otherproductDatabase;
    Cursor cursor;


    SQLiteDatabase SQLITEDATABASE;
    /**
     * A second helper on the same database class, used in onCreate only for the cart count badge.
     */
    AllProductDatabase otherproduct_database;
    SQLiteListAdapter ListAdapter;

    /**
     * sum is the cart's item total in rupees and total adds the delivery cost to it; total stays 0
     * until the charges response parses, and the Continue handler checks for that.
     */
    int sum = 0, par, total, sum_1 = 0, sum_delivery = 0;
    boolean isValid;
    SharedPreferences pref;

    View popupView;
    PopupWindow popupWindow;
    SubMainCategoryDatabase subMainCategoryDatabase;

    @Override
    public void onBackPressed() {
        // super finishes this screen, then the category screen is started in its place, so Back
        // leads to FoodCategoryActivity rather than to the screen that opened the cart.
        super.onBackPressed();
        startActivity(new Intent(Other_Product_AddtoCartActivity.this, FoodCategoryActivity.class));
        finish();
    }

    //oncreate method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtocart_list1);

        //View declaration
        no_cart_item = findViewById(R.id.no_cart_item);
        add_cart_list = findViewById(R.id.add_to_cart_item_layout);
        subMainCategoryDatabase = new SubMainCategoryDatabase(this);
        cart_count = findViewById(R.id.cart_count);
        // Both the empty layout and the list layout start hidden until ShowSQLiteDBdata decides
        // which one to show.
        no_cart_item.setVisibility(View.GONE);
        add_cart_list.setVisibility(View.GONE);
        add_to_cart_button = findViewById(R.id.add_to_cart_button);

        findViewById(R.id.logo).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
        });
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Other_Product_AddtoCartActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("open", "Add to Cart Screen");
        mFirebaseAnalytics.logEvent("open_screen", bundle);

        //shared preferences
        pref = getSharedPreferences("myAppPrefs", MODE_PRIVATE);
        otherproduct_database = new AllProductDatabase(this);
        SharedPreferences.Editor editor = pref.edit();

        //back button
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //View Declaration
        buttonContinue = findViewById(R.id.buttonContinue);
        to = findViewById(R.id.total);
        delivery = findViewById(R.id.parcel_delivery);
        parcelcharge = findViewById(R.id.parcel_delivery1);
        deli = findViewById(R.id.deli);
        sub_total = findViewById(R.id.sub_total);
        LISTVIEW = findViewById(R.id.listView1);
        LISTVIEW.setNestedScrollingEnabled(true);

        //get all product database
        otherproductDatabase = new AllProductDatabase(this);
        SQLITEDATABASE = otherproductDatabase.getWritableDatabase();

        //fetch user details
        if (!pref.getString("Name", "").equals("")) {
            name = pref.getString("Name", "");
            mobile = pref.getString("MobileNumber", "");
            email = pref.getString("Email", "");
        }

        //show cart items
        ShowSQLiteDBdata();

        add_to_cart_button.setOnClickListener(view -> {
            startActivity(new Intent(Other_Product_AddtoCartActivity.this, FoodCategoryActivity.class));
            finish();
        });

        //cart count
        if (otherproduct_database.AllCartList().size() != 0) {
            cart_count.setText("" + otherproduct_database.AllCartList().size());
        } else {
            cart_count.setVisibility(View.GONE);
        }

        //is valid value set
        isValid = true;
        findViewById(R.id.layout).setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), SearchActivity.class)));
        findViewById(R.id.home).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
        });
        // Opens a fresh copy of this same screen on top without finishing the current one.
        findViewById(R.id.addtocart).setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), Other_Product_AddtoCartActivity.class)));
        findViewById(R.id.menulist).setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), Allcategorymenulist2.class)));
        // Day, month and two-digit year, formatted with the default locale, form the date part of
        // the order id.
        String timeStamp = new SimpleDateFormat("ddMMyy").format(new Date());
        String timeStamp1 = new SimpleDateFormat("HHmm", Locale.getDefault()).format(new Date());

        //Generate order_id
        if (!pref.getString("Name", "").equals("")) {
            String userName = pref.getString("Name", "");
            // The id is RRORDER, then up to three upper-cased letters of the saved name, then the
            // date stamp, then the completed_order counter, which is 0 if never stored. For
            // example, the name abcd with a counter of 2 gives RRORDER, then ABC, then the six
            // date digits, then 2. A two-letter name adds only two letters, because Math.min caps
            // the substring at the name's length.
            order_id = "RRORDER" + userName.substring(0, Math.min(3, userName.length())).toUpperCase() + timeStamp + pref.getInt("completed_order", 0);
            editor.putString("order_id", order_id);
            // commit writes synchronously, so the id is in preferences before the Continue handler
            // reads it back.
            editor.commit();
        }

        //continue button
        buttonContinue.setOnClickListener(view -> {
            if (!pref.getString("Name", "").equals("")) {
                // total stays 0 until the charges have been added, and there is no amount to pass
                // on before that.
                if (total == 0) {
                    Toast.makeText(Other_Product_AddtoCartActivity.this, "your internet connection slow", Toast.LENGTH_SHORT).show();
                    return;
                }
                //edit shared preferences
                SharedPreferences.Editor editor1 = getSharedPreferences("myAppPrefs", MODE_PRIVATE).edit();
                // The stored amount is the displayed text of the total view, currency sign
                // included, for example "₹ 200", not the integer total.
                editor1.putString("Amount_Paid", to.getText().toString());
                editor1.putString("order_id", order_id);
                editor1.apply();

                //dialog view
                final Dialog dialog = new Dialog(this);
                dialog.setTitle("");
                dialog.setContentView(R.layout.dialog_userscreen);
                final TextView btn1 = dialog.findViewById(R.id.ok_btn);
                final TextView btn2 = dialog.findViewById(R.id.cancel);
                final TextView show = dialog.findViewById(R.id.textt);
                //user data
                show.setText(pref.getString("Name1", "") + "\n" + pref.getString("MobileNumber", "") + "\n" + pref.getString("Email", "") + "\n" + pref.getString("Address", "")
                        + "\n" + pref.getString("Landmark", "") + "\n");
                btn1.setOnClickListener(view1 -> {
                    startActivity(new Intent(getApplicationContext(), EditProfileData.class));
                    finish();
                });
                btn2.setOnClickListener(view12 -> {
                    // Amount and order id are read back from preferences. apply above updates the
                    // in-memory preferences at once, so these reads see the new values even before
                    // the disk write ends.
                    startActivity(new Intent(getApplicationContext(), PaymentSelection.class).putExtra("product_type", "All_Products").
                            putExtra("Delivery_date_time", "").putExtra("Delivery_date_time1", "").putExtra("Amount", pref.getString("Amount_Paid", "")).
                            putExtra("order_id", pref.getString("order_id", "")));
                    finish();
                });
                dialog.show();
            } else {
                // Without a saved profile, the user is sent to create one and this screen is
                // closed.
                Toast.makeText(Other_Product_AddtoCartActivity.this, "please added your Details Found", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), AddProfileData.class));
                finish();
            }
        });
    }

    //method for show SQLITE data into list view method start
    private void ShowSQLiteDBdata() {
        // Every column read below carries the suffix 2, like its table name. Each row becomes one
        // AllProductAddtoCart in the shared list, which is cleared first so rows are not doubled.
        SQLITEDATABASE = otherproductDatabase.getWritableDatabase();
        cursor = SQLITEDATABASE.rawQuery("SELECT * FROM  AddtoCartTable2", null);
        otherProductAddtoCartList.clear();
        if (cursor.moveToFirst()) {
            do {
                AllProductAddtoCart sqliteDataModel = new AllProductAddtoCart();
                sqliteDataModel.setRecipeName(cursor.getString(cursor.getColumnIndex("recipeName2")));
                sqliteDataModel.setRecipePrice(cursor.getString(cursor.getColumnIndex("recipePrice2")));
                sqliteDataModel.setRecipeImage(cursor.getString(cursor.getColumnIndex("recipeImage2")));
                sqliteDataModel.setRecipeCategory(cursor.getString(cursor.getColumnIndex("recipeCategory2")));
                sqliteDataModel.setRecipeMainCategory(cursor.getString(cursor.getColumnIndex("recipeMainCategory2")));
                sqliteDataModel.setRecipeTime(cursor.getString(cursor.getColumnIndex("recipeTime2")));
                sqliteDataModel.setTotalRecipe(cursor.getString(cursor.getColumnIndex("totalRecipe2")));
                sqliteDataModel.setID(cursor.getString(cursor.getColumnIndex("id2")));

                otherProductAddtoCartList.add(sqliteDataModel);

            } while (cursor.moveToNext());
        }
        // Adds price times quantity over all rows; each stored price and quantity must be
        // whole-number text, or Integer.parseInt throws. For rows priced 40 with quantity 3 and
        // priced 25 with quantity 2, sum is 120 + 50 = 170. sum is not reset here; the edit and
        // delete paths restart the activity instead of calling this method again.
        for (int i = 0; i < otherProductAddtoCartList.size(); i++) {
            sum += Integer.parseInt(String.valueOf(otherProductAddtoCartList.get(i).getRecipePrice()))
                    * Integer.parseInt(String.valueOf(otherProductAddtoCartList.get(i).getTotalRecipe()));
        }
        // sum_1 counts the units in the cart, for example 3 + 2 = 5, and sum_delivery is set to
        // eight per unit, giving 40 for that cart.
        for (int i = 0; i < otherProductAddtoCartList.size(); i++) {
            sum_1 += Integer.parseInt(String.valueOf(otherProductAddtoCartList.get(i).getTotalRecipe()));
            sum_delivery = sum_1 * 8;
        }

        //get charge list api
        ApiUtils.getAPIService().chargeListStatus().enqueue(new Callback<ChargesList>() {
            @Override
            public void onResponse(Call<ChargesList> call, Response<ChargesList> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The service returns the delivery cost as text, which is parsed into
                        // total below.
                        delivery_cost = response.body().getDelivery_cost();
                        Log.e("Charges", "delivery_cost + packing_cost");
                    } else {
                        Log.e("Charges", "NULL");
                    }
                    try {
                        // With sum 170 and a delivery cost of "30", total becomes 200 and the
                        // three views show ₹ 170, ₹ 200 and ₹ 30.
                        total = sum + Integer.parseInt(delivery_cost);
                    } catch (NumberFormatException e) {
                        // An empty body or a missing cost gives no total: the views keep their
                        // layout text and total stays 0, so Continue waits.
                        return;
                    }
                    sub_total.setText("₹ " + sum);
                    to.setText("₹ " + total);
                    parcelcharge.setText(" ₹ " + delivery_cost);
                }
            }

            @Override
            public void onFailure(Call<ChargesList> call, Throwable t) {
                // A failed request leaves total at 0, so Continue keeps showing the
                // slow-connection message.
                Log.e("Charges", String.valueOf(t));
            }
        });
        //list adapter call
        if (otherProductAddtoCartList.size() != 0) {
            no_cart_item.setVisibility(View.GONE);
            add_cart_list.setVisibility(View.VISIBLE);
            ListAdapter = new SQLiteListAdapter(Other_Product_AddtoCartActivity.this, otherProductAddtoCartList);
            LISTVIEW.setAdapter(ListAdapter);
        } else {
            no_cart_item.setVisibility(View.VISIBLE);
            add_cart_list.setVisibility(View.GONE);
        }
        // The cursor is closed only after every row has been copied into model objects, which the
        // adapter reads instead of the cursor.
        cursor.close();

    }
    //method for show SQLITE data into list view method end


    //list adapter method start
    public class SQLiteListAdapter extends BaseAdapter {
        //Create Cart list adapter - -- Start
        private ImageLoader imgloader = ImageLoader.getInstance();
        String pre, recipeprice, image1, Name, PhoneNumber, Subject;

        /**
         * Created when a row is first inflated and kept for later rows, so the edit and delete
         * handlers can use it on recycled views too.
         */
        private AllProductDatabase allproductDatabase;
        String SQLiteQuery;
        SQLiteDatabase SQLITEDATABASE;
        ArrayList<String> Userpreparation;
        Context context;
        /**
         * The same list object as the activity's field, passed in by ShowSQLiteDBdata.
         */
        ArrayList<AllProductAddtoCart> otherProductAddtoCartList;


        public SQLiteListAdapter(Context context, ArrayList<AllProductAddtoCart> otherProductAddtoCartList) {
            this.context = context;
            this.otherProductAddtoCartList = otherProductAddtoCartList;

        }

        @Override
        public int getCount() {
            return otherProductAddtoCartList.size();
        }

        /**
         * getItem and getItemId return null and 0; getView reads rows straight from the list by
         * position.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            //list item View declaration
            Holder holder;
            // The holder is created only when a row is inflated; recycled views get it back from
            // the tag. The click listeners are set on every call, so they act on the row shown now.
            if (view == null) {
                LayoutInflater viewInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (viewInflater != null) {
                    // Inflated without a parent, so the ListView's layout parameters are not
                    // applied to the row's root.
                    view = viewInflater.inflate(R.layout.food_cartitem, null);
                }
                holder = new Holder();
                allproductDatabase = new AllProductDatabase(context);
                if (view != null) {
                    holder.product_name = view.findViewById(R.id.product_name);
                    holder.product_count = view.findViewById(R.id.product_count);
                    holder.product_amount = view.findViewById(R.id.product_amount);
                    holder.product_img = view.findViewById(R.id.product_img);
                    holder.textlong = view.findViewById(R.id.layout);
                    holder.product_qty = view.findViewById(R.id.product_qty);
                    holder.edit = view.findViewById(R.id.edit);
                    holder.dele = view.findViewById(R.id.delete);
                }
                Userpreparation = new ArrayList<>();
                for (int it = 0; it < otherProductAddtoCartList.size(); it++) {
                    Userpreparation.add(otherProductAddtoCartList.get(it).getRecipeTime());
                }
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            //edit button method
            holder.edit.setOnClickListener(view14 -> {
                // The dialog edits a local counter that starts from the row's stored quantity;
                // nothing is written to the table until Done is pressed.
                final Dialog dialog = new Dialog(context);
                // A one-element array lets the click lambdas below change the count, since lambdas
                // can only capture effectively final locals.
                final Integer[] recipe_count_value1 = new Integer[]{1};
                dialog.setTitle("");
                dialog.setContentView(R.layout.dialog_editcreen);
                final TextView btn1 = dialog.findViewById(R.id.done_button);
                final TextView btn2 = dialog.findViewById(R.id.cancel_button);
                final TextView recipeName = dialog.findViewById(R.id.recipe);
                final RoundedImageView recipeImage = dialog.findViewById(R.id.product_img);
                final TextView recipeCategory = dialog.findViewById(R.id.recipe_category);
                final TextView recipeTotal = dialog.findViewById(R.id.recipe_total);
                final TextView recipePlus = dialog.findViewById(R.id.recipeplus);
                final TextView recipeMinues = dialog.findViewById(R.id.recipeminues);
                if (recipeName != null) {
                    recipeName.setText(otherProductAddtoCartList.get(i).getRecipeName());
                }
                if (recipeCategory != null) {
                    recipeCategory.setText(otherProductAddtoCartList.get(i).getRecipeCategory());
                }
                if (recipeImage != null) {
                    Picasso.get().load((otherProductAddtoCartList.get(i).getRecipeImage())).placeholder(R.drawable.banner_loading).into(recipeImage);
                }
                if (recipeTotal != null) {
                    recipe_count_value1[0] = Integer.valueOf(otherProductAddtoCartList.get(i).getTotalRecipe());
                    recipeTotal.setText("" + recipe_count_value1[0]);
                }
                if (recipeMinues != null) {
                    // If the stored quantity is 0, the minus button starts hidden, so the count
                    // cannot go below 0.
                    if (recipe_count_value1[0].toString().equals("0")) {
                        recipeMinues.setVisibility(View.GONE);
                    } else {
                        recipeMinues.setVisibility(View.VISIBLE);
                    }
                }
                //increase quantity value
                recipePlus.setOnClickListener(view13 -> {
                    recipe_count_value1[0]++;
                    recipeTotal.setText("" + recipe_count_value1[0]);
                    // Plus hides itself when the count reaches 15: from 14, one tap shows 15 and
                    // hides plus, and a tap on minus brings plus back.
                    if (recipe_count_value1[0].toString().equals("15")) {
                        recipePlus.setVisibility(View.GONE);
                    } else {
                        recipeMinues.setVisibility(View.VISIBLE);
                    }
                });
                //decrease quantity value
                recipeMinues.setOnClickListener(view12 -> {
                    recipe_count_value1[0]--;
                    recipeTotal.setText("" + recipe_count_value1[0]);

                    // Minus hides itself at 0, so 0 is the lowest count the dialog can reach.
                    if (recipe_count_value1[0].toString().equals("0")) {
                        recipeMinues.setVisibility(View.GONE);
                    } else {
                        recipePlus.setVisibility(View.VISIBLE);

                    }
                });

                //done button
                btn1.setOnClickListener(view1 -> {
                    int count = Integer.parseInt(recipe_count_value1[0].toString());
                    // A count of 0 does nothing: the dialog stays open and the row is kept;
                    // removing an item goes through the delete button.
                    if (count != 0) {
                        //update data to add to cart table
                        allproductDatabase.deleteSelected(recipeName.getText().toString());
                        String recipename_from_popup = recipeName.getText().toString();
                        String recipetotal_from_popup = String.valueOf(count);
                        String recipeimage_from_popup = otherProductAddtoCartList.get(i).getRecipeImage();
                        String recipeprice_from_popup = otherProductAddtoCartList.get(i).getRecipePrice();
                        String recipetime_from_popup = otherProductAddtoCartList.get(i).getRecipeTime();
                        allproductDatabase.AddAddtoCartFile(new AllProductAddtoCart(recipename_from_popup, recipetotal_from_popup,
                                recipeimage_from_popup, recipeprice_from_popup, recipetime_from_popup,
                                otherProductAddtoCartList.get(i).getRecipeCategory(), otherProductAddtoCartList.get(i).getRecipeMainCategory()));
                        dialog.dismiss();
                        dialog.cancel();
                        Toast.makeText(context, "Product updated", Toast.LENGTH_SHORT).show();
                        // Restarting with the same intent and no transition rebuilds the list and
                        // recomputes the totals from the table.
                        Intent intent = getIntent();
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });
                btn2.setOnClickListener(view1 -> dialog.dismiss());
                dialog.show();
            });

            //delete button method
            holder.dele.setOnClickListener(v -> {
                final Dialog dialog = new Dialog(context);
                dialog.setTitle("");
                dialog.setContentView(R.layout.dialog_deletescreen);
                final TextView btn1 = dialog.findViewById(R.id.ok_btn);
                final TextView btn2 = dialog.findViewById(R.id.cancel);
                btn1.setOnClickListener(view12 -> {
                    // Deletes by recipe name only when a matching row is found, then restarts the
                    // screen whether or not anything was removed.
                    if (allproductDatabase.RecipePresent(otherProductAddtoCartList.get(i).getRecipeName()).size() != 0) {
                        allproductDatabase.deleteSelected(otherProductAddtoCartList.get(i).getRecipeName());
                    }
                    Intent intent = getIntent();
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                    dialog.dismiss();
                });
                btn2.setOnClickListener(view1 -> dialog.dismiss());
                dialog.show();
                // This badge update runs when the dialog opens, before any delete; after a delete,
                // onCreate of the restarted screen sets the new count.
                if (allproductDatabase.AllCartList().size() != 0) {
                    cart_count.setText("" + allproductDatabase.AllCartList().size());
                } else {
                    cart_count.setVisibility(View.GONE);
                }
            });
            holder.product_name.setText(otherProductAddtoCartList.get(i).getRecipeName());
            holder.product_count.setText(otherProductAddtoCartList.get(i).getTotalRecipe() + " x " + " ₹ " + otherProductAddtoCartList.get(i).getRecipePrice());
            holder.product_qty.setText(otherProductAddtoCartList.get(i).getRecipeTime());
            // The line amount is price times quantity: price 40 with quantity 3 shows "3 x ₹ 40"
            // and "₹ 120".
            int product = Integer.parseInt(otherProductAddtoCartList.get(i).getRecipePrice()) *
                    Integer.parseInt(otherProductAddtoCartList.get(i).getTotalRecipe());
            holder.product_amount.setText(" ₹ " + product);
            Picasso.get().load((otherProductAddtoCartList.get(i).getRecipeImage())).placeholder(R.drawable.banner_loading).into(holder.product_img);
            return view;
        }

        /**
         * Cached views for one cart row, stored in the row's tag so recycled rows skip
         * findViewById.
         */
        public class Holder {
            TextView textviewsubject1, product_name, product_qty, product_count, product_amount, edit, dele;
            RelativeLayout textlong;
            ImageView product_img;
        }


        //Create Cart list adapter - -- End
    }

}
