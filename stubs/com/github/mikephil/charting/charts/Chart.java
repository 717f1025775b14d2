// Stand-in for MPAndroidChart's Chart and BarLineChartBase: a View that keeps the chart data, its
// x axis and left/right y axes, legend, description and marker, a horizontally scrollable visible x
// window (fixed width through setVisibleXRange*), highlighting of the tapped entry (calling the
// value-selected listener), and draws it all in onDraw through its renderers. Zoom is not part of
// this stand-in.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View
        implements BarLineScatterCandleBubbleDataProvider {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Legend mLegend;
    protected Description mDescription;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected DataRenderer mRenderer;
    /** A second data renderer drawn over the data without clipping (LineChart's note renderer). */
    protected DataRenderer mNoteRenderer;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected ChartTouchListener mChartTouchListener;

    private String mNoDataText = "No chart data available.";
    private Paint mInfoPaint;
    private Paint mLegendPaint;
    private Paint mDescPaint;

    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mAutoScaleMinMaxEnabled = false;
    private boolean mScrollDisabled = false;
    private boolean mEndOffsetEnabled = true;
    private float mEndDragOffsetX = 0f;
    private float mMinOffset = 15f;
    private float mExtraLeftOffset = 0f;
    private float mExtraTopOffset = 0f;
    private float mExtraRightOffset = 0f;
    private float mExtraBottomOffset = 0f;
    private float mVisibleXRangeMinimum = 0f;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** Requested left edge of the visible x window; NaN means the start of the x axis. */
    private float mViewLowestX = Float.NaN;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        Utils.init(getContext());
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLegend = new Legend();
        mDescription = new Description();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mChartTouchListener = new ChartTouchListener(this);
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDescPaint.setTextAlign(Paint.Align.RIGHT);
    }

    // ---- data

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Drops the data and the highlight; the chart shows its no-data text (as it does for data without entries). */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    // ---- components and renderers

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    // ---- listeners and touch

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getEntryCount() == 0) {
            return false;
        }
        return mChartTouchListener.onTouch(this, event);
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** Keeps the parent from taking over this chart's touches (e.g. to scroll itself). */
    public void disableScroll() {
        mScrollDisabled = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public boolean isScrollDisabled() {
        return mScrollDisabled;
    }

    // ---- offsets and visible range

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
    }

    /** Drops the minimum offset on the right, so the content reaches the chart's right edge. */
    public void disableEndOffset() {
        mEndOffsetEnabled = false;
    }

    /** Lets the user drag the last entry this many dp left of the content's right edge. */
    public void setEndDragOffsetX(float offsetDp) {
        mEndDragOffsetX = Utils.convertDpToPixel(offsetDp);
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    /** Scrolls at once so that xValue is the left edge of the visible window (within the data). */
    public void moveViewToXSync(float xValue) {
        mViewLowestX = xValue;
        invalidate();
    }

    /** Moves the visible window by dX pixels (positive shows lower x values). */
    public boolean translateBy(float dX) {
        float width = mViewPortHandler.contentWidth();
        if (mData == null || width <= 0f) {
            return false;
        }
        float before = getLowestVisibleX();
        mViewLowestX = before - dX * getVisibleXRange() / width;
        mViewLowestX = getLowestVisibleX();
        invalidate();
        return mViewLowestX != before;
    }

    protected void calcXAxis() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
    }

    /** The full x range limited to the visible maximum, but never below the visible minimum. */
    public float getVisibleXRange() {
        return Math.max(Math.min(mXAxis.mAxisRange, mVisibleXRangeMaximum), mVisibleXRangeMinimum);
    }

    @Override
    public float getLowestVisibleX() {
        if (mData == null) {
            return mXAxis.mAxisMinimum;
        }
        calcXAxis();
        float range = getVisibleXRange();
        float width = mViewPortHandler.contentWidth();
        float endDrag = width > 0f ? mEndDragOffsetX * range / width : 0f;
        float min = mXAxis.mAxisMinimum;
        float max = Math.max(min, mXAxis.mAxisMaximum - range + endDrag);
        float x = Float.isNaN(mViewLowestX) ? min : mViewLowestX;
        return Math.max(min, Math.min(max, x));
    }

    @Override
    public float getHighestVisibleX() {
        return getLowestVisibleX() + getVisibleXRange();
    }

    @Override
    public float getYChartMin() {
        // Reads only the left axis, unlike MPAndroidChart's BarLineChartBase, which returns the
        // lower of the left and right axis minimums.
        return mAxisLeft.mAxisMinimum;
    }

    @Override
    public float getYChartMax() {
        // Reads only the left axis maximum, where MPAndroidChart's BarLineChartBase takes the
        // higher of the two axes' maximums.
        return mAxisLeft.mAxisMaximum;
    }

    // ---- highlighting

    /** The entry nearest in x to the touched point, over all visible data sets. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        Highlight closest = null;
        float closestDistance = Float.MAX_VALUE;
        float[] point = new float[2];
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            point[0] = x;
            point[1] = y;
            getTransformer(set.getAxisDependency()).pixelsToValue(point);
            Entry e = set.getEntryForIndex(set.getEntryIndex(point[0], DataSet.Rounding.CLOSEST));
            // The choice rests on x distance alone, with no limit, so a touch far from every point
            // still yields the entry nearest in x; MPAndroidChart's highlighter also weighs the
            // pixel distance to the touch and gives null beyond its maximum highlight distance.
            float distance = Math.abs(e.getX() - point[0]);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return closest;
    }

    public Entry getEntryByTouchPoint(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        return h == null ? null : mData.getEntryForHighlight(h);
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Sets the highlights without telling the listener; null clears them. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /** Highlights one entry (null clears), telling the value-selected listener if asked. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) {
                mSelectionListener.onValueSelected(e, high);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    // ---- drawing

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float lowestX = getLowestVisibleX();
        float highestX = lowestX + getVisibleXRange();
        if (mAutoScaleMinMaxEnabled) {
            mData.calcMinMaxY(lowestX, highestX);
        } else {
            mData.calcMinMax();
        }
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        mXAxisRenderer.computeAxis(lowestX, highestX);
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        calculateOffsets();
        // the offsets change the content width the end drag offset depends on
        lowestX = getLowestVisibleX();
        highestX = lowestX + getVisibleXRange();
        mXAxisRenderer.computeAxis(lowestX, highestX);
        mLeftAxisTransformer.prepareMatrix(lowestX, getVisibleXRange(), mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange);
        mRightAxisTransformer.prepareMatrix(lowestX, getVisibleXRange(), mAxisRight.mAxisMinimum, mAxisRight.mAxisRange);

        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        if (mXAxis.isDrawGridLinesBehindDataEnabled()) {
            mXAxisRenderer.renderGridLines(canvas);
        }
        if (mAxisLeft.isDrawGridLinesBehindDataEnabled()) {
            mAxisRendererLeft.renderGridLines(canvas);
        }
        if (mAxisRight.isDrawGridLinesBehindDataEnabled()) {
            mAxisRendererRight.renderGridLines(canvas);
        }
        int saveId = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (!mXAxis.isDrawGridLinesBehindDataEnabled()) {
            mXAxisRenderer.renderGridLines(canvas);
        }
        if (!mAxisLeft.isDrawGridLinesBehindDataEnabled()) {
            mAxisRendererLeft.renderGridLines(canvas);
        }
        if (!mAxisRight.isDrawGridLinesBehindDataEnabled()) {
            mAxisRendererRight.renderGridLines(canvas);
        }
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(saveId);
        mRenderer.drawExtras(canvas);
        if (mNoteRenderer != null) {
            mNoteRenderer.drawData(canvas);
        }
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Room for the axis labels, legend, an above-chart marker and the extra offsets. */
    protected void calculateOffsets() {
        float left = mExtraLeftOffset;
        float top = mExtraTopOffset;
        float right = mExtraRightOffset;
        float bottom = mExtraBottomOffset;
        if (mLegend.isEnabled()) {
            mLegendPaint.setTextSize(mLegend.getTextSize());
            float legendHeight = Utils.getLineHeight(mLegendPaint) + mLegend.getYOffset();
            Legend.LegendVerticalAlignment vertical = mLegend.getVerticalAlignment();
            if (vertical == Legend.LegendVerticalAlignment.TOP || vertical == Legend.LegendVerticalAlignment.TOP_CENTERED) {
                top += legendHeight;
            } else if (vertical == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom += legendHeight;
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += maxLabelWidth(mAxisLeft, mAxisRendererLeft) + mAxisLeft.getXOffset();
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += maxLabelWidth(mAxisRight, mAxisRendererRight) + mAxisRight.getXOffset();
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            Paint paint = mXAxisRenderer.getPaintAxisLabels();
            paint.setTextSize(mXAxis.getTextSize());
            float labelHeight = Utils.getLineHeight(paint) + mXAxis.getYOffset();
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labelHeight;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
            }
        }
        if (mMarker != null && mMarker.getPosition() == IMarker.Position.ABOVE_CHART) {
            top += mMarker.getMarkerHeight();
        }
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(minOffset, left), Math.max(minOffset, top),
                mEndOffsetEnabled ? Math.max(minOffset, right) : right, Math.max(minOffset, bottom));
    }

    private float maxLabelWidth(YAxis axis, YAxisRenderer renderer) {
        Paint paint = renderer.getPaintAxisLabels();
        paint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            width = Math.max(width, Utils.calcTextWidth(paint, axis.getFormattedLabel(i)));
        }
        return width;
    }

    private LegendEntry[] legendEntries() {
        if (mLegend.getCustomEntries() != null) {
            return mLegend.getCustomEntries();
        }
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                entries.add(new LegendEntry(set.getLabel(), Legend.LegendForm.DEFAULT, Float.NaN, Float.NaN, null, set.getColor()));
            }
        }
        return entries.toArray(new LegendEntry[0]);
    }

    /** One row of entries: a square (or circle) of the entry's colour, unless NONE/EMPTY, then the label. */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        LegendEntry[] entries = legendEntries();
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setTypeface(mLegend.getTypeface());
        mLegendPaint.setColor(mLegend.getTextColor());
        float defaultFormSize = Utils.convertDpToPixel(8f);
        float gap = Utils.convertDpToPixel(5f);
        float totalWidth = 0f;
        for (LegendEntry entry : entries) {
            float formSize = Float.isNaN(entry.formSize) ? defaultFormSize : Utils.convertDpToPixel(entry.formSize);
            if (entry.form != Legend.LegendForm.NONE) {
                totalWidth += formSize + gap;
            }
            totalWidth += Utils.calcTextWidth(mLegendPaint, entry.label) + gap;
        }
        float xOffset = mLegend.getXOffset();
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case MAX_LEFT:
                x = xOffset;
                break;
            case CENTER:
                x = (getWidth() - totalWidth) / 2f;
                break;
            case RIGHT:
                x = mViewPortHandler.contentRight() - totalWidth - xOffset;
                break;
            default:
                x = mViewPortHandler.contentLeft() + xOffset;
                break;
        }
        Paint.FontMetrics metrics = mLegendPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float yOffset = mLegend.getYOffset();
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = yOffset;
                break;
            case TOP_CENTERED:
                top = (mViewPortHandler.contentTop() - lineHeight) / 2f;
                break;
            case CENTER:
                top = (getHeight() - lineHeight) / 2f;
                break;
            default:
                top = getHeight() - yOffset - lineHeight;
                break;
        }
        float baseline = top - metrics.ascent;
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (LegendEntry entry : entries) {
            float formSize = Float.isNaN(entry.formSize) ? defaultFormSize : Utils.convertDpToPixel(entry.formSize);
            if (entry.form != Legend.LegendForm.NONE) {
                if (entry.form != Legend.LegendForm.EMPTY) {
                    formPaint.setColor(entry.formColor);
                    float formTop = top + (lineHeight - formSize) / 2f;
                    // Every form other than CIRCLE, NONE and EMPTY, LINE and DEFAULT included, is
                    // drawn as a filled square here, whereas MPAndroidChart draws LINE as a
                    // horizontal line and DEFAULT as the legend's own form.
                    if (entry.form == Legend.LegendForm.CIRCLE) {
                        canvas.drawCircle(x + formSize / 2f, formTop + formSize / 2f, formSize / 2f, formPaint);
                    } else {
                        canvas.drawRect(x, formTop, x + formSize, formTop + formSize, formPaint);
                    }
                }
                x += formSize + gap;
            }
            canvas.drawText(entry.label, x, baseline, mLegendPaint);
            x += Utils.calcTextWidth(mLegendPaint, entry.label) + gap;
        }
    }

    protected void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().isEmpty()) {
            return;
        }
        mDescPaint.setTypeface(mDescription.getTypeface());
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        canvas.drawText(mDescription.getText(), getWidth() - mViewPortHandler.offsetRight() - mDescription.getXOffset(),
                getHeight() - mViewPortHandler.offsetBottom() - mDescription.getYOffset(), mDescPaint);
    }

    /** The marker at each highlighted entry that lies within the content's width. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !valuesToHighlight()) {
            return;
        }
        float[] point = new float[2];
        for (Highlight high : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(high);
            if (set == null || e == null) {
                continue;
            }
            point[0] = high.getX();
            point[1] = high.getY() * mAnimator.getPhaseY();
            getTransformer(set.getAxisDependency()).pointValuesToPixel(point);
            // Only x is tested here; MPAndroidChart's chart checks both axes with isInBounds and
            // also draws no markers when marker drawing is disabled.
            if (!mViewPortHandler.isInBoundsX(point[0])) {
                continue;
            }
            mMarker.refreshContent(e, high);
            mMarker.draw(canvas, point[0], point[1]);
        }
    }
}
