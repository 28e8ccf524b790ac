package com.jalriria.groceryshopkaraikudi.Http;

import android.content.res.Resources;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.novoda.merlin.MerlinsBeard;

/**
 * Shows network status messages in a Snackbar attached to a given view. A message ends by itself
 * after Snackbar's long duration, or earlier on reset() or the next message. When to show one is
 * up to the caller's Merlin callbacks.
 */
public class NetworkStatusDisplayer {
    private final Resources resources;
    private Snackbar snackbar;

    public NetworkStatusDisplayer(Resources resources, MerlinsBeard merlinsBeard) {
        this.resources = resources;
    }

    public void displayNegativeMessage(int messageResource, View attachTo) {
        reset();
        snackbar = Snackbar.make(attachTo, messageResource, Snackbar.LENGTH_LONG);
        new NegativeThemer().applyTheme(resources, snackbar);
        snackbar.show();
    }

    public void reset() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }
}
