package com.instabug.apm;

import android.app.Application;
import android.content.Context;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.model.session.CoreSession;

import app.apm.session.SessionManager2;
import app.apm.session.SessionStartGuard;
import app.apm.session.SessionTerminationUpdater;
import app.capture.util.TypedValue2;
import app.capture.util.ValueHolder;
import app.sdk.apm.cache.model.StartupReport;
import app.sdk.apm.di.ServiceLocator;
import app.session.sync.SessionController;
import app.startup.StartupTracker;
import io.reactivex.disposables.Disposable;

/**
 * The APM module. An APM session runs alongside each core session of the SDK: it starts when the
 * core session starts ("session"/"started" on the SDK's core events) and, when the core session
 * finishes, it is ended with its duration and termination code (0, the app went to the
 * background). The APM sessions are kept in apm_session_table; the app's launches, measured from
 * the SDK's start (StartupTracker), are kept with them.
 */
public class APMPlugin extends Plugin {
    /** Held while an APM session starts, so two starts can't both load one. */
    public static final Object lock = new Object();
    /** The termination code of a session that ended with the app going to the background. */
    public static final int ENDED_IN_BACKGROUND = 0;

    private Disposable subscription;

    @Override
    public void init(Context context) {
        super.init(context);
        StartupTracker.register((Application) context.getApplicationContext());
    }

    @Override
    public void start(Context context) {
        subscription = ValueHolder.getInstance().subscribe(this::onCoreEvent);
    }

    @Override
    public void stop() {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    private void onCoreEvent(TypedValue2 event) {
        if (!"session".equals(event.type) || !isAppContextAvailable()) {
            return;
        }
        SessionManager2 manager = ServiceLocator.getSessionManager(getAppContext());
        if ("started".equals(event.value)) {
            CoreSession session = SessionController.getInstance(getAppContext()).getCurrentSession();
            if (session != null) {
                new SessionStartGuard(manager, session).run();
            }
        } else if ("finished".equals(event.value)) {
            long endedAt = System.currentTimeMillis();
            manager.executor.execute(() -> {
                StartupReport current = manager.getCurrentSession();
                if (current == null) {
                    return;
                }
                new SessionTerminationUpdater(manager, current.coreSessionId,
                        Math.max(0, endedAt - current.startedAt), ENDED_IN_BACKGROUND).run();
                synchronized (manager) {
                    manager.currentSession = null;
                }
            });
        }
    }
}
