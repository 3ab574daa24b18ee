// Stand-in for the Leku location picker (com.adevinta.android:leku is not served, nor is the Google Maps
// SDK under it): no map is drawn and no place is looked up. The screen takes the place typed into its
// field and answers RESULT_OK with it as "location_address"; back answers RESULT_CANCELED.
package com.adevinta.leku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class LocationPickerActivity extends AppCompatActivity {
    public static final String LOCATION_ADDRESS = "location_address";

    public EditText placeInput;
    public Button selectButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        placeInput = new EditText(this);
        placeInput.setHint("Place");
        placeInput.setSingleLine(true);
        selectButton = new Button(this);
        selectButton.setText("Select");
        selectButton.setOnClickListener(view -> {
            String place = placeInput.getText().toString().trim();
            if (place.isEmpty()) {
                placeInput.setError("Type a place");
                return;
            }
            setResult(Activity.RESULT_OK, new Intent().putExtra(LOCATION_ADDRESS, place));
            finish();
        });
        layout.addView(placeInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(selectButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    /**
     * Builds the picker's intent. The publish screen sets the maps key (d) and the picker's display
     * switches under the members it calls (b to g, b(), c(), d()); with no map here only the key is
     * carried in the intent, and the switches change nothing.
     */
    public static class Builder {
        public boolean b = true;
        public boolean c;
        public String d;
        public boolean e;
        public boolean f = true;
        public boolean g = true;

        public Builder b() {
            return this;
        }

        public Builder c() {
            return this;
        }

        public Builder d() {
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, LocationPickerActivity.class).putExtra("geoloc_api_key", d);
        }
    }
}
