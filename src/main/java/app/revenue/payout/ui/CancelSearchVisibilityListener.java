/*
 * Shows the payout activity's cancel-search text with the shared animation when the watched view
 * gains focus, and hides it when focus is lost. The activity's binding is read on every call, so
 * it must exist by then.
 */
package app.revenue.payout.ui;

import android.view.View;
import android.widget.TextView;

import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity;

import app.anim.ViewAnimations;

public final class CancelSearchVisibilityListener implements View.OnFocusChangeListener {
    public final RevenuePayoutActivity activity;

    public CancelSearchVisibilityListener(RevenuePayoutActivity revenuePayoutActivity) {
        this.activity = revenuePayoutActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView cancelSearch = this.activity.binding.cancelSearch;
        if (hasFocus) {
            ViewAnimations.show(cancelSearch);
        } else {
            ViewAnimations.hide(cancelSearch);
        }
    }
}
