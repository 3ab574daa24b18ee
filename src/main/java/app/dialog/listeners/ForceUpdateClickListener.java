package app.dialog.listeners;

import android.view.View;

import com.selrevel.refactor.component.ForceUpdateDialog;

public final class ForceUpdateClickListener implements View.OnClickListener {
    public final ForceUpdateDialog dialog;

    public ForceUpdateClickListener(ForceUpdateDialog forceUpdateDialog) {
        this.dialog = forceUpdateDialog;
    }

    @Override
    public final void onClick(View view) {
        ForceUpdateDialog dialog = this.dialog;
        dialog.dismiss();
        // For a forced update the host activity is finished too. Otherwise the dialog is only dismissed.
        if (dialog.isForced()) {
            dialog.requireActivity().finish();
        }
    }
}
