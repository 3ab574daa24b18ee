/*
 * Dialog button handler that opens the system app-details settings page for this app, where the
 * user can change its permissions by hand.
 */
package app.accountverify.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import com.selrevel.refactor.accountverify.AccountVerifyActivity;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    public final AccountVerifyActivity activity;

    public OpenAppSettingsClickListener(AccountVerifyActivity accountVerifyActivity) {
        this.activity = accountVerifyActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ComponentActivity activity = this.activity;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The settings screen finds the app through a package URI built from the activity's own
        // package name; request code 1 marks the return in onActivityResult.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 1);
    }
}
