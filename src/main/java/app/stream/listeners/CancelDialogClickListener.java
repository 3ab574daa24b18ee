/*
 * Stateless dialog button listener shared through INSTANCE; onClick ignores both the dialog and
 * the pressed button, taking no action of its own.
 */
package app.stream.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.stream.activities.StreamingActivity;

public class CancelDialogClickListener implements DialogInterface.OnClickListener  {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] permissions = StreamingActivity.requiredPermissions;
    }
}
