/*
 * Snapping and geometry helpers. snapToPointsLimited turns a raw position into a value that sticks
 * to each sorted snap point while within a threshold band of it, and moves linearly between
 * points. snapToPoints maps a value back to a raw position, reversing snapToPointsLimited between
 * the points. With extendRanges, the raw axis grows by 2 * threshold per gap between points, so
 * movement between points stays one to one. Without it, the inner part of each gap is stretched
 * over the whole gap.
 */
package app.audio.pcm;

import android.graphics.Rect;

import java.util.NoSuchElementException;

public final class SnapUtilsKt {
    /**
     * Returns the raw position for a value; an empty array throws NoSuchElementException.
     */
    public static final float snapToPoints(float snapPoint, float[] sortedSnapPoints, float threshold, boolean extendRanges) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortedSnapPoints, "sortedSnapPoints");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortedSnapPoints, "<this>");
        boolean notEmpty = true;
        if (sortedSnapPoints.length == 0) {
            notEmpty = false;
        }
        if (notEmpty) {
            int last = sortedSnapPoints.length - 1;
            // Below the first point a value is shifted down by threshold, mirroring
            // snapToPointsLimited's shift up.
            if (sortedSnapPoints[0] > snapPoint) {
                return (snapPoint - threshold);
            }
            int i = 0;
            while (i < last) {
                float lower = sortedSnapPoints[i];
                i++;
                float upper = sortedSnapPoints[i];
                float offset = 0.0f;
                float mappedLower = lower + threshold;
                float mappedUpper = upper - threshold;
                if (extendRanges) {
                    // i was already incremented, so i - 1 is the gap index and each earlier gap
                    // adds 2 * threshold; with threshold 2, gap 1 gets offset 4.
                    offset = ((float) (i - 1)) * threshold * 2.0f;
                    mappedLower += offset;
                    mappedUpper += (threshold * 2.0f) + offset;
                }
                if (snapPoint >= lower && snapPoint <= upper) {
                    // A value within 1e-5 of a point returns the centre of that point's raw band.
                    // E.g. points {0, 10, 20}, threshold 2, extendRanges: 5 maps through [0, 10] →
                    // [2, 12] to 7, and 10 returns 14, the middle of the raw band 12..16.
                    return snapPoint <= lower + 1.0E-5f ? (lower + offset) : snapPoint >= upper - 1.0E-5f ? (upper + offset + (extendRanges ? threshold * 2.0f : 0.0f)) : MathKt.mapRange(snapPoint, lower, upper, mappedLower, mappedUpper);
                }
            }
            // Above the last point the value is shifted up by threshold plus, with extendRanges, 2
            // * threshold per gap; with points {0, 10, 20} and threshold 2, 25 becomes 35.
            if (extendRanges) {
                snapPoint = (sortedSnapPoints.length - 1) * threshold * 2.0f + snapPoint + threshold;
            } else {
                snapPoint = snapPoint + threshold;
            }
            return snapPoint;
        }
        throw new NoSuchElementException("Array is empty.");
    }

    /**
     * Degrees subtended by an arc of the given length on a circle of radius arc: length * 360 /
     * (2π * arc). E.g. arc 10 and length 10π give 180; arc 0 returns 0 instead of dividing by
     * zero.
     */
    public static final float angleFromArcLength(float arc, float length) {
        return arc != 0.0f ? (float) ((((double) length) * 360.0d) / (((double) arc) * 3.141592653589793d * 2.0d)) : 0.0f;
    }

    /**
     * If either rounded end of the vertical span start..end falls inside rect, moves the edge on
     * the side nearer the span's centre. E.g. top 0, bottom 100, span 90..110: centre 100 is not
     * above centre 50, so bottom becomes 90.
     */
    public static final void clampRectEdge(Rect rect, float start, float end) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "rect");
        int centerY = rect.centerY();
        float center = (start + end) / 2.0f;
        // Rect.contains is half-open and false for an empty rect, so a point equal to bottom, or a
        // zero-width rect, changes nothing.
        if (rect.contains(rect.left, Math.round(start)) || rect.contains(rect.left, Math.round(end))) {
            if (center < ((float) centerY)) {
                rect.top = Math.round(end);
            } else {
                rect.bottom = Math.round(start);
            }
        }
    }

    /**
     * Euclidean distance; e.g. (0, 0) to (3, 4) is 5.
     */
    public static final float distance(float px1, float py1, float px2, float py2) {
        float dx = px1 - px2;
        float dy = py1 - py2;
        return (float) Math.sqrt((double) ((dy * dy) + (dx * dx)));
    }

    /**
     * Maps a raw position to a value, holding it exactly at a snap point while inside that point's
     * band; snapped, if non-null, gets true at index 0 only then. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final float snapToPointsLimited(float snapPoint, float[] sortedSnapPoints, float threshold, boolean extendRanges, boolean[] snapped) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sortedSnapPoints, "sortedSnapPoints");
        float point = snapPoint;
        if (snapped != null) {
            snapped[0] = false;
        }
        // Below the first point: within threshold of it the value sticks to it; further down it is
        // shifted up by threshold.
        if (sortedSnapPoints[0] > snapPoint) {
            if (snapPoint >= sortedSnapPoints[0] - threshold) {
                if (snapped != null) {
                    snapped[0] = true;
                }
                return sortedSnapPoints[0];
            }
            return point + threshold;
        }
        int last = sortedSnapPoints.length - 1;
        int i = 0;
        while (i < last) {
            float lower = sortedSnapPoints[i];
            i++;
            float upper = sortedSnapPoints[i];
            float innerLower = lower + threshold;
            float innerUpper = upper - threshold;
            float rangeEnd = upper;
            if (extendRanges) {
                innerUpper += threshold * 2.0f;
                rangeEnd = threshold * 2.0f + upper;
                // Removes the 2 * threshold that each earlier gap added, so this gap is tested on
                // the unextended scale.
                point = snapPoint - (((float) (i - 1)) * threshold * 2.0f);
            }
            if (point >= lower && point <= rangeEnd) {
                // The inner part of the gap is stretched over lower..upper; e.g. points {0, 10},
                // threshold 2, no extendRanges: raw 3.5 maps through [2, 8] → [0, 10] to 2.5, and
                // raw 1 snaps to 0.
                if (point >= innerLower && point <= innerUpper) {
                    point = MathKt.mapRange(point, innerLower, innerUpper, lower, upper);
                } else if (point <= innerLower) {
                    if (snapped != null) {
                        snapped[0] = true;
                    }
                    point = lower;
                } else {
                    point = upper;
                    if (snapped != null) {
                        snapped[0] = true;
                    }
                }
                return point;
            }
        }
        // With two or more points, point has already lost the earlier gaps' extension, so 3 *
        // threshold removes the last gap's 2 * threshold plus the band. E.g. points {0, 10, 20},
        // threshold 2: raw 35 gives 25.
        float result = point - (extendRanges ? threshold * 3.0f : threshold);
        if (result <= kotlin.collections.ArraysKt.last(sortedSnapPoints)) {
            if (snapped != null) {
                snapped[0] = true;
            }
            result = kotlin.collections.ArraysKt.last(sortedSnapPoints);
        }
        return result;
    }
}
