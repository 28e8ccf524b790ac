package com.jalriria.groceryshopkaraikudi.activity;

import static com.jalriria.groceryshopkaraikudi.ShopBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.Screens;
import com.jalriria.groceryshopkaraikudi.ShopBackend;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.model.AllProductAddtoCart;
import com.razorpay.Checkout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayTest {
    private static final String ORDER_ID = "RRORDERPAY1812260";
    private PaymentGateway gateway;

    @Before
    public void startThePayment() {
        Screens.loadHomeData();
        new AllProductDatabase(RuntimeEnvironment.getApplication()).AddAddtoCartFile(
                new AllProductAddtoCart("Mutton Chops", "2", "", "420", "P9", "Mutton", "Meat"));
        gateway = Robolectric.buildActivity(PaymentGateway.class,
                new Intent().putExtra("Amount", "890").putExtra("order_id", ORDER_ID)).setup().get();
        waitFor("the pending order", () -> ShopBackend.logged("STATUS").contains(ORDER_ID + " Pending"));
    }

    @Test
    public void storesThePendingOrderAndOpensRazorpaysCheckout() throws Exception {
        JSONObject order = new JSONObject(ShopBackend.logged("ORDER").stream().filter(line -> line.contains(ORDER_ID))
                .reduce((a, b) -> b).get());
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
}
