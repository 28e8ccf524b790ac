/*
 * Shows food categories as tiles with a Picasso-loaded image and the category name, taken from
 * FoodModel items. Tapping a tile shows a spinner dialog, starts FoodCategoryActivity with the
 * category name as the "name" extra, and dismisses the dialog after 1000 ms. The adapter also
 * keeps the static FoodMainCategoryActivity.cart_count badge in step with the cart size in
 * AllProductDatabase, both at construction and on each fresh inflation.
 */
package com.jalriria.groceryshopkaraikudi.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.activity.FoodCategoryActivity;
import com.jalriria.groceryshopkaraikudi.activity.FoodMainCategoryActivity;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.MeatProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.SeaFoodDatabase;
import com.jalriria.groceryshopkaraikudi.database.VegProductDatabase;
import com.jalriria.groceryshopkaraikudi.model.FoodModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FoodProductAdapter_Main extends ArrayAdapter<FoodModel> {
    private int lastPosition = -1;
    Context mContext;
    ProgressDialog progress1;
    String productCategory,cat_img1;
    private VegProductDatabase vegproductDatabase;
    private MeatProductDatabase meatproductDatabase;
    private SeaFoodDatabase seafoodDatabase;
    private AllProductDatabase allproductDatabase;
    /**
     * The activity supplies the context for the base adapter, inflation, the database helpers and
     * the progress dialog.
     */
    public FoodProductAdapter_Main(FragmentActivity activity, ArrayList<FoodModel> homeItems, FragmentActivity context,String category,String cat_img) {
        super(activity, R.layout.list_item_subcategory_homescreen1,homeItems);
        mContext=activity;

        productCategory = category;
        cat_img1= cat_img;
        vegproductDatabase = new VegProductDatabase(mContext);
        meatproductDatabase = new MeatProductDatabase(mContext);
        seafoodDatabase = new SeaFoodDatabase(mContext);
        allproductDatabase = new AllProductDatabase(mContext);
        progress1 = new ProgressDialog(mContext);
        ///cart count
        if (allproductDatabase.AllCartList().size() != 0) {
            FoodMainCategoryActivity.cart_count.setText(allproductDatabase.AllCartList().size() + "");
        } else {
            FoodMainCategoryActivity.cart_count.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the tile's title, image and clickable container so recycled tiles skip view lookups.
     */
    private static class ViewHolder {
        TextView card_view_image_title;
        RoundedImageView card_view_image;
        RelativeLayout card_click_layout;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FoodModel dataModel = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_subcategory_homescreen1, parent, false);
            viewHolder.card_view_image_title = convertView.findViewById(R.id.category_name);
            viewHolder.card_view_image = convertView.findViewById(R.id.card_view_image);
            viewHolder.card_click_layout = convertView.findViewById(R.id.rel);
            convertView.setTag(viewHolder);
            ///cart count
            if (allproductDatabase.AllCartList().size() != 0) {
                FoodMainCategoryActivity.cart_count.setText(allproductDatabase.AllCartList().size() + "");
            } else {
                FoodMainCategoryActivity.cart_count.setVisibility(View.GONE);
            }
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        lastPosition = position;
        if (dataModel!= null) {
            // The placeholder shows while the image loads and the error drawable replaces it if
            // loading fails; each bind reloads into the reused ImageView.
            Picasso.get().load(dataModel.getCat_img()).placeholder(R.drawable.banner_loading).error(R.drawable.no_internet_bar).into(viewHolder.card_view_image);
            viewHolder.card_view_image_title.setText(dataModel.getProductCategory());
            // Reattached on every bind so a recycled tile opens the category it currently shows.
            viewHolder.card_click_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is built per click and replaces the field, so the delayed
                    // dismiss below closes this click's dialog.
                    progress1 = new ProgressDialog(mContext);
                    progress1.setMessage("Please Wait!!");
                    progress1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progress1.show();
                    Intent intent = new Intent(mContext, FoodCategoryActivity.class);
                    // The category name is passed under the key "name" for the next screen.
                    intent.putExtra("name", dataModel.getProductCategory());
                    mContext.startActivity(intent);
                    // A Handler made on the click thread closes the dialog after a fixed 1000 ms,
                    // whatever the state of the started activity.
                    new Handler().postDelayed(() -> progress1.dismiss(), 1000);
                }
            });
        }
        return convertView;
    }
}
