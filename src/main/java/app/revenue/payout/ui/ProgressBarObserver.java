/*
 * Shows the payout screen's progress bar while the observed loading flag is true and hides it when
 * it turns false.
 */
package app.revenue.payout.ui;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity;

import app.anim.ViewAnimations;

public final class ProgressBarObserver implements Observer {
    public final RevenuePayoutActivity activity;

    public ProgressBarObserver(RevenuePayoutActivity revenuePayoutActivity) {
        this.activity = revenuePayoutActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value fails on unboxing with NullPointerException, so only true or false may be
        // emitted.
        boolean isLoading = (Boolean) obj;
        ProgressBar progressBar = this.activity.binding.progressBar;
        if (isLoading) {
            ViewAnimations.show(progressBar);
        } else {
            ViewAnimations.hide(progressBar);
        }
    }
}
