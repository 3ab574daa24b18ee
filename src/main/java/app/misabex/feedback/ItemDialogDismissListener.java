/*
 * Shared no-op click listener for an item dialog; clicking runs no code.
 */
package app.misabex.feedback;

import android.content.DialogInterface;

public final class ItemDialogDismissListener implements DialogInterface.OnClickListener {
    public static final ItemDialogDismissListener instance = new ItemDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // No action.
    }
}
