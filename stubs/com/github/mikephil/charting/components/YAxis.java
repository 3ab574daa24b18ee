// Stand-in for MPAndroidChart's YAxis (JitPack-only, not served): a chart's left or right value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
