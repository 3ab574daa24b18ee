// Stand-in for the Zomato photo filters library (not served): one step of a filter chain. The library's own
// steps run in native code; these work on the bitmap's pixels in Java.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    /** Applies the step to a mutable bitmap and returns the result (the same bitmap). */
    Bitmap process(Bitmap bitmap);
}
