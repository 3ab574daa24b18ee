/*
 * Shared stateless dialog button handler whose only effect is to dismiss the dialog that reported
 * the click, whichever button was pressed.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener3 INSTANCE = new DismissDialogListener3();

    public DismissDialogListener3() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        which = LantaRenWithServiceFragment.DEFAULT_INDEX;
        dialogInterface.dismiss();
    }
}
