package lantaren.pinlink.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog.PinLinkDialog;

/**
 * This listener is stateless, so one shared INSTANCE serves every error dialog. It only dismisses
 * the dialog it belongs to.
 */
public final class PinLinkDismissListener implements DialogInterface.OnClickListener {
    public static final PinLinkDismissListener INSTANCE = new PinLinkDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultValue = PinLinkDialog.DEFAULT_VALUE;
        dialogInterface.dismiss();
    }
}
