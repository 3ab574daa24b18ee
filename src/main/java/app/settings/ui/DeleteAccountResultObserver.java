/*
 * Reacts to the account deletion result. True opens the login screen in a new task with the back
 * stack cleared, so no earlier screen can be returned to. False shows an error dialog over the
 * settings activity.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;

import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;

import app.dialog.DialogTheme;
import app.dialog.Dialogs;
import androidx.lifecycle.Observer;

public final class DeleteAccountResultObserver implements Observer {
    public final SettingsActivity activity;

    public DeleteAccountResultObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        Activity activity = this.activity;
        Boolean deleted = (Boolean) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null result fails this check with an exception, so the posted value must be a non-null
        // Boolean.
        Intrinsics.checkNotNullExpressionValue(deleted, "it");
        if (deleted.booleanValue()) {
            Intrinsics.checkNotNullParameter(activity, "context");
            Intent intent = new Intent(activity, LoginActivity.class);
            // new task, clearing the back stack
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Returns right after starting login, so a successful deletion never shows the error
            // dialog.
            activity.startActivity(intent);
            return;
        }
        // The dialog shows a fixed Error text rather than a message from the server.
        Dialogs.DialogFactory.createInfoDialog(activity, "", "Error", DialogTheme.ThemeAlert.INSTANCE, null).show();
    }
}
