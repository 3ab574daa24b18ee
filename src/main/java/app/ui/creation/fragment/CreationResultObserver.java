package app.ui.creation.fragment;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;
import app.core.feature.common.ErrorState;
import app.core.feature.common.LoadingState;
import app.core.feature.common.ResultState;
import app.core.feature.common.SuccessState;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

/**
 * Shows a progress dialog while loading, then toasts the success text or the error. Any other
 * state, including null, matches no branch and is ignored.
 */
public final class CreationResultObserver implements Observer {

    public final GalreBexCreationActivity activity;

    @Override public final void onChanged(Object result) {
        GalreBexCreationActivity activity = this.activity;
        ResultState state = (ResultState) result;
        GalreBexCreationActivity companion = GalreBexCreationActivity.Companion;
        a0.l.b.f.i(activity, "this$0");
        if (state instanceof LoadingState) {
            if (((LoadingState) state).isLoading) {
                Dialogs.DialogFactory dialogFactory = Dialogs.factory;
                String string = activity.getString(R.string.loading);
                a0.l.b.f.h(string, "getString(R.string.loading)");
                // The dialog is stored on the activity so that a later not-loading state can
                // dismiss it.
                activity.setAlertDialog(dialogFactory.showProgressDialog(activity, "", string));
            } else {
                activity.getAlertDialog().dismiss();
            }
        } else if (state instanceof SuccessState) {
            // The success payload must be a CharSequence or this cast throws. 0 is the short toast
            // duration.
            Toast.makeText(activity, ((CharSequence) ((SuccessState) state).data), 0).show();
        } else if (state instanceof ErrorState) {
            Toast.makeText(activity, ((ErrorState) state).error, 0).show();
        }
    }

    public CreationResultObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
