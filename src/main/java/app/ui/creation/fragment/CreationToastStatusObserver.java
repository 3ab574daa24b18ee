/*
 * Drives a progress dialog and error toasts on the creation activity from a result stream. Loading
 * with its flag set opens the dialog and stores it on the activity, Loading without the flag
 * dismisses the stored one, and Error toasts its message.
 */
package app.ui.creation.fragment;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;
import app.core.feature.common.Error;
import app.core.feature.common.Loading;
import app.core.feature.common.ResultState;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;

public final class CreationToastStatusObserver implements Observer<ResultState<?>> {

    public final GalreBexCreationActivity activity;

    @Override public final void onChanged(ResultState<?> state) {
        GalreBexCreationActivity activity = this.activity;
        if (state instanceof Loading) {
            if (((Loading) state).isLoading()) {
                String string = activity.getString(R.string.loading);
                activity.setAlertDialog(Dialogs.DialogFactory.showProgressDialog(activity, "", string));
            } else {
                activity.getAlertDialog().dismiss();
            }
        } else if (state instanceof Error) {
            // Duration 0 is Toast.LENGTH_SHORT, and Success and any other state fall through with
            // no effect.
            Toast.makeText(activity, ((Error) state).getError(), 0).show();
        }
    }

    public CreationToastStatusObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
