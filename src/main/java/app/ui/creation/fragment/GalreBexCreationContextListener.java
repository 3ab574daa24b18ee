package app.ui.creation.fragment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity;
import com.selrevel.ui.fanbasepluscreation.Hilt_GalreBexCreationActivity;

/**
 * Injects the creation activity when its context first becomes available. The generated component
 * must implement GalreBexCreationInjector or the cast throws.
 */
public class GalreBexCreationContextListener implements OnContextAvailableListener {

  public final Hilt_GalreBexCreationActivity hiltActivity;

  @Override
  public void onContextAvailable(Context context) {
      Hilt_GalreBexCreationActivity hiltActivity = this.hiltActivity;
      // Inject only once, the first time a context becomes available
      if (!hiltActivity.injected) {
          // The flag is set before inject runs, so a throwing inject is not retried by a later
          // context.
          hiltActivity.injected = true;
          ((GalreBexCreationInjector) hiltActivity.generatedComponent()).inject((GalreBexCreationActivity) hiltActivity);
      }
  }

  public GalreBexCreationContextListener(Hilt_GalreBexCreationActivity activity) {
    hiltActivity = activity;
  }
}
