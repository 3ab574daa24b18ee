/*
 * Dialog button handler that opens the system details page for this app and starts it for a result
 * with request code 1; which is ignored, so every button does the same.
 */
package app.invitations;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import com.selrevel.refactor.invitations.InvitationsActivity;

public final class InvitationsSettingsClickListener implements DialogInterface.OnClickListener {
    public final InvitationsActivity activity;

    public InvitationsSettingsClickListener(InvitationsActivity invitationsActivity) {
        this.activity = invitationsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ComponentActivity invitationsActivity = this.activity;
        // Opens this app's system settings page
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI built from the running app's package name selects whose details page is
        // shown.
        Uri uri = Uri.fromParts("package", invitationsActivity.getPackageName(), null);
        intent.setData(uri);
        // The activity's onActivityResult receives request code 1 when the user returns from the
        // settings screen.
        invitationsActivity.startActivityForResult(intent, 1);
    }
}
