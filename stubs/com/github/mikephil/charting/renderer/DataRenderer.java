// Stand-in for MPAndroidChart's DataRenderer: base of the renderers that draw a chart's data, with
// the render/highlight/value paints and the visible index window (XBounds) of a data set.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public abstract class DataRenderer extends Renderer {

    protected ChartAnimator mAnimator;
    protected Paint mRenderPaint;
    protected Paint mHighlightPaint;
    protected Paint mValuePaint;
    protected XBounds mXBounds = new XBounds();
    private final DecimalFormat mValueFormat = new DecimalFormat("0.#");

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        mAnimator = animator;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
    }

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    /** Drawn after the data, outside the content clip; bars have nothing here. */
    public void drawExtras(Canvas c) {
    }

    /** Writes each visible entry's y value just above its point. */
    protected void drawEntryValues(Canvas c, BarLineScatterCandleBubbleDataProvider chart, IDataSet<?> dataSet) {
        Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(chart, dataSet);
        float[] point = new float[2];
        for (int j = mXBounds.min; j <= mXBounds.max && j < dataSet.getEntryCount(); j++) {
            Entry e = dataSet.getEntryForIndex(j);
            point[0] = e.getX();
            point[1] = e.getY() * mAnimator.getPhaseY();
            trans.pointValuesToPixel(point);
            if (mViewPortHandler.isInBoundsX(point[0])) {
                c.drawText(mValueFormat.format(e.getY()), point[0], point[1] - Utils.convertDpToPixel(5f), mValuePaint);
            }
        }
    }

    /**
     * The window of entry indices to draw for a data set: min is the last entry at or left of the
     * visible x window, max the first at or right of it, and range the count in between.
     */
    public class XBounds {

        public int min;
        public int max;
        public int range;

        public void set(BarLineScatterCandleBubbleDataProvider chart, IDataSet<?> dataSet) {
            if (dataSet.getEntryCount() == 0) {
                min = 0;
                max = 0;
                range = 0;
                return;
            }
            min = dataSet.getEntryIndex(chart.getLowestVisibleX(), DataSet.Rounding.DOWN);
            max = dataSet.getEntryIndex(chart.getHighestVisibleX(), DataSet.Rounding.UP);
            range = (int) ((max - min) * mAnimator.getPhaseX());
        }
    }
}
