/*
 * Contract the AldaTroActivity's generated component must implement so HiltContextListener can
 * inject its members.
 */
package ui.aldatro.listeners;

import com.selrevel.ui.aldatro.AldaTroActivity;

public interface AldaTroInjector {
  void inject(AldaTroActivity unsafeCastedContext);
}
