/*
 * Declares the hook UpdateUsernameContextListener uses to inject an UpdateUsernameActivity's
 * dependencies.
 */
package app.username.listeners;

import com.selrevel.refactor.selrevel.username.UpdateUsernameActivity;

public interface UpdateUsernameInjector {
    void injectUpdateUsernameActivity(UpdateUsernameActivity updateUsernameActivity);
}
