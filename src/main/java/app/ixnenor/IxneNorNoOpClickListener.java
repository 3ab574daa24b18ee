package app.ixnenor;

import android.content.DialogInterface;

import com.selrevel.refactor.ixnenor.IxneNorActivity;

/**
 * Has no fields, so the one shared INSTANCE can serve any number of dialogs without holding a
 * reference to any.
 */
public final class IxneNorNoOpClickListener implements DialogInterface.OnClickListener {
    public static final IxneNorNoOpClickListener INSTANCE = new IxneNorNoOpClickListener();

    // The click does nothing beyond touching the activity's static holder; the dialog closes by itself.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        IxneNorActivity.IntentBuilder intentBuilder = IxneNorActivity.INTENT_BUILDER;
    }
}
