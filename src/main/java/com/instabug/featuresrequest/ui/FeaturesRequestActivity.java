package com.instabug.featuresrequest.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.ui.custom.FeatureRequestsFragment;
import com.selrevel.R;

/**
 * The feature requests: the list first; a feature's details and the comment form open over it,
 * and back returns through them.
 */
public class FeaturesRequestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ib_fr_activity_features_request);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ib_fr_fragment_container, new FeatureRequestsFragment())
                    .commit();
        }
    }

    /** Opens a screen over the current one, which stays below it; back closes it. */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.ib_fr_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
