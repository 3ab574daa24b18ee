/*
 * Shows the value of one DisclaimerItem, passed in the fragment arguments under "disclaimer", in a
 * single text view, and leaves the view empty when the arguments or the item are missing.
 */
package com.instabug.bug.view.disclaimer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selrevel.R;
import com.instabug.library.core.ui.InstabugBaseFragment;

public class DisclaimerDetailsFragment extends InstabugBaseFragment {
    public TextView detailsView;

    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_disclaimer_details;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        detailsView = (TextView) findViewById(R.id.instabug_disclaimer_details);

        if (getArguments() == null) return;

        DisclaimerItem item = (DisclaimerItem) getArguments().getSerializable("disclaimer");

        // A null value appears as the text "null", because String.valueOf turns a null object into
        // that string.
        if (item != null && detailsView != null)
            detailsView.setText(String.valueOf(item.value));
    }
}
