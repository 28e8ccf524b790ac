/*
 * Checks out the saved cart. onCreate reads the cart rows from the local AddtoCartTable2 table and
 * adds up the item subtotal, then asks the server for packing and delivery charges to form the
 * grand total. The user picks between two payment panels. Continue with cash on delivery fetches
 * the Firebase instance token and posts an order made from the cart rows matched to main and sub
 * categories. On a "success" reply it clears the local cart, shows the status panel and posts a
 * follow-up payment status. The shared fields sum, total, packing_cost and delivery_cost are
 * filled by the first step and read by the order and message builders.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.MainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.database.SubMainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.json.ApiUtils;
import com.jalriria.groceryshopkaraikudi.model.AllProductAddtoCart;
import com.jalriria.groceryshopkaraikudi.model.ChargesList;
import com.jalriria.groceryshopkaraikudi.model.OrderList;
import com.jalriria.groceryshopkaraikudi.model.OrderStatusList;
import com.jalriria.groceryshopkaraikudi.model.RecipesList;
import com.jalriria.groceryshopkaraikudi.model.WhatsAppDetails;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentSelection extends AppCompatActivity {

    SQLiteDatabase SQLITEDATABASE;
    Cursor cursor;
    AllProductDatabase allproductDatabase;
    MainCategoryDatabase mainCategoryDatabase;
    SubMainCategoryDatabase subMainCategoryDatabase;
    /**
     * Item subtotal: the sum of price × quantity over every cart row, built once in
     * ShowSQLiteDBdata2.
     */
    int sum = 0;
    /**
     * Total number of units in the cart, i.e. the sum of every row's quantity.
     */
    int sum_1 = 0;
    AlertDialog alertDialog1;
    String delivery_cost, packing_cost;
    /**
     * Filled in only by the charges callback. It stays 0 until that response arrives, and stays 0
     * if the call fails or its charges are not numbers.
     */
    int total;
    /**
     * Eight per unit in the cart. After the loop it equals sum_1 × 8.
     */
    int sum_delivery = 0;
    RadioGroup radioGroup;
    TextView buttonContinue;
    RadioButton paymentButton;
    ProgressDialog mProgressDialog;
    String order_id = "";
    String old_order_id = "";
    ArrayList<AllProductAddtoCart> allproductaddtocart = new ArrayList<>();
    String app_type;
    /**
     * Starting number for the chat link. The server's reply replaces it whenever that reply has a
     * body.
     */
    String WhatsApp_no = "9000000000";
    RelativeLayout payment_layout, payment_status;
    SharedPreferences prefs;
    TextView radioMale1, cash, online, radioFemale1;
    SharedPreferences.Editor editor;
    Boolean isFirstTime;
    SharedPreferences app_preferences;
    private static final String MY_PREFS_NAME = "MyPref";
    RelativeLayout radioMale;
    RelativeLayout radiofemale;
    String location_latitue;
    String delivery_type = "";
    String address = "";
    String address1 = "";
    String pincode = "";
    String landmark = "";
    String name = "";
    String email = "";
    String roomno = "";
    String mobile = "";
    String latitue = "";
    String longtitue = "";

    /**
     * Reset to false in onCreate, so it is true only after the cash panel has been tapped.
     */
    boolean cashOnDelivery = true;


    /**
     * Day, month and four-digit year joined by hyphens, in the device's default time zone. It is
     * sent as the booking date.
     */
    public static String getCurrentDateStamp() {
        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy");
        return s.format(new Date());
    }

    /**
     * The 12-hour clock with its AM/PM marker, e.g. "03:30 PM".
     */
    public static String getCurrentTimeStamp() {
        SimpleDateFormat s = new SimpleDateFormat("hh:mm a");
        return s.format(new Date());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_selection_layout);

        mProgressDialog = new ProgressDialog(PaymentSelection.this);
        // This file is separate from "myAppPrefs", which holds the profile, address and order
        // counters read below.
        app_preferences = getSharedPreferences("isFirstTime", Context.MODE_PRIVATE);
        editor = app_preferences.edit();
        isFirstTime = app_preferences.getBoolean("isFirstTime", true);
        radioGroup = findViewById(R.id.radioGroup);
        radioMale =  findViewById(R.id.radioMale);
        radiofemale = findViewById(R.id.radioFemale);
        cash = findViewById(R.id.radioFemale_1);
        online = findViewById(R.id.radioFemale1);
        radioMale1 = findViewById(R.id.radioMale1);
        radioFemale1 = findViewById(R.id.radioFemale_);
        radioMale.setClickable(true);
        radiofemale.setClickable(true);
        findViewById(R.id.logo).setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            startActivity(intent);
            finish();
        });
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        payment_layout = findViewById(R.id.payment_layout);
        payment_layout.setVisibility(View.VISIBLE);
        payment_status = findViewById(R.id.payment_status);
        payment_status.setVisibility(View.GONE);
        prefs = getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE);
        app_type = getIntent().getStringExtra("product_type");
        // The order id is supplied by the caller. It is sent both with the order and with the
        // later status update.
        order_id = getIntent().getStringExtra("order_id");
        old_order_id = prefs.getString("old_order_id", "");
        location_latitue = prefs.getString("local", "");
        allproductDatabase = new AllProductDatabase(PaymentSelection.this);
        mainCategoryDatabase = new MainCategoryDatabase(PaymentSelection.this);
        subMainCategoryDatabase = new SubMainCategoryDatabase(PaymentSelection.this);
        // Runs only after the three database helpers above exist. It fills the cart list and sum,
        // and starts the charges request.
        ShowSQLiteDBdata2();

        ApiUtils.getAPIService().getWhatsAppList().enqueue(new Callback<WhatsAppDetails>() {
            @Override
            public void onResponse(@NonNull Call<WhatsAppDetails> call, @NonNull Response<WhatsAppDetails> response) {
                if (response.body() != null) {
                    WhatsAppDetails whatsAppDetails = response.body();
                    // The number is read from the body's mobileno. A failed call leaves the
                    // starting value in place.
                    WhatsApp_no = whatsAppDetails.getMobileno();

                }
            }

            @Override
            public void onFailure(@NonNull Call<WhatsAppDetails> call, @NonNull Throwable t) {

            }
        });

        // Profile fields are copied only when a name is saved. Otherwise they all stay as empty
        // strings.
        if (!prefs.getString("Name", "").equals("")) {
            name = prefs.getString("Name", "");
            mobile = prefs.getString("MobileNumber", "");
            email = prefs.getString("Email", "");
            roomno = prefs.getString("Email1", "");
            address1 = prefs.getString("Address_1", "");
            landmark = prefs.getString("Landmark", "");
            pincode = prefs.getString("pincode", "");
        }
        // Boolean.parseBoolean(null) returns false, so Continue shows "Coming Soon..." until the
        // cash panel is tapped.
        cashOnDelivery = Boolean.parseBoolean(null);
        radioMale.setOnClickListener(v -> {
            cashOnDelivery = true;
            // The else branch sets this panel to whiteborder_green_storke with white labels. It
            // also sets the other panel to whiteborder_block_storke with black and red_300 labels.
            // The if branch sets both panels to whiteborder_block_storke.
            if (radioMale.getBackground() == getResources().getDrawable(R.drawable.whiteborder_green_storke)) {
                radioMale.setBackground(getResources().getDrawable(R.drawable.whiteborder_block_storke));
                radiofemale.setBackground(getResources().getDrawable(R.drawable.whiteborder_block_storke));
                radioFemale1.setTextColor(getResources().getColor(R.color.black));
                online.setTextColor(getResources().getColor(R.color.red_300));
            } else {

                radioMale.setBackground(getResources().getDrawable(R.drawable.whiteborder_green_storke));
                radioMale1.setTextColor(Color.WHITE);
                cash.setTextColor(Color.WHITE);
                radiofemale.setBackground(getResources().getDrawable(R.drawable.whiteborder_block_storke));
                radioFemale1.setTextColor(getResources().getColor(R.color.black));
                online.setTextColor(getResources().getColor(R.color.red_300));

            }
        });
        radiofemale.setOnClickListener(v -> {
            cashOnDelivery = false;
            // This mirrors the cash panel's handler with the two panels swapped, and records the
            // online choice.
            if (radiofemale.getBackground() == getResources().getDrawable(R.drawable.whiteborder_green_storke)) {
                radiofemale.setBackground(getResources().getDrawable(R.drawable.whiteborder_block_storke));
                radioMale.setBackground(getResources().getDrawable(R.drawable.whiteborder_block_storke));
                radioMale1.setTextColor(getResources().getColor(R.color.black));
                cash.setTextColor(getResources().getColor(R.color.red_300));
            } else {
                radiofemale.setBackground(getResources().getDrawable(R.drawable.whiteborder_green_storke));
                radioFemale1.setTextColor(Color.WHITE);
                online.setTextColor(Color.WHITE);
                radioMale.setBackground(getResources().getDrawable(R.drawable.whiteborder_block_storke));
                radioMale1.setTextColor(getResources().getColor(R.color.black));
                cash.setTextColor(getResources().getColor(R.color.red_300));


            }
        });
        buttonContinue = findViewById(R.id.buttonContinue);
        buttonContinue.setOnClickListener(v -> {

            // true: cash on delivery chosen, false: online payment chosen
            if (cashOnDelivery) {
                if (total == 0) {
                    // The charges have not been added (not answered yet, failed or unusable), so
                    // the order's total is not known.
                    Toast.makeText(this, "your internet connection slow", Toast.LENGTH_SHORT).show();
                    return;
                }
                mProgressDialog.setMessage("Please wait....");
                mProgressDialog.show();
                delivery_type = "HOME";
                // The address and landmark are read at the moment of the tap, so later profile
                // edits are picked up. The landmark copied in onCreate is overwritten here.
                address = prefs.getString("Address", "");
                landmark = prefs.getString("Landmark", "");
                // "HOME" is passed as the location type. "Cash On Delivery" is the delivery type
                // stored on the order.
                SeaFoodsOrderDetails("HOME", "Cash On Delivery");

            } else if (!cashOnDelivery) {
                Toast.makeText(this, "Coming Soon...", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, "Nothing selected", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void ShowSQLiteDBdata2() {
        SQLITEDATABASE = allproductDatabase.getWritableDatabase();
        // Every row of the cart table is read. The list is cleared first, but the sum fields below
        // are only added to, so one call per activity keeps them right.
        cursor = SQLITEDATABASE.rawQuery("SELECT * FROM AddtoCartTable2", null);
        allproductaddtocart.clear();


        if (cursor.moveToFirst()) {
            do {
                AllProductAddtoCart allProductAddtoCartList = new AllProductAddtoCart();
                allProductAddtoCartList.setRecipeName(cursor.getString(cursor.getColumnIndex("recipeName2")));
                allProductAddtoCartList.setRecipePrice(cursor.getString(cursor.getColumnIndex("recipePrice2")));
                allProductAddtoCartList.setRecipeImage(cursor.getString(cursor.getColumnIndex("recipeImage2")));
                allProductAddtoCartList.setRecipeCategory(cursor.getString(cursor.getColumnIndex("recipeCategory2")));
                allProductAddtoCartList.setRecipeMainCategory(cursor.getString(cursor.getColumnIndex("recipeMainCategory2")));
                allProductAddtoCartList.setRecipeTime(cursor.getString(cursor.getColumnIndex("recipeTime2")));
                allProductAddtoCartList.setTotalRecipe(cursor.getString(cursor.getColumnIndex("totalRecipe2")));
                allProductAddtoCartList.setID(cursor.getString(cursor.getColumnIndex("id2")));
                allproductaddtocart.add(allProductAddtoCartList);
            } while (cursor.moveToNext());
        }
        for (int i = 0; i < allproductaddtocart.size(); i++) {
            // Price and quantity are stored as strings and parsed here. A non-numeric value throws
            // NumberFormatException. Example: rows (price "40", quantity "3") and ("25", "2") give
            // 120 + 50 = 170.
            sum += Integer.parseInt(String.valueOf(allproductaddtocart.get(i).getRecipePrice())) * Integer.parseInt(String.valueOf(allproductaddtocart.get(i).getTotalRecipe()));
        }
        for (int j = 0; j < allproductaddtocart.size(); j++) {
            sum_1 += Integer.parseInt(String.valueOf(allproductaddtocart.get(j).getTotalRecipe()));
            // The value is recomputed on each pass, so only the last one counts. With quantities 3
            // and 2, sum_1 ends at 5 and sum_delivery at 40.
            sum_delivery = sum_1 * 8;
        }
        // This request is asynchronous. Continue posts no order before it has answered with both
        // charges, as total is 0 until then.
        ApiUtils.getAPIService().chargeListStatus().enqueue(new Callback<ChargesList>() {
            @Override
            public void onResponse(@NotNull Call<ChargesList> call, @NotNull Response<ChargesList> response) {
                // Both charges must parse as integers. A missing or non-numeric one leaves total at
                // 0.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        packing_cost = response.body().getPacking_cost();
                        // The first assignment counts only the packing charge. The next line
                        // replaces it with sum + packing + delivery, e.g. 170 + 10 + 30 = 210. If
                        // delivery_cost fails to parse, the catch sets total back to 0 while
                        // packing_cost keeps its raw string.
                        total = sum + Integer.parseInt(packing_cost);
                        delivery_cost = response.body().getDelivery_cost();
                        total = sum + Integer.parseInt(packing_cost) + Integer.parseInt(delivery_cost);
                    } catch (NumberFormatException e) {
                        // Integer.parseInt also throws NumberFormatException on a null string, so
                        // an absent charge lands here too.
                        total = 0;
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ChargesList> call, @NonNull Throwable t) {

            }
        });
        // All rows were already copied into the list, so closing here does not affect the
        // callback, which only reads sum.
        cursor.close();
    }


    public void SeaFoodsOrderDetails(final String locationType, String deliveryType) {
        // The order is built only inside this success listener, because the device token is sent
        // with it. The listener is tied to this activity.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult -> {
            final String deviceToken = instanceIdResult.getToken();

            ArrayList<RecipesList> recipesList = new ArrayList<>();
            final OrderList orderList = new OrderList();
            // Every cart row is checked against every main-category row and every sub-category
            // row. A row is added once for each pair whose names match both its main category and
            // its category, and is left out when none match. Example: a row with main "Fish" and
            // category "Prawn", matched by main sno "2" and sub sno "7", carries 2 and 7.
            for (int index = 0; index < allproductaddtocart.size(); index++) {
                for (int index1 = 0; index1 < mainCategoryDatabase.MainCategorytypeList().size(); index1++) {
                    for (int index2 = 0; index2 < subMainCategoryDatabase.MainCategorytypeList().size(); index2++) {
                        if (allproductaddtocart.get(index).getRecipeMainCategory().equals(mainCategoryDatabase.MainCategorytypeList().get(index1).getCategory_name())) {
                            if (allproductaddtocart.get(index).getRecipeCategory().equals(subMainCategoryDatabase.MainCategorytypeList().get(index2).getCategory_name())) {
                                recipesList.add(new RecipesList(allproductaddtocart.get(index).getRecipeName(), allproductaddtocart.get(index).getRecipePrice(),
                                        allproductaddtocart.get(index).getTotalRecipe(), allproductaddtocart.get(index).getRecipeImage(),
                                        allproductaddtocart.get(index).getRecipeTime(), mainCategoryDatabase.MainCategorytypeList().get(index1).getSno(),
                                        subMainCategoryDatabase.MainCategorytypeList().get(index2).getSno()));
                            }
                        }
                    }
                }
            }
            orderList.setOrderid(order_id);
            // Continue only gets here when total is non-zero, which needs both charges to have
            // parsed. So these fields then hold the server's charge strings, and the overall
            // amount is sum plus both charges.
            orderList.setRecipe_total_amount(String.valueOf(sum));
            orderList.setDelivery_charge(String.valueOf(delivery_cost));
            orderList.setPacking_charge(String.valueOf(packing_cost));
            orderList.setOverall_total_amount(String.valueOf(total));
            orderList.setBooking_date(getCurrentDateStamp());
            orderList.setBooking_time(getCurrentTimeStamp());
            orderList.setOrder_status("Received");
            orderList.setPayment_status("Processing");
            orderList.setDelivery_time("-");

            orderList.setUsername(name);
            orderList.setMobile_number(mobile);

            // The saved "Email" preference decides the value. When it is set, the email and the
            // "Email1" value are joined with no separator. When it is empty, "Demo" is sent.
            if (!prefs.getString("Email", "").equals(""))
                orderList.setEmail(email + roomno);
            else
                orderList.setEmail("Demo");
            orderList.setDelivery_type(deliveryType);
            orderList.setAddress(address);
            orderList.setLandmark(landmark);
            // The latitude slot carries the pincode and the longitude slot carries the device
            // token.
            orderList.setLatitude(pincode);
            orderList.setLongitude(deviceToken);
            orderList.setRecipe(recipesList);
            Log.e("RecipeList", String.valueOf(recipesList));

            ApiUtils.getAPIService().saveorderdetails(orderList).enqueue(new Callback<OrderList>() {
                @Override
                public void onResponse(@NonNull Call<OrderList> call, @NonNull Response<OrderList> response) {
                    // Only a body whose status reads "success" in any letter case moves on. Any
                    // other reply leaves the screen as it is.
                    if (response.body() != null) {
                        String success = response.body().getStatus().toLowerCase();
                        if (success.equals("success")) {
                            OrderStatusList orderStatusList = new OrderStatusList();
                            orderStatusList.setOrderid(order_id);
                            orderStatusList.setPayment_status("Cash Payment");

                            // The progress dialog is closed and the payment choices are swapped
                            // for the status panel.
                            Toast.makeText(PaymentSelection.this, "Thank You For Booking Items and update the details to server successfully", Toast.LENGTH_SHORT).show();
                            mProgressDialog.dismiss();
                            payment_layout.setVisibility(View.GONE);
                            payment_status.setVisibility(View.VISIBLE);
                            // Tapping the status button goes home and clears the cart again. It
                            // then copies the "order_id" preference, not the intent's order id,
                            // into "old_order_id" and adds one to "completed_order", committing
                            // each change.
                            findViewById(R.id.add_to_cart_button).setOnClickListener(v -> {

                                Intent intent = new Intent(PaymentSelection.this, HomeActivity.class);
                                startActivity(intent);
                                finish();
                                allproductDatabase.deleteAll();
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("old_order_id", prefs.getString("order_id", ""));
                                editor.commit();
                                editor.putInt("completed_order", prefs.getInt("completed_order", 0) + 1);
                                editor.commit();

                            });


                            // The local cart table is emptied at once, before any tap. The
                            // in-memory list and the sums still hold the order.
                            allproductDatabase.deleteAll();

                            // The second request tags this order id with "Cash Payment". Its reply
                            // changes the screen only when the HTTP response is unsuccessful.
                            ApiUtils.getAPIService().updateStatus(orderStatusList).enqueue(new Callback<OrderStatusList>() {
                                @Override
                                public void onResponse(Call<OrderStatusList> call, Response<OrderStatusList> response) {
                                    if (response.isSuccessful()) {
                                        if (response.body() != null) {
                                            String success = response.body().getStatus().toLowerCase();
                                            // the status is read but nothing follows on success
                                            if (success.equals("success")) {
                                            }
                                        }
                                    } else {
                                        Toast.makeText(PaymentSelection.this, "your internet connection slow", Toast.LENGTH_SHORT).show();

                                    }
                                }

                                @Override
                                public void onFailure(Call<OrderStatusList> call, Throwable t) {

                                }
                            });

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<OrderList> call, @NonNull Throwable t) {
                    // A network failure closes the progress dialog and shows the error text, so
                    // Continue can be tapped again.
                    mProgressDialog.dismiss();
                    Toast.makeText(PaymentSelection.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    private void sendWhatsappMessage() {
        // The text is built from the same fields the order uses: the in-memory cart list, sum,
        // both charges, total, and the profile fields.
        String shareMessage = "Order Type is Cash on Delivery" + "\n\n";
        shareMessage = shareMessage + "My Order ID " + order_id + "  as below " + "\n";
        for (int i = 0; i < allproductaddtocart.size(); i++) {
            // Example: a row "Rice" with quantity "2" and price "50" gives "Rice  2 *  ₹ 50 =  ₹
            // 100". The product is parsed here, so a non-numeric quantity or price throws before
            // the chat opens.
            String itemLine = "\n" + allproductaddtocart.get(i).getRecipeName() + "  " + allproductaddtocart.get(i).getTotalRecipe() + " *  ₹ " + allproductaddtocart.get(i).getRecipePrice() + " =  ₹ " + (Integer.parseInt(allproductaddtocart.get(i).getTotalRecipe()) * Integer.parseInt(allproductaddtocart.get(i).getRecipePrice())) + "\n\n";
            shareMessage = shareMessage + itemLine;
        }
        shareMessage = shareMessage + "\n" + "Recipe Amount" + "  " + "₹" + " " + sum;
        shareMessage = shareMessage + "\n" + "Delivery Charge" + " " + ": " + "₹" + " " + delivery_cost;
        shareMessage = shareMessage + "\n" + "Parcel Charge" + " " + ": " + "₹" + " " + packing_cost;
        shareMessage = shareMessage + "\n" + "Total Amount" + " " + ": " + "₹" + " " + total;
        // No day value follows the "Delivery Day" label.
        shareMessage = shareMessage + "\n" + "Delivery Day" + " " + ":";
        shareMessage = shareMessage + "\n" + "Person Name" + " " + ":" + "\n" + name;
        shareMessage = shareMessage + "\n" + "Contact Number" + " " + ":" + "\n" + mobile;
        shareMessage = shareMessage + "\n" + "Contact Address" + " " + ":" + "\n" + address;
        shareMessage = shareMessage + "\n" + "Location Landmark" + " " + ":" + "\n" + landmark;
        try {

            // The order counters are updated before the chat is opened, the same way the status
            // button does after a posted order.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("old_order_id", prefs.getString("order_id", ""));
            editor.commit();
            editor.putInt("completed_order", prefs.getInt("completed_order", 0) + 1);
            editor.commit();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The number is prefixed with 91, and the message is appended as the text parameter
            // exactly as built.
            intent.setData(Uri.parse("https://wa.me/" + "91" + WhatsApp_no + "?text=" + shareMessage));
            // Request code 1 is what onActivityResult checks to show the status panel.
            startActivityForResult(intent, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cart table is emptied whether or not the chat opened.
        allproductDatabase.deleteAll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The panel is shown for code 1 whatever resultCode is. This button only goes home,
        // because the counters and the cart were already handled before the chat opened.
        if (requestCode == 1) {
            payment_layout.setVisibility(View.GONE);
            payment_status.setVisibility(View.VISIBLE);
            findViewById(R.id.add_to_cart_button).setOnClickListener(v -> {

                Intent intent = new Intent(PaymentSelection.this, HomeActivity.class);
                startActivity(intent);
                finish();

            });
        }
    }


}
