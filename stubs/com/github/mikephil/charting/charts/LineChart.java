// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart is JitPack-only, not served):
// the chart view that the revenue and stats screens lay out; it draws nothing yet.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
