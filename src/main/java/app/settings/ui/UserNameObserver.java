/*
 * Sets the settings count text to the view model's display name each time the observed user
 * changes. The posted user is never read, so the text comes from the view model at that moment,
 * and a null user still updates it.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import com.selrevel.core.models.User;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;

import androidx.lifecycle.Observer;

public final class UserNameObserver implements Observer {
    public final SettingsActivity activity;

    public UserNameObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(Object value) {
        SettingsActivity activity = this.activity;
        User user = (User) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getBinding().countText.setText(activity.getViewModel().getDisplayName());
    }
}
