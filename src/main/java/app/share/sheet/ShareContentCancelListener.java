/*
 * Cancelling the share-content bottom sheet reports to the sheet's controller through
 * onSheetVisibilityChanged, passing true.
 */
package app.share.sheet;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.selrevel.refactor.common.sharecontent.ShareContentModalBottomSheet;

public final class ShareContentCancelListener implements DialogInterface.OnCancelListener {
    public final ShareContentModalBottomSheet bottomSheet;

    public ShareContentCancelListener(ShareContentModalBottomSheet shareContentModalBottomSheet) {
        super();
        this.bottomSheet = shareContentModalBottomSheet;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        ShareContentModalBottomSheet shareContentModalBottomSheet = this.bottomSheet;
        // A null sheet fails fast with NullPointerException.
        Intrinsics.checkNotNullParameter(shareContentModalBottomSheet, "this$0");
        ShareSheetController shareSheetController = shareContentModalBottomSheet.getSheetListener();
        // With no controller attached, the cancel goes unreported.
        if (shareSheetController != null) {
            shareSheetController.onSheetVisibilityChanged(true);
        }
    }
}
