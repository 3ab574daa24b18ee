/*
 * Turns one activity or application lifecycle action into a timestamped step record and appends it
 * to the steps collection of an IxneNorState. A caller builds the task with the tracker, the
 * action code and a target name, then runs it. run skips all work when tracking is disabled,
 * builds the record, makes sure the tracker is initialized, and only then adds the record.
 */
package app.tracking.steps;

import app.core.FeatureFlags;
import app.capture.util.SdkUtils;
import app.session.model.KeyValueRecord;

public class ActivityStepTask implements Runnable {

    public final IxneNorState tracker;
    public final String action;
    public final String target;

    public ActivityStepTask(final IxneNorState tracker, final String action, final String target) {
        this.tracker = tracker;
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        if (FeatureFlags.isTrackingDisabled()) {
            return;
        }
        // The record is built before the tracker is initialized, so its timestamp is the moment
        // run starts. A null action throws a NullPointerException from the String switch, and that
        // throw is outside the try.
        final KeyValueRecord step = buildStep(action, target);
        tracker.ensureInitialized();
        // Only the add is guarded: a failure there is reported as non-fatal and the step is
        // dropped, while a throw from ensureInitialized still propagates.
        try {
            tracker.steps.add(step);
        } catch (Exception e) {
            SdkUtils.reportNonFatal(e, "Error while adding step to userTracking steps", "IBG-Core");
        }
    }

    private KeyValueRecord buildStep(final String action, final String target) {
        KeyValueRecord record = new KeyValueRecord();
        record.timestamp = System.currentTimeMillis();
        record.value = action;
        StringBuilder name = new StringBuilder();
        // Maps the action code to a readable sentence, for example ACTIVITY_RESUMED with target
        // MainActivity gives "MainActivity was resumed." An unknown action leaves the name empty
        // but still yields a record.
        switch (action) {
            case "ACTIVITY_CREATED":
            case "APPLICATION_CREATED":
                name.append(target).append(" was created.");
                break;
            case "ACTIVITY_STARTED":
                name.append(target).append(" was started.");
                break;
            case "ACTIVITY_RESUMED":
                name.append(target).append(" was resumed.");
                break;
            case "ACTIVITY_PAUSED":
                name.append(target).append(" was paused.");
                break;
            case "ACTIVITY_STOPPED":
                name.append(target).append(" was stopped.");
                break;
            case "ACTIVITY_DESTROYED":
                name.append(target).append(" was destroyed.");
                break;
            case "OPEN_DIALOG":
                // Both the container slot and the dialog slot use the same target, for example "In
                // container X: dialog X was displayed."
                name.append("In container ").append(target).append(": dialog ").append(target);
                name.append(" was displayed.");
                break;
            default:
                break;
        }

        record.name = name.toString();
        // The target is reused as the record type; key and label are always cleared.
        record.type = target;
        record.key = null;
        record.label = null;
        return record;
    }
}
