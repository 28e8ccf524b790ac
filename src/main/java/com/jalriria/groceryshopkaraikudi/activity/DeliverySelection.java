/*
 * Lets the user pick a delivery day and time slot for each product group (sea foods, meat, veg and
 * fruits) that has items in its local cart table, then passes the choices to PaymentSelection.
 * onCreate shows only the sections whose cart is non-empty, requests the category list, and fills
 * each day spinner from the matching category's comma-separated delivery days. Picking a day calls
 * getdelivery_time, whose reply fills that group's slot grid and its parallel array arr1, arr2 or
 * arr3. The continue button reads the checked grid positions back through those arrays, so a
 * group's slot can be sent only after both the category reply and that group's slot reply have
 * arrived.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.database.MeatProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.SeaFoodDatabase;
import com.jalriria.groceryshopkaraikudi.database.VegProductDatabase;
import com.jalriria.groceryshopkaraikudi.json.ApiUtils;
import com.jalriria.groceryshopkaraikudi.model.CategoryDetails;
import com.jalriria.groceryshopkaraikudi.model.DeliveryTimeDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Retrofit replies and the spinner and click listeners all run on the main thread, so the
 * fields they share (categories, cat1 to cat3, arr1 to arr3) are read and written without locking.
 */
public class DeliverySelection extends AppCompatActivity {

