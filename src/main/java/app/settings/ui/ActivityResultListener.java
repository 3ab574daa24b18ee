/*
 * Reloads the settings screen's user data when an activity it launched returns RESULT_OK. Any
 * other result code leaves the current data as it is.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrevel.refactor.selrevel.settings.SettingsActivity;

public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final SettingsActivity activity;

    public ActivityResultListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // The view model is fetched from the activity on each callback rather than being held
            // by this listener.
            activity.getViewModel().getUserData();
        }
    }
}
