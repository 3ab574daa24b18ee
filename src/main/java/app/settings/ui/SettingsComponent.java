/*
 * Injection entry point that SettingsInjector casts the activity's generated component to.
 */
package app.settings.ui;

import com.selrevel.refactor.selrevel.settings.SettingsActivity;

public interface SettingsComponent {
  void injectSettings(SettingsActivity settingsActivity);
}
