/*
 * Toolbar back-button click handler: hides the soft keyboard when focused, then forwards the click
 * to the fragment.
 */
package app.ui.presenter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.core.ui.ToolbarFragment;

import app.media2.CoreUtils;

public class ToolbarBackListener implements View.OnClickListener {

    public final ToolbarFragment fragment;

    public ToolbarBackListener(ToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity() is null when the fragment is detached; the back callback still runs then.
        if (activity != null) {
            CoreUtils.hideKeyboardIfFocused(activity);
        }
        fragment.onBackButtonClicked();
    }
}