    /**
     * Day pickers, one per product group; each is filled from the category reply, and each
     * selection starts a slot lookup for its group.
     */
    Spinner sea_food_spinner, meat_spinner, vegfruits_spinner;
    /**
     * Slot grids whose adapters are built directly on arr1, arr2 and arr3, so a checked position
     * in a grid is also an index into the matching array.
     */
    GridView sea_food_time, meat_time, vegfruits_time;
    private static final String MY_PREFS_NAME = "MyPref";
    /**
     * Opened in onCreate on the "myAppPrefs" file; only Amount_Paid and order_id are read from it,
     * when moving on to payment.
     */
    SharedPreferences pref;
    /**
     * Wrappers around the slot grids; onCreate hides them by cart contents, and getdelivery_time
     * shows each one again whenever its slots arrive.
     */
    LinearLayout meat_time_slot, sea_food_time_slot, vegfruits_time_slot;
    /**
     * Wrappers around the day pickers, shown or hidden in onCreate according to which carts hold
     * items.
     */
    LinearLayout seafood, meat, vegfruits;
    /**
     * Slot strings for sea foods, meat and veg/fruits, in that order; each stays null until its
     * first slot reply and is replaced by every later one.
     */
    private String[] arr1, arr2, arr3;
    /**
     * Field-by-field copy of the category reply; entries are appended and the list is never
     * cleared here.
     */
    ArrayList<CategoryDetails> categoryList = new ArrayList<>();
    /**
     * Category reply as received, searched by the three spinner listeners for an exact lowercased
     * name.
     */
    List<CategoryDetails> categories = new ArrayList<>();
    private VegProductDatabase vegproductDatabase;
    private MeatProductDatabase meatproductDatabase;
    private SeaFoodDatabase seafoodDatabase;
    /**
     * cat1 to cat3 hold the sno of the last matching category and stay null if none matches; chc,
     * chc1 and chc2 hold the summary lines built on continue.
     */
    String cat1,cat2,cat3,chc,chc1,chc2;//seafood meat vegfruits

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide every view id looked up below; findViewById returns null for a
        // missing one, and the first call on it would throw.
        setContentView(R.layout.delivery_selection_layout);
        sea_food_time = findViewById(R.id.sea_food_time);
        meat_time = findViewById(R.id.meat_time);
        vegfruits_time = findViewById(R.id.vegfruits_time);
        // Single choice keeps at most one checked slot per grid, so getCheckedItemCount is 0 or 1
        // and getCheckedItemPosition names the chosen slot.
        sea_food_time.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        meat_time.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        vegfruits_time.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        sea_food_time_slot = findViewById(R.id.sea_food_time_slot);
        meat_time_slot = findViewById(R.id.meat_time_slot);
        vegfruits_time_slot = findViewById(R.id.vegfruits_time_slot);
        seafood = findViewById(R.id.sea_food);
        meat = findViewById(R.id.meat);
        vegfruits = findViewById(R.id.vegfruits);
        // One table per product group; only the sizes of their AllCartList results are used here,
        // to pick which sections to show and which slots continue requires.
        vegproductDatabase = new VegProductDatabase(this);
        meatproductDatabase = new MeatProductDatabase(this);
        seafoodDatabase = new SeaFoodDatabase(this);
        // Checks go from all three groups, through the pairs, down to single groups, so the first
        // branch whose carts are all non-empty wins, and each branch sets all six views. Example:
        // meat and veg carts full and sea food cart empty fail the first three tests and land in
        // the veg-and-meat branch.
        if(meatproductDatabase.AllCartList().size()!=0 && seafoodDatabase.AllCartList().size()!=0 && vegproductDatabase.AllCartList().size()!=0){
            meat.setVisibility(View.VISIBLE);
            seafood.setVisibility(View.VISIBLE);
            vegfruits.setVisibility(View.VISIBLE);
            meat_time_slot.setVisibility(View.VISIBLE);
            sea_food_time_slot.setVisibility(View.VISIBLE);
            vegfruits_time_slot.setVisibility(View.VISIBLE);
        }
        else if(meatproductDatabase.AllCartList().size()!=0 && seafoodDatabase.AllCartList().size()!=0){
            meat.setVisibility(View.VISIBLE);
            seafood.setVisibility(View.VISIBLE);
            vegfruits.setVisibility(View.GONE);
            meat_time_slot.setVisibility(View.VISIBLE);
            sea_food_time_slot.setVisibility(View.VISIBLE);
            vegfruits_time_slot.setVisibility(View.GONE);
        }
        else if(vegproductDatabase.AllCartList().size()!=0 && seafoodDatabase.AllCartList().size()!=0){
            meat.setVisibility(View.GONE);
            seafood.setVisibility(View.VISIBLE);
            vegfruits.setVisibility(View.VISIBLE);
            meat_time_slot.setVisibility(View.GONE);
            sea_food_time_slot.setVisibility(View.VISIBLE);
            vegfruits_time_slot.setVisibility(View.VISIBLE);
        }
        else if(vegproductDatabase.AllCartList().size()!=0 && meatproductDatabase.AllCartList().size()!=0){
            meat.setVisibility(View.VISIBLE);
            seafood.setVisibility(View.GONE);
            vegfruits.setVisibility(View.VISIBLE);
            meat_time_slot.setVisibility(View.VISIBLE);
            sea_food_time_slot.setVisibility(View.GONE);
            vegfruits_time_slot.setVisibility(View.VISIBLE);
        }
        else if(meatproductDatabase.AllCartList().size()!=0){
            meat.setVisibility(View.VISIBLE);
            seafood.setVisibility(View.GONE);
            vegfruits.setVisibility(View.GONE);
            meat_time_slot.setVisibility(View.VISIBLE);
            sea_food_time_slot.setVisibility(View.GONE);
            vegfruits_time_slot.setVisibility(View.GONE);
        }
        else if(seafoodDatabase.AllCartList().size()!=0){
            meat.setVisibility(View.GONE);
            seafood.setVisibility(View.VISIBLE);
            vegfruits.setVisibility(View.GONE);
            meat_time_slot.setVisibility(View.GONE);
            sea_food_time_slot.setVisibility(View.VISIBLE);
            vegfruits_time_slot.setVisibility(View.GONE);
        }
        else if(vegproductDatabase.AllCartList().size()!=0){
            meat.setVisibility(View.GONE);
            seafood.setVisibility(View.GONE);
            vegfruits.setVisibility(View.VISIBLE);
            meat_time_slot.setVisibility(View.GONE);
            sea_food_time_slot.setVisibility(View.GONE);
            vegfruits_time_slot.setVisibility(View.VISIBLE);
        }
        else{
            Toast.makeText(this, "Please Select the Delivery Slot as above Products", Toast.LENGTH_SHORT).show();
        }


        // Back closes the screen without keeping any chosen day or slot.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pref = getSharedPreferences("myAppPrefs", MODE_PRIVATE);
        // The spinners start with no adapter; only the category reply gives them entries.
        sea_food_spinner = findViewById(R.id.sea_food_spinner);
        meat_spinner = findViewById(R.id.meat_spinner);
        vegfruits_spinner = findViewById(R.id.vegfruits_spinner);


