package app.tracking.steps.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import com.instabug.library.core.eventbus.ActivityEventsHub;
import com.instabug.library.tracking.ActivityLifeCycleEvent;

import app.tracking.steps.FragmentLifecycleObserver;
import app.tracking.steps.IxneNorState;
import app.tracking.steps.ScreenTracker;
import app.tracking.steps.TrackingState;
import app.session.sync.SessionController;
import sdk.core.app.features.plugins.PluginRegistry;

/**
 * Follows the app's activities through the Application's lifecycle callbacks and keeps the one
 * in front (the last resumed, until it pauses). Each step goes to the ActivityEventsHub; the
 * features sleep when no activity is started and wake when one starts again. Each step of an
 * activity is a user step, and the fragments of each activity are watched for theirs. The SDK's
 * core session starts with the first started activity and finishes when the last one stops.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker instance = new ActivityTracker();

    private volatile WeakReference<Activity> current = new WeakReference<>(null);
    private volatile String lastActivityName;
    private int started;
    private final FragmentLifecycleObserver fragmentObserver = new FragmentLifecycleObserver();

    /** The app starts: no activity is started yet. */
    public static void register(Application application) {
        instance.started = 0;
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static Activity getCurrentActivity() {
        return instance.current.get();
    }

    /** How many of the app's activities are started (0: the app is in the background). */
    public static int getStartedActivitiesCount() {
        return instance.started;
    }

    /** The class name of the activity last in front, kept after it leaves. */
    public static String getLastActivityName() {
        return instance.lastActivityName;
    }

    private static void logStep(String action, Activity activity) {
        if (TrackingState.instance.isIxneNorEnabled()) {
            IxneNorState.getInstance().logActivity(action, activity.getClass().getName());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        TrackingState.instance.setActivity(activity);
        ScreenTracker.getInstance().currentScreen = activity.getClass().getName();
        logStep("ACTIVITY_RESUMED", activity);
        current = new WeakReference<>(activity);
        lastActivityName = activity.getClass().getName();
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logStep("ACTIVITY_PAUSED", activity);
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.PAUSED);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(fragmentObserver, true);
        }
        logStep("ACTIVITY_CREATED", activity);
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logStep("ACTIVITY_STARTED", activity);
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.STARTED);
        if (started++ == 0) {
            PluginRegistry.wakeAll();
            SessionController.getInstance(activity.getApplicationContext()).start();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logStep("ACTIVITY_STOPPED", activity);
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.STOPPED);
        if (started > 0 && --started == 0) {
            PluginRegistry.sleepAll();
            SessionController.getInstance(activity.getApplicationContext()).stop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logStep("ACTIVITY_DESTROYED", activity);
        ActivityEventsHub.get().post(ActivityLifeCycleEvent.DESTROYED);
    }
}
