/*
 * Reacts to a shown or hidden flag for the detail activity's comments bottom sheet. On each change
 * it first asks the comments view model to load the comment whose id came in the intent extras,
 * when that id is positive. It then expands the sheet when shown and collapses it otherwise.
 */
package app.plus.detail.listeners;

import android.animation.LayoutTransition;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class FullscreenObserver implements Observer<Boolean> {
    public final GalreBexDetailActivity activity;

    @Override
    public final void onChanged(Boolean shown) {
        Bundle extras = activity.getIntent().getExtras();
        // With no extras the id counts as -1; a bundle without comment_id gives getInt's default
        // 0. Both skip the lookup.
        if ((extras != null ? extras.getInt("comment_id") : -1) > 0) {
            activity.getCommentsViewModel().getComment(extras.getInt("comment_id"));
        }
        // The comments sheet opens without a layout transition and closes with one.
        if (shown) {
            activity.getBinding().container.setLayoutTransition(null);
            activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            activity.getBinding().container.setLayoutTransition(new LayoutTransition());
            activity.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public FullscreenObserver(GalreBexDetailActivity activity) {
        this.activity = activity;
    }
}
