package app.dialog.metrics;

/**
 * Provides the screen height and the maximum height ratio.
 */
public interface ScreenMetrics {
    /**
     * Both values are floats, so a height can be scaled by the ratio without integer truncation.
     */
    float getScreenHeight();
    float getMaxHeightRatio();
}
