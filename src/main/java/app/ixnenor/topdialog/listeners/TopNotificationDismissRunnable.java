/*
 * A Runnable that dismisses a top notification dialog, so the dismissal can be posted or scheduled
 * as a task instead of being tied to a click.
 */
package app.ixnenor.topdialog.listeners;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;

import com.selrevel.refactor.ixnenor.topdialog.TopNotificationDialog;

public final class TopNotificationDismissRunnable implements Runnable {
    public final TopNotificationDialog dialog;

    public TopNotificationDismissRunnable(TopNotificationDialog topNotificationDialog) {
        this.dialog = topNotificationDialog;
    }

    @Override
    public final void run() {
        DialogFragment topNotificationDialog = this.dialog;
        int i = TopNotificationDialog.initialFlag;
        Intrinsics.checkNotNullParameter(topNotificationDialog, "this$0");
        // Uses the same dismissal flags as the close-button listener.
        topNotificationDialog.dismissInternal(false, false);
    }
}
