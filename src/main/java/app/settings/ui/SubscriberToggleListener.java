package app.settings.ui;

import android.view.View;

import com.selrevel.refactor.selrevel.settings.NotificationSettingsActivity;

import app.databinding.SwitchSettingsBinding;

/**
 * Writes switchNine's checked state to the isSubscriberEnabled setting each time it is clicked.
 */
public final class SubscriberToggleListener implements View.OnClickListener {
    public final NotificationSettingsActivity activity;
    public final SwitchSettingsBinding binding;

    @Override
    public final void onClick(View view) {
        NotificationSettingsActivity activity = this.activity;
        SwitchSettingsBinding binding = this.binding;
        int i = NotificationSettingsActivity.INITIAL_VALUE;
        a0.l.b.f.i(activity, "this$0");
        a0.l.b.f.i(binding, "$this_with");
        // The state is read at click time, not cached. The key goes through verbatim; changing it
        // writes another setting.
        activity.updateSetting(binding.switchNine.isChecked(), "isSubscriberEnabled");
    }

    public SubscriberToggleListener(NotificationSettingsActivity notificationSettingsActivity, SwitchSettingsBinding switchSettingsBinding) {
        this.activity = notificationSettingsActivity;
        this.binding = switchSettingsBinding;
    }
}
