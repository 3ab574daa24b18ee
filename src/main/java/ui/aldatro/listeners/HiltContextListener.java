/*
 * Once-only injection hook for AldaTroActivity. On the first available context the injected flag
 * is set, and the generated component, cast to AldaTroInjector, injects the activity.
 */
package ui.aldatro.listeners;

import android.content.Context;

import com.selrevel.ui.aldatro.Hilt_AldaTroActivity;
import com.selrevel.ui.aldatro.AldaTroActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity's members once, as soon as its context is available.
 */
public class HiltContextListener implements OnContextAvailableListener {
  public final Hilt_AldaTroActivity activity;

  public HiltContextListener(final Hilt_AldaTroActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    Hilt_AldaTroActivity activity = this.activity;
    // Because the flag is set before injection, any later context callback skips it.
    if (!activity.injected) {
      activity.injected = true;
      ((AldaTroInjector) activity.generatedComponent()).inject((AldaTroActivity) activity);
    }
  }
}
