/*
 * Turns result states into feedback on the creation activity. Loading toggles a progress dialog
 * kept on the activity, Success shows its data as a short toast, and Error shows its error text as
 * a short toast.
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

public final class CreationMessageObserver implements Observer<ResultState<?>> {

    public final GalreBexCreationActivity activity;

    @Override
    public final void onChanged(ResultState<?> result) {
        GalreBexCreationActivity activity = this.activity;
        if (result instanceof Loading) {
            // Only the isLoading flag decides between opening and closing, and opening replaces
            // the stored dialog reference with the new one.
            if (((Loading) result).isLoading()) {
                String string = activity.getString(R.string.loading);
                activity.setAlertDialog(Dialogs.DialogFactory.showProgressDialog(activity, "", string));
            } else {
                activity.getAlertDialog().dismiss();
            }
        } else if (result instanceof Success) {
            // The success data must be a CharSequence or this cast throws.
            Toast.makeText(activity, ((CharSequence) ((Success<?>) result).getData()), Toast.LENGTH_SHORT).show();
        } else if (result instanceof Error) {
            // Error leaves the progress dialog as it is, so it closes only on a Loading state
            // whose flag is false.
            Toast.makeText(activity, ((Error) result).getError(), Toast.LENGTH_SHORT).show();
        }
    }

    public CreationMessageObserver(GalreBexCreationActivity activity) {
        this.activity = activity;
    }
}
