package app.sdk.bug;

import com.instabug.bug.view.disclaimer.DisclaimerItem;

import java.util.List;

/**
 * Helpers for the data collected with a report.
 */
public final class AttachmentProcessor {

    private AttachmentProcessor() {
    }

    /** Adds one row of the report's collected data to the list shown to the user. */
    public static void addToList(DisclaimerItem item, List<DisclaimerItem> items) {
        items.add(item);
    }
}
