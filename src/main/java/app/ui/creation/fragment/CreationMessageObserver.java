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
 * Shows a progress dialog while loading and toasts the success text or the error. Null and other
 * states are ignored.
 */
public final class CreationMessageObserver implements Observer {

    public final GalreBexCreationActivity activity;

    @Override
    public final void onChanged(Object value) {
        GalreBexCreationActivity activity = this.activity;
        ResultState result = (ResultState) value;
        GalreBexCreationActivity companion = GalreBexCreationActivity.Companion;
        a0.l.b.f.i(activity, "this$0");
        if (result instanceof LoadingState) {
            if (((LoadingState) result).isLoading) {
                Dialogs.DialogFactory dialogFactory = Dialogs.factory;
                String string = activity.getString(R.string.loading);
                a0.l.b.f.h(string, "getString(R.string.loading)");
                // The dialog is kept on the activity so that the later not-loading state can
                // dismiss it.
                activity.setAlertDialog(dialogFactory.showProgressDialog(activity, "", string));
            } else {
                activity.getAlertDialog().dismiss();
            }
        } else if (result instanceof SuccessState) {
            // The success data must be a CharSequence or this cast throws. 0 is the short toast
            // duration.
            Toast.makeText(activity, ((CharSequence) ((SuccessState) result).data), 0).show();
        } else if (result instanceof ErrorState) {
            Toast.makeText(activity, ((ErrorState) result).error, 0).show();
        }
    }

    public CreationMessageObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
