package lantaren.pinlink.listeners;

import a0.q.t.a.s.n.d1.n;

import android.content.Context;
import android.view.View;

import app.databinding.InputFormBinding2;
import app.dialog.Dialogs;

import b0.a.n0;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel$createPinLink$1;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel$updatePinLink$1;
import com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog.PinLinkDialog;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData;

import java.util.Objects;

/**
 * Save button handler for the pin-link dialog. A valid URL updates the current pin link or creates
 * a new one. An invalid URL shows an error dialog and leaves the pin-link dialog open.
 */
public final class PinLinkSaveClickListener implements View.OnClickListener {
    public final PinLinkDialog dialog;

    public PinLinkSaveClickListener(PinLinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PinLinkDialog pinLinkDialog = this.dialog;
        int defaultValue = PinLinkDialog.DEFAULT_VALUE;
        a0.l.b.f.i(pinLinkDialog, "this$0");
        InputFormBinding2 inputFormBinding2 = pinLinkDialog.binding;
        if (inputFormBinding2 == null) {
            a0.l.b.f.p("binding");
            throw null;
        }
        // String.valueOf turns a null editable into the text "null", so the URL check always gets
        // a non-null string.
        String valueOf = String.valueOf(inputFormBinding2.input.getText());
        if (pinLinkDialog.isValidUrl(valueOf)) {
            boolean firstnameEmpty = true;
            // A non-null pinLinkData in the view model selects the update path. Otherwise a new
            // pin link is created.
            if (pinLinkDialog.getViewModel().pinLinkData != null) {
                LantaRenViewModel viewModel = pinLinkDialog.getViewModel();
                PinLinkData pinLinkData = pinLinkDialog.getViewModel().pinLinkData;
                int pinLinkId = pinLinkData != null ? pinLinkData.getPinLinkId() : 0;
                AgoraUser agoraUser = pinLinkDialog.getViewModel().targetUser;
                // targetUser must be set before Save is pressed. Both paths read it three times,
                // and each read is checked.
                a0.l.b.f.f(agoraUser);
                String firstname = agoraUser.getFirstname();
                // A null first name counts as empty, so getName() becomes the display name. The
                // create branch repeats this rule. firstnameEmpty starts true and only one branch
                // runs per click.
                if (firstname == null) {
                    firstname = "";
                }
                if (firstname.length() != 0) {
                    firstnameEmpty = false;
                }
                if (firstnameEmpty) {
                    AgoraUser agoraUser2 = pinLinkDialog.getViewModel().targetUser;
                    a0.l.b.f.f(agoraUser2);
                    firstname = agoraUser2.getName();
                }
                AgoraUser agoraUser3 = pinLinkDialog.getViewModel().targetUser;
                a0.l.b.f.f(agoraUser3);
                // The update carries the existing pinLinkId so that the same link is changed. The
                // create call below passes 0 in that position.
                PinLinkData updatedData = new PinLinkData(null, null, valueOf, null, firstname, agoraUser3.getAvatar(), pinLinkId, 11, null);
                Objects.requireNonNull(viewModel);
                a0.l.b.f.i(updatedData, "pinLinkData");
                // runs the update in the view model's scope
                n.B0(r.r.a.j(viewModel), n0.c, null, new LantaRenViewModel$updatePinLink$1(viewModel, updatedData, null), 2, null);
            } else {
                LantaRenViewModel viewModel2 = pinLinkDialog.getViewModel();
                AgoraUser agoraUser4 = pinLinkDialog.getViewModel().targetUser;
                a0.l.b.f.f(agoraUser4);
                String firstname2 = agoraUser4.getFirstname();
                if (firstname2 == null) {
                    firstname2 = "";
                }
                if (firstname2.length() != 0) {
                    firstnameEmpty = false;
                }
                if (firstnameEmpty) {
                    AgoraUser agoraUser5 = pinLinkDialog.getViewModel().targetUser;
                    a0.l.b.f.f(agoraUser5);
                    firstname2 = agoraUser5.getName();
                }
                AgoraUser agoraUser6 = pinLinkDialog.getViewModel().targetUser;
                a0.l.b.f.f(agoraUser6);
                PinLinkData newData = new PinLinkData(null, null, valueOf, null, firstname2, agoraUser6.getAvatar(), 0, 75, null);
                Objects.requireNonNull(viewModel2);
                a0.l.b.f.i(newData, "pinLinkData");
                // runs the creation in the view model's scope
                n.B0(r.r.a.j(viewModel2), n0.c, null, new LantaRenViewModel$createPinLink$1(viewModel2, newData, null), 2, null);
            }
            // This runs only on the valid-URL path. The invalid-URL path below never reaches it.
            pinLinkDialog.X4(false, false);
            return;
        }
        Dialogs.DialogFactory dialogFactory = Dialogs.factory;
        Context context = pinLinkDialog.getContext();
        // getContext() is null once the fragment is detached, and requireContext() then throws
        // rather than passing null on.
        if (context == null) {
            context = pinLinkDialog.requireContext();
        }
        a0.l.b.f.h(context, "this.context ?: requireContext()");
        String string = pinLinkDialog.getString(R.string.pin_link_dialog_error_create_update_invalid_url_title);
        a0.l.b.f.h(string, "getString(R.string.pin_l\u2026update_invalid_url_title)");
        String string2 = pinLinkDialog.getString(R.string.pin_link_dialog_error_create_update_invalid_url_description);
        a0.l.b.f.h(string2, "getString(R.string.pin_l\u2026_invalid_url_description)");
        // The error dialog's button only dismisses the error dialog itself, through
        // PinLinkDismissListener.
        Dialogs.DialogFactory.createDialog(dialogFactory, context, string, string2, null, PinLinkDismissListener.INSTANCE, 8).show();
    }
}
