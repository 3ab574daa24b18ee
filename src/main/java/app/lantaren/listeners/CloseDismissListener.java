package app.lantaren.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

/**
 * Stateless shared instance that only dismisses the dialog, whichever button was pressed.
 */
public final class CloseDismissListener implements DialogInterface.OnClickListener {
    public static final CloseDismissListener INSTANCE = new CloseDismissListener();

    public final void onClick(DialogInterface dialogInterface, int which) {
        int i2 = LantaRenWithServiceFragment.DEFAULT_INDEX;
        dialogInterface.dismiss();
    }
}
