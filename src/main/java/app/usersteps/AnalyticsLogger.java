package app.usersteps;

import java.util.ArrayList;
import java.util.List;

/**
 * The repro steps: what the user did on which screen (a fragment resumed, a tab selected), in
 * order; a report takes them as its repro steps.
 */
public final class AnalyticsLogger {
    /** Steps kept; the oldest go first. */
    public static final int MAX_STEPS = 100;
    private static final AnalyticsLogger instance = new AnalyticsLogger();

    private final List<String> steps = new ArrayList<>();

    public static AnalyticsLogger getInstance() {
        return instance;
    }

    /**
     * Records one step: the action, the screen or view it happened on, and the class of that
     * screen or view; a message is added when there is one.
     */
    public synchronized void log(String action, String screenName, String className, String message) {
        if (steps.size() >= MAX_STEPS) {
            steps.remove(0);
        }
        StringBuilder step = new StringBuilder(action).append(": ").append(screenName)
                .append(" (").append(className).append(')');
        if (message != null) {
            step.append(' ').append(message);
        }
        steps.add(step.toString());
    }

    /** The recorded steps, one a line, oldest first; null when there are none. */
    public synchronized String getReproSteps() {
        return steps.isEmpty() ? null : String.join("\n", steps);
    }
}
