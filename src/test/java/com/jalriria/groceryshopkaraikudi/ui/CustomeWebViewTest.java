/*
 * Launches CustomeWebView through Robolectric with openURL, title and FromActivity extras, then
 * checks the title text, the URL handed to the WebView, and that tapping the back view finishes
 * the activity.
 */
package com.jalriria.groceryshopkaraikudi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalriria.groceryshopkaraikudi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomeWebViewTest {

    @Test
    public void showsTheTitleLoadsTheUrlAndBackLeaves() {
        Intent intent = new Intent().putExtra("openURL", "http://www.freshstore.example/").putExtra("title", "Fresh Mart")
                .putExtra("FromActivity", 1);
        // setup() drives the activity through create, start and resume, so by this point the
        // extras have been read and the views filled.
        CustomeWebView screen = Robolectric.buildActivity(CustomeWebView.class, intent).setup().get();
        assertEquals("Fresh Mart", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        WebView page = screen.findViewById(R.id.webView);
        // The shadow records the last URL passed to loadUrl; no page is actually fetched.
        assertEquals("http://www.freshstore.example/", shadowOf(page).getLastLoadedUrl());

        screen.findViewById(R.id.back).performClick();
        // isFinishing becomes true once finish() has been called from the back click.
        assertTrue(screen.isFinishing());
    }
}
