// Stand-in for MPAndroidChart's ILineDataSet (JitPack-only, not served): what a line chart reads of a data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
