/*
 * Opens the caption text editor in a new CaptionsEditingBottomSheet. It is shown through the
 * activity's support fragment manager rather than this sheet's child manager, so it is not nested
 * in this sheet, and requireActivity throws if the sheet is detached.
 */
package app.timeline.captions;

import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsEditingBottomSheet;

public final class CaptionsEditOpenListener implements View.OnClickListener {
    public final CaptionsBottomSheet owner;

    @Override
    public final void onClick(View view) {
        CaptionsBottomSheet owner = this.owner;
        // playCaptions(false) runs on the shared model first, so it completes before the editing sheet
        // appears.
        owner.getViewModel().playCaptions(false);
        new CaptionsEditingBottomSheet()
                .show(owner.requireActivity().getSupportFragmentManager(), "CaptionsEditingBottomSheet");
    }

    public CaptionsEditOpenListener(CaptionsBottomSheet captionsBottomSheet) {
        this.owner = captionsBottomSheet;
    }
}
