package app.ui.creation.fragment;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

/**
 * Drives the progress dialog from a plain Boolean. True shows and stores it, and false dismisses
 * the stored one.
 */
public final class CreationLoadingObserver implements Observer {

    public final GalreBexCreationActivity activity;

    @Override public final void onChanged(Object t) {
        GalreBexCreationActivity activity = this.activity;
        Boolean bool = (Boolean) t;
        GalreBexCreationActivity companion = GalreBexCreationActivity.Companion;
        a0.l.b.f.i(activity, "this$0");

        a0.l.b.f.h(bool, "it");
        // The value must be non-null, since unboxing a null Boolean throws.
        if (bool) {
            Dialogs.DialogFactory dialogFactory = Dialogs.factory;
            String string = activity.getString(R.string.loading);
            a0.l.b.f.h(string, "getString(R.string.loading)");
            activity.setAlertDialog(dialogFactory.showProgressDialog(activity, "", string));
        } else {
            activity.getAlertDialog().dismiss();
        }
    }

    public CreationLoadingObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
