package app.ixnenor;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.IxneNorActivity;

public final class IxneNorIgnoreClickListener implements DialogInterface.OnClickListener {
    public static final IxneNorIgnoreClickListener INSTANCE = new IxneNorIgnoreClickListener();

    // The click does nothing beyond touching the activity's static holder; the dialog closes by itself.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        IxneNorActivity.IntentBuilder intentBuilder = IxneNorActivity.INTENT_BUILDER;
    }
}
