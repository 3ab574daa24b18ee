package app.startup;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Bundle;

import org.json.JSONObject;

import app.apm.log.ApmLogger;
import app.apm.session.SessionStartListener;
import app.core.apm.event.model.AppStartEvent;
import app.db.DatabaseManager;
import app.sdk.apm.cache.model.StartupReport;
import app.sdk.apm.di.ServiceLocator;
import app.session.stitching.StitchableSession;

/**
 * Measures the app's launches for APM: the first activity start of the process is a cold launch
 * (ColdStartTask), a start after the app was in the background a hot one (HotStartTask). A launch is
 * kept in apm_app_launch_table with the APM session it belongs to: the current one, or the one
 * that starts next (PostStartupTask).
 */
public class StartupTracker implements Application.ActivityLifecycleCallbacks, SessionStartListener {
    private static StartupTracker instance;

    public final Application context;
    public final StartupTimes times = new StartupTimes();
    public final ApmLogger apiService;
    /** The last launch measured, until it is kept with a session. */
    public AppStartEvent event;
    private int started;
    private boolean launched;

    public StartupTracker(Application context, ApmLogger apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /** The SDK starts with the app: its launches are measured from now on. */
    public static synchronized void register(Application application) {
        if (instance != null) {
            instance.context.unregisterActivityLifecycleCallbacks(instance);
            ServiceLocator.getSessionListenerRegistry().listeners.remove(instance);
        }
        instance = new StartupTracker(application, ServiceLocator.getSessionManager(application).exceptionLogger);
        application.registerActivityLifecycleCallbacks(instance);
        ServiceLocator.getSessionListenerRegistry().listeners.add(instance);
    }

    private static long nowMicros() {
        return System.nanoTime() / 1000L;
    }

    public long toMillis(long micros) {
        return micros / 1000L;
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        if (!launched && times.activityCreateStartMicros == 0) {
            // the application's onCreate is over once its first activity is created
            times.appCreateEndMicros = nowMicros();
            times.activityCreateStartEpochMicros = System.currentTimeMillis() * 1000L;
            times.activityCreateStartMicros = nowMicros();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!launched && times.activityCreateEndMicros == 0) {
            times.activityCreateEndMicros = nowMicros();
        }
    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        if (started == 0) {
            times.activityStartEpochMicros = System.currentTimeMillis() * 1000L;
            times.activityStartMicros = nowMicros();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ > 0) {
            return;
        }
        long now = nowMicros();
        String name = activity.getClass().getName();
        if (!launched) {
            launched = true;
            ServiceLocator.getExecutor().execute(new ColdStartTask(this, times.activityStartEpochMicros, now, name));
        } else {
            ServiceLocator.getExecutor().execute(new HotStartTask(this, times.activityStartEpochMicros, now, name));
            // the APM session of this return to the front has started already: the launch is kept with it
            ServiceLocator.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    StartupReport session = ServiceLocator.getSessionManager(context).getCurrentSession();
                    AppStartEvent pending;
                    synchronized (StartupTracker.this) {
                        pending = event;
                    }
                    if (session != null && pending != null) {
                        new PostStartupTask(StartupTracker.this, session, pending).run();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            times.stopTimeMicros = nowMicros();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** A new APM session: the launch that led to it, not kept yet, is kept with it. */
    @Override
    public void onNewSessionStarted(StitchableSession session, StitchableSession previousSession) {
        AppStartEvent pending;
        synchronized (this) {
            pending = event;
        }
        if (pending != null) {
            new PostStartupTask(this, session, pending).run();
        }
    }

    public void recordSessionEvent(StartupReport session, AppStartEvent event) {
        recordEvent(session, event);
    }

    /** Keeps the launch with the session (once). */
    public synchronized void recordEvent(StitchableSession session, AppStartEvent event) {
        ContentValues values = new ContentValues();
        values.put("session_id", session.getId());
        values.put("type", event.startType);
        values.put("screen_name", event.activityName);
        values.put("start_time", event.startTimeMicros);
        values.put("duration", event.durationMicros);
        values.put("attributes", event.attributes == null ? null : new JSONObject(event.attributes).toString());
        DatabaseManager.getInstance().openDatabase().insert("apm_app_launch_table", null, values);
        if (this.event == event) {
            this.event = null;
        }
    }
}
