/*
 * Click handler for the close control of a top notification dialog. It dismisses the dialog with
 * the same call the dismiss runnable makes.
 */
package app.ixnenor.topdialog.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.selrevel.refactor.ixnenor.topdialog.TopNotificationDialog;

public final class TopNotificationCloseListener implements View.OnClickListener {
    public final TopNotificationDialog dialog;

    public TopNotificationCloseListener(TopNotificationDialog topNotificationDialog) {
        this.dialog = topNotificationDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment topNotificationDialog = this.dialog;
        int i = TopNotificationDialog.initialFlag;
        Intrinsics.checkNotNullParameter(topNotificationDialog, "this$0");
        // Passes false for both flags, as the runnable does, so both ways of closing behave the
        // same.
        topNotificationDialog.dismissInternal(false, false);
    }
}
