/*
 * Removes the current pin link when tapped. The dialog is dismissed first, then the pin link id is
 * read from the view model and passed to the removal routine.
 */
package lantaren.pinlink.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.RemovePinLinkCoroutineKt;
import com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog.PinLinkDialog;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData;

import java.util.Objects;

public final class PinLinkRemoveClickListener implements View.OnClickListener {
    public final PinLinkDialog dialog;

    public PinLinkRemoveClickListener(PinLinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PinLinkDialog pinLinkDialog = this.dialog;
        Intrinsics.checkNotNullParameter(pinLinkDialog, "this$0");
        pinLinkDialog.dismiss();
        // The view model and its pin link data are read after dismissal, through the same dialog
        // reference.
        LantaRenViewModel viewModel = pinLinkDialog.getViewModel();
        PinLinkData pinLinkData = pinLinkDialog.getViewModel().getPinLinkData();
        // Falls back to 0 when the view model holds no pin link data, so removal is still
        // requested, with id 0.
        int pinLinkId = 0;
        if (pinLinkData != null) {
            pinLinkId = pinLinkData.getPinLinkId();
        }
        // Throws NullPointerException if the dialog returns no view model, before removal starts.
        Objects.requireNonNull(viewModel);
        // runs the removal in the view model's scope
        RemovePinLinkCoroutineKt.removePinLink(viewModel, pinLinkId);
    }
}
