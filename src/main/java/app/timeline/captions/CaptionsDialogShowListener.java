/*
 * Configures the captions dialog as it is shown. It locates the Material bottom-sheet container,
 * takes its peek height from the owning sheet, starts it collapsed, and blocks hiding by swipe or
 * by touching outside.
 */
package app.timeline.captions;

import android.content.DialogInterface;
import android.view.View;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CaptionsDialogShowListener implements DialogInterface.OnShowListener {
    public final CaptionsDialog dialog;
    public final CaptionsBottomSheet owner;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        CaptionsDialog dialog = this.dialog;
        CaptionsBottomSheet owner = this.owner;
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        // If the container view is absent, nothing is changed, including outside-touch cancelling,
        // which then keeps its previous setting.
        if (view != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            behavior.setPeekHeight(owner.getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            behavior.setHideable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public CaptionsDialogShowListener(CaptionsDialog sheetDialog, CaptionsBottomSheet captionsBottomSheet) {
        this.dialog = sheetDialog;
        this.owner = captionsBottomSheet;
    }
}
