/*
 * Toggles the "post" type filter: a click selects post, and a click while post is already selected
 * clears the type filter.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import java.util.Objects;

public final class PostClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public PostClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        RevenueDetailsActivity activity = this.activity;
        // A null selection is simply unequal, so it leads to selectType rather than clearType.
        if (!Objects.equals(activity.getViewModel().getSelectedType().getValue(), "post")) {
            activity.selectType("post");
        } else {
            activity.clearType();
        }
    }
}
