/*
 * Injection entry point that the terms activity's generated component is cast to.
 */
package app.terms;

import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondActivity;

public interface AcceptTermsInjector {
  void injectActivity(AcceptTermsAndCondActivity activity);
}
