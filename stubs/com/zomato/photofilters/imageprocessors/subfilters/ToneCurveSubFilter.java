// Stand-in for the Zomato photo filters library (not served): maps levels through tone curves, the RGB
// curve first and then each channel's own; a null curve leaves its levels alone. Between two points the
// curve is a straight line.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class ToneCurveSubFilter extends PixelSubFilter {
    private final int[] rgb;
    private final int[] red;
    private final int[] green;
    private final int[] blue;

    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        rgb = table(rgbKnots);
        red = table(redKnots);
        green = table(greenKnots);
        blue = table(blueKnots);
    }

    private static int[] table(Point[] knots) {
        int[] levels = new int[256];
        for (int level = 0; level < 256; level++) {
            levels[level] = knots == null || knots.length == 0 ? level : clamp(valueAt(knots, level));
        }
        return levels;
    }

    private static float valueAt(Point[] knots, int level) {
        if (level <= knots[0].x) return knots[0].y;
        for (int i = 1; i < knots.length; i++) {
            Point from = knots[i - 1];
            Point to = knots[i];
            if (level <= to.x) {
                return to.x == from.x ? to.y : from.y + (to.y - from.y) * (level - from.x) / (to.x - from.x);
            }
        }
        return knots[knots.length - 1].y;
    }

    @Override
    protected int apply(int r, int g, int b, int alpha) {
        return argb(alpha, red[rgb[r]], green[rgb[g]], blue[rgb[b]]);
    }
}
