/*
 * Builds one tab of sub-category tiles. newInstance stores the product list, the category name and
 * a category image string in the fragment's arguments. onCreateView reads them into a
 * FoodProductAdapter_Main that fills a GridView. Because the data lives in the arguments Bundle, a
 * recreated fragment rebuilds the same grid.
 */
package com.jalriria.groceryshopkaraikudi.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.adapter.FoodProductAdapter_Main;
import com.jalriria.groceryshopkaraikudi.model.FoodModel;

import java.util.ArrayList;

/**
 * One tab of FoodMainCategoryActivity: a tile for each sub-category of one main category.
 */
public class FoodFragment_main extends Fragment {
    private static final String ARG_PRODUCTS = "products";
    private static final String ARG_CATEGORY = "category";
    private static final String ARG_CATEGORY_IMAGE = "category_image";

    /**
     * This is the only way the fragment gets its data; a fragment built with the bare constructor
     * has no arguments, and requireArguments throws in onCreateView.
     */
    public static FoodFragment_main newInstance(ArrayList<FoodModel> products, String category, String categoryImage) {
        FoodFragment_main fragment = new FoodFragment_main();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PRODUCTS, products);
        args.putString(ARG_CATEGORY, category);
        args.putString(ARG_CATEGORY_IMAGE, categoryImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_main, container, false);
        Bundle args = requireArguments();
        ArrayList<FoodModel> products = args.getParcelableArrayList(ARG_PRODUCTS);
        GridView grid = view.findViewById(R.id.food_grid);
        // The hosting activity goes in as both the first and the third adapter argument;
        // requireActivity throws instead of yielding null if the fragment is not attached.
        grid.setAdapter(new FoodProductAdapter_Main(requireActivity(), products, requireActivity(),
                args.getString(ARG_CATEGORY), args.getString(ARG_CATEGORY_IMAGE)));
        return view;
    }
}
