/*
 * Robolectric tests of the sea-food cart fragment and DeliverySelection against the backend from
 * ShopBackend. Setup fills two per-category carts, SeaFoodDatabase with two fish rows and
 * MeatProductDatabase with one mutton row, and saves a name in myAppPrefs. The fragment is hosted
 * in a bare FragmentActivity, and its totals are read once the charges arrive. DeliverySelection
 * shows a day spinner and slot grid for each category that has cart rows, and passes the chosen
 * slots on to PaymentSelection in its intent. A server from ShopBackend.answering that returns
 * null covers the case where no charges come.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import static com.jalriria.groceryshopkaraikudi.ShopBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalriria.groceryshopkaraikudi.Fragment.Sea_food_Fragment;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.ShopBackend;
import com.jalriria.groceryshopkaraikudi.database.MeatProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.SeaFoodDatabase;
import com.jalriria.groceryshopkaraikudi.model.DeliveryTimeDetails;
import com.jalriria.groceryshopkaraikudi.model.ImageLoaderDefintion;
import com.jalriria.groceryshopkaraikudi.model.OtherProductAddtoCart;
import com.jalriria.groceryshopkaraikudi.model.SeaFoodProductAddtoCart;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SeaFoodDatabase seaFoods = new SeaFoodDatabase(context);

    @Before
    public void fillTheCategoryCarts() {
        String images = ShopBackend.start() + "images/";
        context.getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE).edit().putString("Name", "Kumar").apply();
        // These rows give a sea-food sub-total of 2 × 850 = 1700 plus 1 × 460 = 2160.
        seaFoods.AddAddtoCartFile(new SeaFoodProductAddtoCart("Seer Fish", "2", images + "seer.png", "850", "15", "Fish", "Sea Foods"));
        seaFoods.AddAddtoCartFile(new SeaFoodProductAddtoCart("Pomfret", "1", images + "pomfret.png", "460", "10", "Fish", "Sea Foods"));
        new MeatProductDatabase(context).AddAddtoCartFile(
                new OtherProductAddtoCart("Mutton Chops", "1", images + "mutton.png", "420", "20", "Mutton", "Meat"));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void seaFoodCartAddsTheChargesEditsDeletesAndGoesOnToDelivery() {
        // The image loader is set up before the fragment is attached.
        ImageLoaderDefintion.initImageLoader(context);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Sea_food_Fragment cart = new Sea_food_Fragment();
        // commitNow attaches the fragment at once, so getView() is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cart).commitNow();
        View screen = cart.getView();
        // 2160 + 20 + 30 = 2210. Waiting on this total means the charges have come back.
        waitFor("the charges", () -> text(screen, R.id.total).equals("₹ 2210"));
        assertEquals("₹ 2160", text(screen, R.id.sub_total));
        assertEquals(" ₹ 20", text(screen, R.id.parcel_delivery));
        assertEquals(" ₹ 30", text(screen, R.id.parcel_delivery1));
        ListView rows = screen.findViewById(R.id.listView1);
        View seer = rows.getAdapter().getView(0, null, rows);
        assertEquals(" ₹ 1700", text(seer, R.id.product_amount));

        seer.findViewById(R.id.edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.recipeplus).performClick();
        // Plus then Done raises Seer Fish from 2 to 3 in the database and leaves both rows in
        // place.
        edit.findViewById(R.id.done_button).performClick();
        assertEquals("3", seaFoods.RecipePresentData1("Seer Fish").getTotalRecipe());
        assertEquals(2, seaFoods.AllCartList().size());

        View pomfret = rows.getAdapter().getView(1, seer, rows); // the list reuses Seer Fish's row
        // Delete asks first. Confirming with the positive button removes Pomfret, and idling the
        // looper lets that finish before the rows are counted.
        pomfret.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seaFoods.AllCartList().size());
        assertEquals("Seer Fish", seaFoods.AllCartList().get(0).getRecipeName());

        // Continue starts DeliverySelection. It stores the total shown earlier, ₹ sign included,
        // as Amount_Paid, and an order_id with the SEAPDTKUM prefix.
        screen.findViewById(R.id.buttonContinue).performClick();
        assertEquals(DeliverySelection.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = context.getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE);
        assertEquals("₹ 2210", prefs.getString("Amount_Paid", ""));
        assertTrue(prefs.getString("order_id", "").startsWith("SEAPDTKUM"));
    }

    @Test
    public void seaFoodCartWithEmptyChargesKeepsItsTotalAndDoesNotGoOn() {
        HttpServer server = ShopBackend.answering("null");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Sea_food_Fragment cart = new Sea_food_Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cart).commitNow();
        // Every call answers null, and the wait looks for the "NULL" log under the "Charges" tag
        // before the server is stopped.
        waitFor("the empty charges", () -> ShadowLog.getLogsForTag("Charges").stream().anyMatch(log -> log.msg.equals("NULL")));
        server.stop(0);
        // With no charges the total stays ₹ 0. Continue starts nothing and only shows the toast.
        assertEquals("₹ 0", text(cart.getView(), R.id.total));
        cart.getView().findViewById(R.id.buttonContinue).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("your internet connection slow", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deliveryOffersTheDaysAndSlotsOfEachCartAndNeedsASlotForEach() {
        DeliverySelection screen = Robolectric.buildActivity(DeliverySelection.class).setup().get();
        // Only carts with rows get a section: sea food and meat were filled in setup, veg and
        // fruits was not.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sea_food).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.meat).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.vegfruits).getVisibility());
        Spinner seaDays = screen.findViewById(R.id.sea_food_spinner);
        Spinner meatDays = screen.findViewById(R.id.meat_spinner);
        GridView seaSlots = screen.findViewById(R.id.sea_food_time);
        GridView meatSlots = screen.findViewById(R.id.meat_time);
        // Each grid's adapter is set when the slots for its spinner's starting day come back.
        waitFor("the first days' slots", () -> seaSlots.getAdapter() != null && meatSlots.getAdapter() != null);
        assertEquals(3, seaDays.getAdapter().getCount());
        // Each spinner starts on its own first day: Tuesday for sea food, Wednesday for meat.
        assertEquals("Tuesday", seaDays.getSelectedItem());
        assertEquals("6AM-8AM", seaSlots.getAdapter().getItem(0));
        assertEquals("Wednesday", meatDays.getSelectedItem());

        // Index 2 is Saturday; choosing it reloads the grid with that day's 3 slots.
        seaDays.setSelection(2);
        waitFor("Saturday's slots", () -> seaSlots.getAdapter().getCount() == 3);
        assertEquals("8AM-10AM", seaSlots.getAdapter().getItem(1));

        // Continue needs a checked slot in every shown grid. With none checked it only shows the
        // toast.
        screen.findViewById(R.id.buttonContinue).performClick();
        assertEquals("Please Select the Delivery Slot", ShadowToast.getTextOfLatestToast());
        seaSlots.setItemChecked(1, true);
        meatSlots.setItemChecked(0, true);
        screen.findViewById(R.id.buttonContinue).performClick();
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentSelection.class.getName(), payment.getComponent().getClassName());
        // The text extra lists sea food first, then meat, each with its day and slot on separate
        // lines.
        assertEquals("Sea Food :Saturday\n8AM-10AM\nMeat Food :Wednesday\n6AM-8AM", payment.getStringExtra("Delivery_date_time1"));
        @SuppressWarnings("unchecked")
        List<DeliveryTimeDetails> slots = (List<DeliveryTimeDetails>) payment.getSerializableExtra("Delivery_date_time");
        // The serializable list holds one entry per category, and the sea-food slot is at index 1.
        assertEquals(2, slots.size());
        assertEquals("8AM-10AM", slots.get(1).getDelivery_time());
    }

    @Test
    public void aDayWithoutSlotsEmptiesItsGrid() {
        DeliverySelection screen = Robolectric.buildActivity(DeliverySelection.class).setup().get();
        GridView seaSlots = screen.findViewById(R.id.sea_food_time);
        waitFor("Tuesday's slots", () -> seaSlots.getAdapter() != null);
        // A slot is checked first, to show that the choice is dropped when the grid empties.
        seaSlots.setItemChecked(0, true);
        // Calling getdelivery_time directly reloads the named category's grid for the given day.
        screen.getdelivery_time("M3", "Monday", "Sea Foods"); // sea foods have no Monday slots
        waitFor("Monday's empty slots", () -> seaSlots.getAdapter().getCount() == 0);
        // Emptying the grid also clears the slot checked earlier.
        assertEquals(0, seaSlots.getCheckedItemCount());
    }
}
