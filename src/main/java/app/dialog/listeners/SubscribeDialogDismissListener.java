/*
 * Cancel handler of the subscribe confirmation prompt. It dismisses the subscribe sheet itself and
 * ignores the DialogInterface and the which value it receives.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.component.SubscribeDialog;

public final class SubscribeDialogDismissListener implements DialogInterface.OnClickListener {
    public final SubscribeDialog dialog;

    public SubscribeDialogDismissListener(SubscribeDialog subscribeDialog) {
        this.dialog = subscribeDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
    }
}
