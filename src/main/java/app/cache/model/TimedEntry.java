package app.cache.model;

import com.instabug.library.model.State;

/**
 * A wrapper that contains a startTime, an endTime and a label.
 */
public class TimedEntry {

    public long startTime;
    public long endTime;
    public String label;
    public State state;

    /**
     * The constructor leaves state unset, so it stays null until assigned.
     */
    public TimedEntry(long startTime, long endTime, String label) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
    }
}
