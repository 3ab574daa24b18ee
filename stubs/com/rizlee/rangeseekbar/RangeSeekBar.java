// Stand-in for the rizlee RangeSeekBar (com.rizlee.rangeseekbar, not served): a plain view in the video trim
// layouts; it draws no range and reports no values. A screen may register its real-time listener (the trim
// screen does); the view keeps it but, having no thumbs to drag, never calls it.
package com.rizlee.rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    /** Told of the selected range while the user drags a thumb. */
    public interface OnRangeSeekBarRealTimeListener {
        void onValuesChanging(float minValue, float maxValue);

        void onValuesChanging(int minValue, int maxValue);
    }

    private OnRangeSeekBarRealTimeListener listenerRealTime;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListenerRealTime(OnRangeSeekBarRealTimeListener listener) {
        listenerRealTime = listener;
    }

    public OnRangeSeekBarRealTimeListener getListenerRealTime() {
        return listenerRealTime;
    }
}
