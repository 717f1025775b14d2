// Stand-in for MPAndroidChart's IDataSet: what the chart and renderers read from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /**
     * This stub has no closestToY argument, while the library's getEntryIndex takes one to choose
     * among entries that share an x.
     */
    int getEntryIndex(float xValue, DataSet.Rounding rounding);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getColor();

    int getHighLightColor();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    boolean isVisible();

    YAxis.AxisDependency getAxisDependency();
}
