/*
 * Resets the stored user state on logout. It zeroes the session count, flags the user as logged
 * out, stores the given username and clears the UUID. It then blanks the identified email and
 * name, disables user input and clears device info. Each preferences step fetches
 * PreferencesManager again and skips itself when the manager, its preferences or its editor is
 * null, so a missing manager silently skips those writes.
 */
package app.tasks;

import android.content.SharedPreferences;

import app.media2.CoreUtils;
import app.core.settings.PreferencesManager;
import app.core.settings.SettingsManager;
import com.instabug.library.user.DeviceInfo;

public class LogoutTask implements Task {

  public final String username;

  public LogoutTask(String username) { this.username = username; }

  @Override
  public void run() throws Exception {
    if (PreferencesManager.getInstance() != null) {
      final SharedPreferences preferences = PreferencesManager.getInstance().preferences;
      if (preferences != null) {
        // apply writes asynchronously, so the value may not be on disk yet when run returns.
        preferences.edit().putInt("ib_sessions_count", 0).apply();
      }
    }
    if (PreferencesManager.getInstance() != null) {
      final SharedPreferences preferences = PreferencesManager.getInstance().preferences;
      if (preferences != null) {
        preferences.edit().putBoolean("ib_is_user_logged_out", true).apply();
      }
    }
    SettingsManager.getInstance().setUsername(username);
    if (PreferencesManager.getInstance() != null) {
      final SharedPreferences preferences = PreferencesManager.getInstance().preferences;
      if (preferences != null) {
        // Putting null for a SharedPreferences key removes that key.
        preferences.edit().putString("ib_md5_uuid", null).apply();
      }
    }
    if (PreferencesManager.getInstance() != null) {
      final PreferencesManager preferencesManager = PreferencesManager.getInstance();
      final SharedPreferences.Editor editor = preferencesManager.editor;
      if (editor != null) {
        // These writes go through the manager's shared editor rather than a fresh edit() call.
        editor.putString("identified_email", "");
        preferencesManager.editor.apply();
      }
    }
    CoreUtils.logDebug("IBG-Core", "Email set to empty string, enabling user input of email");
    CoreUtils.logVerbose("IBG-Core", "setIdentifiedUsername: " + "empty_username");

    if (PreferencesManager.getInstance() != null) {
      final PreferencesManager preferencesManager = PreferencesManager.getInstance();
      final SharedPreferences.Editor editor = preferencesManager.editor;
      if (editor != null) {
        editor.putString("identified_name", "");
        preferencesManager.editor.apply();
      }
    }
    SettingsManager.getInstance().setUserInputEnabled(false);
    DeviceInfo.clear();
  }
}
