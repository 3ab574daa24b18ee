/*
 * On a finger down wherever it is attached, clears focus from the search input and hides the
 * keyboard, but only if the input had focus.
 */
package app.revenue.payout.ui;

import android.view.MotionEvent;
import android.view.View;

import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity;

import app.databinding.RevenuePayoutBinding;

public final class SearchTouchListener implements View.OnTouchListener {
    public final RevenuePayoutActivity activity;

    public SearchTouchListener(RevenuePayoutActivity revenuePayoutActivity) {
        this.activity = revenuePayoutActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A touch outside the focused search field takes the focus away from it
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            RevenuePayoutBinding binding = this.activity.binding;
            if (binding.searchInput.isFocused()) {
                this.activity.binding.searchInput.clearFocus();
                this.activity.hideKeyboard();
            }
        }
        // Returning false leaves the touch unconsumed, so the touched view still gets its normal
        // handling for this and later events.
        return false;
    }
}
