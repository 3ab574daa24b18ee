// Stand-in for the Zomato photo filters library (not served): scales each channel's distance from mid-grey
// by the contrast (1 leaves the image as it is).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class ContrastSubFilter extends PixelSubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected int apply(int red, int green, int blue, int alpha) {
        return argb(alpha, clamp((red - 128) * contrast + 128), clamp((green - 128) * contrast + 128),
                clamp((blue - 128) * contrast + 128));
    }
}
