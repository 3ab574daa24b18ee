// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart is JitPack-only, not served):
// the chart view that the revenue and stats screens lay out; it draws nothing yet.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
