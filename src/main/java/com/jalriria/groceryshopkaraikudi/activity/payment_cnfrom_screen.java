/*
 * Builds a confirmation screen from the title and openURL extras. The title fills one text view,
 * and the part of openURL before its first colon fills another. When openURL is present, tapping
 * the third view opens an order page in the in-app web view, using the part after the colon as the
 * id. Without openURL, that view is hidden. The main button opens HomeActivity and finishes this
 * screen.
 */
package com.jalriria.groceryshopkaraikudi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.ui.CustomeWebView;

public class payment_cnfrom_screen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_confrom_screen);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        String message = getIntent().getStringExtra("title");
        String linkText = getIntent().getStringExtra("openURL");

        TextView ch2 = findViewById(R.id.no2);
        TextView ch1 = findViewById(R.id.ch1);
        TextView ch3 = findViewById(R.id.no3);

        ch2.setText(linkText);
        ch1.setText(message);

        if (linkText != null) {
            // Expected form is "<text>:<order id>"
            String txt[] = linkText.split(":");
            ch2.setText(txt[0]);
            ch3.setOnClickListener(v -> {
                String appname = getResources().getString(R.string.app_name);
                // With no colon, txt has one element and the id is empty. For example, "Paid:1234"
                // gives id 1234, while "Paid" gives an empty id.
                String url = "https://shop.example/dashboard/view-order1.php?id=" + (txt.length > 1 ? txt[1] : "");
                Intent intent = new Intent(payment_cnfrom_screen.this, CustomeWebView.class);
                intent.putExtra("openURL", url);
                intent.putExtra("title", appname);
                intent.putExtra("FromActivity", 1);
                startActivity(intent);
            });
        } else {
            ch3.setVisibility(View.GONE);
        }

        findViewById(R.id.add_to_cart_button).setOnClickListener(v -> {
            startActivity(new Intent(payment_cnfrom_screen.this, HomeActivity.class));
            finish();
        });
    }
}
