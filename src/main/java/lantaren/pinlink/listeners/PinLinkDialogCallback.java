/*
 * Callback whose single method receives a pin link dialog.
 */
package lantaren.pinlink.listeners;

import com.selrevel.refactor.ixnenor.lantaren.pinlinkdialog.PinLinkDialog;

public interface PinLinkDialogCallback {
    void onPinLinkDialog(PinLinkDialog pinLinkDialog);
}
