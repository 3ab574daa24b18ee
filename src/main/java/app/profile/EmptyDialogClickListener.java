/*
 * Dialog button listener that does nothing after the click; it holds no state, so a single
 * INSTANCE is shared by every caller.
 */
package app.profile;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Intentionally does nothing.
    }
}
