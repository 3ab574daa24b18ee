package app.tracking.steps.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import com.instabug.library.core.eventbus.ActivityEventsHub;
import com.instabug.library.tracking.ActivityLifeCycleEvent;

import sdk.core.app.features.plugins.PluginRegistry;

/**
 * Follows the app's activities through the Application's lifecycle callbacks and keeps the one
 * in front (the last resumed, until it pauses). Each step goes to the ActivityEventsHub; the
 * features sleep when no activity is started and wake when one starts again.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker instance = new ActivityTracker();

    private volatile WeakReference<Activity> current = new WeakReference<>(null);
    private volatile String lastActivityName;
    private int started;

    /** The app starts: no activity is started yet. */
    public static void register(Application application) {
        instance.started = 0;
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static Activity getCurrentActivity() {
        return instance.current.get();
    }

    /** The class name of the activity last in front, kept after it leaves. */
    public static String getLastActivityName() {
        return instance.lastActivityName;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        lastActivityName = activity.getClass().getName();
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.PAUSED);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.STARTED);
        if (started++ == 0) {
            PluginRegistry.wakeAll();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.STOPPED);
        if (started > 0 && --started == 0) {
            PluginRegistry.sleepAll();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.DESTROYED);
    }
}
