/*
 * Toggles a progress dialog on the creation activity from a boolean stream: true opens one with
 * the loading text, and false closes it.
 */
package app.ui.creation.fragment;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

public final class CreationLoadingObserver implements Observer<Boolean> {

    public final GalreBexCreationActivity activity;

    @Override public final void onChanged(Boolean bool) {
        GalreBexCreationActivity activity = this.activity;
        if (bool) {
            String string = activity.getString(R.string.loading);
            // The new dialog is stored on the activity so that the next false value dismisses this
            // same one.
            activity.setAlertDialog(Dialogs.DialogFactory.showProgressDialog(activity, "", string));
        } else {
            activity.getAlertDialog().dismiss();
        }
    }

    public CreationLoadingObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
