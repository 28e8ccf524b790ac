/*
 * Turns FoodModel items into product rows that show the name, price, a struck-through demo amount
 * and a quantity line. Each row shows an add button, a number picker or a second add_to_bag1
 * button, chosen by whether AllProductDatabase already holds a cart row for the product name and
 * by the producttrue flag. Tapping add stores a cart row with quantity 1 and swaps in the picker.
 * Picker changes replace that row with the new quantity, or delete it at zero. After cart reads
 * and writes, the static FoodCategoryActivity.cart_count badge is set from the cart list size, so
 * it must exist before the adapter is built.
 */
package com.jalriria.groceryshopkaraikudi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.activity.FoodCategoryActivity;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.MeatProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.SeaFoodDatabase;
import com.jalriria.groceryshopkaraikudi.database.VegProductDatabase;
import com.jalriria.groceryshopkaraikudi.model.AllProductAddtoCart;
import com.jalriria.groceryshopkaraikudi.model.FoodModel;
import com.jalriria.groceryshopkaraikudi.model.ProductList;
import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.NumberPicker;

import java.util.ArrayList;

public class FoodProductAdapter extends ArrayAdapter<FoodModel> {
    private int lastPosition = -1;
    Context mContext;
    ArrayList<ProductList> recommendedProduct = new ArrayList<>();
    /**
     * Static, so every adapter instance shares it; it is copied into each cart row as the selected
     * weight with whatever value it holds at click time.
     */
    static String userInput1;
    static int userInput;
    String productCategory;
    private VegProductDatabase vegproductDatabase;
    private MeatProductDatabase meatproductDatabase;
    private SeaFoodDatabase seafoodDatabase;
    private AllProductDatabase allproductDatabase;
    /**
     * Stores the category and opens the four database helpers on the given context, then syncs the
     * cart badge at once so it is right before any row binds.
     */
    public FoodProductAdapter(ArrayList<FoodModel> homeItems, Context context,String category) {
        super(context, R.layout.list_item_vieewpager,homeItems);
        mContext=context;
        productCategory = category;
        vegproductDatabase = new VegProductDatabase(mContext);
        meatproductDatabase = new MeatProductDatabase(mContext);
        seafoodDatabase = new SeaFoodDatabase(mContext);
        allproductDatabase = new AllProductDatabase(mContext);
        ///cart count
        if (allproductDatabase.AllCartList().size() != 0) {
            FoodCategoryActivity.cart_count.setText(allproductDatabase.AllCartList().size() + "");
        } else {
            FoodCategoryActivity.cart_count.setVisibility(View.GONE);
        }
    }
    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    private static class ViewHolder {
        TextView card_view_image_title;
        TextView demoamt,preparation, price;
        Button add_to_bag,add_to_bag1,decrement,increment;
        RoundedImageView card_view_image;
        NumberPicker mNumberPicker;
        TextView display,kgs,kgs1,cleaning_title;
        Spinner sesfoodspnner;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        FoodModel dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_vieewpager, parent, false);
            viewHolder.card_view_image_title = convertView.findViewById(R.id.card_view_image_title);
            viewHolder.demoamt =  convertView.findViewById(R.id.price1);
            viewHolder.preparation =  convertView.findViewById(R.id.preparation);
            viewHolder.price = convertView.findViewById(R.id.price);
            viewHolder.add_to_bag = convertView.findViewById(R.id.add_to_bag);
            viewHolder.add_to_bag1 = convertView.findViewById(R.id.add_to_bag1);
            viewHolder.card_view_image = convertView.findViewById(R.id.card_view_image);
            viewHolder.mNumberPicker = convertView.findViewById(R.id.number_picker);
            viewHolder.decrement =  convertView.findViewById(R.id.decrement);
            viewHolder.increment =  convertView.findViewById(R.id.increment);
            viewHolder.display = convertView.findViewById(R.id.display);
            viewHolder.kgs = convertView.findViewById(R.id.kgs);
            viewHolder.kgs1 =  convertView.findViewById(R.id.kgs1);
            viewHolder.cleaning_title = convertView.findViewById(R.id.cleaning_title);
            viewHolder.sesfoodspnner =  convertView.findViewById(R.id.sea_food_spinner);
            // The holder is stored as the tag so the else branch can recover it; this relies on
            // every convertView passed back having been inflated here.
            convertView.setTag(viewHolder);
            ///cart count
            if (allproductDatabase.AllCartList().size() != 0) {
                FoodCategoryActivity.cart_count.setText(allproductDatabase.AllCartList().size() + "");
            } else {
                FoodCategoryActivity.cart_count.setVisibility(View.GONE);
            }
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        lastPosition = position;
        if (dataModel!= null) {
            viewHolder.price.setText("₹ " + dataModel.getProduct_Amount());
            // A recycled row may still show add_to_bag1 from an earlier item, so it is hidden
            // first and only shown again below when producttrue is "1".
            viewHolder.add_to_bag1.setVisibility(View.GONE);
            viewHolder.card_view_image_title.setText(dataModel.getProductName());
            viewHolder.demoamt.setText("₹ " + dataModel.getProductdemoamt());
            ///strike full line
            viewHolder.demoamt.setPaintFlags(viewHolder.demoamt.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
            ///product quantity details
            if (dataModel.getProductqty().equals("")) {
                viewHolder.preparation.setVisibility(View.GONE);
            }
            else {
                viewHolder.preparation.setVisibility(View.VISIBLE);
                viewHolder.preparation.setText(dataModel.getProductqty());
            }
            // The row counts as in the cart when the recipe row fetched by this name carries the
            // same name. The picker then shows the stored total parsed as an int, e.g. a stored
            // "3" shows 3. A non-numeric total would throw NumberFormatException.
            if (allproductDatabase.RecipePresentData1(dataModel.getProductName()).getRecipeName().equals(dataModel.getProductName())) {
                viewHolder.mNumberPicker.setVisibility(View.VISIBLE);
                viewHolder.add_to_bag.setVisibility(View.GONE);
                viewHolder.mNumberPicker.setValue(Integer.parseInt((allproductDatabase.RecipePresent(dataModel.getProductName()).get(0).getTotalRecipe())));
                if (dataModel.getProducttrue().equals("1")) {
                    viewHolder.add_to_bag1.setVisibility(View.VISIBLE);
                }
            } else {
                // Not in the cart: "0" offers the add button, "1" hides both controls and shows
                // add_to_bag1, and any other value leaves the visibilities as the recycled view
                // had them.
                if (dataModel.getProducttrue().equals("0")) {
                    viewHolder.add_to_bag.setVisibility(View.VISIBLE);
                    viewHolder.mNumberPicker.setVisibility(View.GONE);
                } else {
                    if (dataModel.getProducttrue().equals("1")) {
                        viewHolder.mNumberPicker.setVisibility(View.GONE);
                        viewHolder.add_to_bag.setVisibility(View.GONE);
                        viewHolder.add_to_bag1.setVisibility(View.VISIBLE);
                    }
                }
            }
            ///cart count
            if (allproductDatabase.AllCartList().size() != 0) {
                FoodCategoryActivity.cart_count.setText(allproductDatabase.AllCartList().size() + "");
            } else {
                FoodCategoryActivity.cart_count.setVisibility(View.GONE);
            }
            // A final copy so the listeners below can reach this row's views.
            final ViewHolder finalViewHolder = viewHolder;
            ////Number picker
            viewHolder.mNumberPicker.setValueChangedListener((value, action) -> {
                if (action == ActionEnum.MANUAL) {

                } else {
                    ActionEnum actionEnum = ActionEnum.INCREMENT;
                }
                finalViewHolder.mNumberPicker.setValue(value);
                // Any non-zero value deletes the product's row by name and then adds a new one, so
                // the cart keeps one row per name holding the latest count, e.g. picker 4 stores
                // weight "4".
                if (value != 0) {
                    String weight = String.valueOf(finalViewHolder.mNumberPicker.getValue());
                    String productName = dataModel.getProductName();
                    String image = dataModel.getProductImgUrl();
                    String price = dataModel.getProduct_Amount();
                    String selectedweight = userInput1;
                    allproductDatabase.deleteSelected(productName);
                    AllProductAddtoCart dataBraseAddtoCart = new AllProductAddtoCart(productName, weight, image, price, selectedweight,dataModel.getProductCategory(),dataModel.getProductMainCategory());
                    allproductDatabase.AddAddtoCartFile(dataBraseAddtoCart);
                } else {
                    finalViewHolder.add_to_bag.setVisibility(View.VISIBLE);
                    finalViewHolder.mNumberPicker.setVisibility(View.GONE);
                    String productName = dataModel.getProductName();
                    allproductDatabase.deleteSelected(productName);
                    if (allproductDatabase.AllCartList().size() != 0) {
                        FoodCategoryActivity.cart_count.setText(allproductDatabase.AllCartList().size() + "");
                    } else {
                        FoodCategoryActivity.cart_count.setVisibility(View.GONE);
                    }
                }
                ///cart count
                if (allproductDatabase.AllCartList().size() != 0) {
                    FoodCategoryActivity.cart_count.setText(allproductDatabase.AllCartList().size() + "");
                } else {
                    FoodCategoryActivity.cart_count.setVisibility(View.GONE);
                }
            });
            // Adding starts the quantity at 1, and the delete-before-add keeps a stale row for the
            // same name from being duplicated.
            viewHolder.add_to_bag.setOnClickListener(view -> {
                finalViewHolder.mNumberPicker.setValue(1);
                finalViewHolder.mNumberPicker.setVisibility(View.VISIBLE);
                finalViewHolder.add_to_bag.setVisibility(View.GONE);
                String price = dataModel.getProduct_Amount();
                String productName = dataModel.getProductName();
                String weight = String.valueOf(1);
                String image = dataModel.getProductImgUrl();
                String selectedweight = userInput1;
                allproductDatabase.deleteSelected(productName);
                AllProductAddtoCart dataBraseAddtoCart = new AllProductAddtoCart(productName, weight, image, price, selectedweight,dataModel.getProductCategory(),dataModel.getProductMainCategory());
                allproductDatabase.AddAddtoCartFile(dataBraseAddtoCart);
                ///cart count, read after the product is in the cart
                FoodCategoryActivity.cart_count.setText(allproductDatabase.AllCartList().size() + "");
                FoodCategoryActivity.cart_count.setVisibility(View.VISIBLE);
            });
        }
        return convertView;
    }
}
