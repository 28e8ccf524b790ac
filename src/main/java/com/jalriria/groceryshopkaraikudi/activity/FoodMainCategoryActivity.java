/*
 * Shows the food main categories as swipeable pages, one per row that
 * FoodDatabase.CategorytypeList1 returns. Each page is a FoodFragment_main built from that main
 * category's subcategory list, its name and its image. onCreate wires the header and footer
 * buttons, picks between the content layout and an offline panel, and sets the cart badge from the
 * size of AllProductDatabase's cart list. It then fills the tabs, builds MyPagerAdapter and opens
 * the page whose main category equals the "name" extra. MyPagerAdapter reads the activity's titles
 * list and databaseHandler, so both must be set before the pager asks it for pages.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalriria.groceryshopkaraikudi.Fragment.FoodFragment_main;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.FoodDatabase;
import com.jalriria.groceryshopkaraikudi.database.MeatProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.SeaFoodDatabase;
import com.jalriria.groceryshopkaraikudi.database.SubMainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.database.VegProductDatabase;
import com.jalriria.groceryshopkaraikudi.model.AllProductAddtoCart;
import com.jalriria.groceryshopkaraikudi.model.FoodModel;

import java.util.ArrayList;

public class FoodMainCategoryActivity extends AppCompatActivity {
    TabLayout tabLayout;
    /**
     * Rows from CategorytypeList1, indexed by tab and page position; onCreate replaces the initial
     * empty list with the query result.
     */
    public ArrayList<FoodModel> titles;
    ViewPager vpPager;
    /**
     * Holds the subcategory list built by the most recent MyPagerAdapter.getItem call; each page
     * request overwrites it.
     */
    ArrayList<FoodModel> content;
    FoodDatabase databaseHandler;
    FragmentPagerAdapter adapterViewPager;
    String name;
    Cursor cursor;
    /**
     * Index of the page to open; stays 0 unless a main category matches the name extra, and is
     * read again by the delayed tab selection.
     */
    int viewpager_position = 0;
    SharedPreferences preferences;
    /**
     * Static, so the badge view can be reached through the class; onCreate either shows the cart
     * size in it or hides it when the cart is empty.
     */
    public static TextView cart_count;
    ArrayList<AllProductAddtoCart> otherProductAddtoCartList = new ArrayList<>();
    AllProductDatabase allProductDatabase;
    /**
     * Writable connection opened in onCreate and held until onDestroy closes the helper.
     */
    SQLiteDatabase SQLITEDATABASE;
    AllProductDatabase otherproductDatabase;
    TextView refresh_page;
    RelativeLayout no_internet_item, splash_screen;
    SubMainCategoryDatabase subMainCategoryDatabase;
    MeatProductDatabase meatproductDatabase;
    SeaFoodDatabase seafoodDatabase;
    VegProductDatabase vegproductDatabase;
    SharedPreferences pref;

    /**
     * True only when a ConnectivityManager is available and its active network exists and reports
     * connected; with no active network it returns false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tablayout);
        meatproductDatabase = new MeatProductDatabase(this);
        seafoodDatabase = new SeaFoodDatabase(this);
        vegproductDatabase = new VegProductDatabase(this);
        allProductDatabase = new AllProductDatabase(this);
        otherproductDatabase = new AllProductDatabase(this);
        SQLITEDATABASE = otherproductDatabase.getWritableDatabase();
        subMainCategoryDatabase = new SubMainCategoryDatabase(this);
        pref = getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE);
        name = getIntent().getStringExtra("name");

        cart_count = findViewById(R.id.cart_count);


        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("open", "Food Category Screen");
        mFirebaseAnalytics.logEvent("open_screen", params);

        findViewById(R.id.back).setOnClickListener(v -> {

            databaseHandler.deleteAll();
            onBackPressed();
        });

        no_internet_item = findViewById(R.id.no_internet_item);
        splash_screen = findViewById(R.id.food_category_layout);
        refresh_page = findViewById(R.id.refresh_page);


        //___________________________________________________________ OFFLINE POPUP _________________________________________________________________//
        if (isNetworkConnected()) {
            splash_screen.setVisibility(View.VISIBLE);
            no_internet_item.setVisibility(View.GONE);
        } else {
            splash_screen.setVisibility(View.GONE);
            no_internet_item.setVisibility(View.VISIBLE);
            // Relaunching the same intent keeps the name extra, and overridePendingTransition(0,
            // 0) makes the restart show no transition animation.
            refresh_page.setOnClickListener(v -> {
                startActivity(getIntent());
                finish();
                overridePendingTransition(0, 0);
            });
        }

        findViewById(R.id.logo).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
            // deleteAll runs after finish is requested; databaseHandler is already set by then,
            // because clicks are handled on the main thread only after onCreate returns.
            databaseHandler.deleteAll();

        });

        // The badge text is the cart list size; with an empty cart the badge is hidden, and the
        // cart button below reads that visibility.
        if (allProductDatabase.AllCartList().size() != 0) {
            cart_count.setText(allProductDatabase.AllCartList().size() + "");
        } else {
            cart_count.setVisibility(View.GONE);
        }

        if (allProductDatabase.AllCartList().size() != 0) {
            cart_count.setText(allProductDatabase.AllCartList().size() + "");
        } else {
            cart_count.setVisibility(View.GONE);
        }


        findViewById(R.id.layout).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), SearchActivity.class));
        });

        findViewById(R.id.home).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();


        });

        findViewById(R.id.addtocart).setOnClickListener(view -> {

            // The badge's visibility stands in for a non-empty cart: VISIBLE opens the cart
            // screen, GONE shows a toast, and INVISIBLE does nothing.
            if (cart_count.getVisibility() == View.VISIBLE) {
                startActivity(new Intent(FoodMainCategoryActivity.this, Other_Product_AddtoCartActivity.class));
                finish();
            } else if (cart_count.getVisibility() == View.GONE) {
                Toast.makeText(getApplicationContext(), "Please Select the Item", Toast.LENGTH_SHORT).show();
            }

        });
        findViewById(R.id.menulist).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), Allcategorymenulist2.class));
            finish();

        });
        // Setting a new listener on the back view replaces the one set earlier, because a view
        // keeps one click listener, so back now only finishes this activity.
        findViewById(R.id.back).setOnClickListener(view -> {

            finish();
        });
        databaseHandler = new FoodDatabase(this);
        tabLayout = findViewById(R.id.sliding_tabs);
        titles = new ArrayList<>();
        content = new ArrayList<>();
        preferences = getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE);
        // A null result skips both loops below and leaves a zero-page adapter.
        titles = databaseHandler.CategorytypeList1();
        vpPager = findViewById(R.id.viewpager);

        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                // Tab text here is the product category; setupWithViewPager below rebuilds the
                // tabs from getPageTitle, which returns the main category.
                tabLayout.addTab(tabLayout.newTab().setText(titles.get(i).getProductCategory()));
                Log.e("check", titles.get(i).getProductMainCategory());
            }

        }
        // For main categories A, B, C and name B, only j = 1 matches, so viewpager_position
        // becomes 1 and the pager gets its adapter and moves to page 1. With several matches the
        // adapter is rebuilt each time and the last match wins. Non-matching rows call
        // setCurrentItem with the position found so far.
        if (!name.equals("")) {

            if (titles != null) {
                for (int j = 0; j < titles.size(); j++) {

                    if (titles.get(j).getProductMainCategory().equals(name)) {
                        viewpager_position = j;
                        // The adapter's page count is the number of tabs added above, which
                        // equals titles.size().
                        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
                        vpPager.setAdapter(adapterViewPager);
                        vpPager.setCurrentItem(viewpager_position);
                    } else {
                        vpPager.setCurrentItem(viewpager_position);

                    }
                }
            }
        } else {
            vpPager.setCurrentItem(viewpager_position);
        }
        // An empty name or one matching no main category still gets every page, from position 0.
        if (adapterViewPager == null) {
            adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
            vpPager.setAdapter(adapterViewPager);
        }
        // Links the two views both ways, so tapping a tab changes the page and swiping a page
        // selects its tab.
        tabLayout.setupWithViewPager(vpPager);
        Handler handler = new Handler();
        // Runs on the main looper 500 ms after onCreate returns, after setupWithViewPager has
        // rebuilt the tabs, and reselects the tab for viewpager_position, if there are any tabs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getTabAt(viewpager_position) != null) {
                    tabLayout.getTabAt(viewpager_position).select();
                }
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        // Closes the connection that onCreate opened with getWritableDatabase.
        otherproductDatabase.close();
        super.onDestroy();
    }

    /**
     * The page count is fixed at construction, and every position indexes titles directly, so
     * titles must hold at least tabcount rows.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        int tabcount;

        MyPagerAdapter(FragmentManager fm, int tabcount) {
            super(fm);
            this.tabcount = tabcount;
        }

        @Override
        public int getCount() {
            return tabcount;
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only for a position with no fragment already
            // attached, so this subcategory query runs once per page while that fragment is kept.
            content = databaseHandler.CategorytypeListRadio_subcategory(titles.get(position).getProductMainCategory());
            return FoodFragment_main.newInstance(content, titles.get(position).getProductMainCategory(), titles.get(position).getCat_img());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These main-category names become the tab labels once setupWithViewPager has rebuilt
            // the tabs.
            return titles.get(position).getProductMainCategory();
        }
    }


}
