package app.ixnenor;

import android.content.DialogInterface;


/**
 * Has no fields, so the one shared INSTANCE can serve any number of dialogs without holding a
 * reference to any.
 */
public final class IxneNorNoOpClickListener implements DialogInterface.OnClickListener {
    public static final IxneNorNoOpClickListener INSTANCE = new IxneNorNoOpClickListener();

    // The click does nothing; the dialog closes by itself.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
