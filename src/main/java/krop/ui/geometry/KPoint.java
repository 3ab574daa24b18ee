/*
 * An immutable point of two floats; translate returns a new shifted point and leaves this one
 * unchanged.
 */
package krop.ui.geometry;

import app.helpers.common.AppHelpers;

public final class KPoint {

    public final float x;
    public final float y;

    public KPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final KPoint translate(float dx, float dy) {
        return new KPoint(x + dx, y + dy);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KPoint)) {
            return false;
        }
        KPoint other = (KPoint) obj;
        // Float.compare treats NaN as equal to itself and -0.0 as differing from 0.0, and
        // floatToIntBits draws the same lines, so equal points always share a hash.
        return Float.compare(x, other.x) == 0 && Float.compare(y, other.y) == 0;
    }

    public int hashCode() {
        return Float.floatToIntBits(y) + ((Float.floatToIntBits(x) * 31) ^ 0);
    }

    public String toString() {
        StringBuilder b = AppHelpers.newStringBuilder("KPoint(x=");
        b.append(x);
        b.append(", y=");

return AppHelpers.appendFloatAndString(b, y, ")"); }
}
