/*
 * Sends the fifth switch's checked state to the notification settings activity's updateSetting
 * under the isFollowerEnabled key on every click. The activity and switch binding are captured
 * once, at construction.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.selrevel.refactor.selrevel.settings.NotificationSettingsActivity;

import app.databinding.SwitchSettingsBinding;

public final class FollowerToggleListener implements View.OnClickListener {
    public final NotificationSettingsActivity activity;
    public final SwitchSettingsBinding binding;

    @Override
    public final void onClick(View view) {
        NotificationSettingsActivity activity = this.activity;
        SwitchSettingsBinding binding = this.binding;
        // A null activity or binding throws here, before any setting is written.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        // The state is read when the click arrives and is not stored, so each click sends the
        // switch's current value.
        activity.updateSetting(binding.switchFive.isChecked(), "isFollowerEnabled");
    }

    public FollowerToggleListener(NotificationSettingsActivity notificationSettingsActivity, SwitchSettingsBinding switchSettingsBinding) {
        this.activity = notificationSettingsActivity;
        this.binding = switchSettingsBinding;
    }
}
