// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart is JitPack-only, not served):
// the chart view that the revenue and stats screens lay out; it keeps its data and settings and draws nothing yet.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

/**
 * Keeps the data and every setting in fields but draws nothing, unlike the library's PieChart,
 * which renders the slices, hole and center text from them. Here setData only stores the data and
 * invalidates the view, with none of the library's recalculation.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private com.github.mikephil.charting.highlight.Highlight[] lastHighlighted;
    private String noDataText = "";
    private int noDataTextColor;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = -1;
    private boolean drawHoleEnabled = true;
    private boolean usePercentValues;
    private float entryLabelTextSize = 13f;
    private int entryLabelColor = -1;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private com.github.mikephil.charting.highlight.Highlight[] highlighted;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) { this.data = data; invalidate(); }
    public PieData getData() { return data; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setDrawHoleEnabled(boolean enabled) { drawHoleEnabled = enabled; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }
    public CharSequence getCenterText() { return centerText; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public boolean isDrawCenterTextEnabled() { return drawCenterText; }
    /** Highlights these values; null highlights none. */
    public void highlightValues(com.github.mikephil.charting.highlight.Highlight[] highs) { highlighted = highs; invalidate(); }
    public void setLastHighlighted(com.github.mikephil.charting.highlight.Highlight[] highs) { lastHighlighted = highs; }
}
