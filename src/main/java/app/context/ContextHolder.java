/*
 * Wraps an Application; the static instance field stays null until something assigns it.
 */
package app.context;

import android.app.Application;

public class ContextHolder {

    public static ContextHolder instance;
    public final Application application;

    public ContextHolder(Application application) {
        this.application = application;
    }
}
