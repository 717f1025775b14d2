/*
 * A horizontal scroll view that snaps to whole pages of its own width. A touch listener passes
 * every event to a lazily created GestureDetector. A quick horizontal fling jumps straight to the
 * start or to one view-width along and tells onSnapListener. When a touch ends without a fling,
 * the listener rounds the scroll position to the nearest multiple of the view's width.
 * mActiveFeature is the page index that both paths write.
 */
package com.dradavia.presentation.compound

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.loge
import kotlin.math.abs

class SnappingEngeHorizontalScrollLinearLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        style: Int = 0
) : HorizontalScrollView(context, attributeSet, style) {

    // active feature in view
    private var mActiveFeature: Int = 0
    /**
     * Created on first touch. It refers to gestureListener, which is also lazy, so both exist only
     * once touch events arrive.
     */
    private val gestureDetector by lazy { GestureDetector(context, gestureListener) }

    // Logic for snapping effect
    private val gestureListener by lazy {
        object : GestureDetector.SimpleOnGestureListener() {

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (e1 != null && e2 != null) {
                    try {
                        // A fling needs more than 5 px of travel and more than 300 px/s horizontal
                        // speed. Slower or shorter gestures return false and are handled by the
                        // release snap.
                        if (e1.x - e2.x > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                            // right to left scroll
                            mActiveFeature = if (mActiveFeature < childCount - 1) mActiveFeature + 1 else childCount - 1
                            // Scrolls to x = measuredWidth, which is one view-width along,
                            // whatever page is active.
                            smoothScrollTo(measuredWidth, 0)
                            onSnapListener?.onSnapToEnd()
                            logd("onSnapListener?.onSnapToEnd()")
                            return true
                        } else if (e2.x - e1.x > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                            // left to right scroll
                            smoothScrollTo(0, 0)
                            onSnapListener?.onSnapToStart()
                            logd("onSnapListener?.onSnapToStart()")

                            return true
                        }
                    } catch (e: Exception) {
                        // Any exception is logged and the fling is reported as not handled.
                        loge("There was an error processing the Fling event:" + e.message)
                    }

                }
                return false
            }
        }
    }
    var onSnapListener: OnSnapListener? = null

    init {
        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {

                // The detector returns true only when a listener callback reports the event as
                // handled; here only onFling can do that.
                if (gestureDetector.onTouchEvent(event)) {
                    return true
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    this@SnappingEngeHorizontalScrollLinearLayout.logd("setOnTouchListener event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL")
                    val scrollX = scrollX
                    val featureWidth = view.measuredWidth
                    // Rounds to the nearest page. With width 1000, scrollX 620 gives (620 + 500) /
                    // 1000 = 1, which scrolls to 1000; scrollX 400 gives 0.
                    mActiveFeature = (scrollX + featureWidth / 2) / featureWidth
                    val scrollTo = mActiveFeature * featureWidth
                    smoothScrollTo(scrollTo, 0)
                    // Returning true consumes the release, so the scroll view's own onTouchEvent
                    // does not handle it.
                    return true
                }
                // Other events return false, so normal dragging still scrolls the view.
                return false
            }
        })
    }

    interface OnSnapListener {
        fun onSnapToEnd()

        fun onSnapToStart()
    }

    companion object {
        private const val SWIPE_MIN_DISTANCE: Int = 5
        private const val SWIPE_THRESHOLD_VELOCITY: Int = 300
    }
}
