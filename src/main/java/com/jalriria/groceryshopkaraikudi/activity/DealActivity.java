/*
 * Shows a single-column list of recommended products fetched from the server and lets the user add
 * each one to the cart or change its quantity. onCreate wires the navigation buttons, sets the
 * cart badge from AllProductDatabase, and enqueues the Retrofit request. The callback copies the
 * response into recommendedProduct and attaches a WhatsNewAdapter wrapped in a scale-in animation.
 * Each row reads and writes cart rows in AllProductDatabase and refreshes the static cart_count
 * badge after every change. When a quantity drops to zero, the row is also removed from the meat,
 * sea food or veg database that matches its main category.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.jalriria.groceryshopkaraikudi.model.ProductDetails;
import com.jalriria.groceryshopkaraikudi.model.ProductList;
import com.jalriria.groceryshopkaraikudi.ui.CustomeWebView;
import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.NumberPicker;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealActivity  extends AppCompatActivity {

    /**
     * Cart badge, static so other classes can reach it. Its visibility also serves as the "cart is
     * not empty" flag that the cart button reads.
     */
    static TextView cart_count;
    ProgressBar progressbar;
    VegProductDatabase vegproductDatabase;
    SeaFoodDatabase seafoodDatabase;
    /**
     * Filled by the network callback and passed by reference to the adapter, so the adapter shows
     * exactly what was appended here.
     */
    ArrayList<ProductList> recommendedProduct = new ArrayList<>();
    /**
     * This outer instance does the cart-count and presence checks inside the adapter, while the
     * adapter's own allproductDatabase does the inserts and deletes.
     */
    AllProductDatabase allProductDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deal_fragment);
        progressbar = findViewById(R.id.progressbar);
        RecyclerView whatsnewlist=findViewById(R.id.categorylist);
        cart_count = findViewById(R.id.cart_count);
        allProductDatabase = new AllProductDatabase(this);
        seafoodDatabase = new SeaFoodDatabase(this);
        vegproductDatabase = new VegProductDatabase(this);
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // Shows the number of cart rows, or hides the badge when the cart is empty. For example, 3
        // rows show "3", and 0 rows hide it.
        if (allProductDatabase.AllCartList().size() != 0) {
            cart_count.setText(allProductDatabase.AllCartList().size() + "");
        } else {
            cart_count.setVisibility(View.GONE);
        }
        findViewById(R.id.logo).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
        });
        findViewById(R.id.layout).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), SearchActivity.class)));
        findViewById(R.id.home).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
        });
        findViewById(R.id.addtocart).setOnClickListener(view -> {
            // Opens the cart only while the badge is visible, meaning at least one cart row was
            // counted. Otherwise it shows a toast and stays on this screen.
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

        // The catch covers only exceptions thrown while the call is built or enqueued, not
        // anything thrown later inside the callbacks.
        try{
            Call<ProductDetails> call = ApiUtils.getAPIService().getRecommendedProduct();
            call.enqueue(new Callback<ProductDetails>() {
                @Override
                public void onResponse(Call<ProductDetails> call, Response<ProductDetails> response) {
                    // With a null body nothing is attached and the progress bar stays visible,
                    // because only onFailure and row binding hide it.
                    if(response.body() != null) {
                        ArrayList<ProductList> whatsNewList1 = response.body().getFm_json();
                        Log.e("Category_size",String.valueOf(whatsNewList1.size()));
                        // Copies each received item field by field into recommendedProduct,
                        // keeping the response order.
                        for (int i = 0; i < whatsNewList1.size(); i++) {
                            ProductList productList1 = whatsNewList1.get(i);
                            recommendedProduct.add(new ProductList(productList1.getSno(), productList1.getDemoamt(), productList1.getProduct_name(), productList1.getMain_category(), productList1.getCategory(), productList1.getPrice(), productList1.getImg_url(),productList1.getClean()));
                        }
                        // One span laid out vertically, so the staggered grid behaves as a plain
                        // vertical list.
                        whatsnewlist.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        WhatsNewAdapter adapter=new WhatsNewAdapter(DealActivity.this,recommendedProduct);
                        // Rows scale in over 500 ms with a mild overshoot (tension 0.4).
                        // setFirstOnly(true) animates each position only the first time it
                        // appears, not when it is scrolled back into view.
                        AnimationAdapter animCardArray = new ScaleInAnimationAdapter(adapter);
                        animCardArray.setFirstOnly(true);
                        animCardArray.setDuration(500);
                        animCardArray.setInterpolator(new OvershootInterpolator(.4f));
                        whatsnewlist.setAdapter(animCardArray);
                        whatsnewlist.setNestedScrollingEnabled(false);
                    }
                }

                // On failure the list stays empty; the progress bar is hidden and a toast asks to
                // check the connection.
                @Override
                public void onFailure(Call<ProductDetails> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    Toast.makeText(DealActivity.this, R.string.no_internet_message, Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Binds ProductList rows to cards with a name, price, image, an add button and a quantity
     * picker, and keeps the cart tables in step with the picker.
     */
    public class WhatsNewAdapter extends RecyclerView.Adapter<WhatsNewAdapter.holder> {
        private ArrayList<ProductList> mData;
        private LayoutInflater mInflater;
        private Activity cont;

        private VegProductDatabase vegproductDatabase;
        private MeatProductDatabase meatproductDatabase;
        private SeaFoodDatabase seafoodDatabase;
        private AllProductDatabase allproductDatabase;

        /**
         * Opens its own handle on each of the four product databases, bound to the given activity.
         */
        WhatsNewAdapter(Activity context, ArrayList<ProductList> data) {
            this.mData = data;
            this.cont=context;
            vegproductDatabase=new VegProductDatabase(cont);
            meatproductDatabase=new MeatProductDatabase(cont);
            seafoodDatabase=new SeaFoodDatabase(cont);
            allproductDatabase=new AllProductDatabase(cont);
        }
        @Override
        public WhatsNewAdapter.holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vieewpager, parent, false);
            return new WhatsNewAdapter.holder(view);
        }
        @Override
        public void onBindViewHolder(final WhatsNewAdapter.holder holder, final int position)
        {
            holder.card_view_image_title.setText(mData.get(position).getProduct_name());
            // Shows the whole price string after the rupee sign. Only its first comma-separated
            // part is stored as the amount further down.
            holder.price.setText("₹ " + mData.get(position).getPrice());
            try{
                ImageLoader.getInstance().displayImage(mData.get(position).getImg_url(), holder.card_view_image);

            }catch (Exception e){
                e.printStackTrace();
            }
            // Tapping the image starts CustomeWebView with the product name under "openURL", the
            // price under "title", and FromActivity set to 1.
            holder.card_view_image.setOnClickListener(v -> {
                String OpenURL=mData.get(position).getProduct_name();
                Intent intent=new Intent(DealActivity.this, CustomeWebView.class);
                intent.putExtra("openURL",OpenURL);
                intent.putExtra("title", mData.get(position).getPrice());
                intent.putExtra("FromActivity", 1);
                startActivity(intent);
            });
            // The progress bar is hidden when any row binds, so it disappears as soon as the first
            // row is shown.
            progressbar.setVisibility(View.GONE);
            // Splits the price on commas, and only seperated[0] is stored as the cart amount. For
            // example, "50,1kg" gives foodAmt "50", and a price with no comma is stored whole.
            String[] seperated = mData.get(position).getPrice().split(",");

            // The product counts as in the cart when the looked-up row's name equals this
            // product's name. In that case the picker replaces the add button and starts at the
            // stored quantity. The stored quantity must parse as an int, or parseInt throws.
            if (allProductDatabase.RecipePresentData1(mData.get(position).getProduct_name()).getRecipeName().equals(mData.get(position).getProduct_name())) {
                holder.mNumberPicker.setVisibility(View.VISIBLE);
                holder.add_to_bag.setVisibility(View.GONE);
                holder.mNumberPicker.setValue(Integer.parseInt(allProductDatabase.RecipePresent(mData.get(position).getProduct_name()).get(0).getTotalRecipe()));
            }else {
                holder.mNumberPicker.setVisibility(View.GONE);
                holder.add_to_bag.setVisibility(View.VISIBLE);
            }

            // Runs on every picker change. The s2 label is computed but not used later.
            holder.mNumberPicker.setValueChangedListener((value, action) -> {
                String s2 = ActionEnum.MANUAL == action ? "manually" :
                        ActionEnum.INCREMENT == action ? "increment" : "decrement";
                holder.mNumberPicker.setValue(value);
                // A non-zero value replaces the cart row: the old row is deleted by product name
                // and a new one is inserted with the picker's current value. For example, going
                // from 2 to 3 leaves a single row with quantity "3".
                if(value!=0)
                {
                    String foodItem = mData.get(position).getProduct_name();
                    String foodTotalRecipe = String.valueOf(holder.mNumberPicker.getValue());
                    String foodImage = mData.get(position).getImg_url();
                    String foodAmt = seperated[0];
                    String foodId = mData.get(position).getSno();
                    allproductDatabase.deleteSelected(foodItem);
                    allproductDatabase.AddAddtoCartFile(new AllProductAddtoCart(foodItem, foodTotalRecipe, foodImage, foodAmt, foodId,mData.get(position).getCategory(),mData.get(position).getMain_category()));

                }else {
                    // At zero, the add button comes back and the row is deleted from
                    // AllProductDatabase. It is also deleted from the first category database
                    // whose lower-cased main-category keyword matches, checked in this order:
                    // "meat", "sea foods", "veg&fruits".
                    holder.add_to_bag.setVisibility(View.VISIBLE);
                    holder.mNumberPicker.setVisibility(View.GONE);
                    String foodTitle = mData.get(position).getProduct_name();

                    allproductDatabase.deleteSelected(foodTitle);

                    if(mData.get(position).getMain_category().toLowerCase().contains("meat"))
                    {
                        meatproductDatabase.deleteSelected(foodTitle);
                    }else if(mData.get(position).getMain_category().toLowerCase().contains("sea foods"))
                    {
                        seafoodDatabase.deleteSelected(foodTitle);
                    }else if(mData.get(position).getMain_category().toLowerCase().contains("veg&fruits"))
                    {
                        vegproductDatabase.deleteSelected(foodTitle);
                    }
                }
                // Recounts the cart after each change so the badge stays correct, hiding it when
                // the last row is removed.
                if (allProductDatabase.AllCartList().size() != 0) {
                    cart_count.setVisibility(View.VISIBLE);
                    cart_count.setText(allProductDatabase.AllCartList().size() + "");
                } else {
                    cart_count.setVisibility(View.GONE);
                }
            });
            // Adding starts at quantity 1. Any existing row with this name is deleted first, so
            // repeated taps leave one row. The badge is then shown with the new row count.
            holder.add_to_bag.setOnClickListener(v -> {
                holder.mNumberPicker.setValue(1);
                holder.mNumberPicker.setVisibility(View.VISIBLE);
                holder.add_to_bag.setVisibility(View.GONE);
                String foodItem = mData.get(position).getProduct_name();
                String foodTotalRecipe = String.valueOf(1);
                String foodImage = mData.get(position).getImg_url();
                String foodAmt = seperated[0];
                String foodId =  mData.get(position).getSno();
                allproductDatabase.deleteSelected(foodItem);
                allproductDatabase.AddAddtoCartFile(new AllProductAddtoCart(foodItem, foodTotalRecipe, foodImage, foodAmt, foodId,mData.get(position).getCategory(),mData.get(position).getMain_category()));
                cart_count.setVisibility(View.VISIBLE);
                cart_count.setText(allProductDatabase.AllCartList().size() + "");
            });

        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Caches the row's views once so binding does not search for them again. Its onClick has
         * an empty body.
         */
        public class holder extends RecyclerView.ViewHolder implements View.OnClickListener{
            RoundedImageView card_view_image;
            TextView card_view_image_title,price;
            NumberPicker mNumberPicker;
            Button add_to_bag;
            holder(View view) {
                super(view);
                card_view_image = view.findViewById(R.id.card_view_image);
                card_view_image_title = view.findViewById(R.id.card_view_image_title);
                price=view.findViewById(R.id.price);
                mNumberPicker = view.findViewById(R.id.number_picker);
                add_to_bag = view.findViewById(R.id.add_to_bag);
            }
            @Override
            public void onClick(View v) {
            }
        }
    }
}
