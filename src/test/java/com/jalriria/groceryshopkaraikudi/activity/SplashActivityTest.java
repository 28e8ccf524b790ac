/*
 * Robolectric tests for the launch screen. With a network it finishes once its delay has passed
 * and starts home, or, when launched with a linkUrl extra, the confirmation screen for a "Hi"
 * title and the web view otherwise. Without a network it shows a no-internet panel instead, and
 * its retry recreates the activity.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.ShopBackend;
import com.jalriria.groceryshopkaraikudi.ui.CustomeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        ShopBackend.start();
    }

    /**
     * One second of looper time covers the splash delay; the splash must then be finishing, and
     * the intent it started is returned.
     */
    private static Intent startedAfterSplash(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void onlineStartOpensHome() {
        Intent next = startedAfterSplash(new Intent());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineStartShowsNoInternetPanelWhoseRetryRecreates() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is set before setup so the splash sees the device offline from the
        // start.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SplashActivity splash = controller.get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.no_internet_item).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_screen).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash.findViewById(R.id.refresh_page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After a recreate the controller holds a new instance, so a different object shows that
        // the retry recreated the screen.
        assertNotSame(splash, controller.get());
    }

    @Test
    public void notificationLinkOpensConfirmationForHiTitlesAndTheWebPageOtherwise() {
        Intent confirmation = startedAfterSplash(new Intent()
                .putExtra("linkUrl", "Your order is placed:RRORDERABC1").putExtra("title", "Hi Asha"));
        assertEquals(payment_cnfrom_screen.class.getName(), confirmation.getComponent().getClassName());
        // The whole linkUrl is passed on unchanged as openURL; the confirmation screen splits it
        // itself.
        assertEquals("Your order is placed:RRORDERABC1", confirmation.getStringExtra("openURL"));

        Intent webPage = startedAfterSplash(new Intent()
                .putExtra("linkUrl", "http://shop.example/offers").putExtra("title", "Weekend offers"));
        assertEquals(CustomeWebView.class.getName(), webPage.getComponent().getClassName());
        assertEquals("http://shop.example/offers", webPage.getStringExtra("openURL"));
        assertEquals("Weekend offers", webPage.getStringExtra("title"));
    }
}
