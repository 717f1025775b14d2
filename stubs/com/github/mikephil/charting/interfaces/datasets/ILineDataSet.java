// Stand-in for MPAndroidChart's ILineDataSet: the line, fill, circle and highlight settings the
// line renderer draws with.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;

public interface ILineDataSet extends IDataSet<Entry> {

    LineDataSet.Mode getMode();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    IFillFormatter getFillFormatter();

    float getCircleRadius();

    /**
     * No index argument here, while the library's getCircleColor(int) gives each circle its own
     * colour from a list.
     */
    int getCircleColor();

    int getCircleHoleColor();

    boolean isHighlightedCircleEnabled();

    int getHighlightedCircleColor();

    float getHighlightedCircleRadius();

    int getHighlightedCircleHoleColor();

    float getHighlightedCircleHoleRadius();

    float getHighlightLineWidth();

    boolean isHorizontalHighlightIndicatorEnabled();
}
