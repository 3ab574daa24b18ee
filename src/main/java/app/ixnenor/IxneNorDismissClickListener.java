package app.ixnenor;

import android.content.DialogInterface;


public final class IxneNorDismissClickListener implements DialogInterface.OnClickListener {
    public static final IxneNorDismissClickListener INSTANCE = new IxneNorDismissClickListener();

    // The click does nothing; the dialog closes by itself.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
