package app.sdk.bug;

import com.instabug.bug.view.disclaimer.DisclaimerItem;

import java.util.List;

import app.viewhierarchy.task.ViewHierarchyInspector;

/**
 * Helpers for the data collected with a report.
 */
public final class AttachmentProcessor {

    /** The view inspection of the report being started; replaced under this class's lock. */
    public static ViewHierarchyInspector viewHierarchyTask;

    private AttachmentProcessor() {
    }

    /** Adds one row of the report's collected data to the list shown to the user. */
    public static void addToList(DisclaimerItem item, List<DisclaimerItem> items) {
        items.add(item);
    }
}
