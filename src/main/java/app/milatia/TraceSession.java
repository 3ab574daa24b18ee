/*
 * Binds an activity and a session name to a trace session.
 */
package app.milatia;

import android.app.Activity;

public interface TraceSession {
    void bindActivity(Activity activity);
    void setSessionName(String sessionName);
}
