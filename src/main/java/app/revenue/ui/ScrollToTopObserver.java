/*
 * Smoothly scrolls the revenue item list back to its first position when the observed flag is
 * true; a false value does nothing.
 */
package app.revenue.ui;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import androidx.lifecycle.Observer;

public final class ScrollToTopObserver implements Observer {
    public final RevenueDetailsActivity activity;

    public ScrollToTopObserver(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RevenueDetailsActivity activity = this.activity;
        Boolean scrollToTop = (Boolean) obj;
        if (scrollToTop) {
            // Position 0 is the first adapter item; the smooth scroll animates there instead of
            // jumping.
            activity.binding.itemList.smoothScrollToPosition(0);
        }
    }
}
