/*
 * Applies the "month" period filter on the revenue details screen when the bound view is clicked.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

public final class MonthClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public MonthClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // No toggle here: clicking again just re-selects month.
        this.activity.selectPeriod("month");
    }
}
