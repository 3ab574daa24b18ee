package app.ui.creation.fragment;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;
import app.core.feature.common.ErrorState;
import app.core.feature.common.LoadingState;
import app.core.feature.common.ResultState;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

/**
 * Shows or dismisses the progress dialog and toasts errors. A success state produces no toast, and
 * null is ignored.
 */
public final class CreationStatusObserver implements Observer {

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
                // Storing the dialog lets the later not-loading state dismiss this same one.
                activity.setAlertDialog(dialogFactory.showProgressDialog(activity, "", string));
            } else {
                activity.getAlertDialog().dismiss();
            }
        } else if (state instanceof ErrorState) {
            // 0 is the short toast duration.
            Toast.makeText(activity, ((ErrorState) state).error, 0).show();
        }
    }

    public CreationStatusObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
