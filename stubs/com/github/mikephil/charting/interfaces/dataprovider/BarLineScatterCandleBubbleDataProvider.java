// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleDataProvider: what renderers ask of the
// chart (transformers, the visible x window, the y range).
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;

public interface BarLineScatterCandleBubbleDataProvider {

    Transformer getTransformer(YAxis.AxisDependency axis);

    float getLowestVisibleX();

    float getHighestVisibleX();

    float getYChartMin();

    float getYChartMax();
}
