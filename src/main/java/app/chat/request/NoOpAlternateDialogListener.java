/*
 * Shared, stateless listener given to the single-request delete dialog for its second button; both
 * arguments are ignored.
 */
package app.chat.request;

import android.content.DialogInterface;


// Dialog button listener that does nothing
public final class NoOpAlternateDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpAlternateDialogListener INSTANCE = new NoOpAlternateDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
