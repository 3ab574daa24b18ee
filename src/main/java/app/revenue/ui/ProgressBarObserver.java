/*
 * Mirrors the observed loading flag onto the activity's progress bar, animating it in while true
 * and out while false.
 */
package app.revenue.ui;

import android.widget.ProgressBar;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;

public final class ProgressBarObserver implements Observer {
    public final RevenueDetailsActivity activity;

    public ProgressBarObserver(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RevenueDetailsActivity activity = this.activity;
        // The flag is unboxed in the test, so it must be a non-null Boolean.
        Boolean loading = (Boolean) obj;
        // Looked up once and shared by both branches.
        ProgressBar bar = activity.binding.progressBar;
        if (loading) {
            ViewAnimations.show(bar);
        } else {
            ViewAnimations.hide(bar);
        }
    }
}
