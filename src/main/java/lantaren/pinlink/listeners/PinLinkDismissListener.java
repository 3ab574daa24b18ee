/*
 * Dialog button handler with no state that dismisses whichever dialog fired it, for any button.
 */
package lantaren.pinlink.listeners;

import android.content.DialogInterface;

public final class PinLinkDismissListener implements DialogInterface.OnClickListener {
    /**
     * The class holds no fields, so this one shared object can serve every dialog.
     */
    public static final PinLinkDismissListener INSTANCE = new PinLinkDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
