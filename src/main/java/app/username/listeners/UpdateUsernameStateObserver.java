/*
 * Turns each username-update state into UI on the activity: a progress dialog while loading, a
 * toast for a failure or a wrong password, and a toast plus closing the screen on success. States
 * that match none of the four kinds are ignored.
 */
package app.username.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.username.UpdateUsernameActivity;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;
import app.ixnenor.profile.LantaRenDialogsKt;

public final class UpdateUsernameStateObserver implements Observer {

    public final UpdateUsernameActivity activity;

    public UpdateUsernameStateObserver(UpdateUsernameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        UpdateUsernameActivity activity = this.activity;
        UsernameUpdateState usernameUpdateState = (UsernameUpdateState) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (usernameUpdateState instanceof UsernameUpdateState.LoadingState) {
            String string = activity.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading)");
            // The dialog is stored on the activity so the failure and success branches can dismiss
            // it later.
            activity.setAlertDialog(Dialogs.DialogFactory.showProgressDialog(activity, string, ""));
        } else if (usernameUpdateState instanceof UsernameUpdateState.OnFailedToUpdateUsername) {
            // Dismissing relies on an earlier LoadingState having stored the dialog, which the
            // click listener posts before every update attempt.
            activity.getAlertDialog().dismiss();
            LantaRenDialogsKt.showToast(activity, ((UsernameUpdateState.OnFailedToUpdateUsername) usernameUpdateState).getMessage());
        } else if (usernameUpdateState instanceof UsernameUpdateState.SuccessState) {
            activity.getAlertDialog().dismiss();
            LantaRenDialogsKt.showToastFromResource(activity, R.string.username_updated);
            activity.finish();
        } else if (usernameUpdateState instanceof UsernameUpdateState.PasswordMismatch) {
            // There is no dismiss here, because a password mismatch is posted without any
            // LoadingState and so no progress dialog was opened.
            LantaRenDialogsKt.showToastFromResource(activity, R.string.passwords_do_not_match);
        }
    }

}
