/*
 * Maps result states onto the creation activity. Loading opens or closes a progress dialog held by
 * the activity, Success toasts its data, and Error toasts its error message.
 */
package app.ui.creation.fragment;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;
import app.core.feature.common.Error;
import app.core.feature.common.Loading;
import app.core.feature.common.ResultState;
import app.core.feature.common.Success;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

public final class CreationResultObserver implements Observer<ResultState<?>> {

    public final GalreBexCreationActivity activity;

    @Override public final void onChanged(ResultState<?> state) {
        GalreBexCreationActivity activity = this.activity;
        if (state instanceof Loading) {
            if (((Loading) state).isLoading()) {
                String string = activity.getString(R.string.loading);
                activity.setAlertDialog(Dialogs.DialogFactory.showProgressDialog(activity, "", string));
            } else {
                // Closes the dialog that the most recent loading-true state stored on the
                // activity.
                activity.getAlertDialog().dismiss();
            }
        } else if (state instanceof Success) {
            // Duration 0 is Toast.LENGTH_SHORT, and the success data is cast to CharSequence, so
            // any other non-null type throws ClassCastException.
            Toast.makeText(activity, ((CharSequence) ((Success<?>) state).getData()), 0).show();
        } else if (state instanceof Error) {
            // The progress dialog is not touched here and stays open until a Loading state arrives
            // with its flag false.
            Toast.makeText(activity, ((Error) state).getError(), 0).show();
        }
    }

    public CreationResultObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
