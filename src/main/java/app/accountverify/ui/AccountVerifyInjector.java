/*
 * Injection entry point that the context listener expects the generated component to implement.
 */
package app.accountverify.ui;

import com.selrevel.refactor.accountverify.AccountVerifyActivity;

public interface AccountVerifyInjector {
    void inject(AccountVerifyActivity accountVerifyActivity);
}
