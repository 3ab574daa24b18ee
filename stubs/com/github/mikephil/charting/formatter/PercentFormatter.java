// Stand-in for MPAndroidChart's PercentFormatter (JitPack-only, not served): shows a slice value as a percentage.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter {

    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f", value) + (chart != null && chart.isUsePercentValuesEnabled() ? " %" : "");
    }
}
