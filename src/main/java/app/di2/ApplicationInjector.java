/*
 * Single-method interface that BaseApplication.onCreate calls with the application itself.
 */
package app.di2;

import com.selrevel.ui.base.ApplicationState;

public interface ApplicationInjector {
    void inject(ApplicationState application);
}
