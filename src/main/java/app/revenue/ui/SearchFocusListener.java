/*
 * Swaps the search bar's accessory views as the search field gains or loses focus. While it has
 * focus, a cancel label replaces the filter icons. On losing focus the activity picks the right
 * filter icon again.
 */
package app.revenue.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;

import app.anim.ViewAnimations;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final RevenueDetailsActivity activity;

    public SearchFocusListener(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onFocusChange(View v,
                                    boolean focused) {
        RevenueDetailsActivity activity = this.activity;
        // Both filter icons are hidden, so neither the passive nor the active filter state shows
        // while the user types.
        if (focused) {
            TextView cancelSearch = activity.binding.cancelSearch;
            ViewAnimations.show(cancelSearch);
            ImageView filterPasive = activity.binding.filterPasive;
            ViewAnimations.hide(filterPasive);
            ImageView filterActive = activity.binding.filterActive;
            ViewAnimations.hide(filterActive);
        } else {
            TextView cancelSearch = activity.binding.cancelSearch;
            ViewAnimations.hide(cancelSearch);
            // The icons are not simply shown again; updateFilterIcons chooses which one fits the
            // current filters.
            activity.updateFilterIcons();
        }
    }
}
