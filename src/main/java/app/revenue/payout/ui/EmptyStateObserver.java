/*
 * Shows the payout screen's empty-state layout while the observed flag is true and hides it
 * otherwise, using the shared view animations.
 */
package app.revenue.payout.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity;

import app.anim.ViewAnimations;

public final class EmptyStateObserver implements Observer {
    public final RevenuePayoutActivity activity;

    public EmptyStateObserver(RevenuePayoutActivity revenuePayoutActivity) {
        this.activity = revenuePayoutActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing throws NullPointerException on a null value, so the source must emit true or
        // false.
        boolean isEmpty = (Boolean) obj;
        ConstraintLayout emptyState = this.activity.binding.emptyState;
        if (isEmpty) {
            ViewAnimations.show(emptyState);
        } else {
            ViewAnimations.hide(emptyState);
        }
    }
}
