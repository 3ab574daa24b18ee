/*
 * Observer that drives the options bottom sheet from a Boolean: true expands it, and false toggles
 * it between hidden and collapsed. Each change reads bottomSheetOptionsBehavior from the activity,
 * which must already be initialized, or the Kotlin runtime throws an uninitialized-property
 * exception.
 */
package app.stream.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateObserver implements Observer {
    public final StreamingActivity activity;

    @Override
    public final void onChanged(Object value) {
        StreamingActivity streamingActivity = this.activity;
        Boolean expanded = (Boolean) value;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        // A null value fails this check and throws before the sheet is touched.
        Intrinsics.checkNotNullExpressionValue(expanded, "it");
        if (expanded.booleanValue()) {
            BottomSheetBehavior<View> bottomSheetBehavior = streamingActivity.bottomSheetOptionsBehavior;
            if (bottomSheetBehavior != null) {
                // State 3 is BottomSheetBehavior's expanded state.
                bottomSheetBehavior.setState(3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetOptionsBehavior");
                throw null;
            }
        } else {
            BottomSheetBehavior<View> bottomSheetBehavior2 = streamingActivity.bottomSheetOptionsBehavior;
            if (bottomSheetBehavior2 != null) {
                // From hidden (5) the sheet goes to collapsed (4), and from any other state,
                // including expanded, it is hidden. So two false values in a row alternate between
                // hidden and collapsed.
                bottomSheetBehavior2.setState(bottomSheetBehavior2.getState() == 5 ? 4 : 5);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetOptionsBehavior");
                throw null;
            }
        }
    }

    public BottomSheetStateObserver(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }
}
