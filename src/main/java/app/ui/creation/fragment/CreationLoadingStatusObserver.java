package app.ui.creation.fragment;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;
import app.core.feature.common.LoadingState;
import app.core.feature.common.ResultState;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

/**
 * Reacts only to loading states. Success, error and null results pass through with no dialog or
 * toast.
 */
public final class CreationLoadingStatusObserver implements Observer {

    public final GalreBexCreationActivity activity;

    @Override public final void onChanged(Object result) {
        GalreBexCreationActivity activity = this.activity;
        ResultState state = (ResultState) result;
        GalreBexCreationActivity companion = GalreBexCreationActivity.Companion;
        a0.l.b.f.i(activity, "this$0");
        if (state instanceof LoadingState) {
            // True shows a new progress dialog and stores it on the activity. False dismisses the
            // stored one.
            if (((LoadingState) state).isLoading) {
                Dialogs.DialogFactory dialogFactory = Dialogs.factory;
                String string = activity.getString(R.string.loading);
                a0.l.b.f.h(string, "getString(R.string.loading)");
                activity.setAlertDialog(dialogFactory.showProgressDialog(activity, "", string));
            } else {
                activity.getAlertDialog().dismiss();
            }
        }
    }

    public CreationLoadingStatusObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
