/*
 * Reacts to events of type "session". On "finished" it may log the app going to background and
 * queues a step flush. On "started" it builds a foreground step if a background was logged. The
 * manager's wasBackgrounded flag, set on finish and cleared on start, links the two. Other types
 * and values are ignored.
 */
package app.usersteps;

import com.instabug.library.visualusersteps.VisualUserStep;

import java.util.Objects;

import app.capture.util.TypedValue2;
import app.core.settings.ConfigurationHolder;
import app.core.settings.SettingsManager;
import threading.BackgroundExecutor;
import io.reactivex.functions.Consumer;

public class SessionStepListener implements Consumer<TypedValue2> {
    public final AnalyticsLogger manager;

    public SessionStepListener(AnalyticsLogger manager) {
        this.manager = manager;
    }

    @Override
    public void accept(TypedValue2 event) throws Exception {
        TypedValue2 pair = event;
        if (pair.type.equals("session")) {
            String state = pair.value;
            if (!state.equals("started")) {
                if (state.equals("finished")) {
                    // Throws if SettingsManager returns no instance.
                    Objects.requireNonNull(SettingsManager.getInstance());
                    ConfigurationHolder.getInstance();
                    // Background logging and the flush happen only when the configuration's
                    // enabled flag is false.
                    if (!ConfigurationHolder.getInstance().enabled) {
                        AnalyticsLogger manager = this.manager;
                        if (manager.isForeground()) {
                            // The event goes to the shared AnalyticsLogger instance, while the
                            // flag is set on this listener's manager.
                            AnalyticsLogger.getInstance().logEvent("APPLICATION_BACKGROUND", null, null, null);
                            manager.wasBackgrounded = true;
                        }
                        // Flushes run on the single-thread "steps-executor", so they run in order
                        // with other tasks queued there.
                        BackgroundExecutor.getSingleThreadExecutor("steps-executor").execute(new BackgroundTask(this));
                        return;
                    }
                    return;
                }
                return;
            }
            AnalyticsLogger manager2 = this.manager;
            if (manager2.isForeground() && manager2.wasBackgrounded) {
                VisualUserStep.b builder = VisualUserStep.a("APPLICATION_FOREGROUND");
                builder.b = false;
                builder.c = null;
                builder.d = null;
                builder.g = "";
                builder.i = null;
                manager2.foregroundStep = builder.a();
                manager2.wasBackgrounded = false;
            }
        }
    }
}
