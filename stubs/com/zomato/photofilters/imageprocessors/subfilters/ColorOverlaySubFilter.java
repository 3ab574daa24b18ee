// Stand-in for the Zomato photo filters library (not served): adds a colour (channels 0-1) times the depth
// to each pixel.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class ColorOverlaySubFilter extends PixelSubFilter {
    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected int apply(int r, int g, int b, int alpha) {
        return argb(alpha, clamp(r + red * depth), clamp(g + green * depth), clamp(b + blue * depth));
    }
}
