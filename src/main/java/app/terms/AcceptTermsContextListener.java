/*
 * Hilt context-available hook that injects an AcceptTermsAndCondActivity at most once. The first
 * callback sets the activity's injected flag and passes it to the component's injectActivity.
 * Later callbacks see the flag already set and do nothing.
 */
package app.terms;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity;
import com.selrevel.refactor.accepttermandcond.Hilt_AcceptTermsAndCondActivity;

public class AcceptTermsContextListener implements OnContextAvailableListener {
  public final Hilt_AcceptTermsAndCondActivity activity;

  public AcceptTermsContextListener(Hilt_AcceptTermsAndCondActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    Hilt_AcceptTermsAndCondActivity hiltActivity = this.activity;
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      ((AcceptTermsInjector) hiltActivity.generatedComponent()).injectActivity((AcceptTermsAndCondActivity) hiltActivity);
    }
  }
}
