/*
 * Toggles the "live" type filter: one click selects it, and a second click while it is still
 * selected clears the type filter.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import java.util.Objects;

public final class LiveClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public LiveClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        RevenueDetailsActivity activity = this.activity;
        // A null selection counts as different, so the first click on a fresh screen always
        // selects live.
        if (!Objects.equals(activity.getViewModel().getSelectedType().getValue(), "live")) {
            activity.selectType("live");
        } else {
            activity.clearType();
        }
    }
}
