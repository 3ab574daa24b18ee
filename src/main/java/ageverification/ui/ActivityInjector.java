/*
 * Single-method callback that HiltContextListener calls, through the generated component, to fill
 * in an AgeVerificationActivity.
 */
package ageverification.ui;

import com.selrevel.refactor.ageverification.AgeVerificationActivity;

public interface ActivityInjector {
    void inject(AgeVerificationActivity ageVerificationActivity);
}
