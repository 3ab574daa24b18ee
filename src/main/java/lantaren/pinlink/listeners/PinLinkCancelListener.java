/*
 * Dismisses the pin link dialog when it is cancelled. It uses the dialog captured at construction
 * rather than the interface passed to the callback.
 */
package lantaren.pinlink.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog.PinLinkDialog;

public final class PinLinkCancelListener implements DialogInterface.OnCancelListener {
    public final PinLinkDialog dialog;

    public PinLinkCancelListener(PinLinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        PinLinkDialog pinLinkDialog = this.dialog;
        // A null captured dialog throws here instead of being dismissed.
        Intrinsics.checkNotNullParameter(pinLinkDialog, "this$0");
        pinLinkDialog.dismiss();
    }
}
