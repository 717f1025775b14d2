// Stand-in for MPAndroidChart's LineDataSet: the points of one line with its drawing settings
// (mode, width, fill, circles, highlight). Sizes given in dp are kept in pixels.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        /**
         * Only two modes here, while the library's LineDataSet.Mode also has STEPPED and
         * CUBIC_BEZIER.
         */
        LINEAR,
        HORIZONTAL_BEZIER,
    }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private boolean mDrawFilled = false;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    // By default the fill reaches down to zero, kept within the chart's y range
    private IFillFormatter mFillFormatter = (dataSet, provider) ->
            Math.min(Math.max(0f, provider.getYChartMin()), provider.getYChartMax());
    private float mCircleRadius = Utils.convertDpToPixel(8f);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private int mCircleHoleColor = Color.WHITE;
    private boolean mHighlightedCircleEnabled = false;
    private int mHighlightedCircleColor;
    private float mHighlightedCircleRadius;
    private int mHighlightedCircleHoleColor;
    private float mHighlightedCircleHoleRadius;
    private float mHighlightLineWidth = Utils.convertDpToPixel(0.5f);
    private boolean mDrawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /**
     * Any width is taken here, while the library limits the line width to at most 10 dp before
     * converting it to pixels.
     */
    public void setLineWidth(float widthDp) {
        mLineWidth = Utils.convertDpToPixel(widthDp);
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    @Override
    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /**
     * Any radius is taken here, while the library ignores radii below 1 dp and keeps the previous
     * value.
     */
    public void setCircleRadius(float radiusDp) {
        mCircleRadius = Utils.convertDpToPixel(radiusDp);
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }

    /**
     * A highlighted point is drawn as a circle of the given colour and radius (dp) with a hole of
     * the given colour and radius (dp).
     */
    public void setHighlightedCircleEnabled(int color, float radiusDp, int holeColor, float holeRadiusDp) {
        mHighlightedCircleEnabled = true;
        mHighlightedCircleColor = color;
        mHighlightedCircleRadius = Utils.convertDpToPixel(radiusDp);
        mHighlightedCircleHoleColor = holeColor;
        mHighlightedCircleHoleRadius = Utils.convertDpToPixel(holeRadiusDp);
    }

    @Override
    public boolean isHighlightedCircleEnabled() {
        return mHighlightedCircleEnabled;
    }

    @Override
    public int getHighlightedCircleColor() {
        return mHighlightedCircleColor;
    }

    @Override
    public float getHighlightedCircleRadius() {
        return mHighlightedCircleRadius;
    }

    @Override
    public int getHighlightedCircleHoleColor() {
        return mHighlightedCircleHoleColor;
    }

    @Override
    public float getHighlightedCircleHoleRadius() {
        return mHighlightedCircleHoleRadius;
    }

    @Override
    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }

    public void setHighlightLineWidth(float widthDp) {
        mHighlightLineWidth = Utils.convertDpToPixel(widthDp);
    }

    @Override
    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlightIndicator;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlightIndicator = enabled;
    }
}
