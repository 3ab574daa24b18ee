/*
 * On each search query change, asks the view model to reload payouts and shows or hides the
 * clear-search icon depending on whether the query has text.
 */
package app.revenue.payout.ui;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.revenue.revenuepayout.RevenuePayoutActivity;

import app.anim.ViewAnimations;

public final class SearchIconObserver implements Observer {
    public final RevenuePayoutActivity activity;

    public SearchIconObserver(RevenuePayoutActivity revenuePayoutActivity) {
        this.activity = revenuePayoutActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String query = (String) obj;
        // The reload runs for every emitted query, empty ones included, and 1500L is passed
        // unchanged.
        this.activity.getViewModel().getRevenuePayout(1500L);
        ImageView searchIconClose = this.activity.binding.searchIconClose;
        // An empty string hides the icon, and a null query throws NullPointerException on length.
        if (query.length() > 0) {
            ViewAnimations.show(searchIconClose);
        } else {
            ViewAnimations.hide(searchIconClose);
        }
    }
}
