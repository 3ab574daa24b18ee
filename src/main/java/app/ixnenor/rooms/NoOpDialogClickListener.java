/*
 * A dialog click listener whose onClick does nothing, shared through INSTANCE, for a button that
 * needs no extra action.
 */
package app.ixnenor.rooms;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
