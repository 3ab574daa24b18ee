package app.sdk.apm.di;

import android.content.Context;

import java.util.concurrent.Executor;

import app.apm.log.ApmLogger;
import app.apm.session.SessionListenerRegistry;
import app.apm.session.SessionManager2;
import app.db.DatabaseManager;
import app.sdk.apm.cache.handler.session.SessionStoreHandler;
import app.sdk.apm.configuration.SessionStore;
import app.sdk.core.internal.utils.exceptions.handler.guard.Logger;
import threading.BackgroundExecutor;

/** The APM module's shared objects, made on first use. */
public final class ServiceLocator {
    public static final String EXECUTOR = "IBG-APM";

    private static final SessionListenerRegistry sessionListenerRegistry = new SessionListenerRegistry();
    private static SessionManager2 sessionManager;
    private static Context sessionManagerContext;

    private ServiceLocator() {
    }

    /** APM's work runs one task at a time, in order. */
    public static Executor getExecutor() {
        return BackgroundExecutor.getSingleThreadExecutor(EXECUTOR);
    }

    public static DatabaseManager getDatabaseManager() {
        return DatabaseManager.getInstance();
    }

    public static SessionListenerRegistry getSessionListenerRegistry() {
        return sessionListenerRegistry;
    }

    /** The APM sessions of the app this context belongs to. */
    public static synchronized SessionManager2 getSessionManager(Context context) {
        Context app = context.getApplicationContext();
        if (sessionManager == null || sessionManagerContext != app) {
            sessionManagerContext = app;
            SessionStore store = new SessionStore(app);
            sessionManager = new SessionManager2(store, store, new SessionStoreHandler(), new Logger(), new ApmLogger(store));
        }
        return sessionManager;
    }
}
