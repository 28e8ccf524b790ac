/*
 * Runs a product search screen. Every change or submit of the query text sends the trimmed text to
 * the search API, and the reply fills a single-column list whose rows can put products into the
 * local cart store. getSearchListDetails enqueues each request, and its callback ignores any reply
 * whose keyword no longer matches the box, so only the current query shapes the list. Each
 * accepted reply refills lapSearchProductsArrayList1 and builds a fresh WhatsNewAdapter. That
 * adapter reads AllProductDatabase to choose, per row, between an add button and a quantity
 * picker, and writes each quantity change back by replacing the product's entry by name. Bottom
 * links open home, the cart and the category menu.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.MeatProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.SeaFoodDatabase;
import com.jalriria.groceryshopkaraikudi.database.VegProductDatabase;
import com.jalriria.groceryshopkaraikudi.json.ApiUtils;
import com.jalriria.groceryshopkaraikudi.model.AllProductAddtoCart;
import com.jalriria.groceryshopkaraikudi.model.ProductList;
import com.jalriria.groceryshopkaraikudi.model.search.SearchProduct;
import com.jalriria.groceryshopkaraikudi.model.search.SearchProductsDetails;
import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.NumberPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity {
    ImageView back_button;
    SearchView search_keyword;
    RecyclerView list_radio;
    RelativeLayout no_item_status;
    RelativeLayout view_cart_dialog;
    TextView no_of_items;
    TextView recipe_price;
    LinearLayout view_cart_icon;
    /**
     * Holds the copied rows of the latest accepted reply. It is cleared and refilled in place on
     * each reply, and this same list object is handed to each new adapter.
     */
    ArrayList<ProductList> lapSearchProductsArrayList1 = new ArrayList<>();
    private Typeface MONTSERRAT_REGULAR;
    private Typeface MONTSERRAT_MEDIUM;
    private Typeface MONTSERRAT_SEMIBOLD;
    private Typeface MONTSERRAT_BOLD;
    private ArrayList<ProductList> lapOrderProducts = new ArrayList<>();
    private AllProductDatabase lapOrderProductDatabase;

    /**
     * Does nothing when no view in the window holds focus, because the window token used to
     * dismiss the keyboard comes from the focused view.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                //noinspection ConstantConditions
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lap_search_layout);
        back_button = findViewById(R.id.back_button);
        search_keyword = findViewById(R.id.search_keyword);
        list_radio = findViewById(R.id.list_radio);
        no_item_status = findViewById(R.id.no_item_status);
        view_cart_dialog = findViewById(R.id.view_cart_dialog);
        no_of_items = findViewById(R.id.no_of_items);
        recipe_price = findViewById(R.id.recipe_price);
        view_cart_icon = findViewById(R.id.view_cart_icon);
        lapOrderProductDatabase = new AllProductDatabase(this);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Shows the field expanded with a submit button but not focusable at start, then hides any
        // keyboard, so the screen opens without typing.
        if (search_keyword != null) {

            // changing the hint of search
            search_keyword.setQueryHint("search");
            search_keyword.setIconifiedByDefault(false);
            search_keyword.setSubmitButtonEnabled(true);
            search_keyword.setFocusable(false);
            hideKeyboard();
        }

        if (search_keyword != null) {
            // Both callbacks start a network search, so each keystroke issues its own request and
            // replies can arrive out of order. Returning false leaves SearchView's default
            // handling in place.
            search_keyword.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    getSearchListDetails(query.trim());
                    hideKeyboard();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Clearing the box also sends a request, with an empty keyword; whatever the
                    // server returns for it decides what the list shows.
                    getSearchListDetails(newText.trim());
                    return false;
                }
            });
        }


        // Starts a new search screen on top of this one without finishing this one.
        findViewById(R.id.layout).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), SearchActivity.class)));

        // The home, cart and menu links finish this screen after starting their target, unlike the
        // search link above, so back does not return here.
        findViewById(R.id.home).setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
        });

        findViewById(R.id.addtocart).setOnClickListener(v -> {
            startActivity(new Intent(SearchActivity.this, Other_Product_AddtoCartActivity.class));
            finish();
        });

        findViewById(R.id.menulist).setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), Allcategorymenulist2.class));
            finish();
        });

    }

    /**
     * Builds a request carrying the keyword and enqueues it asynchronously; all screen changes
     * happen in the callbacks, each checked against the box's current text.
     */
    private void getSearchListDetails(String searchTitle) {
        SearchProduct searchRequest = new SearchProduct();
        searchRequest.setSearch_keyword(searchTitle);
        ApiUtils.getAPIService().searchProductKeywords(searchRequest).enqueue(new Callback<SearchProductsDetails>() {
            @Override
            public void onResponse(Call<SearchProductsDetails> call, Response<SearchProductsDetails> response) {
                // A reply for text that has since changed is dropped, so it cannot overwrite newer
                // results.
                if (response.body() != null && searchTitle.equals(search_keyword.getQuery().toString().trim())) {
                    ArrayList<ProductList> lapSearchProductsArrayList = response.body().getLapSearchProductsArrayList();
                    // Clearing first means a shorter reply leaves none of an earlier reply's rows
                    // behind. The previous adapter still holds this list as its full set, but its
                    // shown rows were copied at construction.
                    lapSearchProductsArrayList1.clear();
                    for (int s = 0; s < lapSearchProductsArrayList.size(); s++) {
                        ProductList mList = lapSearchProductsArrayList.get(s);
                        // Each reply row is rebuilt through the eight-argument constructor, with
                        // getClean passed as both the first and last arguments.
                        lapSearchProductsArrayList1.add(new ProductList(mList.getClean(), mList.getDemoamt(), mList.getProduct_name(),
                                mList.getMain_category(), mList.getCategory(), mList.getPrice(), mList.getImg_url(), mList.getClean()));
                    }
                    // With rows, the list shows and the empty-state panel hides; with zero rows,
                    // the panel shows instead. The layout manager and adapter are recreated on
                    // every accepted reply rather than updated.
                    if (lapSearchProductsArrayList1.size() != 0) {
                        list_radio.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        WhatsNewAdapter adapter = new WhatsNewAdapter(SearchActivity.this, lapSearchProductsArrayList1);
                        list_radio.setAdapter(adapter);
                        list_radio.setVisibility(View.VISIBLE);
                        no_item_status.setVisibility(View.GONE);
                    } else {
                        list_radio.setVisibility(View.GONE);
                        no_item_status.setVisibility(View.VISIBLE);
                    }
                    // A "fail" status hides the list even when rows came back, so it overrides the
                    // row-count choice just above.
                    if (response.body().getStatus() != null && response.body().getStatus().equals("fail")) {
                        list_radio.setVisibility(View.GONE);
                        no_item_status.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchProductsDetails> call, Throwable t) {
                // A network or parse failure shows the empty panel only if the box still holds
                // this keyword; a failure for an older keyword leaves the screen untouched.
                if (searchTitle.equals(search_keyword.getQuery().toString().trim())) {
                    list_radio.setVisibility(View.GONE);
                    no_item_status.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Binds product rows and keeps each row's cart quantity in AllProductDatabase in step with its
     * add button and number picker. mData is the list actually shown, and arrayDataList is the
     * full set that filter narrows from.
     */
    public class WhatsNewAdapter extends RecyclerView.Adapter<WhatsNewAdapter.holder> {

        private List<ProductList> arrayDataList;
        private ArrayList<ProductList> mData;
        private Activity context;
        private LayoutInflater mInflater;
        private VegProductDatabase vegproductDatabase;
        private MeatProductDatabase meatproductDatabase;
        private SeaFoodDatabase seafoodDatabase;
        private AllProductDatabase allproductDatabase;

        /**
         * Keeps data as the full list and copies its current rows into mData. As a result, a later
         * clear of data does not empty the shown rows until a new adapter replaces this one.
         */
        public WhatsNewAdapter(Activity activity, ArrayList<ProductList> data) {
            this.context = activity;
            this.arrayDataList = data;
            vegproductDatabase = new VegProductDatabase(context);
            meatproductDatabase = new MeatProductDatabase(context);
            seafoodDatabase = new SeaFoodDatabase(context);
            allproductDatabase = new AllProductDatabase(context);
            mData = new ArrayList<>();
            mData.addAll(arrayDataList);
        }

        @NonNull
        @Override
        public holder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vieewpager, parent, false);
            return new holder(v);
        }

        @Override
        public void onBindViewHolder(final holder holder, final int position) {
            holder.card_view_image_title.setText(mData.get(position).getProduct_name());
            // Both amounts get a rupee prefix, and demoamt is struck through. For example, a price
            // of 40 and a demoamt of 50 render as "₹ 40" beside a crossed-out "₹ 50".
            holder.price.setText("₹ " + mData.get(position).getPrice());
            holder.demoamt.setText("₹ " + mData.get(position).getDemoamt());
            holder.demoamt.setPaintFlags(holder.demoamt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Any exception from the image loader is printed and swallowed, so the rest of the row
            // still binds without an image.
            try {
                ImageLoader.getInstance().displayImage(mData.get(position).getImg_url(), holder.card_view_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A row counts as in the cart when the store's lookup by product name returns a record
            // with the same name. The picker then shows the stored total, parsed with
            // Integer.parseInt, which throws on non-numeric text. This needs RecipePresent to
            // return at least one row whenever this match succeeds.
            if (allproductDatabase.RecipePresentData1(mData.get(position).getProduct_name()).getRecipeName().equals(mData.get(position).getProduct_name())) {
                holder.mNumberPicker.setVisibility(View.VISIBLE);
                holder.add_to_bag.setVisibility(View.GONE);
                holder.mNumberPicker.setValue(Integer.parseInt(allproductDatabase.RecipePresent(mData.get(position).getProduct_name()).get(0).getTotalRecipe()));
                if (mData.get(position).getProduct_name().equals("1")) {
                    holder.add_to_bag.setVisibility(View.VISIBLE);
                }
            } else {
                // Outside the cart, both branches end with the add button visible and the picker
                // hidden.
                if (mData.get(position).getProduct_name().equals("0")) {
                    holder.add_to_bag.setVisibility(View.VISIBLE);
                    holder.mNumberPicker.setVisibility(View.GONE);
                } else {
                    holder.mNumberPicker.setVisibility(View.GONE);
                    holder.add_to_bag.setVisibility(View.GONE);
                    holder.add_to_bag.setVisibility(View.VISIBLE);
                }
            }

            // Each bind replaces the listener, so the lambda captures this binding's position. A
            // nonzero value rewrites the product's cart entry with the new quantity. Zero deletes
            // the entry and swaps back to the add button. For example, stepping from 2 to 3 stores
            // totalRecipe "3".
            holder.mNumberPicker.setValueChangedListener((value, action) -> {
                if (action != ActionEnum.MANUAL) {
                    ActionEnum actionEnum = ActionEnum.INCREMENT;
                }
                // display value
                holder.mNumberPicker.setValue(value);
                if (value != 0) {
                    String productName = mData.get(position).getProduct_name();
                    String totalRecipe = String.valueOf(holder.mNumberPicker.getValue());
                    String img_url = mData.get(position).getImg_url();
                    String price = mData.get(position).getPrice();
                    String product_id = mData.get(position).getSno();
                    // The existing entry for this product name is removed before the new one is
                    // added, so the stored quantity is replaced rather than added to.
                    allproductDatabase.deleteSelected(productName);
                    allproductDatabase.AddAddtoCartFile(new AllProductAddtoCart(productName, totalRecipe, img_url, price, product_id, mData.get(position).getCategory(), mData.get(position).getMain_category()));
                } else {
                    holder.add_to_bag.setVisibility(View.VISIBLE);
                    holder.mNumberPicker.setVisibility(View.GONE);
                    String productName = mData.get(position).getProduct_name();
                    allproductDatabase.deleteSelected(productName);
                }
            });
            // Adding sets the picker to 1 and shows it in place of the button, then writes the
            // entry with totalRecipe "1" using the same delete-then-add order as the picker.
            holder.add_to_bag.setOnClickListener(v -> {
                holder.mNumberPicker.setValue(1);
                holder.mNumberPicker.setVisibility(View.VISIBLE);
                holder.add_to_bag.setVisibility(View.GONE);
                String productName = mData.get(position).getProduct_name();
                String totalRecipe = String.valueOf(1);
                String img_url = mData.get(position).getImg_url();
                String price = mData.get(position).getPrice();
                String product_id = mData.get(position).getSno();
                allproductDatabase.deleteSelected(productName);
                allproductDatabase.AddAddtoCartFile(new AllProductAddtoCart(productName, totalRecipe, img_url, price, product_id, mData.get(position).getCategory(), mData.get(position).getMain_category()));
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Narrows mData to rows whose product name contains the text, with both sides lower-cased
         * under the default locale; empty text restores every row. For example, "Oil" keeps
         * "Coconut Oil" and "oil cake". The whole list is then redrawn.
         */
        void filter(String text) {
            String charText = text.toLowerCase(Locale.getDefault());
            mData.clear();
            if (charText.length() == 0) {
                mData.addAll(arrayDataList);
            } else {
                for (ProductList Wp : arrayDataList) {
                    String lowerCase = Wp.getProduct_name().toLowerCase(Locale.getDefault());
                    if (lowerCase.contains(charText)) {
                        mData.add(Wp);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Looks up each row's views once, when the row is created. The demoamt field reads from
         * the price1 view, and the price field from price.
         */
        public class holder extends RecyclerView.ViewHolder implements View.OnClickListener {
            RoundedImageView card_view_image;
            TextView card_view_image_title;
            TextView demoamt;
            TextView price;
            Button add_to_bag;
            Spinner sesfoodspnner;
            NumberPicker mNumberPicker;

            holder(View itemView) {
                super(itemView);
                card_view_image = itemView.findViewById(R.id.card_view_image);
                card_view_image_title = itemView.findViewById(R.id.card_view_image_title);
                demoamt = itemView.findViewById(R.id.price1);
                price = itemView.findViewById(R.id.price);
                mNumberPicker = itemView.findViewById(R.id.number_picker);
                add_to_bag = itemView.findViewById(R.id.add_to_bag);
                sesfoodspnner = itemView.findViewById(R.id.sea_food_spinner);
            }

            @Override
            public void onClick(@NonNull View view) {

            }
        }
    }
}
