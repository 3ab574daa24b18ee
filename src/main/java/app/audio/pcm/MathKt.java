/*
 * Small numeric helpers: clamping to a closed range, and linear mapping from one range to another.
 */
package app.audio.pcm;

public final class MathKt {
    public static final double clamp(double clampValue, double min, double max) {
        return clampValue < min ? min : clampValue > max ? max : clampValue;
    }

    public static final float clamp(float clampValue, float min, float max) {
        return clampValue < min ? min : clampValue > max ? max : clampValue;
    }

    public static final long clamp(long clampValue, long min, long max) {
        return clampValue < min ? min : clampValue > max ? max : clampValue;
    }

    public static final double mapRange(double mapValue, double min1, double max1, double min2, double max2) {
        // An empty source range would divide by zero, so the midpoint of the target range is
        // returned instead.
        if (min1 == max1) {
            return (min2 + max2) / 2.0d;
        }
        // The result is not clamped: 15 mapped from [0, 10] to [0, 100] gives 0 + 100 * 15 / 10 =
        // 150.
        return min2 + ((max2 - min2) * (mapValue - min1)) / (max1 - min1);
    }

    public static final float mapRange(float mapValue, float min1, float max1, float min2, float max2) {
        if (min1 == max1) {
            return (min2 + max2) / 2.0f;
        }
        return min2 + ((max2 - min2) * (mapValue - min1)) / (max1 - min1);
    }
}
