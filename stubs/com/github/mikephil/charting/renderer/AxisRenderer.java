// Stand-in for MPAndroidChart's AxisRenderer: works out an axis' label values for a range (a
// round step of at least the granularity, about labelCount labels) and holds the axis paints.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {

    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    /**
     * This stub takes no inverted argument, unlike the library's computeAxis(min, max, inverted),
     * which can also read the range from pixels through the transformer.
     */
    public void computeAxis(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount <= 0 || range == 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mAxis.mEntries = new float[0];
            mAxis.mEntryCount = 0;
            return;
        }
        double step;
        float[] entries;
        if (mAxis.isForceLabelsEnabled()) {
            step = labelCount > 1 ? range / (labelCount - 1) : range;
            entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                entries[i] = (float) (min + i * step);
            }
        } else {
            step = roundStep(range / labelCount);
            if (mAxis.isGranularityEnabled() && step < mAxis.getGranularity()) {
                step = mAxis.getGranularity();
            }
            double first = Math.ceil(min / step - 1e-6) * step;
            double last = Math.floor(max / step + 1e-6) * step;
            int count = last >= first ? (int) Math.round((last - first) / step) + 1 : 0;
            entries = new float[count];
            for (int i = 0; i < count; i++) {
                // adding 0 turns -0 into 0
                entries[i] = (float) (first + i * step) + 0f;
            }
        }
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
        mAxis.mDecimals = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
    }

    /** The smallest of 1, 2, 5 or 10 times a power of ten that is at least raw. */
    private static double roundStep(double raw) {
        // The steps here are 1, 2, 5 or 10 times a power of ten, while the library rounds the raw
        // step to one significant digit and only turns a leading digit above 5 into 10; for a raw
        // step of 3 the library keeps 3 and this stub gives 5.
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice = residual <= 1 ? 1 : residual <= 2 ? 2 : residual <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);
}