        // The categories are requested once per onCreate; until the reply arrives, cat1 to cat3
        // stay null and no day can be picked.
        Call<List<CategoryDetails>> call2 = ApiUtils.getAPIService().getMainCategoryList();
        call2.enqueue(new Callback<List<CategoryDetails>>() {
            @Override
            public void onResponse(Call<List<CategoryDetails>> call, Response<List<CategoryDetails>> response) {
                // A null body, as Retrofit gives for a non-successful HTTP status, leaves every
                // spinner empty.
                if (response.body() != null) {
                    // The listeners search categories, so it takes the full response before the
                    // loops run.
                    categories = response.body();
                    // Each element is copied into categoryList, which the matching loop then
                    // walks.
                    for (int i = 0; i < categories.size(); i++) {
                        CategoryDetails categoryDetails = categories.get(i);
                        categoryList.add(new CategoryDetails(categoryDetails.getSno(), categoryDetails.getDate(), categoryDetails.getCategory_name(),
                                categoryDetails.getCategory_image(),categoryDetails.getDelivery_days(),categoryDetails.getParent_category()));
                    }
                    // Name tests are case-insensitive substring checks taken in the order sea
                    // foods, meat, veg&fruits, so a name containing both "sea foods" and "meat"
                    // counts only as sea foods. If two categories match one group, the later one
                    // overwrites that group's sno and spinner adapter.
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (categoryList.get(i).getCategory_name().toLowerCase().contains("sea foods")) {
                            cat1=categoryList.get(i).getSno();
                            // delivery_days is a comma-separated list of days: "Mon,Wed,Fri"
                            // splits into three spinner entries, a value without a comma gives one
                            // entry, and null or empty gives a single "No Item Found" entry.
                            if(categoryList.get(i).getDelivery_days()!=null && !categoryList.get(i).getDelivery_days().equals("")) {
                                if(categoryList.get(i).getDelivery_days().contains(",")) {
                                    String[] arr = categoryList.get(i).getDelivery_days().split(",");
                                    // The plain spinner_item layout draws the closed spinner, and
                                    // the dropdown layout draws the open list.
                                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_spinner_item, arr);
                                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    sea_food_spinner.setAdapter(spinnerArrayAdapter);
                                }
                                else{
                                    String[] arr = {categoryList.get(i).getDelivery_days()};
                                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_spinner_item, arr);
                                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    sea_food_spinner.setAdapter(spinnerArrayAdapter);
                                }
                            }
                            else{
                                String[] arr = {"No Item Found"};
                                ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_spinner_item, arr);
                                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                sea_food_spinner.setAdapter(spinnerArrayAdapter);
                            }

                        } else if (categoryList.get(i).getCategory_name().toLowerCase().contains("meat")) {
                            cat2=categoryList.get(i).getSno();
                            if(categoryList.get(i).getDelivery_days()!=null && !categoryList.get(i).getDelivery_days().equals("")) {
                                if(categoryList.get(i).getDelivery_days().contains(",")) {
                                    String[] arr = categoryList.get(i).getDelivery_days().split(",");
                                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_spinner_item, arr);
                                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    meat_spinner.setAdapter(spinnerArrayAdapter);
                                }
                                else{
                                    String[] arr = {categoryList.get(i).getDelivery_days()};
                                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_spinner_item, arr);
                                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    meat_spinner.setAdapter(spinnerArrayAdapter);
                                }
                            }
                            else{
                                String[] arr = {"No Item Found"};
                                ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_spinner_item, arr);
                                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                meat_spinner.setAdapter(spinnerArrayAdapter);
                            }
                        } else if (categoryList.get(i).getCategory_name().toLowerCase().contains("veg&fruits")) {
                            cat3=categoryList.get(i).getSno();
                            if(categoryList.get(i).getDelivery_days()!=null && !categoryList.get(i).getDelivery_days().equals("")) {
                                if(categoryList.get(i).getDelivery_days().contains(",")) {
                                    String[] arr = categoryList.get(i).getDelivery_days().split(",");
                                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_spinner_item, arr);
                                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    vegfruits_spinner.setAdapter(spinnerArrayAdapter);
                                }
                                else{
                                    String[] arr = {categoryList.get(i).getDelivery_days()};
                                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_spinner_item, arr);
                                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    vegfruits_spinner.setAdapter(spinnerArrayAdapter);
                                }
                            }
                            else{
                                String[] arr = {"No Item Found"};
                                ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_spinner_item, arr);
                                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                vegfruits_spinner.setAdapter(spinnerArrayAdapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CategoryDetails>> call, Throwable t) {
                // Only a toast is shown, so the spinners stay without entries and continue finds
                // no checked slot in any grid.
                Toast.makeText(DeliverySelection.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

        });


        // Each new day choice starts a slot lookup for its group; the label passed here must equal
        // the one getdelivery_time compares against.
        sea_food_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // With several categories named exactly "sea foods", one lookup starts per match,
                // and the reply that comes back last fills the grid.
                for (int k = 0; k < categories.size(); k++) {
                    // Here the lowercased name must equal "sea foods" exactly, while the spinner
                    // fill in onResponse accepts any name that contains it. categories stays
                    // empty until the category call returns, so a selection before then triggers
                    // no lookup.
                    if(categories.get(k).getCategory_name().toLowerCase().equals("sea foods")){
                        // Only the first whitespace-separated word is sent as the day. For
                        // example, "Monday morning" sends "Monday", and "No Item Found" sends
                        // "No".
                        String[] parts = sea_food_spinner.getSelectedItem().toString().split("\\s+");
                        getdelivery_time(categories.get(k).getSno(), parts[0], "Sea Foods");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same lookup for meat: the exact name is "meat" and the label is "Meats".
        meat_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                for (int k = 0; k < categories.size(); k++) {
                    if(categories.get(k).getCategory_name().toLowerCase().equals("meat")){
                        // The full spinner text is kept for continue; only its first word goes to
                        // the slot lookup.
                        String[] parts = meat_spinner.getSelectedItem().toString().split("\\s+");
                        getdelivery_time(categories.get(k).getSno(), parts[0], "Meats");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same lookup for veg/fruits: the exact name is "veg&fruits" and the label is
        // "Veg/Fruits".
        vegfruits_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                for (int k = 0; k < categories.size(); k++) {
                    if(categories.get(k).getCategory_name().toLowerCase().equals("veg&fruits")){
                        String[] parts = vegfruits_spinner.getSelectedItem().toString().split("\\s+");
                        getdelivery_time(categories.get(k).getSno(), parts[0], "Veg/Fruits");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Continue repeats onCreate's cart checks in the same order, so while the carts are
        // unchanged it requires slots for exactly the sections onCreate showed. Each branch needs
        // a checked slot in every required grid; otherwise it shows a toast and nothing is sent.
        findViewById(R.id.buttonContinue).setOnClickListener(view -> {
            // Each row holds a category sno, a group label, the full spinner text and the slot
            // text; the whole list goes to PaymentSelection as one Serializable extra.
            List<DeliveryTimeDetails> list=new ArrayList<>();
            if(seafoodDatabase.AllCartList().size()!=0 && meatproductDatabase.AllCartList().size()!=0 && vegproductDatabase.AllCartList().size()!=0){
                // A grid with no adapter, or one whose reply had no slots, can have no checked
                // item, so this test also blocks groups whose lookups have not returned.
                if(sea_food_time.getCheckedItemCount()!=0 && meat_time.getCheckedItemCount()!=0 && vegfruits_time.getCheckedItemCount()!=0 ){
                    // Checked positions index arr1 to arr3 because those arrays back the grid
                    // adapters.
                    list.add(new DeliveryTimeDetails(cat1,"Sea Foods",sea_food_spinner.getSelectedItem().toString(),arr1[sea_food_time.getCheckedItemPosition()]));
                    list.add(new DeliveryTimeDetails(cat2,"Meats",meat_spinner.getSelectedItem().toString(),arr2[meat_time.getCheckedItemPosition()]));
                    list.add(new DeliveryTimeDetails(cat3,"Veg/Fruits",vegfruits_spinner.getSelectedItem().toString(),arr3[vegfruits_time.getCheckedItemPosition()]));
                    // The summary is always built in sea food, meat, veg order. With day "Monday"
                    // and slot "7-9", chc is "Sea Food :Monday", a line break, then "7-9", and the
                    // lines are joined with further line breaks.
                    chc="Sea Food :"+sea_food_spinner.getSelectedItem().toString()+"\n"+arr1[sea_food_time.getCheckedItemPosition()];
                    chc1="Meat Food :"+meat_spinner.getSelectedItem().toString()+"\n"+arr2[meat_time.getCheckedItemPosition()];
                    chc2="Veg :"+vegfruits_spinner.getSelectedItem().toString()+"\n"+arr3[vegfruits_time.getCheckedItemPosition()];
                    // Every branch sends product_type "All_Products" and reads Amount_Paid and
                    // order_id with "" as the default when they are missing. finish() then removes
                    // this screen from the back stack.
                    startActivity(new Intent(getApplicationContext(),PaymentSelection.class).putExtra("product_type","All_Products").
                            putExtra("Delivery_date_time",(Serializable) list).putExtra("Delivery_date_time1",chc+"\n"+chc1+"\n"+chc2).
                            putExtra("Amount",pref.getString("Amount_Paid","")).putExtra("order_id",pref.getString("order_id","")));
                    finish();
                }
                else{
                    Toast.makeText(DeliverySelection.this, "Please Select the Delivery Slot", Toast.LENGTH_SHORT).show();
                }
            }
            else if(meatproductDatabase.AllCartList().size()!=0 && seafoodDatabase.AllCartList().size()!=0){
                // For meat and sea foods, the list puts meats first, while the summary text still
                // starts with sea food.
                if( meat_time.getCheckedItemCount()!=0 &&  sea_food_time.getCheckedItemCount()!=0 ){
                    list.add(new DeliveryTimeDetails(cat2,"Meats",meat_spinner.getSelectedItem().toString(),arr2[meat_time.getCheckedItemPosition()]));
                    list.add(new DeliveryTimeDetails(cat1,"Sea Foods",sea_food_spinner.getSelectedItem().toString(),arr1[sea_food_time.getCheckedItemPosition()]));
                    chc="Sea Food :"+sea_food_spinner.getSelectedItem().toString()+"\n"+arr1[sea_food_time.getCheckedItemPosition()];
                    chc1="Meat Food :"+meat_spinner.getSelectedItem().toString()+"\n"+arr2[meat_time.getCheckedItemPosition()];
                    startActivity(new Intent(getApplicationContext(),PaymentSelection.class).putExtra("product_type","All_Products").
                            putExtra("Delivery_date_time",(Serializable) list).putExtra("Delivery_date_time1",chc+"\n"+chc1).
                            putExtra("Amount",pref.getString("Amount_Paid","")).putExtra("order_id",pref.getString("order_id","")));
                    finish();
                }
                else{
                    Toast.makeText(DeliverySelection.this, "Please Select the Delivery Slot", Toast.LENGTH_SHORT).show();
                }
            }
            else if(vegproductDatabase.AllCartList().size()!=0 && seafoodDatabase.AllCartList().size()!=0) {
                // For veg and sea foods, the list order is veg/fruits then sea foods, but the
                // summary order is sea food then veg.
                if ( vegfruits_time.getCheckedItemCount()!=0 &&  sea_food_time.getCheckedItemCount()!=0 ){
                    list.add(new DeliveryTimeDetails(cat3,"Veg/Fruits",vegfruits_spinner.getSelectedItem().toString(),arr3[vegfruits_time.getCheckedItemPosition()]));
                    list.add(new DeliveryTimeDetails(cat1,"Sea Foods",sea_food_spinner.getSelectedItem().toString(),arr1[sea_food_time.getCheckedItemPosition()]));
                    chc="Sea Food :"+sea_food_spinner.getSelectedItem().toString()+"\n"+arr1[sea_food_time.getCheckedItemPosition()];
                    chc2="Veg :"+vegfruits_spinner.getSelectedItem().toString()+"\n"+arr3[vegfruits_time.getCheckedItemPosition()];
                    startActivity(new Intent(getApplicationContext(),PaymentSelection.class).putExtra("product_type","All_Products").
                            putExtra("Delivery_date_time",(Serializable) list).putExtra("Delivery_date_time1",chc+"\n"+chc2).
                            putExtra("Amount",pref.getString("Amount_Paid","")).putExtra("order_id",pref.getString("order_id","")));
                    finish();
                }
                else{
                    Toast.makeText(DeliverySelection.this, "Please Select the Delivery Slot", Toast.LENGTH_SHORT).show();
                }
            }
            else if(vegproductDatabase.AllCartList().size()!=0 && meatproductDatabase.AllCartList().size()!=0) {
                // For veg and meat, the list order is veg/fruits then meats, but the summary order
                // is meat then veg.
                if ( vegfruits_time.getCheckedItemCount()!=0 &&  meat_time.getCheckedItemCount()!=0 ){
                    list.add(new DeliveryTimeDetails(cat3,"Veg/Fruits",vegfruits_spinner.getSelectedItem().toString(),arr3[vegfruits_time.getCheckedItemPosition()]));
                    list.add(new DeliveryTimeDetails(cat2,"Meats",meat_spinner.getSelectedItem().toString(),arr2[meat_time.getCheckedItemPosition()]));
                    chc1="Meat Food :"+meat_spinner.getSelectedItem().toString()+"\n"+arr2[meat_time.getCheckedItemPosition()];
                    chc2="Veg :"+vegfruits_spinner.getSelectedItem().toString()+"\n"+arr3[vegfruits_time.getCheckedItemPosition()];
                    startActivity(new Intent(getApplicationContext(),PaymentSelection.class).putExtra("product_type","All_Products").
                            putExtra("Delivery_date_time",(Serializable) list).putExtra("Delivery_date_time1",chc1+"\n"+chc2).
                            putExtra("Amount",pref.getString("Amount_Paid","")).putExtra("order_id",pref.getString("order_id","")));
                    finish();
                }
                else{
                    Toast.makeText(DeliverySelection.this, "Please Select the Delivery Slot", Toast.LENGTH_SHORT).show();
                }
            }
            else if(meatproductDatabase.AllCartList().size()!=0){
                // The single-group branches test for a missing slot first and otherwise send a
                // one-row list with a one-line summary.
                if(meat_time.getCheckedItemCount()==0){
                    Toast.makeText(DeliverySelection.this, "Please Select the Delivery Slot", Toast.LENGTH_SHORT).show();
                }
                else {
                    list.add(new DeliveryTimeDetails(cat2,"Meats",meat_spinner.getSelectedItem().toString(),arr2[meat_time.getCheckedItemPosition()]));
                    chc1="Meat Food :"+meat_spinner.getSelectedItem().toString()+"\n"+arr2[meat_time.getCheckedItemPosition()];
                    startActivity(new Intent(getApplicationContext(),PaymentSelection.class).putExtra("product_type","All_Products").
                            putExtra("Delivery_date_time",(Serializable) list).putExtra("Delivery_date_time1",chc1).
                            putExtra("Amount",pref.getString("Amount_Paid","")).putExtra("order_id",pref.getString("order_id","")));
                    finish();
                }
            }
            else if(seafoodDatabase.AllCartList().size()!=0){
                // Sea foods only: needs a checked sea food slot and sends cat1 with arr1's entry.
                if( sea_food_time.getCheckedItemCount()==0){
                    Toast.makeText(DeliverySelection.this, "Please Select the Delivery Slot", Toast.LENGTH_SHORT).show();
                }
                else {
                    list.add(new DeliveryTimeDetails(cat1,"Sea Foods",sea_food_spinner.getSelectedItem().toString(),arr1[sea_food_time.getCheckedItemPosition()]));
                    chc="Sea Food :"+sea_food_spinner.getSelectedItem().toString()+"\n"+arr1[sea_food_time.getCheckedItemPosition()];
                    startActivity(new Intent(getApplicationContext(),PaymentSelection.class).putExtra("product_type","All_Products").
                            putExtra("Delivery_date_time",(Serializable) list).putExtra("Delivery_date_time1",chc).
                            putExtra("Amount",pref.getString("Amount_Paid","")).putExtra("order_id",pref.getString("order_id","")));
                    finish();
                }
            }
            else if(vegproductDatabase.AllCartList().size()!=0){
                // Veg/fruits only: needs a checked veg slot and sends cat3 with arr3's entry.
                if( vegfruits_time.getCheckedItemCount()==0){
                    Toast.makeText(DeliverySelection.this, "Please Select the Delivery Slot", Toast.LENGTH_SHORT).show();
                }
                else {
                    list.add(new DeliveryTimeDetails(cat3,"Veg/Fruits",vegfruits_spinner.getSelectedItem().toString(),arr3[vegfruits_time.getCheckedItemPosition()]));
                    chc2="Veg :"+vegfruits_spinner.getSelectedItem().toString()+"\n"+arr3[vegfruits_time.getCheckedItemPosition()];
                    startActivity(new Intent(getApplicationContext(),PaymentSelection.class).putExtra("product_type","All_Products").
                            putExtra("Delivery_date_time",(Serializable) list).putExtra("Delivery_date_time1",chc2).
                            putExtra("Amount",pref.getString("Amount_Paid","")).putExtra("order_id",pref.getString("order_id","")));
                    finish();
                }
            }
            else{
                // No cart has items, so there is nothing to schedule and the screen stays open.
                Toast.makeText(DeliverySelection.this, "Please Select the Delivery Slot as above Products", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Asks the server for one category's slots on one day and shows them in the grid named by
     * type, which must be "Sea Foods", "Meats" or "Veg/Fruits"; any other label still makes the
     * call but changes no view.
     */
    public void getdelivery_time(String id, String day, String type) {
        // The request object carries only catid and day.
        DeliveryTimeDetails deliveryTimeDetails = new DeliveryTimeDetails();
        deliveryTimeDetails.setCatid(id);
        deliveryTimeDetails.setDay(day);
        Call<List<DeliveryTimeDetails>> call = ApiUtils.getAPIService().getDeliveryTime(deliveryTimeDetails);
        // Each call stores its result when it returns, so when two lookups for one group are in
        // flight, the reply that arrives last decides both the array and the grid.
        call.enqueue(new Callback<List<DeliveryTimeDetails>>() {
            @Override
            public void onResponse(Call<List<DeliveryTimeDetails>> call, Response<List<DeliveryTimeDetails>> response) {
                // An empty list (no slots that day) empties the grid; otherwise only the first
                // element's delivery_time is read. On every successful response the section is made
                // visible, whatever onCreate decided from the carts.
                if (response.body() != null) {
                    // The label picks one of three parallel blocks that differ only in the array,
                    // grid and section they write.
                    if(type.equals("Sea Foods")){
                        sea_food_time_slot.setVisibility(View.VISIBLE);
                        if(response.body().isEmpty()){
                            arr1 = new String[0];
                        }
                        else if(response.body().get(0).getDelivery_time().contains(",")){
                            arr1 = response.body().get(0).getDelivery_time().split(",");
                        }
                        else {
                            arr1 = new String[]{response.body().get(0).getDelivery_time()};
                        }
                        // The new adapter is built on arr1 itself, keeping checked positions and
                        // array indexes aligned for continue.
                        sea_food_time.setAdapter(new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_list_item_multiple_choice,arr1));
                    }
                    else if (type.equals("Meats")){
                        // Meat follows the same steps, writing arr2 and meat_time.
                        meat_time_slot.setVisibility(View.VISIBLE);
                        if(response.body().isEmpty()){
                            arr2 = new String[0];
                        }
                        else if(response.body().get(0).getDelivery_time().contains(",")){
                            arr2 = response.body().get(0).getDelivery_time().split(",");
                        }
                        else {
                            arr2 = new String[]{response.body().get(0).getDelivery_time()};
                        }
                        meat_time.setAdapter(new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_list_item_multiple_choice,arr2));
                    }
                    else if (type.equals("Veg/Fruits")){
                        // Veg/fruits follows the same steps, writing arr3 and vegfruits_time.
                        vegfruits_time_slot.setVisibility(View.VISIBLE);
                        if(response.body().isEmpty()){
                            arr3 = new String[0];
                        }
                        else if(response.body().get(0).getDelivery_time().contains(",")){
                            arr3 = response.body().get(0).getDelivery_time().split(",");
                        }
                        else {
                            arr3 = new String[]{response.body().get(0).getDelivery_time()};
                        }
                        vegfruits_time.setAdapter(new ArrayAdapter(DeliverySelection.this, android.R.layout.simple_list_item_multiple_choice, arr3));
                    }
                }
            }
            // On failure the grid is emptied as for a day without slots, so no slot of the
            // previous day can be sent.
            @Override
            public void onFailure(Call<List<DeliveryTimeDetails>> call, Throwable t) {
                // Response.success with an empty list has a non-null body, so onResponse takes its
                // empty-list path for this type.
                onResponse(call, Response.success(new ArrayList<>()));
                Toast.makeText(DeliverySelection.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Uses the Arrays.toString format: {"9AM","5PM"} gives "[9AM, 5PM]", and a null array gives
     * "null".
     */
    public static String convertArrayToString(String[] array){
        return Arrays.toString(array);
    }
}
