/*
 * Stateless dialog button handler, used through its shared INSTANCE, that does nothing but dismiss
 * the dialog passed to onClick; the button index makes no difference.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

public final class DismissDialogOnlyListener implements DialogInterface.OnClickListener {
    public static final DismissDialogOnlyListener INSTANCE = new DismissDialogOnlyListener();

    public DismissDialogOnlyListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        which = LantaRenWithServiceFragment.DEFAULT_INDEX;
        dialogInterface.dismiss();
    }
}
