/*
 * A single stateless instance is shared, so it can be attached to any number of dialogs; the
 * button index is ignored.
 */
package app.lantaren.listeners;

import android.content.DialogInterface;

/**
 * Dismisses the dialog it is attached to.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

}
