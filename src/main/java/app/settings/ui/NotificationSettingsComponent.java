/*
 * Injection entry point that NotificationSettingsInjector casts the activity's generated component
 * to.
 */
package app.settings.ui;

import com.selrevel.refactor.selrevel.settings.NotificationSettingsActivity;

public interface NotificationSettingsComponent {
  void injectNotificationSettings(NotificationSettingsActivity notificationSettingsActivity);
}
