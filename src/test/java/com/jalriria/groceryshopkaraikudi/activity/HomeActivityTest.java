/*
 * Robolectric tests for the home screen, with the local ShopBackend started fresh before each
 * test. Most tests go through startHome, which builds the activity through its whole lifecycle and
 * waits until the banners and category lists are loaded. It then discards the activity starts that
 * startup itself caused, so each later nextStarted call returns only the intent a click produced.
 * tearDown closes whatever screen the shared controller still holds and clears the static
 * progress1 field, so one test's screen state does not reach the next. Started intents, toasts,
 * dialogs and the looper clock are all read or driven through Robolectric shadows.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import static com.jalriria.groceryshopkaraikudi.ShopBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.Screens;
import com.jalriria.groceryshopkaraikudi.ShopBackend;
import com.jalriria.groceryshopkaraikudi.database.AllProductDatabase;
import com.jalriria.groceryshopkaraikudi.database.FoodDatabase;
import com.jalriria.groceryshopkaraikudi.database.MainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.database.News;
import com.jalriria.groceryshopkaraikudi.database.NotificationDB;
import com.jalriria.groceryshopkaraikudi.database.SubMainCategoryDatabase;
import com.jalriria.groceryshopkaraikudi.model.AddBanner;
import com.jalriria.groceryshopkaraikudi.model.AllProductAddtoCart;
import com.jalriria.groceryshopkaraikudi.model.CategoryDetails;
import com.jalriria.groceryshopkaraikudi.ui.CustomeWebView;
import com.jalriria.groceryshopkaraikudi.ui.NotificationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The same application the screens run in, so preferences and databases written through it are
     * the ones the activity opens.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Only startHome assigns this; tests that build their own controllers destroy those screens
     * themselves.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        // Started before every test; the activities' requests go to this backend, and tests check
        // its logs for what was sent.
        ShopBackend.start();
    }

    @After
    public void tearDown() {
        // Null when a test never called startHome; already destroyed when a test ended the screen
        // itself, as the timer test does. Only a live screen is paused, stopped and destroyed
        // here.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // progress1 is static, so it outlives the activity; clearing it keeps one test's value
        // from leaking into the next.
        HomeActivity.progress1 = null;
    }

    private HomeActivity startHome() {
        // setup() runs create, start, post-create, resume and visible, so the screen is fully
        // resumed before its loads are awaited.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RecyclerView mainCategories = home.findViewById(R.id.categorylist_veg);
        RecyclerView subCategories = home.findViewById(R.id.categorylist_sea);
        ViewPager banners = home.findViewById(R.id.pager);
        // Polls through ShopBackend.waitFor until both adapters exist, the sub-category list holds
        // 8 items and the FoodDatabase check returns 18. The assertions that follow read these
        // lists directly, so they need the loads finished.
        waitFor("Home's data", () -> mainCategories.getAdapter() != null && banners.getAdapter() != null
                && subCategories.getAdapter().getItemCount() == 8 && new FoodDatabase(home).RadioisExist() == 18);
        // getNextStartedActivity removes what it returns, so looping until null empties the queue.
        // Without this, a test's first nextStarted would get a startup intent instead of the
        // clicked one.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops what the start itself opened (the permission request)
        }
        return home;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the row has no such id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Pops rather than peeks, so successive calls return successive starts, and null once none are
     * left.
     */
    private Intent nextStarted(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsTheBackendsBannersAndCategoriesAndCachesThem() {
        HomeActivity home = startHome();
        ViewPager banners = home.findViewById(R.id.pager);
        assertEquals(3, banners.getAdapter().getCount());
        RecyclerView mainCategories = home.findViewById(R.id.categorylist_veg);
        assertEquals(4, mainCategories.getAdapter().getItemCount());
        // Row index 2 is the third main-category tile.
        assertEquals("Sea Foods", text(Screens.row(mainCategories, 2), R.id.category_name));
        assertEquals(4, new MainCategoryDatabase(context).MainCategorytypeList().size());
        assertEquals(8, new SubMainCategoryDatabase(context).MainCategorytypeList().size());
        // Only the banner timer moves the pager, so this waits for its scheduled task to bring the
        // current item to 1.
        waitFor("the banners to advance", () -> banners.getCurrentItem() == 1);

        // The next start shows the cached sub-categories before the backend answers.
        ActivityController<HomeActivity> again = Robolectric.buildActivity(HomeActivity.class).create();
        // Only create() has run, and the count matches the 8 the first start wrote to the
        // sub-category table.
        assertEquals(8, ((RecyclerView) again.get().findViewById(R.id.categorylist_sea)).getAdapter().getItemCount());
        // Destroyed here because tearDown only handles the controller field.
        again.destroy();
    }

    @Test
    public void bannersAndCategoryTilesOpenTheirProducts() {
        HomeActivity home = startHome();
        ViewPager banners = home.findViewById(R.id.pager);
        // instantiateItem builds page 1's view directly, so the pager does not have to scroll to
        // it.
        View page = (View) banners.getAdapter().instantiateItem(banners, 1);
        page.findViewById(R.id.image).performClick();
        // The banner click does not start its screen within performClick, so the test peeks (which
        // leaves the intent queued) until one appears, then pops it.
        waitFor("the banner's category", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent fromBanner = nextStarted(home);
        assertEquals(FoodCategoryActivity.class.getName(), fromBanner.getComponent().getClassName());
        assertEquals("Chicken", fromBanner.getStringExtra("name"));

        View mainTile = Screens.row(home.findViewById(R.id.categorylist_veg), 1);
        // Tile clicks start their screens at once, so nextStarted is read right after each click.
        mainTile.findViewById(R.id.layout).performClick();
        Intent main = nextStarted(home);
        assertEquals(FoodMainCategoryActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Meat", main.getStringExtra("name"));

        View subTile = Screens.row(home.findViewById(R.id.categorylist_sea), 5);
        subTile.findViewById(R.id.card_view_image).performClick();
        Intent sub = nextStarted(home);
        assertEquals(FoodCategoryActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("Prawns", sub.getStringExtra("name"));
    }

    @Test
    public void inlineDataImagesShowInCategoryTilesAndBanners() {
        // Inline data image; the tile and banner loaders must decode data URIs, and the expected
        // intrinsic width of 1 shows the image came from this string.
        String pixel = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";
        // Each Robolectric test starts with empty app storage, so this row is the only cached
        // sub-category and shows at row 0 while the screen is only created.
        new SubMainCategoryDatabase(context).AddMainCat(new CategoryDetails("S9", "2024-01-11", "Herbs", pixel, "", "Veg&Fruits"));
        ActivityController<HomeActivity> created = Robolectric.buildActivity(HomeActivity.class).create();
        HomeActivity home = created.get();
        Drawable tile = ((ImageView) Screens.row(home.findViewById(R.id.categorylist_sea), 0).findViewById(R.id.card_view_image)).getDrawable();
        assertEquals(1, tile.getIntrinsicWidth());

        ArrayList<AddBanner> banners = new ArrayList<>();
        banners.add(new AddBanner("B9", pixel, "s9", "1"));
        // CustomPagerAdapter is an inner class, so it is built through the activity instance, and
        // its page is instantiated into a plain FrameLayout with no ViewPager involved.
        View page = (View) home.new CustomPagerAdapter(home, banners).instantiateItem(new FrameLayout(home), 0);
        assertEquals(1, ((ImageView) page.findViewById(R.id.image)).getDrawable().getIntrinsicWidth());
        created.destroy();
    }

    @Test
    public void refreshingReplacesTheBannerTimerAndLeavingEndsIt() throws Exception {
        HomeActivity home = startHome();
        Timer first = home.timer;
        // SwipeRefreshLayout keeps its listener in the private mListener field with no getter, so
        // reflection fetches it and fires a refresh the way a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swipe_container))).onRefresh();
        // Moves the main looper clock 1.5 s ahead so delayed work posted by the refresh can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor("the refreshed banners", () -> home.timer != first);
        assertTrue("the replaced timer is cancelled", cancelled(first));
        assertFalse(cancelled(home.timer));
        // Destroyed through the controller, so tearDown then finds it destroyed and skips it.
        controller.pause().stop().destroy();
        assertTrue("the timer ends with the screen", cancelled(home.timer));
    }

    /**
     * java.util.Timer has no isCancelled, but schedule throws IllegalStateException once the timer
     * is cancelled, so a failing schedule shows it. On a live timer this leaves an empty task due
     * in 60 s that the test never reaches.
     */
    private static boolean cancelled(Timer timer) {
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 60000);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    @Test
    public void badgesFollowTheCartAndTheDrawerShowsTheProfile() {
        // Written before startHome so the drawer header finds these values when the screen builds
        // it.
        context.getSharedPreferences("myAppPrefs", Context.MODE_PRIVATE).edit().putString("Name", "Asha")
                .putString("MobileNumber", "9000000001").putString("Email", "asha@example.com").apply();
        NotificationDB notifications = new NotificationDB(context);
        // Ten stored notifications are what the badge must show as "10".
        for (int i = 0; i < 10; i++) {
            notifications.addContact(new News("Offer " + i, "", "", "", ""), "News");
        }
        HomeActivity home = startHome();
        assertEquals("10", ((TextView) home.findViewById(R.id.notification_count)).getText().toString());
        TextView cartCount = home.findViewById(R.id.cart_count);
        waitFor("the empty cart's badge to hide", () -> cartCount.getVisibility() == View.GONE);
        AllProductDatabase cart = new AllProductDatabase(context);
        // Rows are added while the screen runs and the badge changes only later, hence the
        // polling. The expected "2" is the number of rows, not the summed quantities, which would
        // be 3.
        cart.AddAddtoCartFile(new AllProductAddtoCart("Tomato", "2", "", "35", "", "Vegetables", "Veg&Fruits"));
        cart.AddAddtoCartFile(new AllProductAddtoCart("Apple", "1", "", "180", "", "Fruits", "Veg&Fruits"));
        waitFor("the cart badge", () -> cartCount.getVisibility() == View.VISIBLE && cartCount.getText().toString().equals("2"));

        View header = ((NavigationView) home.findViewById(R.id.main_drawer)).getHeaderView(0);
        assertEquals("Asha", text(header, R.id.name));
        assertEquals("9000000001", text(header, R.id.mobile));
        assertEquals("asha@example.com", text(header, R.id.email));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomeActivity home = startHome();
        // The menu button opens the drawer before its items are invoked.
        home.findViewById(R.id.menu).performClick();
        NavigationView drawer = home.findViewById(R.id.main_drawer);

        // performIdentifierAction runs the item's selection handling without touching the drawer's
        // rows.
        drawer.getMenu().performIdentifierAction(R.id.notifiy, 0);
        assertEquals(NotificationActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        drawer.getMenu().performIdentifierAction(R.id.drawer_share, 0);
        Intent share = nextStarted(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.jalriria.groceryshopkaraikudi"));
        drawer.getMenu().performIdentifierAction(R.id.drawer_privacy, 0);
        Intent privacy = nextStarted(home);
        assertEquals(CustomeWebView.class.getName(), privacy.getComponent().getClassName());
        assertEquals(home.getString(R.string.privacypolicy), privacy.getStringExtra("openURL"));
        drawer.getMenu().performIdentifierAction(R.id.drawer_rate, 0);
        assertEquals("market://details?id=com.jalriria.groceryshopkaraikudi", nextStarted(home).getDataString());

        // Settings is checked last because opening it also finishes the home screen.
        drawer.getMenu().performIdentifierAction(R.id.setting, 0);
        assertEquals(SettingsActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void buttonsOpenTheirScreensAndBackTwiceLeaves() {
        HomeActivity home = startHome();
        // WhatsApp_no is filled from the backend, so the call button is pressed only after it is
        // set; the expected link puts 91 in front of it.
        waitFor("the WhatsApp number", () -> home.WhatsApp_no.equals("9876543210"));
        home.findViewById(R.id.call).performClick();
        assertEquals("https://wa.me/919876543210", nextStarted(home).getDataString());
        // Parallel arrays: clicking buttons[i] must start screens[i], so both must keep the same
        // length and order.
        int[] buttons = {R.id.deal, R.id.layout, R.id.layout1, R.id.addtocart, R.id.menulist, R.id.station1_click, R.id.call1,
                R.id.restaurants, R.id.bar, R.id.bar1};
        Class<?>[] screens = {DealActivity.class, SearchActivity.class, SearchActivity.class, Other_Product_AddtoCartActivity.class,
                Allcategorymenulist2.class, FoodCategoryActivity.class, CustomeWebView.class, CustomeWebView.class,
                CustomeWebView.class, CustomeWebView.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }
        home.findViewById(R.id.location).performClick();
        assertTrue(nextStarted(home).getDataString().startsWith("http://maps.google.com/maps?q=loc:10.401900,78.806000"));

        // card1 opens a dialog rather than a screen, and its cancel button must dismiss it.
        home.findViewById(R.id.card1).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick.isShowing());
        pick.findViewById(R.id.cancel_button).performClick();
        assertFalse(pick.isShowing());

        // The first back press only warns with a toast; the second starts the launcher with a
        // CATEGORY_HOME intent and finishes.
        home.onBackPressed();
        assertEquals("Please click exit button again", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(nextStarted(home).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }

    @Test
    public void losingTheNetworkShowsTheDisconnectedMessageForAWhile() {
        HomeActivity home = startHome();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the connectivity broadcast makes the screen see the device
        // offline; idle() runs the broadcast's delivery.
        shadowOf(cm).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull("the disconnected message", message);
        assertEquals(home.getString(R.string.disconnected), message.getText().toString());
        // The snackbar's text view sits two parents below the bar whose background carries the
        // negative colour.
        View bar = (View) message.getParent().getParent();
        assertEquals(ContextCompat.getColor(home, R.color.snackbar_background_negative),
                ((ColorDrawable) bar.getBackground()).getColor());

        // Five seconds of looper time let the snackbar time out and leave the view tree.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the message ends by itself", home.findViewById(com.google.android.material.R.id.snackbar_text));

        // back online, then offline again: the message shows again and a pause ends it
        shadowOf(cm).setActiveNetworkInfo(online);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.findViewById(com.google.android.material.R.id.snackbar_text));
        // Pausing dismisses the message, and one second of looper time is enough for it to leave
        // the view tree.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(home.findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void resumingRegistersTheDeviceAndOffersUpdatesAfterThirtySeconds() {
        HomeActivity home = startHome();
        // Resuming sends a device registration whose JSON the backend logs under DEVICE;
        // appUpdateManager stays null until 30 s of looper time pass.
        waitFor("the device registration", () -> ShopBackend.logged("DEVICE").stream()
                .anyMatch(line -> line.contains("\"App_Name\":\"Fresh Mart\"") && line.contains("\"Device_OS\":\"Android\"")));
        assertNull(home.appUpdateManager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNotNull(home.appUpdateManager);
    }

    @Test
    public void leavingWithinThirtySecondsPostponesTheUpdateCheckToTheNextResume() {
        HomeActivity home = startHome();
        // Pausing within the 30 s drops the pending check, so 30 s while paused leaves it null;
        // resuming schedules a new 30 s wait.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(home.appUpdateManager);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNotNull(home.appUpdateManager);
    }
}
