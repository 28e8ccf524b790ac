/*
 * Drives the home screen of a shopping app: a rotating banner pager, two category grids, cart and
 * notification badges, a navigation drawer, and shortcuts to search, cart, deals, chat and a map.
 * onCreate first fills the category grid from the sub-category cache, then GetHttpResponse1
 * requests banners, main categories and categories; each response replaces its database table and
 * rebinds one RecyclerView, while GetTaskonRefresh fills the food table. Three of the nested
 * adapters hide the static progress bar whenever they bind a row, so onCreate must assign it
 * before any row binds. onResume registers network callbacks, sends the messaging token with
 * device details and schedules a Play update check that onPause cancels, while onDestroy stops the
 * cart polling thread and the banner timer.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.novoda.merlin.Bindable;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.novoda.merlin.NetworkStatus;
import com.jalriria.groceryshopkaraikudi.Http.NetworkStatusDisplayer;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.FoodDatabase;
import com.jalriria.groceryshopkaraikudi.database.MainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.database.MeatProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.NotificationDB;
import com.jalriria.groceryshopkaraikudi.database.SeaFoodDatabase;
import com.jalriria.groceryshopkaraikudi.database.SubMainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.database.VegProductDatabase;
import com.jalriria.groceryshopkaraikudi.json.ApiUtils;
import com.jalriria.groceryshopkaraikudi.model.AddBanner;
import com.jalriria.groceryshopkaraikudi.model.Arraylist;
import com.jalriria.groceryshopkaraikudi.model.BannerDetails;
import com.jalriria.groceryshopkaraikudi.model.CategoryDetails;
import com.jalriria.groceryshopkaraikudi.model.CategoryDetails1;
import com.jalriria.groceryshopkaraikudi.model.FoodModel;
import com.jalriria.groceryshopkaraikudi.model.ImageLoaderDefintion;
import com.jalriria.groceryshopkaraikudi.model.ProductDetails;
import com.jalriria.groceryshopkaraikudi.model.ProductList;
import com.jalriria.groceryshopkaraikudi.model.WhatsAppDetails;
import com.jalriria.groceryshopkaraikudi.retrofit.AppUtils;
import com.jalriria.groceryshopkaraikudi.retrofit.FCMList;
import com.jalriria.groceryshopkaraikudi.ui.CustomeWebView;
import com.jalriria.groceryshopkaraikudi.ui.NotificationActivity;
import com.jalriria.groceryshopkaraikudi.user_profile.EditProfileData;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Merlin delivers connect, disconnect and bind callbacks here because the class implements all
 * three interfaces, createMerlin enables all three, and onResume registers the activity for each;
 * only the disconnect and bind callbacks do visible work.
 */
public class HomeActivity extends MerlinActivity implements Connectable, Disconnectable, Bindable {

    private static final int RC_SIGN_IN = 123;
    /**
     * Request code passed with the SEND_SMS request in onCreate; onRequestPermissionsResult hands
     * every result to the superclass without inspecting it.
     */
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 10;
    /**
     * Permissions that isAllPermissionGranted checks and showDialogPermission requests with
     * request code 1. Both are normal-protection permissions, which Android grants at install time
     * rather than through a runtime prompt.
     */
    public static String[] ALL_REQUIRED_PERMISSION = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
    /**
     * Cart badge, set in onCreate and updated once a second by the polling thread and on each
     * swipe refresh. Being static, it holds the view from whichever HomeActivity ran onCreate
     * last.
     */
    public static TextView cart_count;
    private static final String MY_PREFS_NAME = "Delivery_Type";
    /**
     * Shared wait dialog for category and banner taps. Each tap replaces it with a new dialog, and
     * CategoryAdapter dismisses whatever dialog it points to whenever a row binds, so a later bind
     * can close a dialog opened from another adapter or the banner pager.
     */
    public static ProgressDialog progress1;
    /**
     * Read only in onCreate; while it is false, dataCombined is replaced by a new empty list each
     * time onCreate runs.
     */
    private static Boolean isLoadMore = false;
    /**
     * Loading spinner from the activity layout, assigned in onCreate. CategoryAdapter,
     * CategoryAdapter_main and CategoryAdapter1 hide it on every bind, so the first bound row
     * removes it.
     */
    static ProgressBar progress;
    ImageView Menu;
    boolean currentlocation = true;
    ArrayList<CategoryDetails> subCategoryList = new ArrayList<>();
    Random r = new Random();
    int currentPage = 0;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    /**
     * Banner rotation timer. Each banner response cancels the previous timer before creating its
     * own, and onDestroy cancels the last, so at most one rotation thread runs for this activity.
     */
    Timer timer;
    Boolean isOver = false, isScroll = false;
    int page = 1;
    Dialog dialog1;
    /**
     * Opened on "myAppPrefs" before initDrawerMenu, which reads the profile keys Name,
     * MobileNumber, Email and Profile from it.
     */
    SharedPreferences pref;
    WhatsNewAdapter whatsNewAdapter;
    CategoryAdapter adapter;
    /**
     * Set by the first back press with the drawer closed; once true, the next such press sends the
     * user to the launcher and finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    GridLayoutManager grid;
    ViewPager mViewPager;
    /**
     * Same "myAppPrefs" file as pref; its editor is kept in a field so onBackPressed can store
     * isFirstTime.
     */
    SharedPreferences app_preferences;
    Button edit, editprofile;
    Boolean isFirstTime;
    String TAG = HomeActivity.class.getSimpleName();
    SharedPreferences.Editor editor;
    TextView notification_count, title1, title2, textView_empty;
    /**
     * Notification store whose row count sets the notification badge, computed once in onCreate.
     */
    NotificationDB handler;
    String num, name, message1, pin, address, phoneNo;
    /**
     * Null until the delayed update check first runs; the install listener, the snackbar action
     * and onPause each test for null before using it.
     */
    AppUpdateManager appUpdateManager;
    /**
     * Created with the activity on the main thread, so its runnables run on the main looper; it
     * carries only the delayed update check.
     */
    Handler updateCheck = new Handler();
    TextView location_select;
    /**
     * Product table that GetTaskonRefresh fills from the product list response.
     */
    FoodDatabase databaseHandler;
    DrawerLayout drawer;
    NavigationView navigationView;
    String str;
    ArrayList<AddBanner> addBanners;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseInAppMessaging mInAppMessaging;
    /**
     * Set by the drawer toggle's open and close callbacks; the menu button reads it to decide
     * whether to open or close the drawer.
     */
    private boolean mSlideState;
    CircleIndicator indicator;
    /**
     * The size of its AllCartList is the cart badge number, read by the polling thread and the
     * swipe refresh.
     */
    AllProductDatabase allProductDatabase;
    MeatProductDatabase meatproductDatabase;
    SeaFoodDatabase seafoodDatabase;
    VegProductDatabase vegproductDatabase;
    /**
     * Cart badge polling thread started in onCreate; it runs until onDestroy interrupts it.
     */
    Thread thread;
    RelativeLayout notification;
    /**
     * Local copy of the main-category list; each successful main-category response deletes its
     * rows and writes the new ones.
     */
    MainCategoryDatabase mainCategoryDatabase;
    /**
     * Local copy of the category list. onCreate builds the first grid from it before any network
     * answer, and each successful category response in GetHttpResponse1 clears and rewrites it.
     */
    SubMainCategoryDatabase subMainCategoryDatabase;
    private RecyclerView horizontal_recycler_view, horizontal_recycler_view1;
    private ArrayList<Arraylist> horizontalList, horizontalList1;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private List<Object> dataCombined;
    SharedPreferences settings;
    SharedPreferences sp1;
    private MerlinsBeard merlinsBeard;
    /**
     * View that the network status displayer attaches its disconnect message to.
     */
    private View viewToAttachDisplayerTo;
    InstallReferrerClient mInstallReferrerClient;
    /**
     * Created in onCreate, reset in onPause and set to null in onDestroy; onDisconnect uses it to
     * show the message.
     */
    public NetworkStatusDisplayer networkStatusDisplayer;
    /**
     * Chat number; the WhatsApp list request replaces this initial value, and the call button
     * compares against it.
     */
    String WhatsApp_no = "0000000000";


