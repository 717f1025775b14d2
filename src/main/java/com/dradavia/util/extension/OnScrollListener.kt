/*
 * Lets a line chart report its horizontal scroll position to a single-method listener. The
 * extension installs an anonymous gesture listener that ignores taps, presses, flings and scaling.
 * It forwards the chart's lowest visible x value on each translate step and again when translation
 * ends.
 */
package com.dradavia.util.extension

import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

interface OnScrollListener {
    fun onScroll(x: Float)

}

/**
 * Reports the lowest visible x value while the chart is dragged. It takes the chart's gesture
 * listener slot.
 */
fun LineChart.addOnScrollListener(listener: OnScrollListener) {
    onChartGestureListener = object : OnChartGestureListener {
        override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) = Unit

        override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) = Unit

        override fun onChartLongPressed(me: MotionEvent?) = Unit

        override fun onChartDoubleTapped(me: MotionEvent?) = Unit

        override fun onChartSingleTapped(me: MotionEvent?) = Unit

        override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) = Unit

        override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) = Unit

        // The deltas are ignored and only the resulting position is sent, so one drag fires the
        // callback many times.
        override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
            listener.onScroll(lowestVisibleX)
        }

        // Sends once more when translation stops, so the listener sees the final resting position.
        override fun onChartTranslateEnd() {
            listener.onScroll(lowestVisibleX)
        }
    }
}
