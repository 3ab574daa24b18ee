package app.ixnenor;

import android.content.DialogInterface;


public final class IxneNorIgnoreClickListener implements DialogInterface.OnClickListener {
    public static final IxneNorIgnoreClickListener INSTANCE = new IxneNorIgnoreClickListener();

    // The click does nothing; the dialog closes by itself.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
