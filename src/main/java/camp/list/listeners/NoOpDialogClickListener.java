/*
 * A dialog click handler that does nothing, shared as one instance; CampsStateObserver passes it
 * so that pressing that button of its error dialog runs no extra code.
 */
package camp.list.listeners;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
