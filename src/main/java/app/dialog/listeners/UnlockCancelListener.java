package app.dialog.listeners;

import android.view.View;

import com.selrevel.refactor.component.UnlockDialog;

public final class UnlockCancelListener implements View.OnClickListener {
    public final UnlockDialog dialog;

    public UnlockCancelListener(UnlockDialog unlockDialog) {
        this.dialog = unlockDialog;
    }

    @Override
    public final void onClick(View view) {
        UnlockDialog dialog = this.dialog;
        UnlockDialog.UnlockListener listener = dialog.getListener();
        // The listener is told before the dismiss call. A null listener skips only the notification.
        if (listener != null) {
            listener.onUnlocked();
        }
        dialog.dismiss();
    }
}
