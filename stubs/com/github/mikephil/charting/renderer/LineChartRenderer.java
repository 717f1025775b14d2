// Stand-in for MPAndroidChart's LineChartRenderer: draws each line data set as a path (straight or
// horizontal-bezier segments) with its fill, the point circles, the highlight line and circle and
// the values. It draws straight onto the chart's canvas (mBitmapCanvas is that canvas).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;
    protected Canvas mBitmapCanvas;
    protected Path cubicPath = new Path();
    protected Path cubicFillPath = new Path();
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mPoint = new float[2];

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        mBitmapCanvas = c;
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        // Only HORIZONTAL_BEZIER sets are curved here. CUBIC_BEZIER and STEPPED sets fall through
        // to straight segments, whereas MPAndroidChart draws cubic and stepped lines for them.
        if (dataSet.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
            drawHorizontalBezier(dataSet);
        } else {
            drawLinear(c, dataSet);
        }
    }

    /**
     * Joins the visible entries with cubic segments whose control points share the midpoint x, so
     * the line leaves and reaches each point horizontally.
     */
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        drawPath(dataSet, true);
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        drawPath(dataSet, false);
    }

    private void drawPath(ILineDataSet dataSet, boolean bezier) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        cubicPath.reset();
        Entry first = dataSet.getEntryForIndex(mXBounds.min);
        Entry prev = first;
        cubicPath.moveTo(first.getX(), first.getY() * phaseY);
        for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; j++) {
            Entry cur = dataSet.getEntryForIndex(j);
            if (bezier) {
                float cpx = prev.getX() + (cur.getX() - prev.getX()) / 2f;
                cubicPath.cubicTo(cpx, prev.getY() * phaseY, cpx, cur.getY() * phaseY, cur.getX(), cur.getY() * phaseY);
            } else {
                cubicPath.lineTo(cur.getX(), cur.getY() * phaseY);
            }
            prev = cur;
        }
        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, first.getX(), prev.getX());
        }
        // The whole line takes the set's first colour. MPAndroidChart draws a set with several
        // colours segment by segment, in each colour.
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(cubicPath);
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
    }

    /**
     * Closes the line path (in values) down to the fill formatter's y between xStart and xEnd and
     * fills it with the data set's fill colour and alpha; the render paint is left as it was.
     */
    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, float xStart, float xEnd) {
        float fillMin = dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart);
        spline.lineTo(xEnd, fillMin);
        spline.lineTo(xStart, fillMin);
        spline.close();
        trans.pathValueToPixel(spline);
        Paint.Style previousStyle = mRenderPaint.getStyle();
        int previousColor = mRenderPaint.getColor();
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor((dataSet.getFillAlpha() << 24) | (dataSet.getFillColor() & 0xffffff));
        c.drawPath(spline, mRenderPaint);
        mRenderPaint.setStyle(previousStyle);
        mRenderPaint.setColor(previousColor);
    }

    /** Whether the point of this entry gets a circle. */
    protected boolean shouldDrawCircle(Entry current) {
        return true;
    }

    @Override
    public void drawExtras(Canvas c) {
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            // Circles are drawn for every visible set, even when the set has circles turned off;
            // MPAndroidChart checks isDrawCirclesEnabled.
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            float radius = set.getCircleRadius();
            for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
                Entry e = set.getEntryForIndex(j);
                if (!shouldDrawCircle(e)) {
                    continue;
                }
                mPoint[0] = e.getX();
                mPoint[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(mPoint);
                if (!mViewPortHandler.isInBoundsRight(mPoint[0])) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(mPoint[0])) {
                    continue;
                }
                // The hole is always drawn at half the radius, whatever the set's hole radius and
                // whether holes are enabled, unlike MPAndroidChart.
                drawCircle(c, mPoint[0], mPoint[1], set.getCircleColor(), radius, set.getCircleHoleColor(), radius / 2f);
            }
        }
    }

    private void drawCircle(Canvas c, float x, float y, int color, float radius, int holeColor, float holeRadius) {
        mCirclePaint.setColor(color);
        c.drawCircle(x, y, radius, mCirclePaint);
        mCirclePaint.setColor(holeColor);
        c.drawCircle(x, y, holeRadius, mCirclePaint);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            Entry e = lineData.getEntryForHighlight(high);
            if (set == null || !set.isVisible() || e == null) {
                continue;
            }
            mPoint[0] = e.getX();
            mPoint[1] = e.getY() * mAnimator.getPhaseY();
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(mPoint);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            // The vertical highlight line is always drawn here. MPAndroidChart draws it only when
            // the set's vertical indicator is enabled.
            c.drawLine(mPoint[0], mViewPortHandler.contentTop(), mPoint[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), mPoint[1], mViewPortHandler.contentRight(), mPoint[1], mHighlightPaint);
            }
            if (set.isHighlightedCircleEnabled()) {
                drawCircle(c, mPoint[0], mPoint[1], set.getHighlightedCircleColor(), set.getHighlightedCircleRadius(),
                        set.getHighlightedCircleHoleColor(), set.getHighlightedCircleHoleRadius());
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        // Values are drawn without MPAndroidChart's check against the chart's maximum count of
        // visible values.
        for (ILineDataSet set : mChart.getLineData().getDataSets()) {
            if (set.isVisible() && set.isDrawValuesEnabled()) {
                drawEntryValues(c, mChart, set);
            }
        }
    }
}
