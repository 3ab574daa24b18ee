/*
 * Applies the "today" period filter on the revenue details screen when the bound view is clicked.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

public final class TodayClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public TodayClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Clicking again simply re-selects today.
        this.activity.selectPeriod("today");
    }
}
