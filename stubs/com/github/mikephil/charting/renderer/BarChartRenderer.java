// Stand-in for MPAndroidChart's BarChartRenderer: draws each bar as a rectangle of the data set's
// colour (bar width from the BarData) and a highlighted bar in the highlight colour.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setAlpha(120);
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.isVisible()) {
                drawDataSet(c, set, i);
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        // One colour for every bar here, while the library's renderer takes each bar's colour from
        // the set's colour list and can also draw bar shadows and borders.
        mRenderPaint.setColor(dataSet.getColor());
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            prepareBarRect(dataSet.getEntryForIndex(j), trans);
            if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) {
                continue;
            }
            if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) {
                break;
            }
            c.drawRect(mBarRect, mRenderPaint);
        }
    }

    /** Sets mBarRect to the pixel rectangle of the entry's bar, from zero up (or down) to its y. */
    protected void prepareBarRect(Entry e, Transformer trans) {
        float half = mChart.getBarData().getBarWidth() / 2f;
        float y = e.getY() * mAnimator.getPhaseY();
        mBarRect.set(e.getX() - half, Math.max(y, 0f), e.getX() + half, Math.min(y, 0f));
        trans.rectValueToPixel(mBarRect);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            Entry e = barData.getEntryForHighlight(high);
            if (set == null || !set.isVisible() || e == null) {
                continue;
            }
            prepareBarRect(e, mChart.getTransformer(set.getAxisDependency()));
            mHighlightPaint.setColor(set.getHighLightColor());
            // The alpha is fixed at 120 here, while the library uses the data set's own highlight
            // alpha, whose default is 120.
            mHighlightPaint.setAlpha(120);
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (IBarDataSet set : mChart.getBarData().getDataSets()) {
            if (set.isVisible() && set.isDrawValuesEnabled()) {
                drawEntryValues(c, mChart, set);
            }
        }
    }
}
