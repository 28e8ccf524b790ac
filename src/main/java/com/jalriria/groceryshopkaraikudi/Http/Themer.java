/*
 * Declares the one Snackbar styling hook that NegativeThemer and PositiveThemer implement.
 */
package com.jalriria.groceryshopkaraikudi.Http;

import android.content.res.Resources;

import com.google.android.material.snackbar.Snackbar;

interface Themer {
    void applyTheme(Resources res, Snackbar snackbar);
}
