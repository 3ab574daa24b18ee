/*
 * Turns one fragment lifecycle action into a timestamped step record and appends it to an
 * IxneNorState's steps collection. The task carries the action code, the fragment and activity
 * names and an optional change description that only the visibility action uses. run returns at
 * once when tracking is disabled, otherwise builds the record, makes sure the tracker is
 * initialized, and adds the record inside a try that reports failures as non-fatal.
 */
package app.tracking.steps;

import app.core.FeatureFlags;
import app.capture.util.SdkUtils;
import app.session.model.KeyValueRecord;

public class FragmentStepTask implements Runnable {
    public final IxneNorState tracker;
    public final String action;
    public final String fragmentName;
    public final String activityName;
    /**
     * Only FRAGMENT_VISIBILITY_CHANGED reads this value; every other action ignores it.
     */
    public final String changeInfo;

    public FragmentStepTask(final IxneNorState tracker, final String action, final String fragmentName, final String activityName, final String changeInfo) {
        this.tracker = tracker;
        this.action = action;
        this.fragmentName = fragmentName;
        this.activityName = activityName;
        this.changeInfo = changeInfo;
    }

    @Override
    public void run() {
        if (FeatureFlags.isTrackingDisabled()) {
            return;
        }

        // The timestamp is taken here, when the task runs, not when it was created.
        final KeyValueRecord step = buildStep(action, fragmentName, activityName, changeInfo);
        tracker.ensureInitialized();
        // A failed add is reported and the step is lost; ensureInitialized and buildStep are
        // outside the try, so their exceptions, including the one a null action causes in the
        // switch, still propagate.
        try {
            tracker.steps.add(step);
        } catch (Exception e) {
            SdkUtils.reportNonFatal(e, "Error while adding step to userTracking steps", "IBG-Core");
        }
    }

    private KeyValueRecord buildStep(final String action, final String fragmentName,
                                     final String activityName, final String changeInfo) {
        KeyValueRecord record = new KeyValueRecord();
        record.timestamp = System.currentTimeMillis();
        record.value = action;

        StringBuilder name = new StringBuilder();
        // Most cases share the "In activity A: fragment F" prefix and differ only in the verb, for
        // example FRAGMENT_STOPPED with MainActivity and HomeFragment gives "In activity
        // MainActivity: fragment HomeFragment was stopped."
        switch (action) {
            case "FRAGMENT_ATTACHED":
                name.append("In activity ").append(activityName).append(": fragment ").append(fragmentName);
                name.append(" was attached.");
                break;
            case "FRAGMENT_VIEW_CREATED":
                name.append("In activity ").append(activityName).append(": fragment ").append(fragmentName);
                name.append(" was created.");
                break;
            case "FRAGMENT_STARTED":
                name.append("In activity ").append(activityName).append(": fragment ").append(fragmentName);
                name.append(" was started.");
                break;
            case "FRAGMENT_RESUMED":
                name.append("In activity ").append(activityName).append(": fragment ").append(fragmentName);
                name.append(" was resumed.");
                break;
            case "FRAGMENT_PAUSED":
                name.append("In activity ").append(activityName).append(": fragment ").append(fragmentName);
                name.append(" was paused.");
                break;
            case "FRAGMENT_STOPPED":
                name.append("In activity ").append(activityName).append(": fragment ").append(fragmentName);
                name.append(" was stopped.");
                break;
            case "FRAGMENT_DETACHED":
                name.append("In activity ").append(activityName).append(": fragment ").append(fragmentName);
                name.append(" was detached.");
                break;
            case "FRAGMENT_VISIBILITY_CHANGED":
                name.append("In activity ").append(activityName).append(": visibility of fragment ").append(fragmentName);
                // For example MainActivity, HomeFragment and "visible" give "In activity
                // MainActivity: visibility of fragment HomeFragment changed, visible."
                name.append(" changed, ").append(changeInfo).append(".");
                break;
            case "OPEN_DIALOG":
                // The activity name fills the container slot and the fragment name fills the
                // dialog slot.
                name.append("In container ").append(activityName).append(": dialog ").append(fragmentName);
                name.append(" was displayed.");
                break;
            default:
                // An unknown action still yields a record, with an empty name.
                break;
        }

        record.name = name.toString();
        // The fragment name doubles as the record type; key and label are always null.
        record.type = fragmentName;
        record.key = null;
        record.label = null;
        return record;
    }
}
