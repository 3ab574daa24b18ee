/*
 * Applies the "alltime" period filter on the revenue details screen when the bound view is
 * clicked.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

public final class AllTimeClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public AllTimeClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the type listeners, this does not toggle: repeated clicks select the same period
        // again.
        this.activity.selectPeriod("alltime");
    }
}
