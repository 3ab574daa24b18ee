package app.settings.ui;

import android.content.DialogInterface;

import com.selrevel.refactor.selrevel.settings.SettingsActivity;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public static final CloseDialogListener instance = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = SettingsActivity.NO_FLAGS;
    }
}
