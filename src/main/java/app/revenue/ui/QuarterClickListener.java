/*
 * Applies the "quarter" period filter on the revenue details screen when the bound view is
 * clicked.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

public final class QuarterClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public QuarterClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Repeated clicks re-select quarter; nothing is cleared.
        this.activity.selectPeriod("quarter");
    }
}
