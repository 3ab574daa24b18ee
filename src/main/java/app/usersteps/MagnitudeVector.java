/*
 * A labelled 2D vector ordered by Euclidean length, ignoring label and direction.
 */
package app.usersteps;

public class MagnitudeVector implements Comparable {
    public String label;
    public float x;
    public float y;


    public MagnitudeVector(String label, float x, float y) {
        this.label = label;
        this.y = y;
        this.x = x;
    }

    public final float length() {
        float f = this.x;
        float f2 = this.y;
        // For x=3 and y=4 this gives 5.
        return (float) Math.sqrt((f * f) + (f2 * f2));
    }

    public int compareMagnitude(MagnitudeVector other) {
        if (length() > other.length()) {
            return 1;
        }
        if (length() == other.length()) {
            return 0;
        }
        // Also reached when either length is NaN, since both comparisons above are then false.
        return -1;
    }

    @Override
    public int compareTo(Object other) {
        return compareMagnitude((MagnitudeVector) other);
    }
}
