// Stand-in for MPAndroidChart's IMarker: a view drawn at a highlighted entry. A marker in position
// ABOVE_CHART gets its height reserved above the chart content.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    enum Position {
        DEFAULT,
        ABOVE_CHART,
    }

    Position getPosition();

    MPPointF getOffset();

    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    float getMarkerHeight();

    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
