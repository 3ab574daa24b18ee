/*
 * Converts points between absolute coordinates and coordinates relative to a rectangle, where 0..1
 * spans its width and height from its top-left corner.
 */
package app.audio.pcm;

import android.graphics.Rect;

public class RectScaler {
    public final double width;
    public final double height;
    public final double minSide;
    public final double offsetX;
    public final double offsetY;

    /**
     * Changes the array in place and returns it, reading only indices 0 and 1; with left 10 and
     * width 200, x = 0.5 becomes 110.
     */
    public float[] toScreen(float[] points) {
        points[0] = (float) (points[0] * width + offsetX);
        points[1] = (float) (points[1] * height + offsetY);
        return points;
    }

    public float[] toLocal(float[] points) {
        // Reverses toScreen for the same rect, so 110 returns to 0.5.
        points[0] = (float) ((points[0] - offsetX) / width);
        points[1] = (float) ((points[1] - offsetY) / height);
        return points;
    }

    public RectScaler(Rect area) {
        width = area.width();
        height = area.height();
        minSide = Math.min(width, height);
        offsetX = area.left;
        offsetY = area.top;
    }
}
