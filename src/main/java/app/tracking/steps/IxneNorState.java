package app.tracking.steps;

import java.util.ArrayList;
import java.util.List;

import app.session.model.KeyValueRecord;
import threading.BackgroundExecutor;

/**
 * The user steps: what happened to the app's activities and fragments ("MainActivity was
 * resumed."), recorded in order on one queue; a report takes the latest ones.
 */
public final class IxneNorState {
    /** Steps kept; the oldest go first. */
    public static final int MAX_STEPS = 100;
    private static final IxneNorState instance = new IxneNorState();

    public List<KeyValueRecord> steps;

    public static IxneNorState getInstance() {
        return instance;
    }

    /** Makes the step list on first use. */
    public synchronized void ensureInitialized() {
        if (steps == null) {
            steps = new BoundedSteps();
        }
    }

    /** An activity step ("ACTIVITY_RESUMED" of an activity class). */
    public void logActivity(String action, String activityName) {
        BackgroundExecutor.getSingleThreadExecutor("user-steps").execute(new ActivityStepTask(this, action, activityName));
    }

    /** A fragment step ("FRAGMENT_RESUMED" of a fragment class in an activity class). */
    public void logEvent(String fragmentName, String activityName, String action) {
        BackgroundExecutor.getSingleThreadExecutor("user-steps").execute(new FragmentStepTask(this, action, fragmentName, activityName, null));
    }

    /** The recorded steps' texts, oldest first. */
    public synchronized ArrayList<String> getStepNames() {
        ArrayList<String> names = new ArrayList<>();
        if (steps != null) {
            synchronized (steps) {
                for (KeyValueRecord step : steps) {
                    names.add(step.name);
                }
            }
        }
        return names;
    }

    private static final class BoundedSteps extends ArrayList<KeyValueRecord> {
        @Override
        public synchronized boolean add(KeyValueRecord step) {
            if (size() >= MAX_STEPS) {
                remove(0);
            }
            return super.add(step);
        }
    }
}
