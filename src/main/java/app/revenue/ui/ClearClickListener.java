/*
 * Forwards a click to the activity's toggleSearch; this class clears no text or filter itself.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

public final class ClearClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public ClearClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is unused, so behaviour depends only on the activity.
        this.activity.toggleSearch();
    }
}
