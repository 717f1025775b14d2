/*
 * A ConstraintLayout that passes every intercepted touch to a callback unless the touch falls
 * inside one excluded screen rectangle. It always returns the parent class's interception result,
 * so children still get their events.
 */
package com.dradavia.presentation.compound

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradavia.util.extension.globalVisibleRect

class TouchListenerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0,
) : ConstraintLayout(context, attributeSet, style) {

    private var onInterceptTouch: (() -> Unit)? = null
    private var excludedArea: Rect? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Raw coordinates are screen-based, to match the global rectangle. A null event skips this
        // check and still fires the callback.
        if (ev != null && excludedArea?.contains(ev.rawX.toInt(), ev.rawY.toInt()) == true) {
            return super.onInterceptTouchEvent(ev)
        }

        onInterceptTouch?.invoke()

        return super.onInterceptTouchEvent(ev)
    }

    fun setOnInterceptTouchListener(onInterceptTouch: () -> Unit) {
        this.onInterceptTouch = onInterceptTouch
    }

    fun excludeViewTouchArea(view: View) {
        // The rectangle is read once here and does not follow later moves of the view.
        excludedArea = view.globalVisibleRect
    }
}
