/*
 * Takes a customer through online payment for the current cart and records the order on the
 * server. onCreate reads the amount and order id from the launching intent, builds the cart
 * databases and totals the cart lines. A charges request then adds packing and delivery costs,
 * loads the customer's profile from shared preferences, opens Razorpay checkout and starts posting
 * the full order, tagged with the Firebase instance token. Razorpay answers through
 * onPaymentSuccess or onPaymentError, which send a Paid or Fail status for the same order id and
 * switch between the success and error panels. The totals, charges and profile fields are shared
 * state that the charges callback fills before checkout and the order save read them.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.MainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.database.MeatProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.SeaFoodDatabase;
import com.jalriria.groceryshopkaraikudi.database.SubMainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.database.VegProductDatabase;
import com.jalriria.groceryshopkaraikudi.json.ApiUtils;
import com.jalriria.groceryshopkaraikudi.model.AllProductAddtoCart;
import com.jalriria.groceryshopkaraikudi.model.CategoryDetails;
import com.jalriria.groceryshopkaraikudi.model.ChargesList;
import com.jalriria.groceryshopkaraikudi.model.OrderList;
import com.jalriria.groceryshopkaraikudi.model.OrderStatusList;
import com.jalriria.groceryshopkaraikudi.model.RecipesList;
import com.jalriria.groceryshopkaraikudi.model.WhatsAppDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with Razorpay as the payment result listener, so checkout results come back to
 * onPaymentSuccess and onPaymentError on this instance.
 */
public class PaymentGateway extends AppCompatActivity implements PaymentResultListener {
    /**
     * Whole rupees as text from the "Amount" extra; this, not the computed total, is what checkout
     * charges, and it must parse as an int.
     */
    String amt = "";
    RelativeLayout payment_status, payment_error;
    TextView no2, payment_retry;
    ProgressBar loading;
    SharedPreferences pref;
    /**
     * order_id comes from the intent and labels the checkout, the saved order and every status
     * update.
     */
    String app_type, order_id, old_order_id;
    ArrayList<AllProductAddtoCart> allProductAddtoCarts = new ArrayList<>();
    /**
     * Set only in the charges callback as sum plus packing plus delivery cost; zero until then.
     */
    int total;
    /**
     * ShowSQLiteDBdata adds to sum, sum_1 and sum_delivery without resetting them, so they are
     * right only after a single call per instance.
     */
    int sum = 0;
    int sum_1 = 0;
    /**
     * Eight per unit of total quantity, e.g. 3 units give 24.
     */
    int sum_delivery = 0;
    AllProductDatabase allproductDatabase;
    SeaFoodDatabase seafoodDatabase;
    MeatProductDatabase meatproductDatabase;
    VegProductDatabase vegproductDatabase;
    MainCategoryDatabase mainCategoryDatabase;
    SubMainCategoryDatabase subMainCategoryDatabase;
    /**
     * Default used until getWhatsAppList returns a body; a failed request keeps it.
     */
    String WhatsApp_no = "9999999999";
    /**
     * Both charges stay null until a charges response with a body arrives; parsing them is what
     * gates checkout.
     */
    String delivery_cost;
    String packing_cost;
    String delivery_type = "";
    String address = "";
    String landmark = "";
    String name = "";
    String email = "";
    String mobile = "";
    /**
     * Opens the same "myAppPrefs" file as pref; only the email check in the order save reads it.
     */
    SharedPreferences prefs;
    /**
     * Reloaded from the local category databases on each order save to turn cart category names
     * into sno values.
     */
    ArrayList<CategoryDetails> Maincategory = new ArrayList<>();
    ArrayList<CategoryDetails> Subcategory = new ArrayList<>();
    Cursor cursor;
    MeatProductDatabase SQLITEHELPER;
    SQLiteDatabase SQLITEDATABASE;
    String pincode="";
    AlertDialog alertDialog1;

