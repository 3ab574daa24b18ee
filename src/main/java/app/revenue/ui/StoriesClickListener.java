/*
 * Toggles the "stories" type filter: clicking selects stories, and clicking again while it is
 * selected clears the type filter.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import java.util.Objects;

public final class StoriesClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public StoriesClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        RevenueDetailsActivity activity = this.activity;
        // A null selection compares unequal, so it leads to selecting stories.
        if (!Objects.equals(activity.getViewModel().getSelectedType().getValue(), "stories")) {
            activity.selectType("stories");
        } else {
            activity.clearType();
        }
    }
}
