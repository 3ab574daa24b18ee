package app.dialog.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selrevel.refactor.component.ForceUpdateDialog;

/**
 * The dialog's action button: opens the app's store page for the update and closes the dialog.
 */
public final class ForceUpdateCancelListener implements View.OnClickListener {
    public final ForceUpdateDialog dialog;

    public ForceUpdateCancelListener(ForceUpdateDialog forceUpdateDialog) {
        this.dialog = forceUpdateDialog;
    }

    @Override
    public final void onClick(View view) {
        String packageName = dialog.requireContext().getPackageName();
        dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        dialog.dismiss();
    }
}
