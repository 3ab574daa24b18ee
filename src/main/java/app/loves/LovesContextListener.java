/*
 * Hilt context-available hook that injects a LovesAndSubscriptionsActivity at most once. The first
 * callback sets the activity's injected flag and passes it to the component's injectActivity.
 * Later callbacks see the flag already set and do nothing.
 */
package app.loves;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.lovesandsubscriptions.Hilt_LovesAndSubscriptionsActivity;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;

public class LovesContextListener implements OnContextAvailableListener {
  public final Hilt_LovesAndSubscriptionsActivity activity;

  public LovesContextListener(Hilt_LovesAndSubscriptionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    Hilt_LovesAndSubscriptionsActivity hiltActivity = this.activity;
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      ((LovesInjector) hiltActivity.generatedComponent()).injectActivity((LovesAndSubscriptionsActivity) hiltActivity);
    }
  }
}
