/*
 * Handles the result of the PayPal deletion. An explicit false is only logged, while true or null
 * reloads the user data through the view model.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;
import com.instabug.library.logging.InstabugLog;

import androidx.lifecycle.Observer;

public final class PaypalDeleteObserver implements Observer {
    public final SettingsActivity activity;

    public PaypalDeleteObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        SettingsActivity activity = this.activity;
        Boolean deleted = (Boolean) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only an explicit false counts as failure, so a null result goes to the reload branch.
        if (Intrinsics.areEqual(deleted, Boolean.FALSE)) {
            InstabugLog.d("Error deleting stripe data");
        } else {
            activity.getViewModel().getUserData();
        }
    }
}
