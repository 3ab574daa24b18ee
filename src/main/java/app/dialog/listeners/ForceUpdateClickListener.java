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
        dialog.X4(false, false);
        // For a forced update the host activity is finished too. Otherwise only the X4 call runs.
        if (dialog.isForced) {
            dialog.requireActivity().finish();
        }
    }
}
