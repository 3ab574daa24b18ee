/*
 * Injects the notification settings activity's dependencies when a context becomes available. The
 * first call sets the activity's injected flag and asks its generated component to inject it.
 * Later calls do nothing.
 */
package app.settings.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.selrevel.settings.Hilt_NotificationSettingsActivity;
import com.selrevel.refactor.selrevel.settings.NotificationSettingsActivity;

public class NotificationSettingsInjector implements OnContextAvailableListener {

  public final Hilt_NotificationSettingsActivity activity;

  public NotificationSettingsInjector(Hilt_NotificationSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    Hilt_NotificationSettingsActivity activity = this.activity;
    // inject only once
    if (!activity.injected) {
      // The flag is set before injecting, so a call that arrives during injection is skipped
      // rather than injecting twice.
      activity.injected = true;
      ((NotificationSettingsComponent) activity.generatedComponent()).injectNotificationSettings((NotificationSettingsActivity) activity);
    }
  }
}
