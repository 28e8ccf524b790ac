/*
 * Styles a Snackbar for a positive outcome, the same way as NegativeThemer except for the
 * background colour resource it reads.
 */
package com.jalriria.groceryshopkaraikudi.Http;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.jalriria.groceryshopkaraikudi.R;

class PositiveThemer implements Themer {
    @Override
    public void applyTheme(Resources res, Snackbar snackbar) {
        // The cast expects snackbar.getView() to be a SnackbarLayout; any other view type throws
        // ClassCastException before any styling runs.
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView messageText = snackbarLayout.findViewById(R.id.snackbar_text);

        messageText.setTextColor(res.getColor(R.color.snackbar_message));
        snackbarLayout.setBackgroundColor(res.getColor(R.color.snackbar_background_positive));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.snackbar_text_size));
        snackbarLayout.setMinimumHeight(res.getDimensionPixelSize(R.dimen.snackbar_minimum_height));
    }
}
