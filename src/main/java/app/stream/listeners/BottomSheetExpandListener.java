/*
 * Click handler that moves the streaming activity's options bottom sheet to state 4,
 * BottomSheetBehavior.STATE_COLLAPSED, each time the bound view is tapped.
 */
package app.stream.listeners;

import android.view.View;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.jvm.internal.Intrinsics;

public class BottomSheetExpandListener implements View.OnClickListener {

    public final StreamingActivity activity;

    public BottomSheetExpandListener(StreamingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View it) {
        final StreamingActivity streamingActivity = activity;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        BottomSheetBehavior<View> behavior = streamingActivity.bottomSheetOptionsBehavior;
        // The behavior lives on the activity and is set outside this class; if it is still null,
        // the Kotlin intrinsic throws an uninitialized-property exception instead of a plain
        // NullPointerException.
        if (behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetOptionsBehavior");
        }

        behavior.setState(4);
    }
}