    /**
     * Below Android M permissions are granted at install, so the answer is true there; on M and
     * above an empty list or any missing grant gives false.
     */
    public static boolean isAllPermissionGranted(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ALL_REQUIRED_PERMISSION.length == 0) return false;
            for (String per : ALL_REQUIRED_PERMISSION) {
                if (ActivityCompat.checkSelfPermission(activity, per)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Day-month-four-digit-year from the device clock and default time zone, stored as the booking
     * date.
     */
    public static String getCurrentDateStamp() {
        String pattern = "dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Twelve-hour time with an AM/PM marker, stored as the booking time.
     */
    public static String getCurrentTimeStamp() {
        String pattern = "hh:mm a";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date());
    }

    /**
     * The two network permissions are normal ones granted at install; only the SMS pair can be
     * refused at runtime, so they decide whether the prompt appears.
     */
    public static String[] ALL_REQUIRED_PERMISSION =
            new String[]{
                    "android.permission.INTERNET",
                    "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.READ_SMS",
                    "android.permission.RECEIVE_SMS",
            };

    /**
     * Runs on each return to the foreground, so a user who refused is asked again every time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showDialogPermission();


    }

    /**
     * Views and databases are bound before ShowSQLiteDBdata because its callbacks use the loading
     * view and it reads the cart database at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.payment_gateway);

        findViewById(R.id.logo).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
        });
        findViewById(R.id.back).setOnClickListener(view -> finish());
        prefs = getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        // The intent must carry extras, or getExtras() returns null and these reads throw.
        amt = intent.getExtras().getString("Amount");
        order_id = intent.getExtras().getString("order_id");
        old_order_id = intent.getExtras().getString("old_order_id");

        payment_status = findViewById(R.id.payment_status);
        payment_error = findViewById(R.id.payment_error);
        no2 = findViewById(R.id.no2);
        loading = findViewById(R.id.loading_progess_time);
        // The spinner stays up until checkout reports back or the charges request fails; both
        // result panels start hidden.
        loading.setVisibility(View.VISIBLE);
        payment_status.setVisibility(View.GONE);
        payment_error.setVisibility(View.GONE);
        payment_retry = findViewById(R.id.payment_retry);
        // Warms up Razorpay checkout so the later open is quicker.
        Checkout.preload(PaymentGateway.this);
        pref = getSharedPreferences("myAppPrefs",
                Context.MODE_PRIVATE);

        meatproductDatabase = new MeatProductDatabase(PaymentGateway.this);
        seafoodDatabase = new SeaFoodDatabase(PaymentGateway.this);
        app_type = getIntent().getStringExtra("product_type");

        seafoodDatabase = new SeaFoodDatabase(PaymentGateway.this);
        vegproductDatabase = new VegProductDatabase(PaymentGateway.this);
        meatproductDatabase = new MeatProductDatabase(PaymentGateway.this);
        // Every cart database must exist before ShowSQLiteDBdata runs and before the success
        // button or WhatsApp path clears them.
        allproductDatabase = new AllProductDatabase(PaymentGateway.this);
        mainCategoryDatabase = new MainCategoryDatabase(PaymentGateway.this);
        subMainCategoryDatabase = new SubMainCategoryDatabase(PaymentGateway.this);
        // Starts the chain: cart totals now, then the charges request whose success opens checkout
        // and saves the order.
        ShowSQLiteDBdata();


        // Only sendWhatsappMessage reads the number fetched here; failure is ignored.
        ApiUtils.getAPIService().getWhatsAppList().enqueue(new Callback<WhatsAppDetails>() {
            @Override
            public void onResponse(Call<WhatsAppDetails> call, Response<WhatsAppDetails> response) {
                if (response.body() != null) {
                    WhatsAppDetails whatsAppDetails = response.body();
                    WhatsApp_no = whatsAppDetails.getMobileno();
                }

            }

            @Override
            public void onFailure(Call<WhatsAppDetails> call, Throwable t) {

            }
        });

        // Retry reopens checkout with the same amount and order id but does not save the order
        // again.
        payment_retry.setOnClickListener(view -> {
            startPayment();
        });
    }

    /**
     * Request code 1; onRequestPermissionsResult only passes the result to super, so a refusal
     * changes nothing on this screen.
     */
    private void showDialogPermission() {
        if (!isAllPermissionGranted(PaymentGateway.this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(ALL_REQUIRED_PERMISSION, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Converts amt to paise, e.g. "250" becomes 25000; a non-integer amt such as "250.50", or one
     * over Integer.MAX_VALUE / 100 that wraps, goes wrong here, and any exception from the options
     * or from open lands in the catch.
     */
    public void startPayment() {

        final Checkout co = new Checkout();
        co.setFullScreenDisable(true);
        co.setImage(R.drawable.icon);
        try {

            JSONObject options = new JSONObject();
            // name is the customer's name from preferences, filled in the charges callback, so a
            // retry before that sends an empty string.
            options.put("name", name);
            options.put("description", "Order #" + order_id);
            options.put("currency", "INR");
            // amount in paise
            options.put("amount", String.valueOf(Integer.parseInt(amt) * 100));
            co.open(this, options);
        } catch (Exception e) {
            // Hiding the spinner and showing the error panel leaves the retry button as the way
            // back into checkout.
            Log.e("RazorPay", "Error in starting Razorpay Checkout", e);
            loading.setVisibility(View.GONE);
            payment_error.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the order and payment ids, marks the order Paid on the server and arms the continue
     * button; any exception is only logged, which can leave the panels partly switched.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        try {
            loading.setVisibility(View.GONE);
            payment_status.setVisibility(View.VISIBLE);
            payment_error.setVisibility(View.GONE);
            // razorpayPaymentId is the id Razorpay returns for the captured payment.
            no2.setText("Order Confirmation id : " + order_id + "\n\n Payment Confirmation id :  " + razorpayPaymentId);
            OrderStatusList list = new OrderStatusList();
            list.setOrderid(order_id);
            list.setPayment_status("Paid");
            // The payment is taken, so the user can go on (and the cart is cleared) whatever the
            // status update below answers.
            findViewById(R.id.add_to_cart_button).setOnClickListener(view -> {
                Intent intent = new Intent(PaymentGateway.this, FoodCategoryActivity.class);
                intent.putExtra("name", "Chicken");
                startActivity(intent);
                finish();

                // finish() does not stop the rest of the lambda, so the cart tables are still
                // cleared; leaving by the back button instead keeps the cart.
                allproductDatabase.deleteAll();
                seafoodDatabase.deleteAll();
                meatproductDatabase.deleteAll();
                vegproductDatabase.deleteAll();


            });
            // Only a body whose status equals "success" in any letter case gives the confirmation
            // toast; network failure shows the error text.
            ApiUtils.getAPIService().updateStatus(list).enqueue(new Callback<OrderStatusList>() {
                @Override
                public void onResponse(Call<OrderStatusList> call, Response<OrderStatusList> response) {
                    if (response.body() != null && response.body().getStatus().toLowerCase().equals("success")) {
                        Toast.makeText(PaymentGateway.this, "Successfully Upload", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<OrderStatusList> call, Throwable t) {
                    Toast.makeText(PaymentGateway.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Log.e("Razorpay", "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Clears Razorpay's stored user data whenever the activity is destroyed, rotation included.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Checkout.clearUserData(getApplicationContext());
    }

    /**
     * Sends Fail for the order on every error code, ignoring the reply; a later successful retry
     * sends Paid over it.
     */
    @Override
    public void onPaymentError(int code, String description) {
        OrderStatusList list_1 = new OrderStatusList();
        list_1.setOrderid(order_id);
        list_1.setPayment_status("Fail");
        ApiUtils.getAPIService().updateStatus(list_1).enqueue(new Callback<OrderStatusList>() {
            @Override
            public void onResponse(Call<OrderStatusList> call, Response<OrderStatusList> response) {

            }

            @Override
            public void onFailure(Call<OrderStatusList> call, Throwable t) {

            }
        });
        // The four named codes each log and toast their name; all branches show the error panel so
        // retry is reachable.
        if (code == Checkout.NETWORK_ERROR) {
            loading.setVisibility(View.GONE);
            payment_status.setVisibility(View.GONE);
            payment_error.setVisibility(View.VISIBLE);
            Log.e("RazorPay", "NETWORK_ERROR in starting Razorpay Checkout");
            Toast.makeText(PaymentGateway.this, "NETWORK_ERROR", Toast.LENGTH_SHORT).show();

        } else if (code == Checkout.INVALID_OPTIONS) {
            loading.setVisibility(View.GONE);
            payment_status.setVisibility(View.GONE);
            payment_error.setVisibility(View.VISIBLE);
            Log.e("RazorPay", " INVALID_OPTIONS Error in starting Razorpay Checkout");
            Toast.makeText(PaymentGateway.this, "INVALID_OPTIONS", Toast.LENGTH_SHORT).show();

        } else if (code == Checkout.PAYMENT_CANCELED) {
            loading.setVisibility(View.GONE);
            payment_status.setVisibility(View.GONE);
            payment_error.setVisibility(View.VISIBLE);
            Log.e("RazorPay", "PAYMENT_CANCELED Error in starting Razorpay Checkout");
            Toast.makeText(PaymentGateway.this, "PAYMENT_CANCELED", Toast.LENGTH_SHORT).show();

        } else if (code == Checkout.TLS_ERROR) {
            loading.setVisibility(View.GONE);
            payment_status.setVisibility(View.GONE);
            payment_error.setVisibility(View.VISIBLE);
            Log.e("RazorPay", "TLS_ERROR in starting Razorpay Checkout");
            Toast.makeText(PaymentGateway.this, "TLS_ERROR in starting Razorpay Checkout", Toast.LENGTH_SHORT).show();

        } else {
            loading.setVisibility(View.GONE);
            payment_status.setVisibility(View.GONE);
            payment_error.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With lines priced 40×2 and 30×1, sum is 110, sum_1 is 3 and sum_delivery is 24; with packing
     * 10 and delivery 20 the callback then sets total to 140.
     */
    private void ShowSQLiteDBdata() {

        allProductAddtoCarts = allproductDatabase.AllCartList();
        for (int i = 0; i < allProductAddtoCarts.size(); i++) {
            // Price and quantity go through String.valueOf before parsing, so each must read as a
            // whole number; a NumberFormatException here escapes onCreate.
            sum += Integer.parseInt(String.valueOf(allProductAddtoCarts.get(i).getRecipePrice())) * Integer.parseInt(String.valueOf(allProductAddtoCarts.get(i).getTotalRecipe()));
        }
        for (int j = 0; j < allProductAddtoCarts.size(); j++) {
            sum_1 += Integer.parseInt(String.valueOf(allProductAddtoCarts.get(j).getTotalRecipe()));
            // Reassigned on each pass, so only the last value, final quantity times 8, matters.
            sum_delivery = sum_1 * 8;
        }

        // Only this request's success leads to checkout and the order save; the cart must already
        // be totalled.
        ApiUtils.getAPIService().chargeListStatus().enqueue(new Callback<ChargesList>() {
            @Override
            public void onResponse(Call<ChargesList> call, Response<ChargesList> response) {
                // On a non-2xx reply neither path runs, so the spinner stays and checkout never
                // opens.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ChargesList charges = response.body();
                        delivery_cost = charges.getDelivery_cost();
                        packing_cost = charges.getPacking_cost();


                    }
                    try {
                        total = sum + Integer.parseInt(packing_cost) + Integer.parseInt(delivery_cost);
                    } catch (NumberFormatException e) {
                        // An empty body or missing charges: no order can be stored or paid for.
                        onFailure(call, e);
                        return;
                    }
                    // Profile fields are read before startPayment and the order save because both
                    // use them.
                    name = pref.getString("Name", "");
                    mobile = pref.getString("MobileNumber", "");
                    email = pref.getString("Email", "");
                     delivery_type = "HOME";
                     address = pref.getString("Address", "");
                     pincode = pref.getString("pincode", "");
                     landmark = pref.getString("Landmark", "");
                    // Checkout opens first; the order save then runs on its own, so nothing orders
                    // its Pending update against the Paid or Fail update from the payment
                    // callbacks.
                    startPayment();
                    // Only the payment label is used by the save; it is stored as the order's
                    // delivery type.
                    saveFirebaseOTHPDTOrderDetails("Home", "Online Payment");

                }
            }

            @Override
            public void onFailure(Call<ChargesList> call, Throwable t) {
                loading.setVisibility(View.GONE);
                Toast.makeText(PaymentGateway.this, "NETWORK_ERROR", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Builds a cash-on-delivery message listing each line, the totals and the customer's details,
     * bumps the completed order count, opens the chat with that text and then empties the cart
     * tables.
     */
    private void sendWhatsappMessage() {
        String order_ = "Order Type is Cash on Delivery" + "\n\n" + "My Order ID " + (order_id) + "  " + "as below " + "\n";
        for (int i = 0; i < allProductAddtoCarts.size(); i++) {
            // Each line reads name, quantity, unit price and their product, e.g. "Rice  2 *  ₹ 40
            // =  ₹ 80".
            order_ += "\n" + allProductAddtoCarts.get(i).getRecipeName() + "  " + allProductAddtoCarts.get(i).getTotalRecipe() + " *  ₹" + " " + allProductAddtoCarts.get(i).getRecipePrice() + " =  ₹" + " " + Integer.parseInt(allProductAddtoCarts.get(i).getTotalRecipe()) * Integer.parseInt(allProductAddtoCarts.get(i).getRecipePrice()) + "\n\n";

        }
        String receipe_amt = order_ + "\n" + "Recipe Amount  ₹" + " " + sum + "" + "\n" + "Delivery Charge : " + "₹" + " " + delivery_cost + "\n" + "Parcel Charge : ₹ " + packing_cost + "\n" + "Total Amount : ₹" + " " + total + "\n";
        String codDetails = receipe_amt
                + "\n" + "Person Name :" + "\n" + name
                + "\n" + "Contact Number :" + "\n" + mobile
                + "\n" + "Contact Address :" + "\n" + address
                + "\n" + "Location Landmark :" + "\n" + landmark;
        try {
            // The editor keeps the first put, so the second commit writes both values again;
            // commit writes synchronously.
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("old_order_id", pref.getString("order_id", ""));
            editor.commit();
            editor.putInt("completed_order", pref.getInt("completed_order", 0) + 1);
            editor.commit();
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The stored number gets India's 91 prefix and the message text is appended as the
            // query.
            String url = "https://wa.me/91" + WhatsApp_no + "?text=" + codDetails;
            i.setData(Uri.parse(url));
            // Request code 1 brings the user back through onActivityResult, which shows the
            // success panel.
            startActivityForResult(i, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the launch above threw, so the cart is cleared either way.
        allproductDatabase.deleteAll();
        seafoodDatabase.deleteAll();
        meatproductDatabase.deleteAll();
        vegproductDatabase.deleteAll();

    }

    /**
     * Any result for request 1 counts as done, whatever resultCode is; the continue button then
     * goes to the category screen with "coffee".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            payment_status.setVisibility(View.VISIBLE);
            payment_error.setVisibility(View.GONE);
            findViewById(R.id.add_to_cart_button).setOnClickListener(view -> {
                Intent intent = new Intent(PaymentGateway.this, FoodCategoryActivity.class);
                intent.putExtra("name", "coffee");
                startActivity(intent);
                finish();
            });

        }
    }

    /**
     * Fetches the Firebase instance token, builds the order from the cart and the shared fields,
     * posts it and on success marks it Pending; there is no failure listener, so a failed token
     * fetch saves nothing.
     */
    private void saveFirebaseOTHPDTOrderDetails(String delivery_type, String payment) {


        // Tied to this activity, the listener is dropped when the activity stops, so a token
        // arriving later is ignored.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(PaymentGateway.this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String id;
                id = instanceIdResult.getToken();

                {


                    ArrayList<RecipesList> recipeList = new ArrayList<RecipesList>();
                    OrderList orderdetails = new OrderList();

                    Maincategory = mainCategoryDatabase.MainCategorytypeList();
                    Subcategory = subMainCategoryDatabase.MainCategorytypeList();

                    SharedPreferences.Editor editor = pref.edit();


                    /*for adding cart pdt to order list*/

                    // category indexes carry over to the next item when it has no match
                    int main_cat_index = 0, sub_cat_index = 0;

                    for (int i = 0; i < allProductAddtoCarts.size(); i++) {


                        // A linear scan where the last equal name wins; an empty category table
                        // makes the get below throw.
                        for (int t = 0; t < Maincategory.size(); t++) {
                            if (allProductAddtoCarts.get(i).getRecipeMainCategory().equals(Maincategory.get(t).getCategory_name())) {
                                main_cat_index = t;
                            }
                        }
                        for (int s = 0; s < Subcategory.size(); s++) {
                            if (allProductAddtoCarts.get(i).getRecipeCategory().equals(Subcategory.get(s).getCategory_name())) {
                                sub_cat_index = s;
                            }
                        }


                        // Each recipe carries the sno values of the matched main and sub category
                        // rather than their names.
                        recipeList.add(new RecipesList(
                                allProductAddtoCarts.get(i).getRecipeName(),
                                allProductAddtoCarts.get(i).getRecipePrice(),
                                allProductAddtoCarts.get(i).getTotalRecipe(),
                                allProductAddtoCarts.get(i).getRecipeImage(),
                                allProductAddtoCarts.get(i).getRecipeTime(),
                                Maincategory.get(main_cat_index).getSno(),
                                Subcategory.get(sub_cat_index).getSno()));

                    }

                    orderdetails.setOrderid(order_id);
                    // The charges callback parsed both costs before calling here, so these strings
                    // are numeric.
                    orderdetails.setRecipe_total_amount(String.valueOf(sum));
                    orderdetails.setDelivery_charge(String.valueOf(delivery_cost));
                    orderdetails.setPacking_charge(String.valueOf(packing_cost));
                    orderdetails.setOverall_total_amount(String.valueOf(total));
                    orderdetails.setBooking_date(getCurrentDateStamp());
                    orderdetails.setBooking_time(getCurrentTimeStamp());

                    // setting default order status
                    orderdetails.setOrder_status("Received");
                    // The server status moves from Processing to Pending once the save is
                    // confirmed.
                    orderdetails.setPayment_status("Processing");
                    orderdetails.setDelivery_time("-");

                    orderdetails.setUsername(name);
                    orderdetails.setMobile_number(mobile);
                    // A stored email is sent with the pincode appended; without one the fixed
                    // value "Demo" is sent.
                    if (!prefs.getString("Email", "").equals("")) {
                        orderdetails.setEmail(email+pincode);
                    } else {
                        orderdetails.setEmail("Demo");
                    }

                    // The payment label, "Online Payment" from the charges callback, goes into the
                    // delivery type field.
                    orderdetails.setDelivery_type(payment);
                    orderdetails.setAddress(address);
                    orderdetails.setLandmark(landmark);
                    orderdetails.setLatitude("");
                    // Latitude is left empty and the longitude field carries the instance token
                    // fetched above.
                    orderdetails.setLongitude(id);

                    orderdetails.setRecipe(recipeList);

                    ApiUtils.getAPIService()
                            .saveorderdetails(orderdetails)
                            .enqueue(new Callback<OrderList>() {
                                @Override
                                public void onResponse(Call<OrderList> call, retrofit2.Response<OrderList> response) {

                                    // Only a confirmed save leads to the Pending update; a failed
                                    // save is ignored.
                                    if (response.body() != null && response.body().getStatus().toLowerCase().equals("success")) {
                                        OrderStatusList list = new OrderStatusList();
                                        list.setOrderid(order_id);
                                        list.setPayment_status("Pending");
                                        ApiUtils.getAPIService().updateStatus(list).enqueue(new Callback<OrderStatusList>() {
                                            @Override
                                            public void onResponse(Call<OrderStatusList> call, Response<OrderStatusList> response) {
                                                if (response.body() != null && response.body().getStatus().toLowerCase().equals("success")) {

                                                    Toast.makeText(PaymentGateway.this, "Thank You For Booking Items and update the details to server successfully", Toast.LENGTH_SHORT).show();


                                                    /*Updating OrderID*/
                                                    editor.putString("old_order_id", pref.getString("order_id", ""));
                                                    // Uses the editor created before the request,
                                                    // copying the stored order_id into old_order_id once
                                                    // both calls succeed.
                                                    editor.commit();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<OrderStatusList> call, Throwable t) {
                                                Toast.makeText(PaymentGateway.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailure(Call<OrderList> call, Throwable t) {

                                }
                            });

                }
            }
        });
    }
}
