/*
 * Builds one tab of a product list. newInstance packs the product list and a category name into
 * the fragment's arguments, and onCreateView reads them back to fill a ListView through
 * FoodProductAdapter. Keeping the data in the arguments Bundle, not in fields, lets the system
 * rebuild the same tab when it recreates the fragment.
 */
package com.jalriria.groceryshopkaraikudi.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.adapter.FoodProductAdapter;
import com.jalriria.groceryshopkaraikudi.model.FoodModel;

import java.util.ArrayList;

/**
 * One tab of FoodCategoryActivity: the products of one sub-category, with add-to-cart controls.
 */
public class FoodFragment extends Fragment {
    private static final String ARG_PRODUCTS = "products";
    private static final String ARG_CATEGORY = "category";

    /**
     * Use this instead of the constructor, because onCreateView calls requireArguments, which
     * throws when no arguments were set.
     */
    public static FoodFragment newInstance(ArrayList<FoodModel> products, String category) {
        FoodFragment fragment = new FoodFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PRODUCTS, products);
        args.putString(ARG_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food, container, false);
        ArrayList<FoodModel> products = requireArguments().getParcelableArrayList(ARG_PRODUCTS);
        ListView list = view.findViewById(R.id.food_list);
        list.setAdapter(new FoodProductAdapter(products, getActivity(), requireArguments().getString(ARG_CATEGORY)));
        return view;
    }
}
