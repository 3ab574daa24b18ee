/*
 * Listens to fragment lifecycle callbacks and fans each one out to up to three sinks: the
 * IxneNorState event log, the AnalyticsLogger and the LifecycleEventBus. Every callback reads the
 * shared TrackingState singleton and does nothing for fragments that it says to ignore. The
 * IxneNorState log is written only while a host activity is still reachable through the weak
 * activityRef and that logging is enabled. The analytics log depends on a separate flag, and the
 * bus event is posted whenever the fragment is not ignored. Resume and pause also keep
 * TrackingState's current fragment, and view creation and detaching register and remove tab
 * layouts under the fragment's class name.
 */
package app.tracking.steps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.library.tracking.FragmentLifeCycleEvent;

import java.lang.ref.WeakReference;
import java.util.List;

import app.sdk.core.internal.LifecycleEventBus;
import app.usersteps.AnalyticsLogger;

public class FragmentLifecycleObserver extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        TrackingState dvState = TrackingState.instance;

        // The null check guards against callers that ignore the NonNull annotation, so
        // shouldIgnore is never handed null.
        if (f != null && !dvState.shouldIgnore(f))  {
            // When the fragment is attached to an activity.

            if (dvState.activityRef != null && dvState.activityRef.get() != null) {
                // The activity is read through the weak reference a second time here, and the
                // logged host is this reference rather than the context passed to the callback.
                Activity hostActivity = dvState.activityRef.get();
                if (dvState.isIxneNorEnabled()) {
                    // Arguments go fragment class name, host class name, then action code; the
                    // other callbacks keep this order.
                    IxneNorState.getInstance().logEvent(f.getClass().getName(), hostActivity.getClass().getName(), "FRAGMENT_ATTACHED");
                }
            }

            // Analytics
            if (dvState.isAnalyticsEnabled()) {
                AnalyticsLogger.getInstance().log("FRAGMENT_ATTACHED", f.getClass().getSimpleName(), f.getClass().getName(), null);
            }

            LifecycleEventBus.getInstance().post(FragmentLifeCycleEvent.ATTACHED);
        }
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        TrackingState dvState = TrackingState.instance;

        if (f != null && !dvState.shouldIgnore(f)) {
            // When the fragment is detached from the activity.

            if (dvState.activityRef != null && dvState.activityRef.get() != null) {
                Activity hostActivity = dvState.activityRef.get();
                if (dvState.isIxneNorEnabled()) {
                    IxneNorState.getInstance().logEvent(f.getClass().getName(), hostActivity.getClass().getName(), "FRAGMENT_DETACHED");
                }
            }

            // Analytics
            if (dvState.isAnalyticsEnabled()) {
                AnalyticsLogger.getInstance().log("FRAGMENT_DETACHED", f.getClass().getSimpleName(), f.getClass().getName(), null);
            }

            // Tab layouts registered for this fragment's class name are removed whether or not
            // analytics is enabled, though they are only registered when it is.
            dvState.viewTracker.removeTabs(f.getClass().getName());

            LifecycleEventBus.getInstance().post(FragmentLifeCycleEvent.DETACHED);
        }
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        TrackingState dvState = TrackingState.instance;

        if (f != null && !dvState.shouldIgnore(f)) {
            // Clearing the current fragment on pause pairs with setting it on resume, so between
            // the two no fragment is held as current.
            dvState.fragmentRef = null;

            if (dvState.activityRef != null && dvState.activityRef.get() != null) {
                Activity hostActivity = dvState.activityRef.get();
                if (dvState.isIxneNorEnabled()) {
                    IxneNorState.getInstance().logEvent(f.getClass().getName(), hostActivity.getClass().getName(), "FRAGMENT_PAUSED");
                }
            }

            // Analytics
            if (dvState.isAnalyticsEnabled()) {
                AnalyticsLogger.getInstance().log("FRAGMENT_PAUSED", f.getClass().getSimpleName(), f.getClass().getName(), null);
            }

            LifecycleEventBus.getInstance().post(FragmentLifeCycleEvent.PAUSED);
        }
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        TrackingState dvState = TrackingState.instance;

        if (f != null && !dvState.shouldIgnore(f)) {
            // The fragment is held weakly so that tracking state does not keep it alive after the
            // framework drops it.
            dvState.fragmentRef = new WeakReference(f);

            if (dvState.activityRef != null && dvState.activityRef.get() != null) {
                Activity hostActivity = dvState.activityRef.get();
                if (dvState.isIxneNorEnabled()) {
                    IxneNorState.getInstance().logEvent(f.getClass().getName(), hostActivity.getClass().getName(), "FRAGMENT_RESUMED");
                }
            }

            // Analytics
            if (dvState.isAnalyticsEnabled() && f.getUserVisibleHint()) {

                // Dialog fragments get their own action code so analytics can tell them apart from
                // plain fragments.
                AnalyticsLogger.getInstance().log(f instanceof DialogFragment ? "DIALOG_FRAGMENT_RESUMED" : "FRAGMENT_RESUMED", f.getClass().getSimpleName(), f.getClass().getName(), null);
            }
            // Refreshes the tracked activity from the fragment itself, so the host is picked up
            // even when activityRef was empty or stale before this resume.
            if (f.getActivity() != null) dvState.setActivity(f.getActivity());

            LifecycleEventBus.getInstance().post(FragmentLifeCycleEvent.RESUMED);
            // The current screen becomes the resumed fragment's full class name; only resume
            // changes it in this class.
            ScreenTracker.getInstance().currentScreen = f.getClass().getName();
        }
    }


    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        TrackingState dvState = TrackingState.instance;

        if (f != null && !dvState.shouldIgnore(f)) {

            if (dvState.activityRef != null && dvState.activityRef.get() != null) {
                Activity hostActivity = dvState.activityRef.get();
                if (dvState.isIxneNorEnabled()) {
                    IxneNorState.getInstance().logEvent(f.getClass().getName(), hostActivity.getClass().getName(), "FRAGMENT_STARTED");
                }
            }

            // Analytics
            if (dvState.isAnalyticsEnabled()) {
                AnalyticsLogger.getInstance().log("FRAGMENT_STARTED", f.getClass().getSimpleName(), f.getClass().getName(), null);
            }

            LifecycleEventBus.getInstance().post(FragmentLifeCycleEvent.STARTED);
        }
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
        TrackingState dvState = TrackingState.instance;

        if (f != null && !dvState.shouldIgnore(f)) {

            if (dvState.activityRef != null && dvState.activityRef.get() != null) {
                Activity hostActivity = dvState.activityRef.get();
                if (dvState.isIxneNorEnabled()) {
                    IxneNorState.getInstance().logEvent(f.getClass().getName(), hostActivity.getClass().getName(), "FRAGMENT_STOPPED");
                }
            }

            // Analytics
            if (dvState.isAnalyticsEnabled()) {
                AnalyticsLogger.getInstance().log("FRAGMENT_STOPPED", f.getClass().getSimpleName(), f.getClass().getName(), null);
            }

            LifecycleEventBus.getInstance().post(FragmentLifeCycleEvent.STOPPED);
        }
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                      @NonNull View v, @Nullable Bundle savedInstanceState) {

        TrackingState dvState = TrackingState.instance;

        if (f != null && !dvState.shouldIgnore(f)) {

            if (dvState.activityRef != null && dvState.activityRef.get() != null) {
                Activity hostActivity = dvState.activityRef.get();
                if (dvState.isIxneNorEnabled()) {
                    IxneNorState.getInstance().logEvent(f.getClass().getName(), hostActivity.getClass().getName(), "FRAGMENT_VIEW_CREATED");
                }
            }

            // Analytics
            if (dvState.isAnalyticsEnabled()) {
                AnalyticsLogger.getInstance().log("FRAGMENT_VIEW_CREATED", f.getClass().getSimpleName(), f.getClass().getName(), null);

                // The view is read from the fragment rather than from the v parameter, and a null
                // view skips tab lookup.
                View fragmentView = f.getView();
                if (fragmentView != null) {
                    List tabs = dvState.viewTracker.findTabLayouts(fragmentView);
                    // An empty or null result registers nothing, so fragments without tab layouts
                    // leave viewTracker unchanged.
                    if (tabs != null && tabs.size() > 0) {
                        dvState.viewTracker.register(tabs, f.getClass().getName());
                    }
                }
            }

            LifecycleEventBus.getInstance().post(FragmentLifeCycleEvent.VIEW_CREATED);
        }
    }
}
