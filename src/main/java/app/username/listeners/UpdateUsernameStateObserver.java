package app.username.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.selrevel.R;
import com.selrevel.refactor.selrevel.username.UpdateUsernameActivity;

import androidx.lifecycle.Observer;

import app.dialog.Dialogs;
import app.ixnenor.profile.LantaRenDialogsKt;

/**
 * Maps username update states to the UI. Loading shows a progress dialog, and an error or a
 * confirmation follows.
 */
public final class UpdateUsernameStateObserver implements Observer {

    public final UpdateUsernameActivity activity;

    public UpdateUsernameStateObserver(UpdateUsernameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        UpdateUsernameActivity activity = this.activity;
        UsernameUpdateState usernameUpdateState = (UsernameUpdateState) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (usernameUpdateState instanceof UsernameUpdateState.Loading) {
            Dialogs.Companion companion = Dialogs.Companion;
            String string = activity.getString(R.string.loading);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading)");
            // Every Loading state creates and stores a new dialog. Error and Success dismiss
            // whichever dialog was stored last.
            activity.setProgressDialog(companion.createProgressDialog(activity, string, ""));
        } else if (usernameUpdateState instanceof UsernameUpdateState.Error) {
            // Relies on Loading having been posted first, so that a progress dialog already
            // exists.
            activity.getProgressDialog().dismiss();
            LantaRenDialogsKt.showError(activity, ((UsernameUpdateState.Error) usernameUpdateState).message);
        } else if (usernameUpdateState instanceof UsernameUpdateState.Success) {
            activity.getProgressDialog().dismiss();
            LantaRenDialogsKt.showMessage(activity, R.string.username_updated);
            // Success closes the screen after showing the message.
            activity.finish();
        } else if (usernameUpdateState instanceof UsernameUpdateState.PasswordMismatch) {
            // Posted without any Loading state before it, so there is no dialog to dismiss here.
            LantaRenDialogsKt.showMessage(activity, R.string.passwords_do_not_match);
        }
    }

}
