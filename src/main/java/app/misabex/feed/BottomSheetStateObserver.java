/*
 * Drives the feed fragment's bottom sheet from a LiveData Boolean: true expands the sheet and
 * false hides it. The observer keeps only the fragment reference and reads the fragment's
 * bottomSheetBehavior field on every change, so that field must be set before the first value
 * arrives.
 */
package app.misabex.feed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.feed.MisabexFeedFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateObserver implements Observer {
    public final MisabexFeedFragment fragment;

    public BottomSheetStateObserver(MisabexFeedFragment misabexFeedFragment) {
        this.fragment = misabexFeedFragment;
    }

    @Override
    public final void onChanged(Object object) {
        MisabexFeedFragment misabexFeedFragment = this.fragment;
        Boolean expanded = (Boolean) object;
        Intrinsics.checkNotNullParameter(misabexFeedFragment, "this$0");
        // A null value fails this check and throws, rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(expanded, "it");
        boolean booleanValue = expanded;
        // The field is read once per change. If it is still null, either branch throws the
        // uninitialized-property exception before any state is applied.
        BottomSheetBehavior<View> bottomSheetBehavior = misabexFeedFragment.bottomSheetBehavior;
        int state;
        if (booleanValue) {
            if (bottomSheetBehavior == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            }
            state = BottomSheetBehavior.STATE_EXPANDED;
        } else {
            if (bottomSheetBehavior == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
            }
            state = BottomSheetBehavior.STATE_HIDDEN;
        }
        bottomSheetBehavior.setState(state);
    }
}
