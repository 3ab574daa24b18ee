/*
 * Models a directed segment between two KPoints, with segment intersection, length, and the
 * perpendicular from a point onto it. intersect keeps a crossing only when the fraction along each
 * segment lies in [0, 1]. trimTo works out the foot of the perpendicular from the three distances
 * among the target and both ends. Equality and hash depend on point order, so p1-p2 and p2-p1 are
 * different lines.
 */
package krop.ui.geometry;

import app.helpers.common.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class KLine {

    public final KPoint p1;
    public final KPoint p2;

    // Crossing point of the two segments, or null if they do not cross
    public final KPoint intersect(KLine line2) {
        Intrinsics.i(line2, "line2");
        KPoint start1 = p1;
        float x1 = start1.x;
        float y1 = start1.y;
        KPoint end1 = p2;
        float x2 = end1.x;
        float y2 = end1.y;
        KPoint start2 = line2.p1;
        float x3 = start2.x;
        float y3 = start2.y;
        KPoint end2 = line2.p2;
        float x4 = end2.x;
        float y4 = end2.y;
        float dx13 = x3 - x1;
        float dy12 = y2 - y1;
        float dx12 = x2 - x1;
        float dy13 = y3 - y1;
        // s is the fraction along line2, found by solving both parametric forms with cross products. Example:
        // (0,0)-(2,2) against (0,2)-(2,0) gives s = 4/8 = 0.5.
        float s = ((dy13 * dx12) - (dy12 * dx13)) / ((x4 - x3) * dy12 - (y4 - y3) * dx12);
        // Both bounds are inclusive, so segments that meet only at an endpoint still count as
        // crossing.
        if (s < 0 || s > 1) {
            return null;
        }
        // t is the fraction along this line. For the same example t = -4/-8 = 0.5, giving
        // the point (1,1).
        float t = ((dx13 * (y4 - y3)) - (dy13 * (x4 - x3))) / ((y4 - y3) * dx12 - (x4 - x3) * dy12);
        if (t < 0 || t > 1) {
            return null;
        }
        // The point is built along this segment using t.
        return new KPoint(x1 + (t * dx12), y1 + (t * dy12));
    }

    public final float length() {
        KPoint end = p2;
        float x2 = end.x;
        KPoint start = p1;
        float x1 = start.x;
        float y2 = end.y;
        float y1 = start.y;
        return (float) Math.sqrt(AppHelpers.scaleDifferenceAdd(y2, y1, y2 - y1, (x2 - x1) * (x2 - x1)));
    }

    // Line from target to its perpendicular projection onto this line
    public final KLine trimTo(KPoint target) {
        Intrinsics.i(target, "target");
        KPoint start = p1;
        float toStart = (float) Math.sqrt(AppHelpers.scaleDifferenceAdd(target.y, start.y, target.y - start.y,
                (target.x - start.x) * (target.x - start.x)));
        KPoint end = p2;
        float toEnd = (float) Math.sqrt(AppHelpers.scaleDifferenceAdd(target.y, end.y, target.y - end.y,
                (target.x - end.x) * (target.x - end.x)));
        float length = length();
        // If toStart and toEnd are the distances from the target to p1 and p2, this is the
        // projection's distance from p2 by the law of cosines. Example: segment (0,0)-(4,0) and
        // target (1,3) give toStart = √10 and toEnd = √18, so fromEnd = (16 + 18 - 10) / 8 = 3,
        // fromStart = 1 and ratio = 1/4, which is the point (1,0).
        float fromEnd = (length * length + toEnd * toEnd - toStart * toStart) / (2 * length);
        float fromStart = length - fromEnd;
        // The denominator equals length; when p1 equals p2 it is zero, and the float division
        // yields NaN or infinity rather than throwing.
        float ratio = fromStart / (fromEnd + fromStart);
        float startX = start.x;
        float projectionX = AppHelpers.scaleDifferenceAdd(end.x, startX, ratio, startX);
        float startY = start.y;
        float projectionY = AppHelpers.scaleDifferenceAdd(end.y, startY, ratio, startY);
        KPoint projection = new KPoint(projectionX, projectionY);
        return new KLine(target, projection);
    }

    public KLine(KPoint p1, KPoint p2) {
        Intrinsics.i(p1, "p1");
        Intrinsics.i(p2, "p2");
        this.p1 = p1;
        this.p2 = p2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KLine)) {
            return false;
        }
        KLine other = (KLine) obj;
        return Intrinsics.areEqual(p1, other.p1) && Intrinsics.areEqual(p2, other.p2);
    }

    public int hashCode() {
        KPoint first = p1;
        int i = 0;
        // The hash is 31 * hash(p1) + hash(p2), with null counted as 0, so swapping the points
        // changes it just as it changes equals.
        int hashCode = (first != null ? first.hashCode() : 0) * 31;
        KPoint second = p2;
        if (second != null) {
            i = second.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
return AppHelpers.newStringBuilder("KLine(p1=").append(p1).append(", p2=").append(p2).append(")").toString();   }
}
