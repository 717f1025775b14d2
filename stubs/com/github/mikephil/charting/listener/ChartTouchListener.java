// Stand-in for MPAndroidChart's ChartTouchListener: turns touches on a chart into horizontal
// dragging, tap highlighting (tapping the highlighted entry again clears it) and the gesture
// listener's callbacks. Zoom gestures are not part of this stand-in.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * This class is concrete here, while the library's ChartTouchListener is abstract and its
 * chart-specific subclasses handle dragging and zooming.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE,
        DRAG,
        SINGLE_TAP,
        DOUBLE_TAP,
        LONG_PRESS,
        FLING,
    }

    protected final Chart<?> mChart;
    protected final GestureDetector mGestureDetector;
    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected Highlight mLastHighlighted;
    private boolean mDragging = false;

    public ChartTouchListener(Chart<?> chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartGesture.NONE;
            if (mChart.isScrollDisabled()) {
                disallowParentIntercept();
            }
            if (listener != null) {
                listener.onChartGestureStart(event, mLastGesture);
            }
        }
        mGestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mDragging) {
                mDragging = false;
                if (listener != null) {
                    listener.onChartTranslateEnd();
                }
            }
            if (listener != null) {
                listener.onChartGestureEnd(event, mLastGesture);
            }
        }
        return true;
    }

    private void disallowParentIntercept() {
        ViewParent parent = mChart.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!mChart.isDragEnabled()) {
            return false;
        }
        if (!mDragging) {
            mDragging = true;
            mLastGesture = ChartGesture.DRAG;
            disallowParentIntercept();
        }
        // The content follows the finger: moving it right shows lower x values
        mChart.translateBy(-distanceX);
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartTranslate(e2, -distanceX, -distanceY);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartSingleTapped(e);
        }
        // Every tap highlights here, while the library's bar/line listener first checks
        // isHighlightPerTapEnabled and does nothing when it is off.
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h == null || h.equalTo(mLastHighlighted)) {
            mChart.highlightValue(null, true);
            mLastHighlighted = null;
        } else {
            mChart.highlightValue(h, true);
            mLastHighlighted = h;
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Only the listener is told of a double tap here, while the library's bar/line listener
        // also zooms in when double-tap zoom is enabled.
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartDoubleTapped(e);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartLongPressed(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartFling(e1, e2, velocityX, velocityY);
        }
        return true;
    }
}
