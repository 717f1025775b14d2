// Stand-in for MPAndroidChart's Transformer: maps chart values to pixels (and back) for the
// visible x window and the axis' y range, as the chart prepares it before each draw.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    protected final Matrix mMatrixValueToPx = new Matrix();
    private final Matrix mMatrixPxToValue = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * x from xMin to xMin + xRange fills the content width, y from yMin to yMin + yRange fills the
     * content height from the bottom up.
     */
    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange) {
        float scaleX = mViewPortHandler.contentWidth() / xRange;
        float scaleY = mViewPortHandler.contentHeight() / yRange;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xMin, -yMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
        mMatrixValueToPx.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        mMatrixValueToPx.invert(mMatrixPxToValue);
    }

    public void pathValueToPixel(Path path) {
        path.transform(mMatrixValueToPx);
    }

    public void pointValuesToPixel(float[] points) {
        mMatrixValueToPx.mapPoints(points);
    }

    public void rectValueToPixel(RectF rect) {
        mMatrixValueToPx.mapRect(rect);
    }

    public void pixelsToValue(float[] pixels) {
        mMatrixPxToValue.mapPoints(pixels);
    }

    /**
     * Pixel x,y pairs of the entries from index "from" to index "to" (y scaled by phaseY).
     */
    public float[] generateTransformedValuesLine(ILineDataSet dataSet, float phaseX, float phaseY, int from, int to) {
        int count = dataSet.getEntryCount() == 0 ? 0 : ((int) ((to - from) * phaseX) + 1) * 2;
        float[] values = new float[count];
        for (int j = 0; j < count; j += 2) {
            Entry e = dataSet.getEntryForIndex(j / 2 + from);
            values[j] = e.getX();
            values[j + 1] = e.getY() * phaseY;
        }
        pointValuesToPixel(values);
        return values;
    }
}
