/*
 * Shows the sea-food cart saved in a local SQLite table, adds up its prices, fetches packing and
 * delivery charges from a remote API and shows the grand total before handing off to a
 * delivery-selection screen. onCreateView binds the views and reads the user profile from
 * SharedPreferences, then calls ShowSQLiteDBdata, which fills the shared cart list, sums it and
 * starts the asynchronous charge request. The request's callback sets total, and the Continue
 * button checks total before moving on. The inner adapter draws each cart row and offers edit and
 * delete dialogs; these change the database and then restart the host activity so the whole screen
 * reloads.
 */
package com.jalriria.groceryshopkaraikudi.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.activity.DeliverySelection;
import com.jalriria.groceryshopkaraikudi.database.SeaFoodDatabase;
import com.jalriria.groceryshopkaraikudi.json.ApiUtils;
import com.jalriria.groceryshopkaraikudi.model.ChargesList;
import com.jalriria.groceryshopkaraikudi.model.SeaFoodProductAddtoCart;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for the cart screen; its fields hold the views, the cart list and the running sums
 * shared by onCreateView, the load method and the network callback.
 */
public class Sea_food_Fragment extends Fragment {

    /**
     * to shows the grand total, and its text is what Continue stores as the paid amount; in the
     * callback delivery receives packing_cost and parcelcharge receives delivery_cost.
     */
    TextView to, delivery, parcelcharge, sub_total;
    RelativeLayout add_cart_list, deli;
    /**
     * Charge amounts as strings from the API response; they stay null until a successful response
     * with a body arrives, and are parsed as integers when total is built.
     */
    String delivery_cost, packing_cost;
    private static final String MY_PREFS_NAME = "MyPref";
    SharedPreferences pref;
    ListView LISTVIEW;
    TextView buttonContinue;
    SeaFoodDatabase sqLiteHelper;
    /**
     * Filled by ShowSQLiteDBdata and handed by reference to the adapter, so the adapter reads
     * these same objects.
     */
    ArrayList<SeaFoodProductAddtoCart> seaFoodProductAddtoCartList = new ArrayList<>();
    SQLiteDatabase SQLITEDATABASE;
    SQLiteListAdapter ListAdapter;
    /**
     * A second helper over the same database: this one reads the cart, while sqLiteHelper is used
     * by the adapter's Done button to insert the edited row.
     */
    SeaFoodDatabase SQLITEHELPER;
    Cursor cursor;
    String OrderID = "";
    /**
     * sum is the total of price times quantity and sum_1 is the total quantity, both added onto
     * their starting 0; for rows 200 x 2 and 150 x 1, sum is 550, sum_1 is 3 and sum_delivery is
     * 24; total stays 0 until the charge callback sets it.
     */
    int sum = 0, sum_1 = 0, par, sum_delivery = 0, total;
    boolean isValid;
    String order_id = "", name = "", email = "", mobile = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cart layout starts hidden; ShowSQLiteDBdata makes it visible only for a stored user
        // with at least one cart row.
        View view = inflater.inflate(R.layout.activity_addtocart_list, container, false);
        add_cart_list = (RelativeLayout) view.findViewById(R.id.add_to_cart_item_layout);
        add_cart_list.setVisibility(View.GONE);
        // Records an open_screen analytics event for this screen each time the view is created.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle params = new Bundle();
        params.putString("open", "Add to Cart Screen");
        firebaseAnalytics.logEvent("open_screen", params);
        // The same "myAppPrefs" file holds the profile read here and the order values that
        // Continue writes.
        pref = getContext().getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE);
        sqLiteHelper = new SeaFoodDatabase(getActivity());
        final SharedPreferences.Editor edit = pref.edit();
        view.findViewById(R.id.back).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                getActivity ().finish ();
            }
        });
        buttonContinue = (TextView) view.findViewById(R.id.buttonContinue);
        to = (TextView) view.findViewById(R.id.total);
        delivery = (TextView) view.findViewById(R.id.parcel_delivery);
        parcelcharge = (TextView) view.findViewById(R.id.parcel_delivery1);
        deli = (RelativeLayout) view.findViewById(R.id.deli);
        sub_total = (TextView) view.findViewById(R.id.sub_total);
        LISTVIEW = (ListView) view.findViewById(R.id.listView1);
        SQLITEHELPER = new SeaFoodDatabase(getActivity());
        SQLITEDATABASE = SQLITEHELPER.getWritableDatabase();
        // The profile fields are copied only when a Name is stored; otherwise they stay empty
        // strings.
        if (!pref.getString("Name", "").equals("")) {
            name = pref.getString("Name", "");
            mobile = pref.getString("MobileNumber", "");
            email = pref.getString("Email", "");
        }
        // Must run after the views are found, because it sets the adapter and visibility, and its
        // callback writes to the total TextViews.
        ShowSQLiteDBdata();
        isValid = true;

        if (!pref.getString("Name", "").equals("")) {
            // Order id: prefix + first letters of the user's name + date + completed order count
            String date = new SimpleDateFormat("ddMMyy").format(new Date());
            String prefName = pref.getString("Name", "");
            // For the name "Ravi" and a completed_order count of 2, this gives "SEAPDT" + "RAV" +
            // the six date digits + "2"; Math.min keeps the substring in range for shorter names,
            // so "Al" gives "AL".
            order_id = "SEAPDT" + prefName.substring(0, Math.min(3, prefName.length())).toUpperCase() + date + pref.getInt("completed_order", 0);
            // commit writes synchronously, so the id is stored before the screen is used; Continue
            // writes it again.
            edit.putString("order_id", order_id).commit();
        }
        buttonContinue.setOnClickListener(v -> {
            // total stays 0 until the charges have been added, and there is no amount to pass on
            // before that.
            if (total == 0) {
                Toast.makeText(getContext(), "your internet connection slow", Toast.LENGTH_SHORT).show();
                return;
            }
            SharedPreferences preferences = getActivity().getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Stores the displayed text including the "₹ " prefix, for example "₹ 610", not a bare
            // number.
            editor.putString("Amount_Paid", to.getText().toString());
            editor.putString("order_id", order_id);
            editor.apply();
            // The app_type extra marks this order as sea foods for DeliverySelection, and
            // finishing removes the cart screen from the back stack.
            startActivity(new Intent(getContext(), DeliverySelection.class).putExtra("app_type", "Sea_Foods"));
            getActivity().finish();
        });
        return view;
    }

    private void ShowSQLiteDBdata() {
        SQLITEDATABASE = SQLITEHELPER.getWritableDatabase();
        // Reads every cart row; clearing the list first keeps a reload from duplicating entries.
        cursor = SQLITEDATABASE.rawQuery("SELECT * FROM  AddtoCartTable", null);
        seaFoodProductAddtoCartList.clear();
        if (cursor.moveToFirst()) {
            do {
                SeaFoodProductAddtoCart seaFoodProductAddtoCart = new SeaFoodProductAddtoCart();
                // Column names must match the table, because getColumnIndex gives -1 for a column
                // that is not there.
                seaFoodProductAddtoCart.setRecipeName(cursor.getString(cursor.getColumnIndex("recipeName")));
                seaFoodProductAddtoCart.setRecipePrice(cursor.getString(cursor.getColumnIndex("recipePrice")));
                seaFoodProductAddtoCart.setRecipeImage(cursor.getString(cursor.getColumnIndex("recipeImage")));
                seaFoodProductAddtoCart.setRecipeTime(cursor.getString(cursor.getColumnIndex("recipeTime")));
                seaFoodProductAddtoCart.setTotalRecipe(cursor.getString(cursor.getColumnIndex("totalRecipe")));
                seaFoodProductAddtoCart.setID(cursor.getString(cursor.getColumnIndex("id")));
                seaFoodProductAddtoCartList.add(seaFoodProductAddtoCart);
            } while (cursor.moveToNext());
        }

        for (int i = 0; i < seaFoodProductAddtoCartList.size(); i++) {
            // Price and quantity are stored as strings and parsed here; text that is not an
            // integer throws a NumberFormatException, which is not caught in this method.
            sum = sum + Integer.parseInt(String.valueOf(seaFoodProductAddtoCartList.get(i).getRecipePrice())) * Integer.parseInt(String.valueOf(seaFoodProductAddtoCartList.get(i).getTotalRecipe()));
        }
        for (int i = 0; i < seaFoodProductAddtoCartList.size(); i++) {
            sum_1 = sum_1 + Integer.parseInt(String.valueOf(seaFoodProductAddtoCartList.get(i).getTotalRecipe()));
            // This is recomputed on every pass, so after the loop it equals the total quantity
            // times 8; a quantity of 3 gives 24.
            sum_delivery = sum_1 * 8;
        }
        // enqueue returns at once and the callback runs later on the main thread, so the rest of
        // this method runs before any charges are known.
        ApiUtils.getAPIService().chargeListStatus().enqueue(new Callback<ChargesList>() {
            @Override
            public void onResponse(Call<ChargesList> call, Response<ChargesList> response) {
                // A non-success HTTP status leaves the charge views and total unchanged.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        delivery_cost = response.body().getDelivery_cost();
                        packing_cost = response.body().getPacking_cost();
                        Log.e("Charges", "delivery_cost + packing_cost");
                    } else {
                        Log.e("Charges", "NULL");
                    }
                    try {
                        // With sum 550, packing "20" and delivery "40", total becomes 610; a null
                        // charge string also makes parseInt throw and lands in the catch below.
                        total = sum + Integer.parseInt(packing_cost) + Integer.parseInt(delivery_cost);
                    } catch (NumberFormatException e) {
                        // An empty body or missing charges give no total: the views keep their
                        // layout text and total stays 0, so Continue waits.
                        return;
                    }
                    // The views are updated only after both charges parse, so a partial result is
                    // never shown.
                    sub_total.setText("₹ " + sum);
                    to.setText("₹ " + total);
                    delivery.setText(" ₹ " + packing_cost);
                    parcelcharge.setText(" ₹ " + delivery_cost);
                }
            }

            @Override
            public void onFailure(Call<ChargesList> call, Throwable t) {
                // A network failure is only logged; total stays 0, so Continue shows its toast
                // instead of moving on.
                Log.e("Charges", String.valueOf(t));
            }
        });
        // With no stored Name, nothing is bound and the layout stays hidden as set in
        // onCreateView; with a name but an empty cart it is hidden again.
        if (!pref.getString("Name", "").equals("")) {
            if (seaFoodProductAddtoCartList.size() != 0) {
                add_cart_list.setVisibility(View.VISIBLE);
                ListAdapter = new SQLiteListAdapter(getActivity(), seaFoodProductAddtoCartList);
                LISTVIEW.setAdapter(ListAdapter);
            } else {
                add_cart_list.setVisibility(View.GONE);
            }
        }
        // The list already holds the copied values, so closing the cursor here does not affect the
        // adapter.
        cursor.close();
    }


    /**
     * Adapter for the cart rows; each row shows the product's name, quantity, unit price, line
     * amount and image, with edit and delete actions that write to the database and reload the
     * screen.
     */
    public class SQLiteListAdapter extends BaseAdapter {
        /**
         * Shared ImageLoader instance, used for the image in the edit dialog; row images go
         * through Picasso instead.
         */
        private ImageLoader imgloader = ImageLoader.getInstance();
        Context context;
        ArrayList<SeaFoodProductAddtoCart> seaFoodProductAddtoCartList;
        /**
         * Scratch values filled by the Done handler to build the replacement cart row.
         */
        String Name, totalRecipe, linePrice, image1, recipeprice, pre;
        /**
         * Recipe times in list order, read by position when an edited row is re-added.
         */
        ArrayList<String> Userpreparation;
        SQLiteDatabase SQLITEDATABASE;
        SeaFoodDatabase SQLITEHELPER1;
        String SQLiteQuery;

        public SQLiteListAdapter(Context context, ArrayList<SeaFoodProductAddtoCart> seaFoodProductAddtoCartList) {
            this.context = context;
            this.seaFoodProductAddtoCartList = seaFoodProductAddtoCartList;
        }

        @Override
        public int getCount() {
            // One row per cart item in the shared list.
            return seaFoodProductAddtoCartList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder viewHolder;
            // Views are inflated only when no recycled view is passed in; a recycled view gets its
            // holder back from the tag. The listeners are attached on every call, so they act on
            // the row this view shows now.
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (layoutInflater != null) {
                    // Inflated without a parent, so the row root's layout parameters come from the
                    // ListView defaults.
                    convertView = layoutInflater.inflate(R.layout.food_cartitem, null);
                }
                viewHolder = new Holder();
                // This helper is created when a row view is inflated and is then used by both the
                // edit and the delete handlers.
                SQLITEHELPER1 = new SeaFoodDatabase(context);

                if (convertView != null) {
                    viewHolder.product_name = (TextView) convertView.findViewById(R.id.product_name);
                    viewHolder.product_count = (TextView) convertView.findViewById(R.id.product_count);
                    viewHolder.product_amount = (TextView) convertView.findViewById(R.id.product_amount);
                    viewHolder.product_img = (ImageView) convertView.findViewById(R.id.product_img);
                    viewHolder.textlong = (RelativeLayout) convertView.findViewById(R.id.layout);
                    viewHolder.product_qty = (TextView) convertView.findViewById(R.id.product_qty);
                    viewHolder.edit = (TextView) convertView.findViewById(R.id.edit);
                    viewHolder.dele = (TextView) convertView.findViewById(R.id.delete);
                }
                // Rebuilt from the whole list each time a new row view is inflated, so its indexes
                // line up with adapter positions.
                Userpreparation = new ArrayList<>();
                for (int i = 0; i < seaFoodProductAddtoCartList.size(); i++) {
                    Userpreparation.add(seaFoodProductAddtoCartList.get(i).getRecipeTime());
                }
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (Holder) convertView.getTag();
            }
            viewHolder.edit.setOnClickListener(view -> {
                final Dialog dialog = new Dialog(context);
                // A one-element array lets the plus, minus and Done lambdas share and change the
                // quantity, which starts from the stored value.
                final Integer[] quantity = {Integer.valueOf(seaFoodProductAddtoCartList.get(position).getTotalRecipe())};

                dialog.setTitle("");
                dialog.setContentView(R.layout.dialog_bottom_cart);

                TextView button_done = (TextView) dialog.findViewById(R.id.done_button);
                TextView button_cancel = (TextView) dialog.findViewById(R.id.cancel_button);
                TextView recipeName = (TextView) dialog.findViewById(R.id.recipe);
                RoundedImageView recipeImage = (RoundedImageView) dialog.findViewById(R.id.product_img);
                TextView recipeCategory = (TextView) dialog.findViewById(R.id.recipe_category);
                TextView recipe_total = (TextView) dialog.findViewById(R.id.recipe_total);
                TextView plus = (TextView) dialog.findViewById(R.id.recipeplus);
                TextView minus = (TextView) dialog.findViewById(R.id.recipeminues);

                recipe_total.setText(seaFoodProductAddtoCartList.get(position).getTotalRecipe());
                if (recipeName != null) {
                    recipeName.setText(seaFoodProductAddtoCartList.get(position).getRecipeName());
                }
                if (recipeCategory != null) {
                    recipeCategory.setText(seaFoodProductAddtoCartList.get(position).getRecipeTime() + " Min");
                }
                if (recipeImage != null) {
                    imgloader.displayImage(seaFoodProductAddtoCartList.get(position).getRecipeImage(), recipeImage);
                }
                // At quantity 0 there is nothing to take away, so minus is hidden.
                if (recipe_total.getText().toString().matches("0")) {
                    minus.setVisibility(View.GONE);
                } else {
                    minus.setVisibility(View.VISIBLE);
                }
                plus.setOnClickListener(view12 -> {
                    quantity[0] = quantity[0] + 1;
                    recipe_total.setText(quantity[0].toString());
                    // The quantity is capped at 15: from 14, one press gives 15 and hides plus;
                    // the check is an exact string match.
                    if (recipe_total.getText().toString().matches("15")) {
                        plus.setVisibility(View.GONE);
                    } else {
                        minus.setVisibility(View.VISIBLE);
                    }
                });
                minus.setOnClickListener(view1 -> {
                    quantity[0] = quantity[0] - 1;
                    recipe_total.setText(quantity[0].toString());
                    // Reaching 0 hides minus; any other value shows plus again.
                    if (recipe_total.getText().toString().matches("0")) {
                        minus.setVisibility(View.GONE);
                    } else {
                        plus.setVisibility(View.VISIBLE);
                    }
                });
                if (button_done != null) {
                    button_done.setOnClickListener(view13 -> {
                        // A quantity of 0 makes Done do nothing, and the dialog stays open.
                        int count = Integer.parseInt(quantity[0].toString());
                        int re_price;
                        if (count != 0) {
                            // A price of 200 and a count of 3 give 600.
                            re_price = Integer.parseInt(seaFoodProductAddtoCartList.get(position).getRecipePrice()) * count;
                            Name = recipeName.getText().toString();
                            totalRecipe = recipe_total.getText().toString();
                            linePrice = String.valueOf(re_price);
                            image1 = seaFoodProductAddtoCartList.get(position).getRecipeImage();
                            recipeprice = seaFoodProductAddtoCartList.get(position).getRecipePrice();
                            pre = Userpreparation.get(position);
                            // Re-add the item with the new quantity, remove the old row and reload the screen
                            sqLiteHelper.AddAddtoCartFile(new SeaFoodProductAddtoCart(Name, totalRecipe, image1, recipeprice, pre, seaFoodProductAddtoCartList.get(position).getRecipeCategory(), seaFoodProductAddtoCartList.get(position).getRecipeMainCategory()));
                            dialog.dismiss();
                            // The new row is inserted before the old one is deleted by its id, so
                            // the item's new quantity is saved before its old row goes.
                            SQLITEHELPER1.deleteSelectedItem1(seaFoodProductAddtoCartList.get(position).getID());
                            // Restarting the activity with its own intent rebuilds this fragment,
                            // so the list and totals reload; passing 0, 0 turns off the transition
                            // animation.
                            startActivity(getActivity().getIntent());
                            getActivity().finish();
                            getActivity().overridePendingTransition(0, 0);
                        }
                    });
                }


                if (button_cancel != null) {
                    button_cancel.setOnClickListener(view14 -> {
                        dialog.dismiss();
                    });
                }
                dialog.show();
            });
            viewHolder.dele.setOnClickListener(v -> {
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setMessage(R.string.app_name);
                // Not cancelable, so the user must pick Yes or No.
                alert.setMessage("Do you want to delete this Recipe ?").setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Yes deletes the row by its stored id, then reloads the screen
                                // the same way an edit does.
                                SQLITEHELPER1.deleteSelectedItem1(seaFoodProductAddtoCartList.get(position).getID());
                                startActivity(getActivity().getIntent());
                                getActivity().finish();
                                getActivity().overridePendingTransition(0, 0);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertD = alert.create();
                alertD.show();
            });
            viewHolder.product_name.setText(seaFoodProductAddtoCartList.get(position).getRecipeName());
            // Shows quantity and unit price, for example "2 x  ₹ 200".
            viewHolder.product_count.setText(seaFoodProductAddtoCartList.get(position).getTotalRecipe() + " x  ₹ " + seaFoodProductAddtoCartList.get(position).getRecipePrice());
            viewHolder.product_qty.setText(seaFoodProductAddtoCartList.get(position).getTotalRecipe() + " KG");
            // The line amount is quantity times unit price, for example 2 x 200 = 400; it is
            // computed again on every bind, not taken from the database.
            int single_product_price = Integer.parseInt(seaFoodProductAddtoCartList.get(position).getRecipePrice()) * Integer.parseInt(seaFoodProductAddtoCartList.get(position).getTotalRecipe());
            viewHolder.product_amount.setText(" ₹ " + single_product_price);
            // Picasso shows the loading banner until the row image arrives.
            Picasso.get().load(seaFoodProductAddtoCartList.get(position).getRecipeImage())
                    .placeholder(R.drawable.banner_loading)
                    .into(viewHolder.product_img);

            return convertView;
        }

        /**
         * Caches a row's child views in the view's tag, so recycled rows skip the findViewById
         * lookups.
         */
        public class Holder {
            TextView textviewsubject1;
            TextView product_name, product_count, product_amount, product_qty;
            ImageView product_img;
            TextView edit, dele;
            RelativeLayout textlong;
        }
    }
}
