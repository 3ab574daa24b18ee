// Stand-in for FadingEdgeLayout (com.bosphere.android:fadingedgelayout, not served): a frame that holds its
// children and keeps the fade lengths it is given for each edge, without drawing the fade.
package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FadingEdgeLayout extends FrameLayout {
    private final int[] fadeSizes = new int[4];

    public FadingEdgeLayout(Context context) {
        super(context);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The fade lengths in pixels of the top, left, bottom and right edges. */
    public void setFadeSizes(int top, int left, int bottom, int right) {
        fadeSizes[0] = top;
        fadeSizes[1] = left;
        fadeSizes[2] = bottom;
        fadeSizes[3] = right;
        invalidate();
    }
}
