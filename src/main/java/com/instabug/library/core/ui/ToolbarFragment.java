package com.instabug.library.core.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selrevel.R;

import app.ui.presenter.ToolbarBackListener;
import app.ui.presenter.ToolbarCloseListener;

/**
 * An SDK screen with its own toolbar: the title the screen names, a left button that closes (or
 * goes back when the screen was put over another) and a right button the screen handles.
 */
public abstract class ToolbarFragment extends InstabugBaseFragment {

    public abstract int getLayoutId();

    public abstract String getScreenTitle();

    public abstract void setupViews(View view, Bundle savedInstanceState);

    public abstract void onRightButtonClicked();

    @Override
    public int getLayout() {
        return getLayoutId();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        TextView title = view.findViewById(R.id.instabug_fragment_title);
        if (title != null) {
            title.setText(getScreenTitle());
        }
        View left = view.findViewById(R.id.instabug_btn_toolbar_left);
        if (left != null) {
            boolean over = getParentFragmentManager().getBackStackEntryCount() > 0;
            left.setOnClickListener(over ? new ToolbarBackListener(this) : new ToolbarCloseListener(this));
        }
        View right = view.findViewById(R.id.instabug_btn_toolbar_right);
        if (right != null) {
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightButtonClicked();
                }
            });
        }
        setupViews(view, savedInstanceState);
    }

    public void onBackButtonClicked() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void onCloseButtonClicked() {
        finish2();
    }
}
