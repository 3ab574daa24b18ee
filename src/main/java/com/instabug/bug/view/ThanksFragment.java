package com.instabug.bug.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.selrevel.R;

/**
 * The screen shown once a report has reached the server; a tap closes the reporting screens.
 */
public class ThanksFragment extends InstabugBaseFragment {

    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_thanks;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        TextView title = findViewById(R.id.txt_thanks_title);
        title.setText(getLocalizedString(R.string.instabug_str_thank_you));
        view.setOnClickListener(v -> finish2());
    }
}
