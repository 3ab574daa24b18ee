package editor.sdk.core.kit.utils.geometry;

/**
 * Points on the straight line through two points, given as {x1, y1, x2, y2}.
 */
public final class LineMath {
    private LineMath() {
    }

    /** The x of the line through the two points of {@code line} at the given y. */
    public static float xAtY(float[] line, float y) {
        float x1 = line[0], y1 = line[1], x2 = line[2], y2 = line[3];
        return x1 + (y - y1) * (x2 - x1) / (y2 - y1);
    }

    /** The y of the line through the two points of {@code line} at the given x. */
    public static float yAtX(float[] line, float x) {
        float x1 = line[0], y1 = line[1], x2 = line[2], y2 = line[3];
        return y1 + (x - x1) * (y2 - y1) / (x2 - x1);
    }
}
