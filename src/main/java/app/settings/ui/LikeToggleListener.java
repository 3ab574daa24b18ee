/*
 * Sends the sixth switch's checked state to the notification settings activity's updateSetting
 * under the isLikeEnabled key on every click. The activity and switch binding are captured once,
 * at construction.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.selrevel.refactor.selrevel.settings.NotificationSettingsActivity;

import app.databinding.SwitchSettingsBinding;

public final class LikeToggleListener implements View.OnClickListener {
  public final NotificationSettingsActivity activity;
  public final SwitchSettingsBinding binding;

  @Override
  public final void onClick(View view) {
    NotificationSettingsActivity activity = this.activity;
    SwitchSettingsBinding binding = this.binding;
    // A null activity or binding throws here, before any setting is written.
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(binding, "$this_with");
    // The state is read at click time rather than cached.
    activity.updateSetting(binding.switchSix.isChecked(), "isLikeEnabled");
  }

  public LikeToggleListener(NotificationSettingsActivity notificationSettingsActivity, SwitchSettingsBinding switchSettingsBinding) {
    this.activity = notificationSettingsActivity;
    this.binding = switchSettingsBinding;
  }
}
