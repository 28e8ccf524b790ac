/*
 * Robolectric tests of the category screens. FoodCategoryActivity and FoodMainCategoryActivity are
 * opened with a "name" extra. The ViewPager's current page is read as a list, and rows are built
 * straight from its adapter to check titles, prices, sold-out marks and cart changes. Cart effects
 * are read back through AllProductDatabase and the static FoodCategoryActivity.cart_count badge.
 * The last test drives Allcategorymenulist2, whose lists fill later, so it polls with
 * ShopBackend.waitFor. The tab and product counts asserted (8 sub-categories, 4 main ones) depend
 * on what Screens.loadHomeData leaves in place.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import static com.jalriria.groceryshopkaraikudi.ShopBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.Screens;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.FoodDatabase;
import com.travijuu.numberpicker.library.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Runs before every test, so each screen opens over the same category and product data.
     */
    @Before
    public void setUp() {
        Screens.loadHomeData();
    }

    /**
     * Builds the screen with the category to select in its "name" extra. It then advances the main
     * looper's clock by one second, so work the screen posted with a delay has run before any
     * assert.
     */
    private static <T extends FragmentActivity> T open(Class<T> screen, String name) {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("name", name)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The list of the pager's current page. */
    private static AdapterView<?> currentList(FragmentActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // instantiateItem hands back the fragment already shown at the pager's current position;
        // the tests treat that fragment's root view as the list.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return (AdapterView<?>) page.getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void subCategoryTabListsItsProductsAndThePickerKeepsTheCart() {
        FoodCategoryActivity screen = open(FoodCategoryActivity.class, "Vegetables");
        TabLayout tabs = screen.findViewById(R.id.sliding_tabs);
        assertEquals(8, tabs.getTabCount());
        assertEquals("Vegetables", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        AdapterView<?> list = currentList(screen);
        ListAdapter products = (ListAdapter) list.getAdapter();
        assertEquals(3, products.getCount());
        // A null convertView makes the adapter build a fresh row, so the asserts see exactly what
        // it binds for position 0.
        View row = products.getView(0, null, (ViewGroup) list);
        assertEquals("Tomato", text(row, R.id.card_view_image_title));
        assertEquals("₹ 35", text(row, R.id.price));
        assertEquals("1 kg", text(row, R.id.preparation));

        AllProductDatabase cart = new AllProductDatabase(screen);
        // Adding swaps the Add button for the number picker, stores one unit in the cart and shows
        // the badge with 1.
        row.findViewById(R.id.add_to_bag).performClick();
        NumberPicker picker = row.findViewById(R.id.number_picker);
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertEquals("1", cart.RecipePresentData1("Tomato").getTotalRecipe());
        assertEquals("1", FoodCategoryActivity.cart_count.getText().toString());
        assertEquals(View.VISIBLE, FoodCategoryActivity.cart_count.getVisibility());

        // Child 2 of the picker is the plus button. The quantity goes from 1 to 2, while the
        // stored price stays the unit price 35, not 70.
        picker.getChildAt(2).performClick();
        assertEquals("2", cart.RecipePresentData1("Tomato").getTotalRecipe());
        assertEquals("35", cart.RecipePresentData1("Tomato").getRecipePrice());
        // Child 0 is the minus button. Two presses take the quantity 2 → 1 → 0, and at 0 the row
        // leaves the cart, Add comes back and the badge hides.
        picker.getChildAt(0).performClick();
        picker.getChildAt(0).performClick();
        assertEquals(0, cart.AllCartList().size());
        assertEquals(View.VISIBLE, row.findViewById(R.id.add_to_bag).getVisibility());
        assertEquals(View.GONE, FoodCategoryActivity.cart_count.getVisibility());

        // With the cart empty again, the cart button does not go on and shows this toast instead.
        screen.findViewById(R.id.addtocart).performClick();
        assertEquals("Please Select the Item", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soldOutProductsShowTheirMarkInsteadOfAdd() {
        FoodCategoryActivity screen = open(FoodCategoryActivity.class, "Fruits");
        AdapterView<?> list = currentList(screen);
        // Position 2 of the Fruits page is a sold-out product: its mark (add_to_bag1) shows and
        // the Add button is gone.
        View mango = ((ListAdapter) list.getAdapter()).getView(2, null, (ViewGroup) list);
        assertEquals("Mango", text(mango, R.id.card_view_image_title));
        assertEquals(View.VISIBLE, mango.findViewById(R.id.add_to_bag1).getVisibility());
        assertEquals(View.GONE, mango.findViewById(R.id.add_to_bag).getVisibility());
    }

    @Test
    public void mainCategoryTileOpensItsSubCategory() {
        FoodMainCategoryActivity screen = open(FoodMainCategoryActivity.class, "Meat");
        TabLayout tabs = screen.findViewById(R.id.sliding_tabs);
        assertEquals("Meat", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        AdapterView<?> tiles = currentList(screen);
        // The Meat tab holds two sub-category tiles, and Mutton is the second.
        assertEquals(2, tiles.getAdapter().getCount());
        View tile = ((ListAdapter) tiles.getAdapter()).getView(1, null, (ViewGroup) tiles);
        assertEquals("Mutton", text(tile, R.id.category_name));
        // Clicking the tile's R.id.rel view opens the sub-category screen, passing the tile's name
        // on in the same "name" extra.
        tile.findViewById(R.id.rel).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FoodCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Mutton", next.getStringExtra("name"));
    }

    @Test
    public void aNameMatchingNoCategoryOpensTheFirstOfAllTabs() {
        // A name no tab matches still opens all 8 sub-category tabs with the first selected. The
        // loop checks the same for the main screen, with an empty name and an unknown one over its
        // 4 tabs.
        FoodCategoryActivity sub = open(FoodCategoryActivity.class, "Durian");
        assertEquals(8, ((ViewPager) sub.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(0, ((TabLayout) sub.findViewById(R.id.sliding_tabs)).getSelectedTabPosition());
        for (String name : new String[] {"", "Bakery"}) {
            FoodMainCategoryActivity main = open(FoodMainCategoryActivity.class, name);
            assertEquals(4, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
            assertEquals(0, ((TabLayout) main.findViewById(R.id.sliding_tabs)).getSelectedTabPosition());
        }
    }

    @Test
    public void anEmptyCatalogueOpensWithNoTabs() {
        // Clearing FoodDatabase leaves no categories, so both screens open without tabs, whether
        // given a null name or a known one.
        new FoodDatabase(RuntimeEnvironment.getApplication()).deleteRadiodb();
        FoodCategoryActivity sub = open(FoodCategoryActivity.class, null);
        assertEquals(0, ((TabLayout) sub.findViewById(R.id.sliding_tabs)).getTabCount());
        FoodMainCategoryActivity main = open(FoodMainCategoryActivity.class, "Meat");
        assertEquals(0, ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabCount());
    }

    @Test
    public void menuExpandsAMainCategoryToItsSubCategories() {
        Allcategorymenulist2 menu = Robolectric.buildActivity(Allcategorymenulist2.class).setup().get();
        RecyclerView mainCategories = menu.findViewById(R.id.categorylist_sea);
        // The menu's lists are filled only when their calls come back. waitFor runs the main
        // looper until the count matches, or fails after 15 seconds.
        waitFor("the main categories", () -> mainCategories.getAdapter().getItemCount() == 4);
        View seaFoods = Screens.row(mainCategories, 2);
        assertEquals("Sea Foods", text(seaFoods, R.id.category_name));
        RecyclerView children = seaFoods.findViewById(R.id.categorylist_sea1);
        waitFor("its sub-categories", () -> children.getAdapter().getItemCount() == 2);
        // A main category's sub-categories are already loaded while its nested list is still
        // hidden.
        assertEquals(View.GONE, children.getVisibility());

        // Tapping R.id.nm expands the row and shows its sub-categories.
        seaFoods.findViewById(R.id.nm).performClick();
        assertEquals(View.VISIBLE, children.getVisibility());
        View prawns = Screens.row(children, 1);
        assertEquals("Prawns", text(prawns, R.id.category_name));
        // Tapping a sub-category's name opens FoodCategoryActivity for it. R.id.dropdwon2 is then
        // expected to be visible.
        prawns.findViewById(R.id.category_name).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(FoodCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Prawns", next.getStringExtra("name"));
        assertTrue(seaFoods.findViewById(R.id.dropdwon2).getVisibility() == View.VISIBLE);
    }
}
