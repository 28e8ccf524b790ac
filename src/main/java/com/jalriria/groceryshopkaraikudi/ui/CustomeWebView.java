/*
 * Sets up the web screen in one pass of onCreate. The back control finishes the activity, the
 * header and the page both come from the starting intent, and a plain WebViewClient keeps link
 * clicks inside this WebView.
 */
package com.jalriria.groceryshopkaraikudi.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalriria.groceryshopkaraikudi.R;

/**
 * Shows a web page inside the app: extra "openURL" is loaded, extra "title" heads the screen.
 */
public class CustomeWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // Without a client, following a link would hand the URL to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("openURL"));
    }
}
