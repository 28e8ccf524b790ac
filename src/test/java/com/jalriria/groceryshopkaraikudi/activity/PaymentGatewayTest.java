/*
 * Robolectric tests for the payment screen, all using one fixed order id. Before each test, the
 * home data is loaded through Screens, one cart row is put in the local database, and
 * PaymentGateway is opened with amount and order id extras. Setup then waits until the backend has
 * logged the order as Pending and the success toast has shown. The tests call the screen's payment
 * callbacks directly and check its panels, the backend's STATUS log lines and the toasts.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import static com.jalriria.groceryshopkaraikudi.ShopBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.Screens;
import com.jalriria.groceryshopkaraikudi.ShopBackend;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.model.AllProductAddtoCart;
import com.razorpay.Checkout;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayTest {
    /**
     * Status checks match backend log lines made of this id, a space and the status word.
     */
    private static final String ORDER_ID = "RRORDERPAY1812260";
    private PaymentGateway gateway;

    @Before
    public void startThePayment() {
        Screens.loadHomeData();
        new AllProductDatabase(RuntimeEnvironment.getApplication()).AddAddtoCartFile(
                new AllProductAddtoCart("Mutton Chops", "2", "", "420", "P9", "Mutton", "Meat"));
        gateway = open();
        waitFor("the pending order", () -> ShopBackend.logged("STATUS").contains(ORDER_ID + " Pending"));
        waitFor("its confirmation", () -> ShadowToast.showedToast("Thank You For Booking Items and update the details to server successfully"));
    }

    private static PaymentGateway open() {
        // Full lifecycle with the "Amount" and "order_id" extras the screen reads; also used to
        // open extra screens in the charges test.
        return Robolectric.buildActivity(PaymentGateway.class,
                new Intent().putExtra("Amount", "890").putExtra("order_id", ORDER_ID)).setup().get();
    }

    @Test
    public void storesThePendingOrderAndOpensRazorpaysCheckout() throws Exception {
        // reduce keeps the later of each pair, so this takes the last order line logged for this
        // id.
        JSONObject order = new JSONObject(ShopBackend.logged("ORDER").stream().filter(line -> line.contains(ORDER_ID))
                .reduce((a, b) -> b).get());
        // 840 is the row's price 420 times quantity 2, while 890 is the Amount extra, so the two
        // totals are stored separately.
        assertEquals("840", order.getString("recipe_total_amount"));
        assertEquals("890", order.getString("overall_total_amount"));
        assertEquals("Online Payment", order.getString("delivery_type"));
        assertEquals("S4", order.getJSONArray("recipe").getJSONObject(0).getString("scatid"));
        // Razorpay's real checkout was opened; with no merchant key set it refuses to take a payment.
        assertTrue(ShadowLog.getLogsForTag("RazorPay").stream()
                .anyMatch(log -> log.throwable != null && log.throwable.getMessage().contains("API key")));
    }

    @Test
    public void anErrorShowsTheErrorPanelStoresFailAndRetries() {
        gateway.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user");
        assertEquals(View.VISIBLE, gateway.findViewById(R.id.payment_error).getVisibility());
        waitFor("the failed status", () -> ShopBackend.logged("STATUS").contains(ORDER_ID + " Fail"));
        // Each checkout opening adds an entry under the RazorPay tag, so a retry must add exactly
        // one.
        int opened = ShadowLog.getLogsForTag("RazorPay").size();
        gateway.findViewById(R.id.payment_retry).performClick();
        assertEquals(opened + 1, ShadowLog.getLogsForTag("RazorPay").size());
    }

    @Test
    public void successShowsTheConfirmationAndStoresPaid() {
        gateway.onPaymentSuccess("pay_TEST123");
        assertEquals(View.VISIBLE, gateway.findViewById(R.id.payment_status).getVisibility());
        String confirmation = ((TextView) gateway.findViewById(R.id.no2)).getText().toString();
        assertTrue(confirmation.contains(ORDER_ID) && confirmation.contains("pay_TEST123"));
        waitFor("the paid status", () -> ShopBackend.logged("STATUS").contains(ORDER_ID + " Paid"));
    }

    @Test
    public void aPaidStatusThatCannotBeStoredStillLetsTheUserGoOnWithAnEmptyCart() {
        // With the backend offline the paid-status update fails, and the failure toast names the
        // address it could not reach.
        ShopBackend.offline();
        gateway.onPaymentSuccess("pay_TEST124");
        waitFor("the failed update", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("127.0.0.1:1"));
        // Clears earlier starts so the next read is the one the button caused.
        shadowOf(gateway).clearNextStartedActivities();
        gateway.findViewById(R.id.add_to_cart_button).performClick();
        assertEquals(FoodCategoryActivity.class.getName(), shadowOf(gateway).getNextStartedActivity().getComponent().getClassName());
        // The cart is emptied even though the paid status never reached the backend.
        assertEquals(0, new AllProductDatabase(RuntimeEnvironment.getApplication()).AllCartList().size());
    }

    @Test
    public void chargesThatFailOrComeEmptyStopTheSpinnerWithAMessage() {
        // Two failing answers: no backend at all gives the NETWORK_ERROR toast, and a backend
        // replying with an empty JSON object must also end with the spinner hidden.
        ShopBackend.offline();
        View offline = open().findViewById(R.id.loading_progess_time);
        waitFor("the failed charges", () -> offline.getVisibility() == View.GONE);
        assertEquals("NETWORK_ERROR", ShadowToast.getTextOfLatestToast());
        HttpServer server = ShopBackend.answering("{}");
        View empty = open().findViewById(R.id.loading_progess_time);
        waitFor("the empty charges", () -> empty.getVisibility() == View.GONE);
        // Stopped with no delay so this server does not go on answering into later tests.
        server.stop(0);
    }
}
