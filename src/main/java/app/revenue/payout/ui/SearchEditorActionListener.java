/*
 * Hides the keyboard when the search field's IME action is Go or Done, and reports only those two
 * actions as handled.
 */
package app.revenue.payout.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final RevenuePayoutActivity activity;

    public SearchEditorActionListener(RevenuePayoutActivity revenuePayoutActivity) {
        this.activity = revenuePayoutActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        // Other action ids return false, so the platform still applies its default handling, such
        // as moving focus on Next. The key event is never read.
        if (actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_DONE) {
            handled = false;
        } else {
            this.activity.hideKeyboard();
            handled = true;
        }
        return handled;
    }
}
