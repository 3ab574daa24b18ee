/*
 * Handles keyboard actions from the search field. Go and Done hide the soft keyboard and are
 * reported as consumed, while every other action id is left to the default handling.
 */
package app.revenue.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final RevenueDetailsActivity activity;

    public SearchEditorActionListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView,
                                        int i,
                                        KeyEvent keyEvent) {
        boolean handled;
        // Returning false lets the TextView apply its own behaviour for other actions such as
        // Search or Next; the key event is never examined.
        if (i != EditorInfo.IME_ACTION_GO && i != EditorInfo.IME_ACTION_DONE) {
            handled = false;
        } else {
            this.activity.hideKeyboard();
            handled = true;
        }
        return handled;
    }
}
