/*
 * Robolectric tests of DealActivity and SearchActivity against the backend from ShopBackend. Each
 * screen fills its RecyclerView from a backend call, so the tests wait until an adapter is set.
 * They then bind rows through Screens.row, drive the Add button and number picker, and check the
 * result in AllProductDatabase. The search test also binds one view holder to two positions to
 * check that reused rows are reset.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import static com.jalriria.groceryshopkaraikudi.ShopBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.Screens;
import com.jalriria.groceryshopkaraikudi.ShopBackend;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.ui.CustomeWebView;
import com.travijuu.numberpicker.library.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DealAndSearchTest {

    @Before
    public void setUp() {
        // Starts the backend once per run and sets backend.url to it again, undoing any offline()
        // or answering() left by an earlier test.
        ShopBackend.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dealsListTheRecommendedProductsAndAddThemToTheCart() {
        DealActivity deals = Robolectric.buildActivity(DealActivity.class).setup().get();
        RecyclerView list = deals.findViewById(R.id.categorylist);
        // The adapter is only set when the response arrives; after that it holds all five
        // recommended products.
        waitFor("the recommended products", () -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getItemCount());
        View apple = Screens.row(list, 1);
        assertEquals("Apple", text(apple, R.id.card_view_image_title));
        assertEquals("₹ 180", text(apple, R.id.price));
        // The progress bar is hidden once the list is shown.
        assertEquals(View.GONE, deals.findViewById(R.id.progressbar).getVisibility());

        AllProductDatabase cart = new AllProductDatabase(deals);
        // Add stores one Apple at the unit price 180 and shows the badge. Plus (picker child 2)
        // then raises the quantity to 2.
        apple.findViewById(R.id.add_to_bag).performClick();
        assertEquals("1", cart.RecipePresentData1("Apple").getTotalRecipe());
        assertEquals("180", cart.RecipePresentData1("Apple").getRecipePrice());
        TextView badge = deals.findViewById(R.id.cart_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        ((NumberPicker) apple.findViewById(R.id.number_picker)).getChildAt(2).performClick();
        assertEquals("2", cart.RecipePresentData1("Apple").getTotalRecipe());

        // Tapping the image opens CustomeWebView with the product's name in the openURL extra.
        apple.findViewById(R.id.card_view_image).performClick();
        Intent page = shadowOf(deals).getNextStartedActivity();
        assertEquals(CustomeWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("Apple", page.getStringExtra("openURL"));

        deals.findViewById(R.id.addtocart).performClick();
        assertEquals(Other_Product_AddtoCartActivity.class.getName(), shadowOf(deals).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchListsTheMatchingProductsOrTheEmptyPanel() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.list_radio);
        SearchView keyword = search.findViewById(R.id.search_keyword);
        // Mixed case still finds the two prawn products, so matching ignores case.
        keyword.setQuery("pRaWn", true);
        waitFor("the matching products", () -> results.getAdapter() != null && results.getVisibility() == View.VISIBLE);
        assertEquals(2, results.getAdapter().getItemCount());
        View prawns = Screens.row(results, 0);
        assertEquals("Tiger Prawns", text(prawns, R.id.card_view_image_title));
        assertEquals("₹ 540", text(prawns, R.id.price));
        prawns.findViewById(R.id.add_to_bag).performClick();
        assertEquals("1", new AllProductDatabase(search).RecipePresentData1("Tiger Prawns").getTotalRecipe());
        // a row showing the product in the cart, reused for one that is not, offers Add again
        SearchActivity.WhatsNewAdapter adapter = (SearchActivity.WhatsNewAdapter) results.getAdapter();
        // createViewHolder and bindViewHolder skip the RecyclerView's own recycling, so one holder
        // is bound to position 0 (in the cart) and then to position 1.
        SearchActivity.WhatsNewAdapter.holder reused = adapter.createViewHolder(results, 0);
        adapter.bindViewHolder(reused, 0);
        adapter.bindViewHolder(reused, 1);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.add_to_bag).getVisibility());
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.number_picker).getVisibility());

        // A query with no match hides the list and shows R.id.no_item_status.
        keyword.setQuery("durian", true);
        waitFor("the empty panel", () -> search.findViewById(R.id.no_item_status).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
    }
}
