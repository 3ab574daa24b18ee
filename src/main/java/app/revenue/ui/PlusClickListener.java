/*
 * Toggles the "plus" type filter: clicking selects it, and clicking again while it is selected
 * clears the type filter instead.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import java.util.Objects;

public final class PlusClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public PlusClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        RevenueDetailsActivity activity = this.activity;
        // Objects.equals tolerates a null selection, which is treated as not plus and selects it.
        if (!Objects.equals(activity.getViewModel().getSelectedType().getValue(), "plus")) {
            activity.selectType("plus");
        } else {
            activity.clearType();
        }
    }
}
