/*
 * Resizes the open captions bottom sheet whenever the editor fragment's view moves its bottom
 * edge. It looks the sheet up by its fragment tag in the activity's fragment manager. It then sets
 * the sheet behaviour's peek height to the sheet's screen height, and has the sheet apply its
 * height with the fragment's peek height.
 */
package app.timeline.captions2;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;
import com.fenriro.android.sdk.ve.timeline.object.ObjectEffectEditorFragment;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;
import captions.databinding.CaptionsEditorBinding;

public final class CaptionsLayoutListener implements View.OnLayoutChangeListener {
    public final ObjectEffectEditorFragment fragment;

    public CaptionsLayoutListener(ObjectEffectEditorFragment objectEffectEditorFragment) {
        this.fragment = objectEffectEditorFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ObjectEffectEditorFragment objectEffectEditorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(objectEffectEditorFragment, "this$0");
        // Layout passes that leave the bottom edge where it was do nothing.
        if (bottom - oldBottom != 0) {
            Fragment sheetFragment = objectEffectEditorFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("CaptionsBottomSheet");
            // If no fragment is stored under that tag, or the fragment is of another type, nothing
            // happens.
            if (sheetFragment instanceof CaptionsBottomSheet) {
                CaptionsBottomSheet captionsBottomSheet = (CaptionsBottomSheet) sheetFragment;
                int playbackControlsOffset = objectEffectEditorFragment.getPeekHeight();
                Dialog dialog = captionsBottomSheet.getDialog();
                // If the dialog or its sheet view is missing, the peek-height step is skipped but
                // applyHeight below still runs.
                if (dialog != null) {
                    View findViewById = dialog.findViewById(R.id.design_bottom_sheet);
                    if (findViewById != null) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById);
                        Intrinsics.checkNotNullExpressionValue(behavior, "from(this)");
                        behavior.setPeekHeight(captionsBottomSheet.getScreenHeight());
                    }
                }
                CaptionsEditorBinding captionsEditorBinding = captionsBottomSheet.getBinding();
                // Throws when the sheet has no binding, rather than passing null to applyHeight.
                Intrinsics.checkNotNull(captionsEditorBinding);
                captionsBottomSheet.applyHeight(captionsEditorBinding, playbackControlsOffset);
            }
        }
    }
}
