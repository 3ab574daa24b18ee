/*
 * Closes the pin link dialog when the attached view is tapped. The captured dialog is null-checked
 * and then dismissed.
 */
package lantaren.pinlink.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog.PinLinkDialog;

public final class PinLinkCloseClickListener implements View.OnClickListener {
    public final PinLinkDialog dialog;

    public PinLinkCloseClickListener(PinLinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PinLinkDialog pinLinkDialog = this.dialog;
        Intrinsics.checkNotNullParameter(pinLinkDialog, "this$0");
        pinLinkDialog.dismiss();
    }
}
