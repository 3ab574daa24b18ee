// Stand-in for MPAndroidChart's AxisBase (JitPack-only, not served): what an axis shows and its range.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/**
 * Only stores the axis settings. Unless setAxisMinimum is called, getAxisMinimum gives 0, where
 * the library computes the minimum from the chart's data.
 */
public class AxisBase {
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private IndexAxisValueFormatter valueFormatter;
    private boolean customAxisMin;
    private float axisMinimum;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    /** The number of labels, kept within 2..25; force puts exactly that many. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
    public void setValueFormatter(IndexAxisValueFormatter formatter) { valueFormatter = formatter; }
    public IndexAxisValueFormatter getValueFormatter() { return valueFormatter; }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public float getAxisMinimum() { return axisMinimum; }
    public boolean isAxisMinCustom() { return customAxisMin; }
}
