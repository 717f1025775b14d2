// Stand-in for MPAndroidChart's MarkerView: a layout inflated into a RelativeLayout that the chart
// draws at the highlighted entry, kept within the chart's bounds.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {

    private final Position mPosition;
    private final MPPointF mOffset = new MPPointF(0f, 0f);
    /**
     * MPAndroidChart's MarkerView holds the chart through a WeakReference; this stub keeps a plain
     * reference, so the chart stays reachable while the marker is.
     */
    private Chart<?> mChart;

    public MarkerView(Context context, Position position, int layoutResource) {
        super(context);
        mPosition = position;
        LayoutInflater.from(context).inflate(layoutResource, this);
        measureAndLayout();
    }

    private void measureAndLayout() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public Chart<?> getChartView() {
        return mChart;
    }

    public void setChartView(Chart<?> chart) {
        mChart = chart;
    }

    @Override
    public Position getPosition() {
        return mPosition;
    }

    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        MPPointF result = new MPPointF(offset.x, offset.y);
        float width = getWidth();
        float height = getHeight();
        if (posX + result.x < 0) {
            result.x = -posX;
        } else if (mChart != null && posX + width + result.x > mChart.getWidth()) {
            result.x = mChart.getWidth() - posX - width;
        }
        if (posY + result.y < 0) {
            result.y = -posY;
        } else if (mChart != null && posY + height + result.y > mChart.getHeight()) {
            result.y = mChart.getHeight() - posY - height;
        }
        return result;
    }

    @Override
    public float getMarkerHeight() {
        return getHeight();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
