/*
 * Dialog click handler whose onClick has no effect. Its single static instance can be reused for
 * any dialog button that needs a listener but no action.
 */
package app.stream.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.stream.activities.StreamingActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
    }
}
