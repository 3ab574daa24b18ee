/*
 * Dialog button listener that does nothing when clicked; the one shared INSTANCE serves every
 * button needing no action.
 */
package app.blockedusers;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
