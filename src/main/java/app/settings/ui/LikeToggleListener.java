package app.settings.ui;

import android.view.View;

import com.selrevel.refactor.selrevel.settings.NotificationSettingsActivity;

import app.databinding.SwitchSettingsBinding;

/**
 * Writes switchSix's checked state to the isLikeEnabled setting each time it is clicked.
 */
public final class LikeToggleListener implements View.OnClickListener {
  public final NotificationSettingsActivity activity;
  public final SwitchSettingsBinding binding;

  @Override
  public final void onClick(View view) {
    NotificationSettingsActivity activity = this.activity;
    SwitchSettingsBinding binding = this.binding;
    int i = NotificationSettingsActivity.INITIAL_VALUE;
    a0.l.b.f.i(activity, "this$0");
    a0.l.b.f.i(binding, "$this_with");
    // The state is read at click time. The key goes through verbatim, so renaming it writes
    // another setting.
    activity.updateSetting(binding.switchSix.isChecked(), "isLikeEnabled");
  }

  public LikeToggleListener(NotificationSettingsActivity notificationSettingsActivity, SwitchSettingsBinding switchSettingsBinding) {
    this.activity = notificationSettingsActivity;
    this.binding = switchSettingsBinding;
  }
}
