/*
 * Runs the app's start in a Robolectric test. It starts ShopBackend, builds SplashActivity, lets
 * the main looper run, checks that the next screen is HomeActivity, builds Home from that same
 * intent, and waits until Home's category list has an adapter. show and print walk each screen's
 * visible view tree and write its text to standard output, expanding RecyclerView rows as they go.
 */
package com.jalriria.groceryshopkaraikudi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriria.groceryshopkaraikudi.activity.HomeActivity;
import com.jalriria.groceryshopkaraikudi.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start under Robolectric (README: mvn -B test -Dtest=AppStart): the backend stand-in,
 * then SplashActivity, then the screen it opens, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("backend stand-in at " + ShopBackend.start());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // Robolectric runs delayed main-thread tasks only when the looper is idled, so this runs
        // one second of them before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Passing the captured intent gives Home the same extras the splash set.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView mainCategories = home.findViewById(R.id.categorylist_veg);
        ShopBackend.waitFor("Home's categories", () -> mainCategories.getAdapter() != null);
        show(home);
    }

    private static void show(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            System.out.println(indent + "[list of " + adapter.getItemCount() + "]");
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Each row is made and bound through the adapter itself rather than read as a
                // child view, so every item prints whether or not the RecyclerView has laid it
                // out.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                print(holder.itemView, indent + "  - ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
