/*
 * Wraps one ScreenMetrics instance in a final field set once at construction.
 */
package app.dialog.metrics;

/**
 * Holds a ScreenMetrics implementation.
 */
public class ScreenMetricsHolder {

    public final ScreenMetrics metrics;

    public ScreenMetricsHolder(ScreenMetrics metrics) {
        this.metrics = metrics;
    }
}
