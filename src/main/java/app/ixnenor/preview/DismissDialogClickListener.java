/*
 * Supplies one shared dialog button handler with an empty body, passed as the second button
 * handler of the room-not-found dialog, so pressing that button only closes it.
 */
package app.ixnenor.preview;

import android.content.DialogInterface;

import com.selrevel.refactor.directvoice.preview.PreviewRoomFragment;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public final static DismissDialogClickListener INSTANCE;

    static {
        INSTANCE = new DismissDialogClickListener();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }

}
