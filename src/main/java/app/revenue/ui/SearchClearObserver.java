/*
 * Runs on each search query change: it asks the view model to reload revenue details and shows the
 * close icon only while the query is non-empty.
 */
package app.revenue.ui;

import android.widget.ImageView;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;

public final class SearchClearObserver implements Observer {
    public final RevenueDetailsActivity activity;

    public SearchClearObserver(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RevenueDetailsActivity activity = this.activity;
        String query = (String) obj;
        // The reload is requested on every change, including when the query becomes empty.
        activity.getViewModel().getRevenueDetails(1500L);
        ImageView searchIconClose = activity.binding.searchIconClose;
        // The query must be non-null: "ab" has length 2 and shows the icon, while "" hides it.
        if (query.length() > 0) {
            ViewAnimations.show(searchIconClose);
        } else {
            ViewAnimations.hide(searchIconClose);
        }
    }
}
