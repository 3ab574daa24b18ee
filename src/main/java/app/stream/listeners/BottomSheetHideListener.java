/*
 * Click handler that collapses the activity's options bottom sheet and then asks for confirmation
 * to end the stream.
 */
package app.stream.listeners;

import android.view.View;

import com.selrevel.refactor.stream.activities.StreamingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetHideListener implements View.OnClickListener {
    public final StreamingActivity activity;

    @Override
    public final void onClick(View view) {
        StreamingActivity streamingActivity = this.activity;
        String[] permissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(streamingActivity, "this$0");
        BottomSheetBehavior<View> bottomSheetBehavior = streamingActivity.bottomSheetOptionsBehavior;
        if (bottomSheetBehavior != null) {
            // State 4 is BottomSheetBehavior's collapsed state, and the sheet is collapsed before
            // the confirmation is shown.
            bottomSheetBehavior.setState(4);
            streamingActivity.showEndStreamConfirmation();
            return;
        }
        // Reached only when bottomSheetOptionsBehavior was never set; the Kotlin runtime throws
        // its uninitialized-property exception, so no confirmation appears.
        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetOptionsBehavior");
        throw null;
    }

    public BottomSheetHideListener(StreamingActivity streamingActivity) {
        this.activity = streamingActivity;
    }
}
