/*
 * Stateless dialog button listener exposed as the shared INSTANCE; onClick reads nothing from the
 * dialog or the button index and changes no state.
 */
package app.stream.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.stream.activities.StreamingActivity;

public class OkDialogClickListener implements DialogInterface.OnClickListener {
    public static final OkDialogClickListener INSTANCE = new OkDialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String[] permissions = StreamingActivity.requiredPermissions;
    }
}
