/*
 * Shared click handler with an empty body; the save listener passes it to its missing-title error
 * dialog, so a click there runs no extra code.
 */
package app.common.editrules;

import android.content.DialogInterface;

public final class EditRulesPositiveListener implements DialogInterface.OnClickListener {
    /**
     * Single instance that the save listener hands to the error dialog next to the negative
     * listener.
     */
    public static final EditRulesPositiveListener instance = new EditRulesPositiveListener();

    public EditRulesPositiveListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
