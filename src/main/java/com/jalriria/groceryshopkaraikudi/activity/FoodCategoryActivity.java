/*
 * Shows food categories from FoodDatabase as tabs over a ViewPager, where each page is a
 * FoodFragment built from that category's rows. onCreate logs an analytics event, shows either the
 * category layout or a no-internet panel with a reload link, and sets the cart badge from
 * AllProductDatabase. The optional "name" extra chooses the starting tab. A delayed runnable
 * selects that tab once the pager and tabs are set up. The writable database opened in onCreate is
 * closed in onDestroy.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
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
import com.jalriria.groceryshopkaraikudi.Fragment.FoodFragment;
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

public class FoodCategoryActivity extends AppCompatActivity {
    ArrayList<FoodModel> content;
    FoodDatabase databaseHandler;
    public ArrayList<FoodModel> titles;
    ViewPager vpPager;
    TabLayout tabLayout;
    FragmentPagerAdapter adapterViewPager;
    SharedPreferences pref;
    SharedPreferences preferences;
    String name;
    /**
     * Cart badge, public static so other classes can update it. Its visibility decides whether the
     * cart button opens the cart or shows a toast.
     */
    public  static TextView cart_count;
    MeatProductDatabase meatproductDatabase;
    SeaFoodDatabase seafoodDatabase;
    VegProductDatabase vegproductDatabase;
    Cursor cursor;
    SQLiteDatabase SQLITEDATABASE;
    AllProductDatabase allProductDatabase;
    AllProductDatabase otherproductDatabase;
    Other_Product_AddtoCartActivity.SQLiteListAdapter ListAdapter;
    ArrayList<AllProductAddtoCart> otherProductAddtoCartList=new ArrayList<AllProductAddtoCart>();
    SubMainCategoryDatabase subMainCategoryDatabase;
    RelativeLayout no_internet_item,splash_screen;
    TextView refresh_page;
    /**
     * Index of the tab to open, left at 0 unless a category title matches the "name" extra.
     */
    int viewpager_position=0;

    /**
     * Returns true only when the ConnectivityManager service exists and reports an active network
     * that is connected. A missing service or no active network gives false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = null;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        return activeNetwork != null && cm.getActiveNetworkInfo().isConnected();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tablayout);
        meatproductDatabase=new MeatProductDatabase(this);
        seafoodDatabase=new SeaFoodDatabase(this);
        vegproductDatabase=new VegProductDatabase(this);
        allProductDatabase = new AllProductDatabase(this);
        otherproductDatabase = new AllProductDatabase(this);
        SQLITEDATABASE=otherproductDatabase.getWritableDatabase();
        subMainCategoryDatabase=new SubMainCategoryDatabase(this);
        pref = getSharedPreferences("myAppPrefs", MODE_PRIVATE);
        name = getIntent().getStringExtra("name");
        cart_count = findViewById(R.id.cart_count);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(FoodCategoryActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("open", "Food Category Screen");
        mFirebaseAnalytics.logEvent("open_screen", bundle);

        findViewById(R.id.back).setOnClickListener(v -> {
            // Clears FoodDatabase before leaving. This listener is replaced further down by one
            // that only calls finish().
            databaseHandler.deleteAll();
            onBackPressed();
        });
        no_internet_item=findViewById(R.id.no_internet_item);
        splash_screen=findViewById(R.id.food_category_layout);
        refresh_page=findViewById(R.id.refresh_page);
        // The network state is checked only once, at creation. Offline, the category layout is
        // hidden and the reload link restarts this activity with the same intent and no transition
        // animation.
        if (isNetworkConnected())
        {
            splash_screen.setVisibility(View.VISIBLE);
            no_internet_item.setVisibility(View.GONE);
        }

        else
        {
            splash_screen.setVisibility(View.GONE);
            no_internet_item.setVisibility(View.VISIBLE);
            refresh_page.setOnClickListener(v -> {
                startActivity(getIntent());
                finish();
                overridePendingTransition(0, 0);
            });
        }
        findViewById(R.id.logo).setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
            // Runs after finish() has been requested: finish() does not return early, so the food
            // table is still cleared.
            databaseHandler.deleteAll();
        });

        // Shows the number of cart rows, or hides the badge when there are none. The next block
        // repeats the same check with the same result.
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
        findViewById(R.id.layout).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), SearchActivity.class)));

        findViewById(R.id.home).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
        });

        findViewById(R.id.addtocart).setOnClickListener(view -> {
            if (cart_count.getVisibility() == View.VISIBLE) {
                startActivity(new Intent(this, Other_Product_AddtoCartActivity.class));
                finish();
            } else if (cart_count.getVisibility() == View.GONE) {
                Toast.makeText(getApplicationContext(), "Please Select the Item", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.menulist).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), Allcategorymenulist2.class));
            finish();
        });

        // Replaces the back listener set earlier, so back now only finishes the activity without
        // clearing FoodDatabase.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        databaseHandler = new FoodDatabase (this);
        tabLayout=findViewById(R.id.sliding_tabs);
        titles = new ArrayList<>();
        content = new ArrayList<>();
        preferences = getSharedPreferences("myAppPrefs", MODE_PRIVATE);
        // Reads the category list that drives the tabs. Each title adds one tab, and the tab count
        // fixes how many pages the adapter reports.
        titles =databaseHandler.CategorytypeList();
        vpPager = findViewById(R.id.viewpager);
        if(titles !=null){
            for (int i = 0; i< titles.size(); i++){
                tabLayout.addTab(tabLayout.newTab().setText(titles.get(i).getProductCategory()));
            }
        }
        // When several titles equal name, the last match wins and the adapter is rebuilt each
        // time. When none match, the adapter is set below and the position stays 0.
        if (name !=null){
            if(titles !=null){
                for (int i = 0; i< titles.size(); i++){
                    if (titles.get(i).getProductCategory().equals(name)){
                        viewpager_position=i;
                        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
                        vpPager.setAdapter(adapterViewPager);
                        vpPager.setCurrentItem(viewpager_position);
                    }
                    else {
                        vpPager.setCurrentItem(viewpager_position);
                    }
                }
            }
        }
        else {
            adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
            vpPager.setAdapter(adapterViewPager);
            vpPager.setCurrentItem(0);
        }
        // Covers the cases the blocks above leave without an adapter: a name with no matching
        // title, or a null title list. The pager then opens at position 0.
        if (adapterViewPager == null) {
            adapterViewPager = new MyPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
            vpPager.setAdapter(adapterViewPager);
        }
        // Links the tab strip to the pager, so the tabs follow the adapter's page titles and
        // switching either one moves the other.
        tabLayout.setupWithViewPager(vpPager);
        // Selects the chosen tab again 100 ms later, after the pager and tab strip have been set
        // up, if there are any tabs.
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (tabLayout.getTabAt(viewpager_position) != null) {
                            tabLayout.getTabAt(viewpager_position).select();
                        }
                    }
                },
                100);

    }

    @Override
    protected void onDestroy() {
        // Closes the connection that onCreate opened with getWritableDatabase.
        otherproductDatabase.close();
        super.onDestroy();
    }

    /**
     * Gives one page per tab. Its page count is the tab count at construction time.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        int tabcount;
        MyPagerAdapter(FragmentManager fragmentManager, int tabcount) {
            super(fragmentManager);
            this.tabcount = tabcount;
        }
        @Override
        public int getCount() {
            return tabcount;
        }
        @Override
        public Fragment getItem(int position) {
            // Loads the rows for the category at this position and stores them in the shared
            // content field before building the fragment. FragmentPagerAdapter calls this only
            // when the fragment for that position is not already held by the fragment manager.
            content = databaseHandler.CategorytypeListRadio(titles.get(position).getProductCategory());
            return FoodFragment.newInstance(content,titles.get(position).getProductCategory());
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same category title as the page's tab text, so tabs and pages stay in the
            // same order.
            return titles.get(position).getProductCategory();
        }
    }
}
