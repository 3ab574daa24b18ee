package app.lantaren.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

/**
 * Stateless shared instance that only dismisses the dialog, whichever button was pressed.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public final void onClick(DialogInterface dialogInterface, int which) {
        int i2 = LantaRenWithServiceFragment.DEFAULT_INDEX;
        dialogInterface.dismiss();
    }
}
