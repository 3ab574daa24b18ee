package lantaren.pinlink.listeners;

import a0.q.t.a.s.n.d1.n;

import android.view.View;

import b0.a.n0;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel$removePinLink$1;
import com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog.PinLinkDialog;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData;

import java.util.Objects;

/**
 * Remove button handler. It launches the removal of the current pin link.
 */
public final class PinLinkRemoveClickListener implements View.OnClickListener {
    public final PinLinkDialog dialog;

    public PinLinkRemoveClickListener(PinLinkDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PinLinkDialog pinLinkDialog = this.dialog;
        int defaultValue = PinLinkDialog.DEFAULT_VALUE;
        a0.l.b.f.i(pinLinkDialog, "this$0");
        // X4 is called before the removal is launched. Save makes this call after launching.
        pinLinkDialog.X4(false, false);
        LantaRenViewModel viewModel = pinLinkDialog.getViewModel();
        PinLinkData pinLinkData = pinLinkDialog.getViewModel().pinLinkData;
        // With no pinLinkData the removal is still launched, with id 0.
        int pinLinkId = 0;
        if (pinLinkData != null) {
            pinLinkId = pinLinkData.getPinLinkId();
        }
        Objects.requireNonNull(viewModel);
        // runs the removal in the view model's scope
        n.B0(r.r.a.j(viewModel), n0.c, null, new LantaRenViewModel$removePinLink$1(viewModel, pinLinkId, null), 2, null);
    }
}
