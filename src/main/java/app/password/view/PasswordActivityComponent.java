/*
 * Contract through which the injector fills the password activity's dependencies.
 */
package app.password.view;

import com.selrevel.refactor.selrevel.password.UpdatePasswordActivity;

public interface PasswordActivityComponent {
    void inject(UpdatePasswordActivity activity);
}
