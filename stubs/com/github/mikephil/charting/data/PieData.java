// Stand-in for MPAndroidChart's PieData (JitPack-only, not served): a pie chart's data set and how its values are shown.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.Collections;
import java.util.List;

/**
 * Only stores the value text settings and applies none of them to its data set, unlike the
 * library.
 */
public class PieData {

    private final PieDataSet dataSet;
    private PercentFormatter valueFormatter;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;
    private android.graphics.Typeface valueTypeface;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public List<PieDataSet> getDataSets() { return Collections.singletonList(dataSet); }
    public void setValueFormatter(PercentFormatter formatter) { valueFormatter = formatter; }
    public PercentFormatter getValueFormatter() { return valueFormatter; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public void setValueTypeface(android.graphics.Typeface typeface) { valueTypeface = typeface; }
}
