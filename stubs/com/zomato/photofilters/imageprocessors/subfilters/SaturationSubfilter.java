// Stand-in for the Zomato photo filters library (not served): moves each pixel away from (level > 0) or
// towards (level < 0) its grey value; -1 or less gives grey.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class SaturationSubfilter extends PixelSubFilter {
    private final float factor;

    public SaturationSubfilter(float level) {
        this.factor = Math.max(0f, 1f + level);
    }

    @Override
    protected int apply(int red, int green, int blue, int alpha) {
        float grey = 0.299f * red + 0.587f * green + 0.114f * blue;
        return argb(alpha, clamp(grey + (red - grey) * factor), clamp(grey + (green - grey) * factor),
                clamp(grey + (blue - grey) * factor));
    }
}
