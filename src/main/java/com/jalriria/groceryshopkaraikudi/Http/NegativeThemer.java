/*
 * Styles a Snackbar for a negative outcome: it colours the message text and the layout background,
 * then sets the text size and minimum height from dimension resources that PositiveThemer reads
 * too.
 */
package com.jalriria.groceryshopkaraikudi.Http;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.jalriria.groceryshopkaraikudi.R;

class NegativeThemer implements Themer {
    @Override
    public void applyTheme(Resources res, Snackbar snackbar) {
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView messageText = snackbarLayout.findViewById(R.id.snackbar_text);

        messageText.setTextColor(res.getColor(R.color.snackbar_message));
        snackbarLayout.setBackgroundColor(res.getColor(R.color.snackbar_background_negative));
        // getDimensionPixelSize already returns pixels, so the size is applied with
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.snackbar_text_size));
        snackbarLayout.setMinimumHeight(res.getDimensionPixelSize(R.dimen.snackbar_minimum_height));
    }
}
