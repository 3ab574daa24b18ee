/*
 * Handles clicks by comparing the view model's selected type with "misabex", then either selecting
 * that type or clearing the type filter when it already matches.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import java.util.Objects;

/**
 * Toggles the misabex type filter.
 */
public final class MisabexClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public MisabexClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        RevenueDetailsActivity activity = this.activity;
        // A null or different selection both lead to selectType, so only an exact match clears.
        if (!Objects.equals(activity.getViewModel().getSelectedType().getValue(), "misabex")) {
            activity.selectType("misabex");
        } else {
            activity.clearType();
        }
    }
}
