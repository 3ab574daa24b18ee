// Stand-in for MPAndroidChart's XAxis (JitPack-only, not served): a chart's horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
