/*
 * Injects the settings activity's dependencies on the first context callback. The injected flag
 * makes every later call a no-op.
 */
package app.settings.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.selrevel.settings.Hilt_SettingsActivity;
import com.selrevel.refactor.selrevel.settings.SettingsActivity;

public class SettingsInjector implements OnContextAvailableListener {

  public final Hilt_SettingsActivity activity;

  public SettingsInjector(Hilt_SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    Hilt_SettingsActivity activity = this.activity;
    // inject only once
    if (!activity.injected) {
      // The flag is set before injecting, so a call that arrives during injection is skipped.
      activity.injected = true;
      ((SettingsComponent) activity.generatedComponent()).injectSettings((SettingsActivity) activity);
    }
  }
}
