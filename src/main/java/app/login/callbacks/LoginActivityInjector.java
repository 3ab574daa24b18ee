/*
 * Contract through which the context listener injects a LoginActivity's dependencies.
 */
package app.login.callbacks;

import com.selrevel.refactor.selrevel.login.LoginActivity;

public interface LoginActivityInjector {
    void inject(LoginActivity activity);
}
