/*
 * Finishes logout on the settings screen whatever the server returned. A false result only logs
 * that the service call failed. After that, the token store and the stored login data are cleared
 * and the login screen opens in a new task with the back stack cleared. A true or null result
 * takes the same path without the log line.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;
import com.selrevel.ui.base.ApplicationState;
import com.instabug.library.logging.InstabugLog;

import app.network.prefs.TokenStore;
import androidx.lifecycle.Observer;

public final class LogoutObserver implements Observer {
    public final SettingsActivity activity;

    public LogoutObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        SettingsActivity activity = this.activity;
        Boolean loggedOut = (Boolean) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only an explicit false is logged, and it does not stop the local logout that follows.
        if (Intrinsics.areEqual(loggedOut, Boolean.FALSE)) {
            InstabugLog.d("Error calling logging out service, logging out locally");
        }
        // tokenAuthHandler must be set before the result arrives. If it is null, nothing is
        // cleared and UninitializedPropertyAccessException is thrown instead.
        TokenStore tokenStore = activity.tokenAuthHandler;
        if (tokenStore != null) {
            // Clearing happens before startActivity, so the login screen opens with the token
            // store and login data already cleared.
            tokenStore.clear();
            ApplicationState.getInstance().getPreferences().clearLoginData();
            Intrinsics.checkNotNullParameter(activity, "context");
            Intent intent = new Intent(activity, LoginActivity.class);
            // new task, clearing the back stack
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tokenAuthHandler");
        throw null;
    }
}
