package app.ixnenor;

import android.content.DialogInterface;


public final class IxneNorEmptyClickListener implements DialogInterface.OnClickListener {
    public static final IxneNorEmptyClickListener INSTANCE = new IxneNorEmptyClickListener();

    // The click does nothing; the dialog closes by itself.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
