package app.core.apm.event.model;

import java.util.Map;

/**
 * One launch of the app as APM measures it: "cold" (the process started) or "hot" (back from the
 * background), the activity it opened on, when it started and how long it took (microseconds),
 * and the phases' timings.
 */
public class AppStartEvent {
    public String startType;
    public String activityName;
    public long startTimeMicros;
    public long durationMicros;
    public Map<String, String> attributes;
}
