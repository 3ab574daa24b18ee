package app.tracking.steps;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.instabug.library.Feature;

import java.lang.ref.WeakReference;

import app.core.FeatureFlags;

/**
 * What the user-steps tracking knows of the app's screens: the activity and fragment in front,
 * the tab layouts it listens to, and whether user steps and repro steps are recorded.
 */
public final class TrackingState {
    public static final TrackingState instance = new TrackingState();

    public volatile WeakReference<Activity> activityRef;
    public volatile WeakReference<Fragment> fragmentRef;
    public final TabLayoutTracker viewTracker = new TabLayoutTracker();

    /** The SDK's own screens (the report form, the prompt, surveys) are not the app's steps. */
    public boolean shouldIgnore(Fragment fragment) {
        return fragment.getClass().getName().startsWith("com.instabug.");
    }

    public boolean isIxneNorEnabled() {
        return FeatureFlags.getFeatureState(Feature.TRACK_USER_STEPS) == Feature.State.ENABLED;
    }

    public boolean isAnalyticsEnabled() {
        return FeatureFlags.getFeatureState(Feature.REPRO_STEPS) == Feature.State.ENABLED;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
