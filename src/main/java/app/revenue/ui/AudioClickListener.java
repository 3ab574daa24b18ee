/*
 * Toggles the "audio" type filter: a click selects it unless it is already the selected type, in
 * which case the type filter is cleared.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import java.util.Objects;

public final class AudioClickListener implements View.OnClickListener {
    public final RevenueDetailsActivity activity;

    public AudioClickListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        RevenueDetailsActivity activity = this.activity;
        // Objects.equals accepts a null selection, which counts as not audio, so the first click
        // selects it.
        if (!Objects.equals(activity.getViewModel().getSelectedType().getValue(), "audio")) {
            activity.selectType("audio");
        } else {
            activity.clearType();
        }
    }
}
