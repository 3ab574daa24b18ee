/*
 * Runs member injection for the edit-post activity as soon as its context becomes available. The
 * activity's generated component, cast to EditPostInjector, injects the activity, and the injected
 * flag limits this to once per activity instance.
 */
package ui.aldatro.editpost.listeners;

import android.content.Context;

import com.selrevel.ui.aldatro.editpost.view.EditPostActivity;
import com.selrevel.ui.aldatro.editpost.view.Hilt_EditPostActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity's members once, as soon as its context is available.
 */
public class EditPostContextListener implements OnContextAvailableListener {
  public final Hilt_EditPostActivity activity;

  public EditPostContextListener(final Hilt_EditPostActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    Hilt_EditPostActivity activity = this.activity;
    // Later callbacks find the flag already set and do nothing.
    if (!activity.injected) {
      activity.injected = true;
      ((EditPostInjector) activity.generatedComponent()).inject((EditPostActivity) activity);
    }
  }
}
