package com.jalriria.groceryshopkaraikudi;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalriria.groceryshopkaraikudi.activity.HomeActivity;
import com.jalriria.groceryshopkaraikudi.database.FoodDatabase;
import com.jalriria.groceryshopkaraikudi.database.SubMainCategoryDatabase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers for the app's screens.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Creates the content providers that the app's manifest declares, as Android does when the app
     * starts (Robolectric leaves that out).
     */
    @SuppressWarnings("unchecked")
    public static void installProviders() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            for (ProviderInfo provider : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens Home once, as the app does at start, so that its catalogue and category caches are
     * filled from the backend stand-in.
     */
    public static void loadHomeData() {
        ShopBackend.start();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ShopBackend.waitFor("Home's catalogue and categories", () -> new FoodDatabase(home.get()).RadioisExist() == 18
                && new SubMainCategoryDatabase(home.get()).MainCategorytypeList().size() == 8);
        home.pause().stop().destroy();
        HomeActivity.progress1 = null;
    }

    /** The row view that the list's own adapter makes and binds for a position. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
