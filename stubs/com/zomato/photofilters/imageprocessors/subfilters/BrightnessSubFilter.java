// Stand-in for the Zomato photo filters library (not served): adds the brightness to each channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class BrightnessSubFilter extends PixelSubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    protected int apply(int red, int green, int blue, int alpha) {
        return argb(alpha, clamp(red + brightness), clamp(green + brightness), clamp(blue + brightness));
    }
}
