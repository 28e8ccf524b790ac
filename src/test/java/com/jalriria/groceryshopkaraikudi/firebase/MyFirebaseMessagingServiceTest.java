/*
 * Robolectric tests for the messaging service. Each message is delivered as an intent with the
 * messaging event action to a newly built service. The test then checks the notification posted
 * with id 200, the notification database, and the screens that list what was stored. Data messages
 * with an image are stored and counted, while those without one and notification-style messages,
 * with "gcm.notification." keys, are shown but not stored. A new-token intent makes the service
 * register the device with the backend.
 */
package com.jalriria.groceryshopkaraikudi.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.ShopBackend;
import com.jalriria.groceryshopkaraikudi.activity.HomeActivity;
import com.jalriria.groceryshopkaraikudi.activity.SplashActivity;
import com.jalriria.groceryshopkaraikudi.database.NotificationDB;
import com.jalriria.groceryshopkaraikudi.ui.NotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Base address from ShopBackend.start; the image extra points into it so the service fetches
     * the image from the local backend.
     */
    private String backend;

    @Before
    public void setUp() {
        backend = ShopBackend.start();
    }

    /** Hands the service a message the way Google's messaging service does. */
    private static void deliver(Intent message) {
        // Builds a new service for every call and sets the action on the intent passed in.
        Robolectric.buildService(MyFirebaseMessagingService.class,
                message.setAction("com.google.firebase.MESSAGING_EVENT")).create().startCommand(0, 1);
    }

    private Notification shownNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts under id 200, so a later message replaces the earlier notification.
        return shadowOf(manager).getNotification(200);
    }

    @Test
    public void dataMessageWithImageIsStoredCountedListedAndNotified() {
        deliver(new Intent().putExtra("title", "Fresh prawns today").putExtra("body", "Tiger prawns in stock")
                .putExtra("image", backend + "images/prawns.png").putExtra("linkUrl", "http://shop.example/prawns")
                .putExtra("timestamp", "18 Dec 09:30").putExtra("from", "/topics/global"));

        Notification notification = shownNotification();
        assertEquals("Fresh prawns today", notification.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent shows that a tap reopens the splash with linkUrl and title, which the
        // splash then routes on.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("http://shop.example/prawns", opens.getStringExtra("linkUrl"));
        assertEquals("Fresh prawns today", opens.getStringExtra("title"));
        assertEquals(1, new NotificationDB(context).getContactsCount());

        // Home is built after the message so its badge reads the stored count of 1.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TextView badge = home.get().findViewById(R.id.notification_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        home.pause().stop().destroy();

        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.news_list);
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row for the first item.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Fresh prawns today", ((TextView) row.findViewById(R.id.news_title)).getText().toString());
        assertEquals("Tiger prawns in stock", ((TextView) row.findViewById(R.id.news_message)).getText().toString());
        assertEquals("18 Dec 09:30", ((TextView) row.findViewById(R.id.news_time)).getText().toString());
    }

    @Test
    public void dataMessageWithoutImageIsShownButNotStored() {
        deliver(new Intent().putExtra("title", "Shop closed on Sunday").putExtra("body", "See you Monday"));
        assertEquals("Shop closed on Sunday", shownNotification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(0, new NotificationDB(context).getContactsCount());
    }

    @Test
    public void notificationMessageIsShownButNotStored() {
        // The "gcm.notification." keys mark a notification message rather than a data message.
        deliver(new Intent().putExtra("gcm.notification.title", "Hello").putExtra("gcm.notification.body", "Plain notice"));
        assertEquals("Hello", shownNotification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals(0, new NotificationDB(context).getContactsCount());
    }

    @Test
    public void messagesWithoutBodyAreShown() {
        deliver(new Intent().putExtra("title", "Weekend offers"));
        assertEquals("Weekend offers", shownNotification().extras.getString(Notification.EXTRA_TITLE));
        deliver(new Intent().putExtra("gcm.notification.title", "Store news"));
        // the first message's late re-post (its image task) may still replace it for a moment
        ShopBackend.waitFor("the second notification",
                () -> "Store news".equals(shownNotification().extras.getString(Notification.EXTRA_TITLE)));
    }

    @Test
    public void newTokenIsRegisteredWithTheBackend() {
        // The NEW_TOKEN action with a "token" extra hands the service a fresh token.
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-from-google-42"))
                .create().startCommand(0, 1);
        ShopBackend.waitFor("the device registration", () -> ShopBackend.logged("DEVICE").stream()
                .anyMatch(line -> line.contains("\"FCM_Token\":\"token-from-google-42\"")));
        // The request log shows that the registration went out as a POST to the backend's insert
        // endpoint.
        assertTrue(ShopBackend.logged("REQUEST").stream().anyMatch(line -> line.startsWith("POST /dashboard/api/product/fcmuserinsert.php")));
    }
}
