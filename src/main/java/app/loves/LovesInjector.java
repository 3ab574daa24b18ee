/*
 * Injection entry point that the loves activity's generated component is cast to.
 */
package app.loves;

import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;

public interface LovesInjector {
  void injectActivity(LovesAndSubscriptionsActivity activity);
}
