// Stand-in for the Zomato photo filters library (not served): a point of a tone curve, input and output
// levels 0-255.
package com.zomato.photofilters.geometry;

public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
