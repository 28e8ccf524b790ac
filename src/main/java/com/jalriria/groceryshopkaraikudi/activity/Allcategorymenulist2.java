/*
 * Shows a vertical list of main categories fetched from the API, where each row can expand to show
 * its subcategories. onCreate sets up the views and databases, then calls GetHttpResponse, which
 * rewrites the local main-category table and installs a CategoryAdapter_main1 over the response.
 * Each bound main row fetches the full category list, rewrites the shared sub-category table and
 * keeps the entries whose parent matches that row, showing them in a nested CategoryAdapter.
 * Tapping a subcategory opens FoodCategoryActivity with its name, and the static progress bar is
 * hidden once a row binds or the main request fails.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.MainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.database.SubMainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.json.ApiUtils;
import com.jalriria.groceryshopkaraikudi.model.CategoryDetails;
import com.jalriria.groceryshopkaraikudi.model.CategoryDetails1;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Allcategorymenulist2 extends AppCompatActivity {
    CategoryAdapter_main1 adapter1;
    CategoryAdapter_main1 adapter;
    static TextView cart_count;
    /**
     * Static so the static nested adapter can hide it; it holds the view of the most recently
     * created instance of this activity.
     */
    static ProgressBar  progress;
    static ArrayList<CategoryDetails> subCategoryList = new ArrayList<CategoryDetails>();
    /**
     * Backs the adapter installed in onCreate, so the screen starts with no rows until the
     * response installs a new adapter.
     */
    ArrayList<CategoryDetails1> mainCategoryList = new ArrayList<CategoryDetails1>();
    private static ProgressDialog progress1;
    String name;
    MainCategoryDatabase mainCategoryDatabase;
    /**
     * Static because CategoryAdapter_main1, a static nested class, clears and refills it from its
     * network callback.
     */
    static SubMainCategoryDatabase subMainCategoryDatabase;
    AllProductDatabase allProductDatabase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu);

        progress = findViewById(R.id.progressbar);
        // The back view behaves like the system back button.
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());
        allProductDatabase = new AllProductDatabase(Allcategorymenulist2.this);

        cart_count = findViewById(R.id.cart_count);

        mainCategoryDatabase = new MainCategoryDatabase(this);
        subMainCategoryDatabase = new SubMainCategoryDatabase(this);
        name = getIntent().getStringExtra("name");

        subMainCategoryDatabase = new SubMainCategoryDatabase(this);


        RecyclerView recyclerView = findViewById(R.id.categorylist_sea);
        // One span with VERTICAL orientation gives a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter1 = new CategoryAdapter_main1(Allcategorymenulist2.this, mainCategoryList);
        recyclerView.setAdapter(adapter1);
        recyclerView.setNestedScrollingEnabled(false);
        // Called last so that the views and databases its callback uses already exist.
        GetHttpResponse();
    }








    /**
     * Requests the main categories asynchronously. On a non-null body it replaces every row of the
     * main-category table with the response and rebuilds the list's adapter. Retrofit delivers the
     * callback on the main thread, so touching views there is allowed. A null body, as on a
     * non-2xx reply, leaves both the table and the screen unchanged.
     */
    private void GetHttpResponse() {
        ArrayList<CategoryDetails> subCategoryList = new ArrayList<CategoryDetails>();
        ArrayList<CategoryDetails1> mainCategoryList = new ArrayList<CategoryDetails1>();
        ArrayList<CategoryDetails> studentList2 = new ArrayList<CategoryDetails>();

        try {

            Call<List<CategoryDetails>> getStudentListrecyclerview = ApiUtils.getAPIService().getCategoryList();

            Call<List<CategoryDetails>> getStudentList1 = ApiUtils.getAPIService().getMainCategoryList();
            getStudentList1.enqueue(new Callback<List<CategoryDetails>>() {
                @Override
                public void onResponse(@NonNull Call<List<CategoryDetails>> call, Response<List<CategoryDetails>> response) {
                    if (response.body() != null) {
                        List<CategoryDetails> GetCategoryList2 = response.body();
                        // Cleared before the loop so the table ends up holding exactly this
                        // response and no rows from an earlier fetch; an empty response list
                        // leaves it empty.
                        mainCategoryDatabase.deleteAll();


                        // Each entry is copied twice: once into the table through AddMainCat and
                        // once as a CategoryDetails1 row for display.
                        for (int i = 0; i < GetCategoryList2.size(); i++) {
                            CategoryDetails obj = GetCategoryList2.get(i);
                            mainCategoryDatabase.AddMainCat(new CategoryDetails(obj.getSno(), obj.getDate(), obj.getCategory_name(), obj.getCategory_image(), obj.getDelivery_days(), obj.getParent_category()));
                            // The display copy goes into the local mainCategoryList, not the field
                            // used in onCreate.
                            mainCategoryList.add(new CategoryDetails1(obj.getSno(), obj.getDate(), obj.getCategory_name(), obj.getCategory_image(), obj.getDelivery_days(), obj.getParent_category()));

                        }

                        // The adapter is replaced rather than notified, because adapter1 still
                        // wraps the empty field list; only a new adapter over the filled local
                        // list makes rows appear.
                        RecyclerView recyclerView = findViewById(R.id.categorylist_sea);
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        adapter = new CategoryAdapter_main1(Allcategorymenulist2.this, mainCategoryList);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setNestedScrollingEnabled(false);

                    }

                }

                // On failure the list stays empty; the progress bar is hidden and a toast asks to
                // check the connection.
                @Override
                public void onFailure(@NonNull Call<List<CategoryDetails>> call, Throwable t) {
                    progress.setVisibility(View.GONE);
                    Toast.makeText(Allcategorymenulist2.this, R.string.no_internet_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call land here; errors during
            // the request arrive in onFailure.
            e.printStackTrace();
        }
    }


    /**
     * Adapter for main-category rows. Each row holds a collapsible nested RecyclerView of that
     * category's subcategories, which each bind fills from its own network request.
     */
    public static class CategoryAdapter_main1 extends RecyclerView.Adapter<CategoryAdapter_main1.ViewHolder> {
        private ArrayList<CategoryDetails1> mData;
        private LayoutInflater mInflater;
        private ItemClickListener mClickListener;
        private Context cont;

        CategoryAdapter_main1(Context c, ArrayList<CategoryDetails1> data) {
            // Stores the caller's list reference, not a copy, so the adapter sees whatever that
            // list holds when it binds.
            this.mData = data;
            cont = c;
            ArrayList<CategoryDetails> studentList2 = new ArrayList<CategoryDetails>();

        }


        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView adds the row itself; parent is passed
            // only so the row's layout params resolve.
            View view = inflater.inflate(R.layout.list_item_category_menulist, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the TextView in each row
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.category_name.setText(mData.get(position).getCategory_name());
            // isExpanded is reset on every bind because holders are recycled across rows.
            holder.isExpanded = false;
            // Tapping the header toggles the nested list and swaps which arrow view shows:
            // dropdwon1 while collapsed, dropdwon2 while expanded.
            holder.nm.setOnClickListener(view -> {
                if (mData.get(position).getCategory_name().equals(mData.get(position).getCategory_name())) {
                    if (holder.isExpanded) {
                        holder.recyclerView1.setVisibility(View.GONE);
                        holder.dropdwon2.setVisibility(View.GONE);
                        holder.dropdwon1.setVisibility(View.VISIBLE);
                    } else {
                        holder.dropdwon1.setVisibility(View.GONE);
                        holder.dropdwon2.setVisibility(View.VISIBLE);

                        holder.recyclerView1.setVisibility(View.VISIBLE);

                    }
                    // Flipped after the views change, so the next tap takes the other branch.
                    holder.isExpanded = !holder.isExpanded;
                }
            });

            // Every bind starts collapsed, matching isExpanded = false.
            holder.recyclerView1.setVisibility(View.GONE);

            holder.dropdwon1.setVisibility(View.VISIBLE);

            // A fresh list for each bind. The adapter set below and the callback both use this
            // same object, and the callback then builds a new adapter over it once it is filled.
            ArrayList<CategoryDetails> subCategoryList = new ArrayList<CategoryDetails>();

            try {

                // One request per bind, so scrolling a row back into view fetches the whole
                // category list again.
                Call<List<CategoryDetails>> getStudentListrecyclerview = ApiUtils.getAPIService().getCategoryList();
                getStudentListrecyclerview.enqueue(new Callback<List<CategoryDetails>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<CategoryDetails>> call, Response<List<CategoryDetails>> response) {
                        if (response.body() != null) {
                            // Each response rewrites the whole sub-category table. With several
                            // rows bound, the table is cleared and refilled once per row, and the
                            // last response to arrive decides what it holds.
                            subMainCategoryDatabase.deleteAll();
                            List<CategoryDetails> GetCategoryList1 = response.body();
                            for (int i = 0; i < GetCategoryList1.size(); i++) {
                                CategoryDetails obj2 = GetCategoryList1.get(i);
                                subMainCategoryDatabase.AddMainCat(new CategoryDetails(obj2.getSno(), obj2.getDate(), obj2.getCategory_name(), obj2.getCategory_image(), obj2.getDelivery_days(), obj2.getParent_category()));
                                // A subcategory belongs to this row when its parent_category
                                // string equals the row's category_name. For example, a row named
                                // Rice keeps an entry whose parent is Rice and skips one whose
                                // parent is Oil. A null parent_category throws
                                // NullPointerException here.
                                if (obj2.getParent_category().equals(mData.get(position).getCategory_name())) {
                                    subCategoryList.add(new CategoryDetails(obj2.getSno(), obj2.getDate(), obj2.getCategory_name(), obj2.getCategory_image(), obj2.getDelivery_days(), obj2.getParent_category()));
                                }
                            }
                            // A holder rebound to another row meanwhile keeps that row's children.
                            if (holder.getLayoutPosition() == position) {
                                holder.recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                                holder.adapter = new CategoryAdapter(cont, subCategoryList);
                                holder.recyclerView1.setAdapter(holder.adapter);
                                holder.recyclerView1.setNestedScrollingEnabled(false);
                            }
                        }


                    }

                    @Override
                    public void onFailure(@NonNull Call<List<CategoryDetails>> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // enqueue returns at once, so subCategoryList is still empty here and the nested list
            // shows no rows until the callback runs.
            holder.recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            holder.adapter = new CategoryAdapter(cont, subCategoryList);
            holder.recyclerView1.setAdapter(holder.adapter);
            holder.recyclerView1.setNestedScrollingEnabled(false);
            // Runs on the first bind, so the bar disappears as soon as any main row is shown,
            // before any subcategory response arrives.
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
            TextView dropdwon1, dropdwon2, category_name;
            RelativeLayout dropdwon;
            /**
             * Held on the holder, so it belongs to the recycled view, not to a data position.
             */
            boolean isExpanded;
            RecyclerView recyclerView1;
            CategoryAdapter adapter;
            LinearLayout nm;

            ViewHolder(View itemView) {
                super(itemView);

                categoryImage = itemView.findViewById(R.id.card_view_image);
                dropdwon = itemView.findViewById(R.id.dropdwon);
                dropdwon1 = itemView.findViewById(R.id.dropdwon1);
                dropdwon2 = itemView.findViewById(R.id.dropdwon2);
                category_name = itemView.findViewById(R.id.category_name);
                recyclerView1 = itemView.findViewById(R.id.categorylist_sea1);
                nm = itemView.findViewById(R.id.nm);
            }

            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());

            }
        }

        // parent activity will implement this method to respond to click events
        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }

        void setClickListener(ItemClickListener itemClickListener) {

            this.mClickListener = itemClickListener;
        }
    }

    /**
     * Adapter for one row's subcategories. It shows each name with its image, and tapping the name
     * opens FoodCategoryActivity for that subcategory.
     */
    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
        private HomeActivity.CategoryAdapter.ItemClickListener mClickListener;
        private LayoutInflater mInflater;
        private ArrayList<CategoryDetails> mData;
        private Context cont;

        CategoryAdapter(Context c, ArrayList<CategoryDetails> data) {
            // Holds the same list object the enclosing row's callback fills, so rows added before
            // this adapter binds are shown.
            this.mData = data;
            cont = c;
            ArrayList<CategoryDetails> studentList2 = new ArrayList<CategoryDetails>();

        }


        // inflates the row layout from xml when needed
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.list_item_menulist_, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the TextView in each row
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.category_name.setText(mData.get(position).getCategory_name());
            // Picasso shows banner_loading while the image downloads and no_internet_bar if the
            // load fails. into() also cancels any earlier request on the same recycled ImageView.
            Picasso.get().load(mData.get(position).getCategory_image()).placeholder(R.drawable.banner_loading).error(R.drawable.no_internet_bar).into(holder.categoryImage);
            holder.category_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Built from cont, the activity passed down through CategoryAdapter_main1,
                    // because a ProgressDialog needs a context that has a window.
                    final ProgressDialog dialog = new ProgressDialog(cont);
                    dialog.setMessage("Please Wait!!");
                    dialog.show();
                    Intent intent = new Intent(cont, FoodCategoryActivity.class);
                    // The subcategory's name travels under the "name" extra, the same key this
                    // activity reads in onCreate.
                    intent.putExtra("name", mData.get(position).getCategory_name());
                    cont.startActivity(intent);
                    // The click runs on the main thread, so this Handler posts to the main looper
                    // and dismisses the dialog after 500 ms, while the next activity starts.
                    new Handler().postDelayed(dialog::dismiss, 500);
                }
            });


            // A list of exactly one subcategory hides the view v in its row; for larger lists this
            // code leaves v alone.
            if (mData.size() == 1) {
                holder.v.setVisibility(View.GONE);
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mData.size();
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView category_name;
            ImageView categoryImage;
            View v;

            ViewHolder(View itemView) {
                super(itemView);

                categoryImage = itemView.findViewById(R.id.card_view_image);
                category_name = itemView.findViewById(R.id.category_name);
                v = itemView.findViewById(R.id.v);
            }

            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());

            }
        }


        public interface ItemClickListener {
            void onItemClick(View v, int adapterPosition);
        }


    }
}
