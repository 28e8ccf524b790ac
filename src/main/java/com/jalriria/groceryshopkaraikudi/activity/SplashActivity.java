/*
 * Runs the launch screen. It wipes the FoodDatabase store, logs an app-open event with the local
 * time, subscribes to the "global" messaging topic and, on Android 8 and later, creates a
 * notification channel. If the launch intent carries a linkUrl extra, it forwards at once: to the
 * payment confirmation screen when the title starts with "Hi", otherwise to the in-app web view.
 * In every other case it checks connectivity after 500 ms, then either opens HomeActivity 500 ms
 * later or shows a no-internet panel whose refresh button reruns the whole start-up.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.database.FoodDatabase;
import com.jalriria.groceryshopkaraikudi.ui.CustomeWebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class SplashActivity extends Activity {
    FoodDatabase databaseHandler;
    RelativeLayout no_internet_item;
    RelativeLayout splash_screen;
    TextView refresh_page;
    Random random = new Random();

    /**
     * Formats the current local time on a 12-hour clock with an AM/PM marker, so 14:05 becomes
     * "02:05 PM"; the marker text follows the default locale.
     */
    public static String getCurrentTimeStamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
        return dateFormat.format(new Date());
    }

    /**
     * Rebuilds the activity in place from API 11 onward; older versions finish it and relaunch it
     * with the same intent.
     */
    public static void restartActivity(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    /**
     * Returns true only when an active network exists and reports connected; a missing
     * ConnectivityManager counts as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = (cm != null ? cm.getActiveNetworkInfo() : null);
        return ni != null && ni.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        databaseHandler = new FoodDatabase(SplashActivity.this);
        // Every launch, including each refresh-triggered recreate, clears this store before
        // anything else runs.
        databaseHandler.deleteAll();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(SplashActivity.this);
        Bundle param = new Bundle();
        param.putString("open_time", getCurrentTimeStamp());
        analytics.logEvent("app_open_time", param);
        no_internet_item = findViewById(R.id.no_internet_item);
        splash_screen = findViewById(R.id.splash_screen);
        refresh_page = findViewById(R.id.refresh_page);

        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);


        FirebaseMessaging.getInstance().subscribeToTopic("global")
                .addOnCompleteListener(task -> {
                    // Handle completion if needed
                });
        // Notification channels exist only from Android 8 (API 26). Creating the same channel id
        // again on later launches does not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                NotificationChannel channel = new NotificationChannel(
                        "default_channel_id", "Default Channel", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
            }
        }


        // Every launch extra is logged, one line per key, under the mediation adapter's tag.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d(FacebookMediationAdapter.TAG, "Key: " + key + " Value: " + value);
            }
            // A linkUrl extra skips the connectivity check and forwards openURL, title and
            // FromActivity 1 to the chosen screen, finishing the splash.
            if (getIntent().getExtras().containsKey("linkUrl")) {
                String title = getIntent().getExtras().getString("title");
                if (title != null && title.startsWith("Hi")) {
                    Intent i = new Intent(this, payment_cnfrom_screen.class);
                    i.putExtra("openURL", getIntent().getExtras().getString("linkUrl"));
                    i.putExtra("FromActivity", 1);
                    i.putExtra("title", getIntent().getExtras().getString("title"));
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(this, CustomeWebView.class);
                    i.putExtra("openURL", getIntent().getExtras().getString("linkUrl"));
                    i.putExtra("FromActivity", 1);
                    i.putExtra("title", getIntent().getExtras().getString("title"));
                    startActivity(i);
                    finish();
                }
            } else {
                // Extras without linkUrl take the same path as a launch with no extras. When
                // online, HomeActivity opens about one second after start (500 ms plus 500 ms).
                new Handler().postDelayed(() -> {
                    if (isNetworkConnected()) {
                        splash_screen.setVisibility(View.VISIBLE);
                        no_internet_item.setVisibility(View.GONE);
                        new Handler().postDelayed(() -> {
                            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                            finish();
                        }, 500);

                    } else {
                        splash_screen.setVisibility(View.GONE);
                        no_internet_item.setVisibility(View.VISIBLE);
                        // The refresh listener is set only in the offline branch. Recreating
                        // reruns onCreate, so the database wipe, the analytics event and the
                        // network check all repeat.
                        refresh_page.setOnClickListener(v -> {
                            restartActivity(SplashActivity.this);
                        });
                    }
                }, 500);
            }

        } else {
            new Handler().postDelayed(() -> {
                if (isNetworkConnected()) {
                    splash_screen.setVisibility(View.VISIBLE);
                    no_internet_item.setVisibility(View.GONE);
                    new Handler().postDelayed(() -> {
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                        finish();
                    }, 500);

                } else {
                    splash_screen.setVisibility(View.GONE);
                    no_internet_item.setVisibility(View.VISIBLE);
                    refresh_page.setOnClickListener(v -> {
                        restartActivity(SplashActivity.this);
                    });
                }
            }, 500);
        }
        // Subscribes to "global" again once an instance ID arrives. The listener is tied to this
        // activity, so it is dropped when the activity stops.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(SplashActivity.this, instanceIdResult -> {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    Log.i(FacebookMediationAdapter.TAG, "Instance ID token received");
                });
    }
}
