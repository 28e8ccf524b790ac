/*
 * Tests two small screens. The order confirmation shows its title and the part of openURL before
 * the colon, opens an order page built from the part after it, and returns home. The settings
 * screen's back button also returns home; both screens finish when they do.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.ui.CustomeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    @Test
    public void orderConfirmationShowsTheMessageAndOpensTheOrderPage() {
        // openURL holds a message and an order id joined by ':'; the message is displayed and the
        // id goes into the order page link.
        Intent intent = new Intent().putExtra("title", "Hi Asha").putExtra("openURL", "Your order is placed:RRORDERASH1812260");
        payment_cnfrom_screen screen = Robolectric.buildActivity(payment_cnfrom_screen.class, intent).setup().get();
        assertEquals("Hi Asha", ((TextView) screen.findViewById(R.id.ch1)).getText().toString());
        assertEquals("Your order is placed", ((TextView) screen.findViewById(R.id.no2)).getText().toString());

        screen.findViewById(R.id.no3).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomeWebView.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("openURL").endsWith("view-order1.php?id=RRORDERASH1812260"));
        assertTrue(page.getStringExtra("openURL").startsWith("https://"));

        // On this screen add_to_cart_button leads back home and finishes the confirmation.
        screen.findViewById(R.id.add_to_cart_button).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingSettingsReopensHome() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.back).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