    /**
     * Returns true only when a ConnectivityManager exists and reports an active network that is
     * connected; a missing manager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (cm != null) {
            activeNetworkInfo = cm.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Follows a flexible update: once the download finishes it offers the install snackbar, and
     * once installed it unregisters itself. It is registered when the delayed check creates
     * appUpdateManager and removed again in onPause.
     */
    InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateUpdatedListener);
                }

            } else {
                Log.i(TAG, "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };

    /**
     * Shows an indefinite snackbar on the drawer layout, so it stays until the user acts or it is
     * replaced; its Install action calls completeUpdate, which installs the downloaded flexible
     * update. Both the install listener and the delayed check call it.
     */
    final void popupSnackbarForCompleteUpdate() {

        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.drawer_layout),
                        "New app is ready!",
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", view -> {
            if (appUpdateManager != null) {
                appUpdateManager.completeUpdate();
            }
        });


        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Reads only the first line of /proc/meminfo, which on Linux is the total memory line, and
     * strips the exact label and padding held in the literal. For example "MemTotal:
     * 3809340 kB" becomes "3809340 kB"; with different padding the line is returned whole. The
     * try-with-resources closes the file on every path.
     */
    public static String getTotalRAM() {

        String path = "/proc/meminfo";
        String firstLine = null;
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            firstLine = file.readLine();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return firstLine.replace("MemTotal:        ", "");
    }

    /**
     * Builds a readable device label from Build fields. With manufacturer "acme" and model "acme
     * x1", the model starts with the manufacturer, so only the model is used and capitalize gives
     * "Acme X1"; with model "Z-5 pro" the result is "Acme Z-5 pro", where the model keeps its own
     * case. The startsWith test is case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    // Upper-cases the first letter of every whitespace-separated word
    private static String capitalize(String s) {
        // Null or empty input is returned unchanged. Only the first letter after whitespace is
        // raised and the rest keep their case; a leading non-letter leaves the flag set, so "9abc
        // def" becomes "9Abc Def".
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : chars) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase.append(c);
            }
        }
        return phrase.toString();
    }

    /**
     * Below Android 6.0 there are no runtime grants, so the result stays true. From 6.0 on, an
     * empty ALL_REQUIRED_PERMISSION array yields false, and the loop stops at the first permission
     * not granted.
     */
    public static boolean isAllPermissionGranted(Activity activity) {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ALL_REQUIRED_PERMISSION.length == 0) {
                return false;
            }
            for (String permission : ALL_REQUIRED_PERMISSION) {
                if (ActivityCompat.checkSelfPermission
                        (activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Merlin calls this with the current status when the activity binds; only an unavailable
     * network is reported, through the same path as a disconnect.
     */
    @Override
    public void onBind(NetworkStatus networkStatus) {
        if (!networkStatus.isAvailable()) {
            onDisconnect();
        }
    }

    /**
     * Shows the disconnected string on viewToAttachDisplayerTo through the displayer.
     */
    @Override
    public void onDisconnect() {

        networkStatusDisplayer.displayNegativeMessage(R.string.disconnected, viewToAttachDisplayerTo);
    }

    @Override
    protected void onPause() {
        networkStatusDisplayer.reset();
        // Cancels a pending update check and removes the install listener; onResume starts both
        // again.
        updateCheck.removeCallbacksAndMessages(null);
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        networkStatusDisplayer = null;
        // Ends the cart badge polling thread, which stops only when interrupted.
        thread.interrupt();
        // Ends the banner timer's thread.
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * Enables the three callback types this activity implements; callbacks reach it only after
     * onResume registers it for each.
     */
    @Override
    protected Merlin createMerlin() {
        return new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .withBindableCallbacks()
                .build(this);
    }


    /**
     * Sets up the screen in a fixed order: the static progress bar and databases, network status,
     * install referrer, analytics and messaging, badges and cart polling, the network loads and
     * cached category grid, refresh, SMS permission, location label, drawer, chat number and click
     * handlers. pref must be assigned before initDrawerMenu, and progress before any adapter
     * binds.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Assigned first, since any category adapter that binds a row hides this static bar.
        progress = findViewById(R.id.progressbar);
        meatproductDatabase = new MeatProductDatabase(this);
        seafoodDatabase = new SeaFoodDatabase(this);
        vegproductDatabase = new VegProductDatabase(this);
        allProductDatabase = new AllProductDatabase(this);
        mainCategoryDatabase = new MainCategoryDatabase(this);
        subMainCategoryDatabase = new SubMainCategoryDatabase(this);

        viewToAttachDisplayerTo = findViewById(R.id.displayerAttachableView);
        merlinsBeard = new MerlinsBeard.Builder().build(this);
        networkStatusDisplayer = new NetworkStatusDisplayer(getResources(), merlinsBeard);


        pref = getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE);

        // Connects to the Play install referrer service asynchronously. On OK it logs the referrer
        // string and its two timestamps and then ends the connection; unsupported and unavailable
        // results are only logged, and a RemoteException from getInstallReferrer is printed.
        mInstallReferrerClient = InstallReferrerClient.newBuilder(this).build();
        mInstallReferrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Log.d(TAG, "SERVICE_CONNECTED");
                switch (responseCode) {
                    case InstallReferrerResponse.OK:
                        // Connection established
                        try {

                            ReferrerDetails response = mInstallReferrerClient.getInstallReferrer();
                            Log.d(TAG, response.getInstallReferrer());
                            Log.d(TAG, String.valueOf(response.getInstallBeginTimestampSeconds()));
                            Log.d(TAG, String.valueOf(response.getReferrerClickTimestampSeconds()));
                            mInstallReferrerClient.endConnection();

                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.d(TAG, "FEATURE_NOT_SUPPORTED");
                        // API not available on the current Play Store app.
                        break;
                    case InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.d(TAG, "SERVICE_UNAVAILABLE");

                        // Connection couldn't be established.
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.d(TAG, "SERVICE_DISCONNECTED");

            }
        });

        // This local shadows the field of the same name; the token listener below captures the
        // local, so the user id is set on this instance.
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Logs an open_screen event whose open parameter names the home screen.
        bundle.putString("open", "Home Screen");
        mFirebaseAnalytics.logEvent("open_screen", bundle);

        mInAppMessaging = FirebaseInAppMessaging.getInstance();

        // Once the instance id arrives, its token becomes the analytics user id.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        mFirebaseAnalytics.setUserId(newToken);
                    }
                });

        // Lets in-app messaging collect data and show messages on this screen.
        mInAppMessaging.setAutomaticDataCollectionEnabled(true);

        mInAppMessaging.setMessagesSuppressed(false);

        if (dataCombined == null || !isLoadMore) {
            dataCombined = new ArrayList<>();
        }

        title1 = findViewById(R.id.title_1);
        title2 = findViewById(R.id.title_2);

        Typeface.createFromAsset(getAssets(), "alice_title_1_7.ttf");

        app_preferences = getSharedPreferences(
                "myAppPrefs",
                Context.MODE_PRIVATE
        );
        // Shared editor kept in a field; onBackPressed applies its isFirstTime writes through it.
        editor = app_preferences.edit();

        mViewPager = findViewById(R.id.pager);
        ImageLoaderDefintion.initImageLoader(this);

        addBanners = new ArrayList<>();

        indicator = findViewById(R.id.indicator);
        cart_count = findViewById(R.id.cart_count);
        notification_count = findViewById(R.id.notification_count);

        databaseHandler = new FoodDatabase(this);

        notification = findViewById(R.id.notification);
        handler = new NotificationDB(this);

        // More than 10 notifications shows "10+", 1 to 10 shows the exact count, and 0 hides the
        // badge.
        if ((handler.getContactsCount() != 0) && handler.getContactsCount() > 10) {
            notification_count.setVisibility(View.VISIBLE);
            notification_count.setText("10+");
        } else if ((handler.getContactsCount() != 0) && handler.getContactsCount() <= 10) {
            notification_count.setVisibility(View.VISIBLE);
            notification_count.setText("" + handler.getContactsCount());
        } else if (handler.getContactsCount() == 0) {
            notification_count.setVisibility(View.GONE);

        }


        // Opens the notification list; the badge count is computed only in onCreate, so it changes
        // when a new HomeActivity is created.
        notification.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent ll = new Intent(HomeActivity.this, NotificationActivity.class);
                startActivity(ll);
            }
        });


        // Polls the cart once a second. The loop tests the interrupt flag, and an interrupt during
        // sleep throws InterruptedException, which ends run. The UI work goes through
        // runOnUiThread because views may only be touched on the main thread; each tick queries
        // AllCartList twice, shows its size, or hides the badge for an empty cart.
        thread = new Thread() {

            @Override
            public void run() {
                try {
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (allProductDatabase.AllCartList().size() != 0) {
                                    cart_count.setVisibility(View.VISIBLE);
                                    cart_count.setText("" + allProductDatabase.AllCartList().size());
                                } else {
                                    cart_count.setVisibility(View.GONE);

                                }
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        thread.start();

        // Starts the banner, main-category and category requests; their answers arrive later on
        // the main thread and rebuild their own views.
        GetHttpResponse1();

        // Fills the product table from the network when RadioisExist reports 0.
        GetTaskonRefresh();
        // Shows the cached categories before the network answers; for example, three cached rows
        // give three tiles at once. A later category response swaps in a new adapter over a fresh
        // list, so this list is not refreshed in place. MainCategorytypeList is called again for
        // each field of each row.
        for (int i = 0; i < subMainCategoryDatabase.MainCategorytypeList().size(); i++) {
            subCategoryList.add(new CategoryDetails(subMainCategoryDatabase.MainCategorytypeList().get(i).getSno(),
                    subMainCategoryDatabase.MainCategorytypeList().get(i).getDate(),
                    subMainCategoryDatabase.MainCategorytypeList().get(i).getCategory_name(),
                    subMainCategoryDatabase.MainCategorytypeList().get(i).getCategory_image(),
                    subMainCategoryDatabase.MainCategorytypeList().get(i).getDelivery_days(),
                    subMainCategoryDatabase.MainCategorytypeList().get(i).getParent_category()));
        }

        // Two-column vertical staggered grid; turning off nested scrolling lets the enclosing
        // scroll container move it with the page.
        RecyclerView recyclerView2 = findViewById(R.id.categorylist_sea);

        StaggeredGridLayoutManager gridLayoutManager
                = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(gridLayoutManager);

        // The adapter keeps a reference to the subCategoryList field rather than a copy.
        adapter = new CategoryAdapter(this, subCategoryList);

        recyclerView2.setAdapter(adapter);

        recyclerView2.setNestedScrollingEnabled(false);

        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        // A pull waits 1.5 s, hides the spinner, restarts both network loads and updates the cart
        // badge at once instead of waiting for the next poll. The spinner is hidden before the
        // requests finish, and each pull starts a new set of requests.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);

                        GetHttpResponse1();

                        GetTaskonRefresh();
                        if (allProductDatabase.AllCartList().size() != 0) {
                            cart_count.setVisibility(View.VISIBLE);
                            cart_count.setText("" + allProductDatabase.AllCartList().size());
                        } else {
                            cart_count.setVisibility(View.GONE);

                        }
                    }
                }, 1500);
            }
        });


        // Asks for SEND_SMS only when it is not granted and Android does not ask for a rationale;
        // when a rationale is expected, no explanation and no request follow. The result arrives
        // in onRequestPermissionsResult with MY_PERMISSIONS_REQUEST_SEND_SMS.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            //  Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.SEND_SMS)) {
            } else {
                //  No explanation needed; request the permission
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.SEND_SMS},
                        MY_PERMISSIONS_REQUEST_SEND_SMS);
            }
        }

        // Shows the saved location, or the literal default when the key location_select has never
        // been stored.
        location_select = findViewById(R.id.location_select);
        String savedLocation = getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE)
                .getString("location_select", "Pudukottai");
        location_select.setText(savedLocation);

        sp1 = getSharedPreferences("rating", Context.MODE_PRIVATE);

        settings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        dialog1 = new Dialog(this);

        // Needs pref, assigned above, for the header profile fields.
        initDrawerMenu();

        // Fetches the chat number. A non-null body replaces WhatsApp_no; an empty body or a
        // failure leaves the initial value, which the call button treats as no connection.
        ApiUtils.getAPIService().getWhatsAppList().enqueue(new Callback<WhatsAppDetails>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<WhatsAppDetails> call, Response<WhatsAppDetails> response) {
                if (response.body() != null) {
                    WhatsAppDetails whatsAppResult = response.body();
                    WhatsApp_no = whatsAppResult.getMobileno();

                }
            }

            @Override
            public void onFailure(Call<WhatsAppDetails> call, Throwable t) {

            }
        });

        // Opens a map for fixed coordinates rather than the device location. Locale.ENGLISH keeps
        // a dot as decimal separator and %f prints six decimals, so a latitude of 10.5 becomes
        // 10.500000; going from double to String and back through parseDouble keeps the value.
        findViewById(R.id.location).setOnClickListener(v -> {
            String latitude = String.valueOf(10.4019);
            String longitude = String.valueOf(78.8060);
            String location = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", Double.parseDouble(latitude), Double.parseDouble(longitude));
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(location));
            startActivity(i);
        });

        // Opens the in-app web view with a page in openURL, the app name as title and FromActivity
        // 1, the same three extras each web view launch in this class passes.
        findViewById(R.id.call1).setOnClickListener(v -> {
            Intent intent1 = new Intent(HomeActivity.this, CustomeWebView.class);
            intent1.putExtra("openURL", "http://www.freshstore.example/");
            intent1.putExtra("title", getString(R.string.app_name));
            intent1.putExtra("FromActivity", 1);
            startActivity(intent1);
        });


        findViewById(R.id.call).setOnClickListener(v -> {
            // The stored number is prefixed with country code 91. Until the WhatsApp request
            // succeeds, WhatsApp_no keeps its initial value, and a tap asks to check the connection
            // instead of opening a chat.
            if ("0000000000".equals(WhatsApp_no)) {
                Toast.makeText(this, R.string.no_internet_message, Toast.LENGTH_SHORT).show();
                return;
            }
            String url = "https://wa.me/91" + WhatsApp_no;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivityForResult(i, 1);
        });

        Menu = findViewById(R.id.menu);
        // mSlideState follows the drawer through the toggle callbacks set in initDrawerMenu; when
        // it is false, the tap opens the start drawer.
        Menu.setOnClickListener(v -> {
            if (mSlideState) {
                drawer.closeDrawer(GravityCompat.END);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });

        // Builds a new pick dialog on each tap; its cancel button dismisses it.
        findViewById(R.id.card1).setOnClickListener(v -> {
            final Dialog myDialog = new Dialog(HomeActivity.this);

            myDialog.setTitle("");
            myDialog.setContentView(R.layout.dialog_pick);
            TextView cancel_dialog_button = myDialog.findViewById(R.id.cancel_button);
            cancel_dialog_button.setOnClickListener(view -> myDialog.dismiss());
            myDialog.show();
        });

        findViewById(R.id.deal).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), DealActivity.class)));

        findViewById(R.id.layout).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), SearchActivity.class)));
        findViewById(R.id.layout1).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), SearchActivity.class)));

        // Starts a new HomeActivity and finishes this one, so the screen is rebuilt through
        // onCreate with fresh requests and badge counts.
        findViewById(R.id.home).setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
        });

        findViewById(R.id.addtocart).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), Other_Product_AddtoCartActivity.class)));

        findViewById(R.id.menulist).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), Allcategorymenulist2.class)));

        findViewById(R.id.station1_click).setOnClickListener(v -> startActivity(new Intent(HomeActivity.this, FoodCategoryActivity.class)));
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user places the call, so no
     * call permission is needed.
     */
    private void dialContactPhone(final String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    /**
     * Builds the drawer: a toggle that keeps mSlideState in step with it, header fields from the
     * profile stored in pref, three page links and the menu item handler. It must run after pref
     * is assigned.
     */
    private void initDrawerMenu() {
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                mSlideState = true;
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                mSlideState = false;
            }
        };
        drawer.setDrawerListener(toggle);
        // syncState aligns the toggle's indicator with the drawer's current open or closed state.
        toggle.syncState();

        navigationView = findViewById(R.id.main_drawer);

        // The header is the navigation view's first header view; the profile widgets are looked up
        // inside it.
        View hView = navigationView.getHeaderView(0);

        final TextView nav_user = hView.findViewById(R.id.name);
        final TextView nav_mobile = hView.findViewById(R.id.mobile);
        final TextView nav_email = hView.findViewById(R.id.email);
        final Button edit_profile = hView.findViewById(R.id.edit_profile);
        final CircleImageView cat_image = hView.findViewById(R.id.cat_image);


        navigationView.getMenu();

        // The edit button is hidden in both branches; with a stored name it also gets a handler
        // that opens EditProfileData with the header name, read at tap time after the header text
        // is filled below.
        if (!pref.getString("Name", "").equals("")) {
            edit_profile.setVisibility(View.GONE);
            edit_profile.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), EditProfileData.class)
                    .putExtra("name", nav_user.getText().toString())));
        } else {
            edit_profile.setVisibility(View.GONE);
        }


        // Each of these three views opens a different page in CustomeWebView under the same title
        // extra.
        findViewById(R.id.restaurants).setOnClickListener(v -> {
            Intent intent1 = new Intent(HomeActivity.this, CustomeWebView.class);
            intent1.putExtra("openURL", "http://www.resort.example/restaurant/");
            intent1.putExtra("title", "Swimming Pool");
            intent1.putExtra("FromActivity", 1);
            startActivity(intent1);
        });

        findViewById(R.id.bar).setOnClickListener(v -> {
            Intent intent1 = new Intent(HomeActivity.this, CustomeWebView.class);
            intent1.putExtra("openURL", "http://www.resort.example/common-bar/");
            intent1.putExtra("title", "Swimming Pool");
            intent1.putExtra("FromActivity", 1);
            startActivity(intent1);
        });

        findViewById(R.id.bar1).setOnClickListener(v -> {
            Intent intent1 = new Intent(HomeActivity.this, CustomeWebView.class);
            intent1.putExtra("openURL", "http://www.resort.example/cabin-bar/");
            intent1.putExtra("title", "Swimming Pool");
            intent1.putExtra("FromActivity", 1);
            startActivity(intent1);
        });
        // A stored name fills the header from pref. The Profile value is a file path decoded with
        // BitmapFactory; with no path stored, the empty default yields a null bitmap and the image
        // view shows nothing.
        if (!pref.getString("Name", "").equals("")) {
            edit_profile.setText("Edit Details");
            edit_profile.setVisibility(View.GONE);
            nav_user.setText(pref.getString("Name", ""));
            nav_mobile.setText(pref.getString("MobileNumber", ""));
            nav_email.setText(pref.getString("Email", ""));
            if (pref.getString("Profile", "") != null) {
                cat_image.setImageBitmap(BitmapFactory.decodeFile(pref.getString("Profile", "")));
            }

        } else {
            // Without a stored name the header shows placeholder text and empty contact fields.
            edit_profile.setText("Add Details");

            nav_user.setText("Fresh Mart");
            nav_mobile.setText("");
            nav_email.setText("");
        }

        // A selected item is checked, handled by displayActivity and followed by closing the
        // drawers; returning true tells the navigation view to show the item as selected.
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            menuItem.setChecked(true);
            displayActivity(menuItem.getItemId());
            drawer.closeDrawers();
            return true;

        });
    }

    /**
     * Maps a drawer menu id to an action; ids with no case fall through the switch and do nothing.
     * Settings also finishes this activity, so backing out of settings does not return here.
     */
    private void displayActivity(final int id) {

        switch (id) {

            case R.id.notifiy:

                Intent ll = new Intent(getApplicationContext(), NotificationActivity.class);
                startActivity(ll);


                break;


            case R.id.setting:
                Intent ll2 = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(ll2);
                finish();


                break;
            case R.id.drawer_share:
                // Shares plain text made of the share_content string followed by the Play listing
                // link for this package name.
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        getResources().getString(R.string.share_content)
                                + "https://play.google.com/store/apps/details?id="
                                + getPackageName());
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
                break;

            case R.id.drawer_privacy:
                // The privacy link comes from a string resource and opens in CustomeWebView.
                String privacyLink = getResources().getString(R.string.privacypolicy);
                Intent intent = new Intent(HomeActivity.this, CustomeWebView.class);
                intent.putExtra("openURL", privacyLink);
                intent.putExtra("title", getString(R.string.privacy));
                intent.putExtra("FromActivity", 1);
                startActivity(intent);
                break;

            case R.id.drawer_rate:

                // Tries the store app through the market scheme first; when no app handles it,
                // ActivityNotFoundException leads to the same listing opened over the web.
                String app_package_name = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id="
                                    + app_package_name)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + app_package_name)));
                }
                break;


        }

    }

    /**
     * With the start drawer open, back only closes the drawers. Otherwise the first press shows a
     * toast and sets doubleBackToExitPressedOnce, and the next one opens the launcher home and
     * finishes. Every path stores isFirstTime as true.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
            editor.putBoolean("isFirstTime", true).apply();
        } else {
            if (doubleBackToExitPressedOnce) {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                editor.putBoolean("isFirstTime", true).apply();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            editor.putBoolean("isFirstTime", true).apply();
            Toast.makeText(this, "Please click exit button again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same connected-network test as isNetworkAvailable, applied to this activity's context.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Runs on each return to the screen: registers the Merlin callbacks, resets the stored tab
     * position, handles the permission prompt, sends the messaging token with device details and
     * schedules the update check.
     */
    @SuppressLint({"CommitPrefEdits", "LongLogTag"})
    @Override
    protected void onResume() {
        super.onResume();
        registerConnectable(this);
        registerDisconnectable(this);
        registerBindable(this);

        SharedPreferences.Editor prefs = getSharedPreferences(
                "myAppPrefs",
                Context.MODE_PRIVATE
        ).edit();

        // tab_position is written as 0 with commit, which writes synchronously before the next
        // steps run.
        prefs.putInt("tab_position", 0);

        prefs.commit();

        if (isConnectingToInternet()) {

            SharedPreferences preferences = getSharedPreferences(
                    "myAppPrefs",
                    Context.MODE_PRIVATE
            );

            // Online, the prompt is tied to the agreed flag, which is stored before asking, so
            // that branch asks at most once while the preferences keep the flag. Offline, the
            // check runs on every resume.
            if (!preferences.getBoolean("agreed", false)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("agreed", true);
                editor.commit();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!isAllPermissionGranted(HomeActivity.this)) {
                        showDialogPermission();
                    }
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isAllPermissionGranted(HomeActivity.this)) {
                    showDialogPermission();
                }
            }
        }

        // This listener is bound to the activity, so Play services drops it when the activity
        // stops. The token is sent with API level, device name, the RAM line, the package name as
        // Device_ID, and the current Date string as both TimeZone and Date_Registered; a status of
        // success in any letter case is logged.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(HomeActivity.this,
                instanceIdResult -> {
                    String newToken = instanceIdResult.getToken();
                    Log.i(TAG, newToken);
                    FCMList model = new FCMList();
                    model.setFCM_Token(newToken);
                    model.setDevice_API(String.valueOf(Build.VERSION.SDK_INT));
                    model.setDevice_OS("Android");
                    model.setDevice_Name(getDeviceName());
                    model.setTimeZone(String.valueOf(new Date()));
                    model.setMemory_RAM(getTotalRAM());
                    model.setDevice_ID(getPackageName());
                    model.setApp_Type("global");
                    model.setApp_Name("Fresh Mart");
                    model.setDate_Registered(String.valueOf(new Date()));

                    Log.e(TAG, new Gson().toJson(model));

                    AppUtils.getAPIService().saveorderdetails(model).enqueue(new Callback<FCMList>() {
                        @Override
                        public void onResponse(@NonNull Call<FCMList> call, @NonNull Response<FCMList> response) {
                            if (response.body() != null) {
                                if (response.body().getStatus().toLowerCase().equals("success")) {
                                    Log.e(TAG, "Firebase Token inserted");
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<FCMList> call, @NonNull Throwable t) {

                        }
                    });
                });

        // The update check starts 30 s after resume; leaving the screen before then cancels it in
        // onPause. The Handler posts to the main looper, so the dialog can be built directly.
        updateCheck.postDelayed(new Runnable() {

            @Override
            public void run() {


                // A new manager is created each time the check fires after a resume, and the
                // install listener is registered on it; onPause unregisters it.
                appUpdateManager = AppUpdateManagerFactory.create(HomeActivity.this);
                appUpdateManager.registerListener(installStateUpdatedListener);

                // Check whether an update is available
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(HomeActivity.this, appUpdateInfo -> {
                    // Three outcomes: an available update that allows the flexible type prompts
                    // the user, whose yes starts the flexible flow with request code 100 and whose
                    // no only closes the dialog; an already downloaded update shows the install
                    // snackbar; anything else is logged.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        new AlertDialog.Builder(HomeActivity.this)
                                .setTitle("Update Avaliable")
                                .setMessage("New Version of "+getResources().getString(R.string.app_name)+" avaliable in the Play Store,\n\nDo you want to downlaod it now?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        try {
                                            appUpdateManager.startUpdateFlowForResult(
                                                    appUpdateInfo,
                                                    AppUpdateType.FLEXIBLE,
                                                    HomeActivity.this,
                                                    100);
                                        } catch (IntentSender.SendIntentException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();

                    } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdate();
                    } else {
                        Log.e(TAG, "checkForAppUpdateAvailability: something else");
                    }
                });
            }
        }, 30000);
    }

    /**
     * Opens EditProfileData with no extras, unlike the drawer button, which passes the header
     * name.
     */
    public void edit_profile() {
        Intent iq = new Intent(HomeActivity.this, EditProfileData.class);
        startActivity(iq);
    }


    /**
     * Asks for every permission in ALL_REQUIRED_PERMISSION with request code 1, only on Android
     * 6.0 and later and only while some are not granted; the result reaches
     * onRequestPermissionsResult.
     */
    private void showDialogPermission() {
        if (!isAllPermissionGranted(HomeActivity.this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                requestPermissions(ALL_REQUIRED_PERMISSION, 1);

            }
        }

    }

    /**
     * Every request code, including the SMS and required-permission ones, goes to the superclass,
     * so no grant or denial changes this screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fetches the product list and copies each row into FoodDatabase through AddRadio, but only
     * when RadioisExist returns 0; otherwise the response is dropped. A null body or a failure
     * changes nothing.
     */
    public void GetTaskonRefresh() {

        ApiUtils.getAPIService().getProductList().enqueue(new Callback<ProductDetails>() {
            @Override
            public void onResponse(Call<ProductDetails> call, Response<ProductDetails> response) {
                if (response.body() != null) {
                    ProductDetails productList = response.body();
                    ArrayList<ProductList> mFMJsonArray = productList.getFm_json();
                    if (databaseHandler.RadioisExist() == 0) {
                        for (int j = 0; j < mFMJsonArray.size(); j++) {
                            ProductList model = mFMJsonArray.get(j);

                            databaseHandler.AddRadio(new FoodModel(
                                    model.getStatus(),
                                    model.getDemoamt(),
                                    model.getProduct_name(),
                                    model.getPrice(),
                                    model.getCategory(),
                                    model.getMain_category(),
                                    model.getImg_url(),
                                    model.getStatus(),
                                    model.getCategory_image(),
                                    model.getClean()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductDetails> call, Throwable t) {

            }
        });


    }


    /**
     * Starts three independent requests whose answers can come in any order; each callback touches
     * only its own view and table. The lists are local, so every call, including each swipe
     * refresh, starts from empty lists rather than adding to earlier ones. The try block only
     * covers creating and enqueuing the calls, and failures are ignored, so earlier views and
     * cached tables stay as they were.
     */
    private void GetHttpResponse1() {
        ArrayList<CategoryDetails> subCategoryList = new ArrayList<>();
        ArrayList<CategoryDetails1> mainCategoryList = new ArrayList<>();
        ArrayList<AddBanner> bannerArrayList = new ArrayList<>();

        try {
            // Both category calls are created here but enqueued after the banner request; each is
            // sent asynchronously, so enqueue order does not decide which answer arrives first.
            final Call<List<CategoryDetails>> categoryCall = ApiUtils.getAPIService().getCategoryList();
            Call<List<CategoryDetails>> mainCategoryCall = ApiUtils.getAPIService().getMainCategoryList();
            ApiUtils.getAPIService().getBannerList().enqueue(new Callback<List<BannerDetails>>() {
                @Override
                public void onResponse(Call<List<BannerDetails>> call, Response<List<BannerDetails>> response) {
                    if (response.body() != null) {
                        List<BannerDetails> bannerList = response.body();
                        for (int i1 = 0; i1 < bannerList.size(); i1++) {
                            BannerDetails bannerDetails1 = bannerList.get(i1);
                            bannerArrayList.add(new AddBanner(bannerDetails1.getSno(),
                                    bannerDetails1.getBannerurl(),
                                    bannerDetails1.getLink(),
                                    bannerDetails1.getStatus()));
                        }
                        // A new pager adapter per response; the list is complete before the
                        // adapter is built, so getCount sees every banner.
                        mViewPager.setAdapter(new CustomPagerAdapter(HomeActivity.this, bannerArrayList));

                        // The indicator is bound again so its dots match the new adapter's page
                        // count.
                        indicator.setViewPager(mViewPager);

                        // The previous response's timer stops, so one timer moves the banners.
                        if (timer != null) {
                            timer.cancel();
                        }
                        // First move after 4 s, then every 4 s. The timer thread may not touch
                        // views, so each tick posts the page change to the ViewPager's UI thread.
                        timer = new Timer(); // This will create a new Thread
                        timer.schedule(new TimerTask() { // task to be scheduled

                            @Override
                            public void run() {
                                mViewPager.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Nothing to rotate when there are no banners
                                        if (bannerArrayList.size() > 0) {
                                            // Wraps to the first page: with 3 banners, page 2
                                            // moves to (2 + 1) % 3 = 0.
                                            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % bannerArrayList.size());
                                        }
                                    }
                                });
                            }
                        }, 4000, 4000);
                    }

                }

                @Override
                public void onFailure(Call<List<BannerDetails>> call, Throwable t) {

                }
            });
            mainCategoryCall.enqueue(new Callback<List<CategoryDetails>>() {
                @Override
                public void onResponse(Call<List<CategoryDetails>> call, Response<List<CategoryDetails>> response) {

                    if (response.body() != null) {
                        List<CategoryDetails> foodList = response.body();

                        // The table mirrors the latest response: old rows are deleted first, so an
                        // empty list clears the cache and leaves an empty grid.
                        mainCategoryDatabase.deleteAll();
                        for (int i = 0; i < foodList.size(); i++) {
                            CategoryDetails foodDetails = foodList.get(i);

                            // Each row goes into the cache and, as a CategoryDetails1, into the
                            // list the main grid shows.
                            mainCategoryDatabase.AddMainCat(new CategoryDetails(
                                    foodDetails.getSno(),
                                    foodDetails.getDate(),
                                    foodDetails.getCategory_name(),
                                    foodDetails.getCategory_image(),
                                    foodDetails.getDelivery_days(),
                                    foodDetails.getParent_category()));


                            mainCategoryList.add(new CategoryDetails1(
                                    foodDetails.getSno(),
                                    foodDetails.getDate(),
                                    foodDetails.getCategory_name(),
                                    foodDetails.getCategory_image(),
                                    foodDetails.getDelivery_days(),
                                    foodDetails.getParent_category()));

                        }


                        // The main-category grid gets a new two-column layout manager and adapter
                        // on each response.
                        RecyclerView recyclerView2 = findViewById(R.id.categorylist_veg);


                        StaggeredGridLayoutManager gridLayoutManager
                                = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView2.setLayoutManager(gridLayoutManager);

                        CategoryAdapter_main adapter2 = new CategoryAdapter_main(HomeActivity.this, mainCategoryList);

                        recyclerView2.setAdapter(adapter2);
                        recyclerView2.setNestedScrollingEnabled(false);
                    }
                }

                @Override
                public void onFailure(Call<List<CategoryDetails>> call, Throwable t) {

                }
            });
            categoryCall.enqueue(new Callback<List<CategoryDetails>>() {
                @Override
                public void onResponse(Call<List<CategoryDetails>> call, Response<List<CategoryDetails>> response) {
                    if (response.body() != null) {
                        // Clears the category cache before rewriting it, so the next onCreate
                        // shows only this response's rows.
                        subMainCategoryDatabase.deleteAll();

                        List<CategoryDetails> foodList = response.body();
                        for (int i = 0; i < foodList.size(); i++) {
                            CategoryDetails foodDetails = foodList.get(i);

                            subMainCategoryDatabase.AddMainCat(new CategoryDetails(
                                    foodDetails.getSno(),
                                    foodDetails.getDate(),
                                    foodDetails.getCategory_name(),
                                    foodDetails.getCategory_image(),
                                    foodDetails.getDelivery_days(),
                                    foodDetails.getParent_category()));


                            subCategoryList.add(new CategoryDetails(
                                    foodDetails.getSno(),
                                    foodDetails.getDate(),
                                    foodDetails.getCategory_name(),
                                    foodDetails.getCategory_image(),
                                    foodDetails.getDelivery_days(),
                                    foodDetails.getParent_category()));

                        }
                        RecyclerView recyclerView2 = findViewById(R.id.categorylist_sea);
                        StaggeredGridLayoutManager gridLayoutManager
                                = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView2.setLayoutManager(gridLayoutManager);

                        // Replaces both the adapter field and the grid's adapter; the adapter
                        // built from the cache in onCreate is no longer shown.
                        adapter = new CategoryAdapter(HomeActivity.this, subCategoryList);

                        recyclerView2.setAdapter(adapter);
                        recyclerView2.setNestedScrollingEnabled(false);
                    }

                }

                @Override
                public void onFailure(Call<List<CategoryDetails>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner-first variant of the loader: the category requests start only inside a non-null
     * banner response. When both cached tables are empty, main categories load first, and only
     * after they answer is the category table cleared and its request sent; otherwise only the
     * category request runs.
     */
    private void GetHttpResponse() {
        ArrayList<CategoryDetails> subCategoryList = new ArrayList<>();
        ArrayList<CategoryDetails1> mainCategoryList = new ArrayList<>();
        ArrayList<AddBanner> bannerArrayList = new ArrayList<>();
        ArrayList<BannerDetails> jsonArray1 = new ArrayList<>();

        try {
            Call<List<BannerDetails>> bannerCall = ApiUtils.getAPIService().getBannerList();
            final Call<List<CategoryDetails>> categoryCall = ApiUtils.getAPIService().getCategoryList();
            ApiUtils.getAPIService().getRecommendedProduct4();
            Call<List<CategoryDetails>> mainCategoryCall = ApiUtils.getAPIService().getMainCategoryList();


            bannerCall.enqueue(new Callback<List<BannerDetails>>() {
                @Override
                public void onResponse(Call<List<BannerDetails>> call, Response<List<BannerDetails>> response) {
                    if (response.body() != null) {
                        List<BannerDetails> bannerList = response.body();
                        for (int i1 = 0; i1 < bannerList.size(); i1++) {
                            BannerDetails bannerDetails1 = bannerList.get(i1);
                            bannerArrayList.add(new AddBanner(bannerDetails1.getSno(),
                                    bannerDetails1.getBannerurl(),
                                    bannerDetails1.getLink(),
                                    bannerDetails1.getStatus()));
                        }
                        mViewPager.setAdapter(new CustomPagerAdapter(HomeActivity.this, bannerArrayList));

                        indicator.setViewPager(mViewPager);

                        // The previous response's timer stops, so one timer moves the banners.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer(); // This will create a new Thread
                        timer.schedule(new TimerTask() { // task to be scheduled

                            @Override
                            public void run() {
                                mViewPager.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Nothing to rotate when there are no banners
                                        if (bannerArrayList.size() > 0) {
                                            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % bannerArrayList.size());
                                        }
                                    }
                                });
                            }
                        }, 4000, 4000);

                        Log.e("MainCategory", String.valueOf(mainCategoryDatabase.MainCategorytypeList()));
                        Log.e("SubMainCategory", String.valueOf(subMainCategoryDatabase.MainCategorytypeList()));

                        // Chooses the path from the cache: both tables empty means a full load in
                        // sequence, otherwise only categories are fetched.
                        if ((mainCategoryDatabase.MainCategorytypeList().size() == 0) && (subMainCategoryDatabase.MainCategorytypeList().size() == 0)) {
                            mainCategoryCall.enqueue(new Callback<List<CategoryDetails>>() {
                                @Override
                                public void onResponse(Call<List<CategoryDetails>> call, Response<List<CategoryDetails>> response) {

                                    if (response.body() != null) {
                                        List<CategoryDetails> foodList = response.body();

                                        mainCategoryDatabase.deleteAll();
                                        for (int i = 0; i < foodList.size(); i++) {
                                            CategoryDetails foodDetails = foodList.get(i);

                                            mainCategoryDatabase.AddMainCat(new CategoryDetails(
                                                    foodDetails.getSno(),
                                                    foodDetails.getDate(),
                                                    foodDetails.getCategory_name(),
                                                    foodDetails.getCategory_image(),
                                                    foodDetails.getDelivery_days(),
                                                    foodDetails.getParent_category()));


                                            mainCategoryList.add(new CategoryDetails1(
                                                    foodDetails.getSno(),
                                                    foodDetails.getDate(),
                                                    foodDetails.getCategory_name(),
                                                    foodDetails.getCategory_image(),
                                                    foodDetails.getDelivery_days(),
                                                    foodDetails.getParent_category()));

                                        }
                                        RecyclerView recyclerView2 = findViewById(R.id.categorylist_veg);


                                        StaggeredGridLayoutManager gridLayoutManager
                                                = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                        recyclerView2.setLayoutManager(gridLayoutManager);

                                        CategoryAdapter_main adapter2 = new CategoryAdapter_main(HomeActivity.this, mainCategoryList);

                                        recyclerView2.setAdapter(adapter2);
                                        recyclerView2.setNestedScrollingEnabled(false);

                                        // The category table is emptied before its request is
                                        // sent, so it stays empty until the response writes rows,
                                        // and stays empty if the request fails.
                                        subMainCategoryDatabase.deleteAll();
                                        categoryCall.enqueue(new Callback<List<CategoryDetails>>() {
                                            @Override
                                            public void onResponse(Call<List<CategoryDetails>> call, Response<List<CategoryDetails>> response) {
                                                if (response.body() != null) {
                                                    List<CategoryDetails> foodList = response.body();
                                                    for (int i = 0; i < foodList.size(); i++) {
                                                        CategoryDetails foodDetails = foodList.get(i);

                                                        subMainCategoryDatabase.AddMainCat(new CategoryDetails(
                                                                foodDetails.getSno(),
                                                                foodDetails.getDate(),
                                                                foodDetails.getCategory_name(),
                                                                foodDetails.getCategory_image(),
                                                                foodDetails.getDelivery_days(),
                                                                foodDetails.getParent_category()));


                                                        subCategoryList.add(new CategoryDetails(
                                                                foodDetails.getSno(),
                                                                foodDetails.getDate(),
                                                                foodDetails.getCategory_name(),
                                                                foodDetails.getCategory_image(),
                                                                foodDetails.getDelivery_days(),
                                                                foodDetails.getParent_category()));

                                                    }
                                                    RecyclerView recyclerView2 = findViewById(R.id.categorylist_sea);

                                                    LinearLayoutManager horizontalLayoutManagaer
                                                            = new LinearLayoutManager(HomeActivity.this.getBaseContext(), LinearLayoutManager.HORIZONTAL, false);

                                                    StaggeredGridLayoutManager gridLayoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                                    recyclerView2.setLayoutManager(gridLayoutManager1);

                                                    adapter = new CategoryAdapter(HomeActivity.this, subCategoryList);

                                                    recyclerView2.setAdapter(adapter);
                                                    recyclerView2.setNestedScrollingEnabled(false);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<List<CategoryDetails>> call, Throwable t) {

                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onFailure(Call<List<CategoryDetails>> call, Throwable t) {

                                }
                            });
                        } else {
                            // This path adds the response rows to the existing category table
                            // without deleting first.
                            categoryCall.enqueue(new Callback<List<CategoryDetails>>() {
                                @Override
                                public void onResponse(Call<List<CategoryDetails>> call, Response<List<CategoryDetails>> response) {
                                    if (response.body() != null) {

                                        List<CategoryDetails> foodList = response.body();
                                        for (int i = 0; i < foodList.size(); i++) {
                                            CategoryDetails foodDetails = foodList.get(i);

                                            subMainCategoryDatabase.AddMainCat(new CategoryDetails(
                                                    foodDetails.getSno(),
                                                    foodDetails.getDate(),
                                                    foodDetails.getCategory_name(),
                                                    foodDetails.getCategory_image(),
                                                    foodDetails.getDelivery_days(),
                                                    foodDetails.getParent_category()));


                                            subCategoryList.add(new CategoryDetails(
                                                    foodDetails.getSno(),
                                                    foodDetails.getDate(),
                                                    foodDetails.getCategory_name(),
                                                    foodDetails.getCategory_image(),
                                                    foodDetails.getDelivery_days(),
                                                    foodDetails.getParent_category()));

                                        }
                                        RecyclerView recyclerView2 = findViewById(R.id.categorylist_sea);

                                        LinearLayoutManager horizontalLayoutManagaer
                                                = new LinearLayoutManager(HomeActivity.this.getBaseContext(), LinearLayoutManager.HORIZONTAL, false);

                                        StaggeredGridLayoutManager gridLayoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                        recyclerView2.setLayoutManager(gridLayoutManager1);

                                        adapter = new CategoryAdapter(HomeActivity.this, subCategoryList);

                                        recyclerView2.setAdapter(adapter);
                                        recyclerView2.setNestedScrollingEnabled(false);
                                    }
                                }

                                @Override
                                public void onFailure(Call<List<CategoryDetails>> call, Throwable t) {

                                }
                            });
                        }
                    }

                }

                @Override
                public void onFailure(Call<List<BannerDetails>> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reconnection takes no action here.
     */
    @Override
    public void onConnect() {

    }


    /**
     * Binds category tiles for the categorylist_sea grid. Each tile shows the parent category and
     * an image from a web address or an inline data value; tapping the image shows the shared wait
     * dialog, opens FoodCategoryActivity with the category name and dismisses the dialog 500 ms
     * later. It reads the outer static progress and progress1 fields.
     */
    @SuppressLint("StaticFieldLeak")
    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
        private ArrayList<CategoryDetails> mData;
        private LayoutInflater mInflater;
        private CategoryAdapter.ItemClickListener mClickListener;
        private Context cont;

        @Override
        public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_subcategory_homescreen1, parent, false);

            return new CategoryAdapter.ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(CategoryAdapter.ViewHolder holder, final int position) {
            // Hides the shared spinner, since a bound row means category data is on screen.
            progress.setVisibility(View.GONE);
            // The label shows the parent category, while a tap passes the category name.
            holder.category_name.setText(mData.get(position).getParent_category());

            // http and https addresses go through Picasso. For values starting with "data:image/",
            // the Base64 data after the comma is decoded into a bitmap. Any other value leaves the
            // image view untouched.
            if (mData.get(position).getCategory_image().contains("http://") || mData.get(position).getCategory_image().contains("https://")) {

                Picasso.get().load(mData.get(position).getCategory_image()).placeholder(R.drawable.banner_loading)
                        .error(R.drawable.no_internet_bar).into(holder.categoryImage);
            } else if (mData.get(position).getCategory_image().startsWith("data:image/")) {
                // Only the part after the first comma is decoded, so
                // "data:image/png;base64,<payload>" decodes <payload>. A value with no comma gives
                // indexOf of -1, so decoding starts at index 0. An undecodable result gives a null
                // bitmap and an empty image view.
                byte[] decodedString = Base64.decode(mData.get(position).getCategory_image().substring(mData.get(position).getCategory_image().indexOf(",") + 1), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                holder.categoryImage.setImageBitmap(decodedByte);
            }

            holder.categoryImage.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Replaces the shared static dialog; cont must be an Activity context for the
                    // dialog to show.
                    progress1 = new ProgressDialog(cont);
                    progress1.setMessage("Please Wait!!");
                    progress1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progress1.show();
                    Intent iq = new Intent(cont, FoodCategoryActivity.class);
                    iq.putExtra("name", mData.get(position).getCategory_name());
                    cont.startActivity(iq);
                    // A Handler created in the click handler uses the main looper. After 500 ms it
                    // dismisses whatever dialog progress1 points to then, which may be newer than
                    // the one shown here.
                    new  android.os.Handler().postDelayed(
                            () -> {
                                // This method will be executed once the timer is over
                                progress1.dismiss();
                            },
                            500);
                }
            });
            // Each bind also closes the current shared dialog, so rows binding while one shows
            // close it early.
            if (progress1 != null) {
                progress1.dismiss();
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
            // Counts the list passed to the constructor, which the adapter holds by reference.
            return mData.size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView categoryImage;
            TextView category_name;


            /**
             * Looks up the image and label views once, so binding only sets their content.
             */
            ViewHolder(View itemView) {
                super(itemView);
                categoryImage = itemView.findViewById(R.id.card_view_image);
                category_name = itemView.findViewById(R.id.category_name);

            }

            /**
             * Forwards to mClickListener with the adapter position, which is -1 when the row is no
             * longer in the adapter; with no listener set it does nothing.
             */
            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        // allows clicks events to be caught
        void setClickListener(CategoryAdapter.ItemClickListener itemClickListener) {
            this.mClickListener = itemClickListener;
        }

        // parent activity will implement this method to respond to click events
        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }

        // data is passed into the constructor
        CategoryAdapter(Context cont, ArrayList<CategoryDetails> data) {
            this.mData = data;
            this.cont = cont;
            new ArrayList<>();

        }
    }

    /**
     * Binds main-category tiles for the categorylist_veg grid. Web addresses load into the image
     * view and inline data values into a WebView; a tap on the whole row shows the shared wait
     * dialog, opens FoodMainCategoryActivity with the category name and dismisses the dialog 500
     * ms later. Unlike CategoryAdapter, binding does not close the shared dialog.
     */
    @SuppressLint("StaticFieldLeak")
    public static class CategoryAdapter_main extends RecyclerView.Adapter<CategoryAdapter_main.ViewHolder> {
        private ArrayList<CategoryDetails1> mData;
        private LayoutInflater mInflater;
        private CategoryAdapter_main.ItemClickListener mClickListener;
        private Context cont;

        @Override
        public CategoryAdapter_main.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category_homescreen, parent, false);

            return new CategoryAdapter_main.ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(CategoryAdapter_main.ViewHolder holder, final int position) {
            progress.setVisibility(View.GONE);
            holder.category_name.setText(mData.get(position).getCategory_name());
            if (mData.get(position).getCategory_image().contains("http://") || mData.get(position).getCategory_image().contains("https://")) {

                // A recycled row may have shown an inline image in the WebView.
                holder.mywebview.setVisibility(View.GONE);
                holder.categoryImage.setVisibility(View.VISIBLE);
                Picasso.get().load(mData.get(position).getCategory_image()).placeholder(R.drawable.banner_loading)
                        .error(R.drawable.no_internet_bar).into(holder.categoryImage);
            } else if (mData.get(position).getCategory_image().contains("data:image/")) {
                // An inline value is loaded into the WebView as a data URL, which the WebView
                // renders, and the image view is hidden. This test accepts the prefix anywhere in
                // the value; a value matching neither test leaves both views as a recycled row
                // left them.
                holder.mywebview.setVisibility(View.VISIBLE);
                holder.categoryImage.setVisibility(View.GONE);
                holder.mywebview.loadUrl(mData.get(position).getCategory_image());
            }

            holder.layout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    progress1 = new ProgressDialog(cont);
                    progress1.setMessage("Please Wait!!");
                    progress1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progress1.show();
                    Intent iq = new Intent(cont, FoodMainCategoryActivity.class);
                    iq.putExtra("name", mData.get(position).getCategory_name());
                    cont.startActivity(iq);
                    new android.os.Handler().postDelayed(
                            () -> {
                                // This method will be executed once the timer is over
                                progress1.dismiss();
                            },
                            500);
                }
            });

        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mData.size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView categoryImage;
            TextView category_name;
            WebView mywebview;
            RelativeLayout layout;


            /**
             * Besides the image and label, it holds the WebView for inline images and the row
             * layout that receives taps.
             */
            ViewHolder(View itemView) {
                super(itemView);
                categoryImage = itemView.findViewById(R.id.card_view_image);
                category_name = itemView.findViewById(R.id.category_name);
                mywebview = itemView.findViewById(R.id.webView);
                layout = itemView.findViewById(R.id.layout);

            }

            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        // allows clicks events to be caught
        void setClickListener(CategoryAdapter_main.ItemClickListener itemClickListener) {
            this.mClickListener = itemClickListener;
        }

        // parent activity will implement this method to respond to click events
        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }

        // data is passed into the constructor
        CategoryAdapter_main(Context cont, ArrayList<CategoryDetails1> data) {
            this.mData = data;
            this.cont = cont;
            new ArrayList<>();

        }
    }

    /**
     * Binds category names and images for a menu list. A tap on the name opens
     * FoodCategoryActivity with the category name and then finishes the host, so cont1 must be an
     * Activity; any other context fails the cast. Every image value goes to Picasso as it is, and
     * the static spinner is hidden after each bind.
     */
    @SuppressLint("StaticFieldLeak")
    public static class CategoryAdapter1 extends RecyclerView.Adapter<CategoryAdapter1.ViewHolder> {
        private ArrayList<CategoryDetails> mData;
        private LayoutInflater mInflater;
        private CategoryAdapter1.ItemClickListener mClickListener;
        private Context cont1;

        @Override
        public CategoryAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category_menulist, parent, false);

            return new CategoryAdapter1.ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(CategoryAdapter1.ViewHolder holder, final int position) {

            holder.category_name.setText(mData.get(position).getCategory_name());

            Picasso.get().load(mData.get(position).getCategory_image()).placeholder(R.drawable.banner_loading)
                    .error(R.drawable.no_internet_bar).into(holder.categoryImage);

            holder.category_name.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Intent iq = new Intent(cont1, FoodCategoryActivity.class);
                    iq.putExtra("name", mData.get(position).getCategory_name());
                    cont1.startActivity(iq);
                    ((Activity) cont1).finish();
                }
            });
            progress.setVisibility(View.GONE);

        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mData.size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            ImageView categoryImage;
            TextView category_name;
            RecyclerView recyclerView1;
            ProgressDialog progress1;

            ViewHolder(View itemView) {
                super(itemView);
                categoryImage = itemView.findViewById(R.id.card_view_image);
                category_name = itemView.findViewById(R.id.category_name);
                recyclerView1 = itemView.findViewById(R.id.categorylist_sea1);

            }

            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        // allows clicks events to be caught
        void setClickListener(CategoryAdapter1.ItemClickListener itemClickListener) {
            this.mClickListener = itemClickListener;
        }

        // parent activity will implement this method to respond to click events
        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }

        // data is passed into the constructor
        CategoryAdapter1(Context cont, ArrayList<CategoryDetails> data) {
            this.mData = data;
            this.cont1 = cont;
            new ArrayList<>();

        }
    }


    /**
     * Binds product cards: the title view shows the price, and the image comes from a web address
     * or an inline data value decoded as in CategoryAdapter. No click handler is attached while
     * binding.
     */
    public static class WhatsNewAdapter extends RecyclerView.Adapter<WhatsNewAdapter.ViewHolder> {
        private ArrayList<ProductList> mData;
        private LayoutInflater mInflater;
        private ItemClickListener mClickListener;
        private Context cont;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_home1, parent, false);

            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // card_view_image_title receives the price string.
            holder.card_view_image_title.setText(mData.get(position).getPrice());
            if (mData.get(position).getImg_url().contains("http://") || mData.get(position).getImg_url().contains("https://")) {

                Picasso.get().load(mData.get(position).getImg_url()).placeholder(R.drawable.banner_loading)
                        .error(R.drawable.no_internet_bar).into(holder.card_view_image);
            } else if (mData.get(position).getImg_url().contains("data:image/")) {
                byte[] decodedString = Base64.decode(mData.get(position).getImg_url().substring(mData.get(position).getImg_url().indexOf(",") + 1), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                holder.card_view_image.setImageBitmap(decodedByte);
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mData.size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            RoundedImageView card_view_image;

            TextView card_view_image_title;

            TextView price;
            Button add_to_bag;

            ViewHolder(View itemView) {
                super(itemView);
                card_view_image = itemView.findViewById(R.id.card_view_image);
                card_view_image_title = itemView.findViewById(R.id.card_view_image_title);
                price = itemView.findViewById(R.id.price);
                add_to_bag = itemView.findViewById(R.id.add_to_bag);

            }

            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        // allows clicks events to be caught
        void setClickListener(ItemClickListener itemClickListener) {
            this.mClickListener = itemClickListener;
        }

        // parent activity will implement this method to respond to click events
        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }

        // data is passed into the constructor
        WhatsNewAdapter(Context cont, ArrayList<ProductList> data) {
            this.mData = data;
            this.cont = cont;
        }
    }


    /**
     * Two parallel arrays of three entries each: index i of nameArray labels drawable i of
     * drawableArray. The line break in the third name splits its label onto two lines.
     */
    public static class MyData {

        static String[] nameArray = {"Premium Cottages", "Classic Cottages", "Suite\nCottages"};

        static Integer[] drawableArray = {
                R.drawable.image1,
                R.drawable.img_2,
                R.drawable.img_3};


    }

    /**
     * Supplies the banner pages. Being an inner class, it starts activities through
     * HomeActivity.this. Each page inflates the banner layout, loads its image from a web address
     * or inline data, and on a tap fetches the category list and opens FoodCategoryActivity for
     * each category whose lowercased serial number equals the banner's link.
     */
    public class CustomPagerAdapter extends PagerAdapter {
        ArrayList<AddBanner> addBanners;

        private Context mContext;

        public CustomPagerAdapter(Context context, ArrayList<AddBanner> addBanners) {
            mContext = context;
            this.addBanners = addBanners;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, final int position) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.banner_slidingimages_layout, collection, false);
            // instantiateItem must add the page to the container itself and return a key; here the
            // key is the layout, which isViewFromObject compares by identity.
            collection.addView(layout);

            final RoundedImageView image = layout.findViewById(R.id.image);

            if (addBanners.get(position).getImage_Banner().contains("http://") || addBanners.get(position).getImage_Banner().contains("https://")) {
                Picasso.get().load(addBanners.get(position).getImage_Banner()).placeholder(R.drawable.banner_loading)
                        .error(R.drawable.no_internet_bar).into(image);
            } else if (addBanners.get(position).getImage_Banner().contains("data:image/")) {
                byte[] decodedString = Base64.decode(addBanners.get(position).getImage_Banner().substring(addBanners.get(position).getImage_Banner().indexOf(",") + 1), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                image.setImageBitmap(decodedByte);
            }

            image.setOnClickListener(view -> {

                progress1 = new ProgressDialog(mContext);
                progress1.setMessage("Please Wait!!");
                progress1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress1.show();

                ApiUtils.getAPIService().getCategoryList().enqueue(new Callback<List<CategoryDetails>>() {
                    @Override
                    public void onResponse(Call<List<CategoryDetails>> call, Response<List<CategoryDetails>> response) {
                        if (response.body() != null) {
                            List<CategoryDetails> categoryList = response.body();
                            for (int j = 0; j < categoryList.size(); j++) {
                                CategoryDetails foodDetails = categoryList.get(j);
                                // Only the serial number is lowercased, so link "ab" matches
                                // serial "AB" but link "AB" matches nothing; numeric serials such
                                // as "12" compare as plain strings.
                                if (foodDetails.getSno().toLowerCase().equals(addBanners.get(position).getLink())) {
                                    Intent iq = new Intent(HomeActivity.this, FoodCategoryActivity.class);
                                    iq.putExtra("name", foodDetails.getCategory_name());
                                    Log.e("name", foodDetails.getParent_category());
                                    startActivity(iq);
                                    progress1.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CategoryDetails>> call, Throwable t) {
                        // A failed request closes the wait dialog without opening anything.
                        progress1.dismiss();
                    }
                });
            });
            Log.e("eeee", addBanners.get(position).getLink());

            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            // Removes the page view when the pager discards it, the counterpart of addView in
            // instantiateItem.
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            // The page count comes from the same list the banner callback filled, so the rotation
            // modulo and the pager agree on the number of pages.
            return addBanners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }


}
