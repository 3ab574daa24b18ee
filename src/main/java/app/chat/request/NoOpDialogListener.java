/*
 * Shared, stateless listener given to the delete-all dialog for its second button; clicks reach
 * onClick and are ignored.
 */
package app.chat.request;

import android.content.DialogInterface;


// Dialog button listener that does nothing
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
