/*
 * Reacts to a sheet-visibility flag by expanding or hiding the bottom sheet together with the
 * dimmed backdrop. It then re-applies the sort and period values held by the view model, so the
 * activity's filter selection is pushed through selectType and selectPeriod again after every open
 * or close.
 */
package app.revenue.ui;

import android.view.View;

import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;

public final class BottomSheetObserver implements Observer {
    public final RevenueDetailsActivity activity;

    public BottomSheetObserver(RevenueDetailsActivity revenueDetailsActivity) {
        this.activity = revenueDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        RevenueDetailsActivity activity = this.activity;
        // The value must be a non-null Boolean, since it is unboxed in the test below.
        Boolean showSheet = (Boolean) obj;
        if (showSheet) {
            BottomSheetBehavior<View> behavior = activity.bottomSheetBehavior;
            // Each sheet state is paired with the matching dim view animation, so the backdrop
            // shows only while the sheet is expanded.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            View dimBackgroundView = activity.binding.dimBackgroundView;
            ViewAnimations.show(dimBackgroundView);
        } else {
            BottomSheetBehavior behavior = activity.bottomSheetBehavior;
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            View dimBackgroundView = activity.binding.dimBackgroundView;
            ViewAnimations.hide(dimBackgroundView);
        }
        // Re-apply the filters that are currently in effect
        String type = activity.getViewModel().getSort().getValue();
        // Each value is re-applied only when set, so an unset sort or period leaves the current
        // selection untouched.
        if (type != null) {
            activity.selectType(type);
        }
        String period = activity.getViewModel().getPeriod().getValue();
        if (period != null) {
            activity.selectPeriod(period);
        }
    }
}
