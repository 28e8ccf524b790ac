package com.jalriria.groceryshopkaraikudi.user_profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.activity.Other_Product_AddtoCartActivity;

/**
 * The delivery details form. It saves to "myAppPrefs" under the keys the drawer, the cart and
 * checkout read, then returns to the cart so checkout can go on.
 */
public class AddProfileData extends AppCompatActivity {
    EditText name, mobile, email, address, landmark, pincode;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        pref = getSharedPreferences("myAppPrefs", MODE_PRIVATE);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        name = findViewById(R.id.profile_name);
        mobile = findViewById(R.id.profile_mobile);
        email = findViewById(R.id.profile_email);
        address = findViewById(R.id.profile_address);
        landmark = findViewById(R.id.profile_landmark);
        pincode = findViewById(R.id.profile_pincode);
        // Opens on the saved details, so the same form edits them.
        name.setText(pref.getString("Name", ""));
        mobile.setText(pref.getString("MobileNumber", ""));
        email.setText(pref.getString("Email", ""));
        address.setText(pref.getString("Address", ""));
        landmark.setText(pref.getString("Landmark", ""));
        pincode.setText(pref.getString("pincode", ""));
        findViewById(R.id.save_profile).setOnClickListener(v -> save());
    }

    private void save() {
        String userName = name.getText().toString().trim();
        if (userName.isEmpty()) {
            Toast.makeText(this, "Please enter your name", Toast.LENGTH_SHORT).show();
            return;
        }
        // The cart's details dialog reads the name as Name1 and checkout the address as Address_1.
        pref.edit()
                .putString("Name", userName)
                .putString("Name1", userName)
                .putString("MobileNumber", mobile.getText().toString().trim())
                .putString("Email", email.getText().toString().trim())
                .putString("Address", address.getText().toString().trim())
                .putString("Address_1", address.getText().toString().trim())
                .putString("Landmark", landmark.getText().toString().trim())
                .putString("pincode", pincode.getText().toString().trim())
                .apply();
        Toast.makeText(this, "Details saved", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getApplicationContext(), Other_Product_AddtoCartActivity.class));
        finish();
    }
}
