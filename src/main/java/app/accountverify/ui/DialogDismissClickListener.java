/*
 * Button handler for the permission dialog that hides the dialog the activity holds. A null dialog
 * is skipped, and hide() keeps the dialog instance so it can be shown again later.
 */
package app.accountverify.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selrevel.refactor.accountverify.AccountVerifyActivity;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final AccountVerifyActivity activity;

    public DialogDismissClickListener(AccountVerifyActivity accountVerifyActivity) {
        this.activity = accountVerifyActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AccountVerifyActivity activity = this.activity;
        Dialog permissionDialog = activity.getPermissionDialog();
        if (permissionDialog != null) {
            permissionDialog.hide();
        }
    }
}
