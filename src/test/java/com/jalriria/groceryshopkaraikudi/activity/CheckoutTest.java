/*
 * Robolectric tests of the checkout path, driven against the backend started by ShopBackend: the
 * cart screen Other_Product_AddtoCartActivity, the profile form AddProfileData and
 * PaymentSelection. Each test starts from two rows added through AllProductDatabase: 2 × ₹35
 * Tomato and 1 × ₹850 Seer Fish. Each opens the cart and waits for the charges before reading any
 * total. Screens hand over through started intents, which the tests pick up with
 * getNextStartedActivity and build themselves. The backend's ORDER and STATUS log lines show what
 * the app sent. A server from ShopBackend.answering takes the backend's place where every call
 * must answer null.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import static com.jalriria.groceryshopkaraikudi.ShopBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.Screens;
import com.jalriria.groceryshopkaraikudi.ShopBackend;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.model.AllProductAddtoCart;
import com.jalriria.groceryshopkaraikudi.user_profile.AddProfileData;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same cart tables the screens read, so rows added here show up in the cart screen and
     * edits there can be checked here.
     */
    private final AllProductDatabase cart = new AllProductDatabase(context);

    @Before
    public void fillTheCart() {
        Screens.loadHomeData();
        // start() also sets backend.url, so the image URLs and the app's calls both go to the same
        // server.
        String images = ShopBackend.start() + "images/";
        // These rows give the sub-total asserted later: 2 × 35 = 70 for Tomato plus 1 × 850 for
        // Seer Fish = 920.
        cart.AddAddtoCartFile(new AllProductAddtoCart("Tomato", "2", images + "tomato.png", "35", "P1", "Vegetables", "Veg&Fruits"));
        cart.AddAddtoCartFile(new AllProductAddtoCart("Seer Fish", "1", images + "seer.png", "850", "P11", "Fish", "Sea Foods"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Other_Product_AddtoCartActivity openCart(Intent intent) {
        Other_Product_AddtoCartActivity screen = Robolectric.buildActivity(Other_Product_AddtoCartActivity.class, intent).setup().get();
        // The total only reads "₹ …" once the charges have been applied, so this waits for that
        // prefix before any test reads the figures.
        waitFor("the cart's totals", () -> text(screen, R.id.total).startsWith("₹"));
        return screen;
    }

    @Test
    public void cartShowsRowsAndTotalsAndEditingAQuantityChangesTheSubTotal() {
        Other_Product_AddtoCartActivity screen = openCart(new Intent());
        // The 920 sub-total plus the 30 delivery charge gives the 950 total.
        assertEquals("₹ 920", text(screen, R.id.sub_total));
        assertEquals(" ₹ 30", text(screen, R.id.parcel_delivery1));
        assertEquals("₹ 950", text(screen, R.id.total));
        ListView rows = screen.findViewById(R.id.listView1);
        assertEquals(2, rows.getAdapter().getCount());
        View tomato = rows.getAdapter().getView(0, rows.getAdapter().getView(1, null, rows), rows); // a reused row
        // The count text has two spaces before the rupee sign, and 2 × 35 gives the 70 amount.
        assertEquals("2 x  ₹ 35", ((TextView) tomato.findViewById(R.id.product_count)).getText().toString());
        assertEquals(" ₹ 70", ((TextView) tomato.findViewById(R.id.product_amount)).getText().toString());

        // In the edit dialog, plus raises the quantity from 2 to 3. Done then writes 3 to the
        // cart, finishes this screen and starts a fresh one.
        tomato.findViewById(R.id.edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.recipeplus).performClick();
        assertEquals("3", ((TextView) edit.findViewById(R.id.recipe_total)).getText().toString());
        edit.findViewById(R.id.done_button).performClick();
        assertEquals("3", cart.RecipePresentData1("Tomato").getTotalRecipe());
        assertTrue(screen.isFinishing());
        // The restarted cart shows the edit: 3 × 35 = 105, plus 850, gives 955.
        assertEquals("₹ 955", text(openCart(shadowOf(screen).getNextStartedActivity()), R.id.sub_total));
    }

    @Test
    public void withoutChargesTheCartAndCheckoutKeepTheirTotalAndDoNotGoOn() {
        context.getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE).edit().putString("Name", "Asha").apply();
        // From here every call answers the JSON null, and the app logs "NULL" under the "Charges"
        // tag. The wait looks for that log, and the server is stopped once both screens have made
        // their calls.
        HttpServer server = ShopBackend.answering("null");
        Other_Product_AddtoCartActivity screen = openCart(new Intent());
        PaymentSelection checkout = Robolectric.buildActivity(PaymentSelection.class, new Intent().putExtra("order_id", "RRORDERASH0")).setup().get();
        waitFor("the empty charges", () -> ShadowLog.getLogsForTag("Charges").stream().anyMatch(log -> log.msg.equals("NULL")));
        server.stop(0);
        // With no charges the total stays ₹ 0. Continue then shows a toast and never stores
        // Amount_Paid.
        assertEquals("₹ 0", text(screen, R.id.total));
        screen.findViewById(R.id.buttonContinue).performClick();
        assertEquals("your internet connection slow", ShadowToast.getTextOfLatestToast());
        assertFalse(context.getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE).contains("Amount_Paid"));

        // The same R.id.radioMale option that places the cash order in the next test also stops at
        // the toast here, with no progress dialog left showing.
        checkout.findViewById(R.id.radioMale).performClick();
        checkout.findViewById(R.id.buttonContinue).performClick();
        assertEquals("your internet connection slow", ShadowToast.getTextOfLatestToast());
        assertFalse(checkout.mProgressDialog.isShowing());
    }

    @Test
    public void checkoutAsksForDetailsThenStoresTheCashOrderOnTheBackend() throws Exception {
        Other_Product_AddtoCartActivity screen = openCart(new Intent());
        // With no profile saved yet, Continue opens AddProfileData first.
        screen.findViewById(R.id.buttonContinue).performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddProfileData.class.getName(), form.getComponent().getClassName());

        AddProfileData profile = Robolectric.buildActivity(AddProfileData.class, form).setup().get();
        // Saving an empty form only shows the name toast and keeps the form open.
        profile.findViewById(R.id.save_profile).performClick();
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        // Fields and values pair up by index. All six are filled so the form accepts the save,
        // finishes and restarts the cart.
        int[] fields = {R.id.profile_name, R.id.profile_mobile, R.id.profile_email, R.id.profile_address,
                R.id.profile_landmark, R.id.profile_pincode};
        String[] values = {"Asha", "9000000001", "asha@example.com", "12 North Street", "Near the temple", "630001"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) profile.findViewById(fields[i])).setText(values[i]);
        }
        profile.findViewById(R.id.save_profile).performClick();
        assertTrue(profile.isFinishing());

        screen = openCart(shadowOf(profile).getNextStartedActivity());
        // Now Continue shows a dialog with the entered name, mobile number and email, and its
        // R.id.cancel button starts PaymentSelection.
        screen.findViewById(R.id.buttonContinue).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) details.findViewById(R.id.textt)).getText().toString().startsWith("Asha\n9000000001\nasha@example.com"));
        details.findViewById(R.id.cancel).performClick();
        Intent payment = shadowOf(screen).getNextStartedActivity();
        // The expected id is the fixed prefix, then today's date in ddMMyy form, then a trailing
        // 0; it must equal the order_id extra.
        String orderId = "RRORDERASH" + new SimpleDateFormat("ddMMyy").format(new Date()) + "0";
        assertEquals(orderId, payment.getStringExtra("order_id"));

        PaymentSelection checkout = Robolectric.buildActivity(PaymentSelection.class, payment).setup().get();
        // 970 is the 920 sub-total plus 30 delivery plus 20 packing.
        waitFor("the charges", () -> checkout.total == 970);
        // With no payment option chosen, Continue only shows the Coming Soon toast.
        checkout.findViewById(R.id.buttonContinue).performClick();
        assertEquals("Coming Soon...", ShadowToast.getTextOfLatestToast());
        checkout.findViewById(R.id.radioMale).performClick();
        checkout.findViewById(R.id.buttonContinue).performClick();
        waitFor("the status panel", () -> checkout.findViewById(R.id.payment_status).getVisibility() == View.VISIBLE);
        // After the cash order, the backend logs a STATUS line with this id and "Cash Payment",
        // and the cart is emptied.
        waitFor("the status update", () -> ShopBackend.logged("STATUS").contains(orderId + " Cash Payment"));
        assertEquals(0, cart.AllCartList().size());

        // reduce keeps the last ORDER line that mentions this id, so if the order was sent more
        // than once, its latest body is checked.
        String stored = ShopBackend.logged("ORDER").stream().filter(line -> line.contains(orderId)).reduce((a, b) -> b).get();
        JSONObject order = new JSONObject(stored);
        assertEquals("920", order.getString("recipe_total_amount"));
        assertEquals("30", order.getString("delivery_charge"));
        assertEquals("20", order.getString("packing_charge"));
        assertEquals("970", order.getString("overall_total_amount"));
        assertEquals("Asha", order.getString("username"));
        assertEquals("9000000001", order.getString("mobile_number"));
        assertEquals("asha@example.com", order.getString("email"));
        assertEquals("12 North Street", order.getString("address"));
        // The pincode field is sent under the latitude key.
        assertEquals("630001", order.getString("latitude"));
        assertEquals("Cash On Delivery", order.getString("delivery_type"));
        JSONArray items = order.getJSONArray("recipe");
        assertEquals(2, items.length());
        assertEquals("Tomato", items.getJSONObject(0).getString("recipe_name"));
        assertEquals("2", items.getJSONObject(0).getString("no_quantity"));
        // Each item carries catid and scatid: M1 and S1 for Tomato, S5 for Seer Fish.
        assertEquals("M1", items.getJSONObject(0).getString("catid"));
        assertEquals("S1", items.getJSONObject(0).getString("scatid"));
        assertEquals("S5", items.getJSONObject(1).getString("scatid"));

        // The final button leads back to HomeActivity.
        checkout.findViewById(R.id.add_to_cart_button).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
    }
}
