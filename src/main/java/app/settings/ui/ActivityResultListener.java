package app.settings.ui;

import androidx.activity.result.ActivityResult;

import com.selrevel.refactor.selrevel.settings.SettingsActivity;

/**
 * Handles the result of a launched activity for the settings screen.
 */
public final class ActivityResultListener implements r.a.n.a {
    public final SettingsActivity activity;

    public ActivityResultListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void a(Object obj) {
        SettingsActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = SettingsActivity.NO_FLAGS;
        a0.l.b.f.i(activity, "this$0");
        // -1 is RESULT_OK
        if (activityResult.a_4 == -1) {
            activity.getViewModel().getUserData();
        }
    }
}
