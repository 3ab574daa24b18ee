/*
 * Toolbar close-button click handler that forwards every click, ignoring the clicked view, to the
 * fragment's close callback.
 */
package app.ui.presenter;

import android.view.View;

import com.instabug.library.core.ui.ToolbarFragment;

public class ToolbarCloseListener implements View.OnClickListener {

    public final ToolbarFragment fragment;

    public ToolbarCloseListener(ToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onCloseButtonClicked();
    }
}
