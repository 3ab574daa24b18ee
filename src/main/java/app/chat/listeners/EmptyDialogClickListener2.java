/*
 * Dialog button listener with an empty onClick, exposed as one shared static instance so a button
 * can be wired without any extra action.
 */
package app.chat.listeners;

import android.content.DialogInterface;

public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener2 instance = new EmptyDialogClickListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Intentionally does nothing.
    }
}
