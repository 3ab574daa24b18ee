/*
 * Reacts only to Loading states of a result stream. It opens a progress dialog when loading starts
 * and dismisses the dialog stored on the activity when loading ends, while Success, Error and any
 * other state are ignored.
 */
package app.ui.creation.fragment;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;
import app.core.feature.common.Loading;
import app.core.feature.common.ResultState;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

public final class CreationLoadingStatusObserver implements Observer<ResultState<?>> {

    public final GalreBexCreationActivity activity;

    @Override public final void onChanged(ResultState<?> state) {
        GalreBexCreationActivity activity = this.activity;
        // A non-Loading state leaves any open dialog untouched.
        if (state instanceof Loading) {
            if (((Loading) state).isLoading()) {
                String string = activity.getString(R.string.loading);
                activity.setAlertDialog(Dialogs.DialogFactory.showProgressDialog(activity, "", string));
            } else {
                activity.getAlertDialog().dismiss();
            }
        }
    }

    public CreationLoadingStatusObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
