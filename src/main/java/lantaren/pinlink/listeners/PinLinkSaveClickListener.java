/*
 * Saves the URL typed into the pin link dialog. If the text passes the dialog's URL check, it
 * builds pin link data from the URL and the target user's display name and avatar. It updates the
 * existing link if the view model holds one and creates a new one otherwise, then dismisses the
 * dialog. If the check fails, the dialog stays open and an info dialog with an invalid-URL title
 * and description is shown. A valid save needs the target user to be set, since each read of it is
 * null-checked and throws.
 */
package lantaren.pinlink.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.databinding.InputFormBinding2;
import app.dialog.Dialogs;


import com.selrevel.R;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.CreatePinLinkKt;
import com.selrevel.refactor.ixnenor.lantaren.UpdatePinLinkCoroutineKt;
import com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog.PinLinkDialog;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData;

import java.util.Objects;

public final class PinLinkSaveClickListener implements View.OnClickListener {
    public final PinLinkDialog dialog;

    public PinLinkSaveClickListener(PinLinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PinLinkDialog pinLinkDialog = this.dialog;
        Intrinsics.checkNotNullParameter(pinLinkDialog, "this$0");
        InputFormBinding2 inputFormBinding2 = pinLinkDialog.getBinding();
        if (inputFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // String.valueOf turns a null text into the string "null", so the check below always
        // receives a non-null string.
        String valueOf = String.valueOf(inputFormBinding2.input.getText());
        if (pinLinkDialog.isValidUrl(valueOf)) {
            // Starts true and is cleared only when the first name has characters. Only one of the
            // two branches runs, so the flag is used once.
            boolean firstnameEmpty = true;
            // Existing data selects the update path, which keeps that link's id; no data selects
            // the create path with id 0.
            if (pinLinkDialog.getViewModel().getPinLinkData() != null) {
                LantaRenViewModel viewModel = pinLinkDialog.getViewModel();
                PinLinkData pinLinkData = pinLinkDialog.getViewModel().getPinLinkData();
                // Reuses the current link's id so the update targets that link.
                int pinLinkId = pinLinkData != null ? pinLinkData.getPinLinkId() : 0;
                AgoraUser agoraUser = pinLinkDialog.getViewModel().getTargetUser();
                Intrinsics.checkNotNull(agoraUser);
                String firstname = agoraUser.getFirstname();
                // A null first name is treated as empty.
                if (firstname == null) {
                    firstname = "";
                }
                if (firstname.length() != 0) {
                    firstnameEmpty = false;
                }
                // An empty first name falls back to the user's name: first name "" with name "n1"
                // gives "n1", while first name "Ann" stays "Ann".
                if (firstnameEmpty) {
                    AgoraUser agoraUser2 = pinLinkDialog.getViewModel().getTargetUser();
                    Intrinsics.checkNotNull(agoraUser2);
                    firstname = agoraUser2.getName();
                }
                AgoraUser agoraUser3 = pinLinkDialog.getViewModel().getTargetUser();
                Intrinsics.checkNotNull(agoraUser3);
                // Arguments in order: two empty strings, the typed URL, null, the chosen display
                // name, the target user's avatar, and the pin link id.
                PinLinkData updatedData = new PinLinkData("", "", valueOf, null, firstname, agoraUser3.getAvatar(), pinLinkId);
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(updatedData, "pinLinkData");
                // runs the update in the view model's scope
                UpdatePinLinkCoroutineKt.updatePinLink(viewModel, updatedData);
            } else {
                LantaRenViewModel viewModel2 = pinLinkDialog.getViewModel();
                AgoraUser agoraUser4 = pinLinkDialog.getViewModel().getTargetUser();
                Intrinsics.checkNotNull(agoraUser4);
                // The display name is chosen here by the same rule as on the update path.
                String firstname2 = agoraUser4.getFirstname();
                if (firstname2 == null) {
                    firstname2 = "";
                }
                if (firstname2.length() != 0) {
                    firstnameEmpty = false;
                }
                if (firstnameEmpty) {
                    AgoraUser agoraUser5 = pinLinkDialog.getViewModel().getTargetUser();
                    Intrinsics.checkNotNull(agoraUser5);
                    firstname2 = agoraUser5.getName();
                }
                AgoraUser agoraUser6 = pinLinkDialog.getViewModel().getTargetUser();
                Intrinsics.checkNotNull(agoraUser6);
                // Built like the update data, except that the id is 0 because no link exists yet.
                PinLinkData newData = new PinLinkData("", "", valueOf, null, firstname2, agoraUser6.getAvatar(), 0);
                Objects.requireNonNull(viewModel2);
                Intrinsics.checkNotNullParameter(newData, "pinLinkData");
                // runs the creation in the view model's scope
                CreatePinLinkKt.createPinLink(viewModel2, newData);
            }
            // Reached only after a valid URL, once the update or create has been started.
            pinLinkDialog.dismiss();
            return;
        }
        // Falls back to requireContext, which throws IllegalStateException if the dialog is not
        // attached.
        Context context = pinLinkDialog.getContext();
        if (context == null) {
            context = pinLinkDialog.requireContext();
        }
        Intrinsics.checkNotNullExpressionValue(context, "this.context ?: requireContext()");
        String string = pinLinkDialog.getString(R.string.pin_link_dialog_error_create_update_invalid_url_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pin_l\u2026update_invalid_url_title)");
        String string2 = pinLinkDialog.getString(R.string.pin_link_dialog_error_create_update_invalid_url_description);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.pin_l\u2026_invalid_url_description)");
        // The info dialog's button uses the shared dismiss handler, so it closes only the info
        // dialog, and the pin link dialog stays open for another try.
        Dialogs.DialogFactory.createInfoDialog(context, string, string2, null, PinLinkDismissListener.INSTANCE).show();
    }
}
