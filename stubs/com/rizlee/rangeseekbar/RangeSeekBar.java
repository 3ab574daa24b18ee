// Stand-in for the rizlee RangeSeekBar (com.rizlee.rangeseekbar, not served): a plain view in the video trim
// layouts; it draws no range and reports no values.
package com.rizlee.rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
