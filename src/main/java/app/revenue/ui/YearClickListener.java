/*
 * Applies the "year" period filter on the revenue details screen when the bound view is clicked.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

public final class YearClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public YearClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Clicking again simply re-selects year.
        this.activity.selectPeriod("year");
    }
}
