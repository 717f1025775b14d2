/*
 * Detects single taps inside two fixed-size zones, one at the top-left and one at the top-right of
 * a view, and reports the side that was hit to the listener.
 */
package com.dradavia.util

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class SideTouchGestureDetector(
    view: View,
    touchAreaWidth: Int,
    touchAreaHeight: Int,
    listener: SideTouchListener
) : GestureDetector(
    view.context,
    object : GestureDetector.SimpleOnGestureListener() {

        private val leftItemRect: Rect by lazy {
            Rect(
                0,
                0,
                touchAreaWidth,
                touchAreaHeight
            )
        }

        /**
         * This zone is built lazily on the first tap, so view.width is read only then. For
         * example, a width of 1080 and a zone width of 200 cover x from 880 up to, but not
         * including, 1080.
         */
        private val rightItemRect: Rect by lazy {
            Rect(
                view.width - touchAreaWidth,
                0,
                view.width,
                touchAreaHeight
            )
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            e ?: return super.onSingleTapConfirmed(e)

            // Left is tested first, so a tap where the zones overlap on a narrow view counts as
            // LEFT. Returning true consumes the tap.
            return when {
                leftItemRect.contains(e.x.toInt(), e.y.toInt()) -> {
                    listener.onSideTouch(Side.LEFT)
                    true
                }

                rightItemRect.contains(e.x.toInt(), e.y.toInt()) -> {
                    listener.onSideTouch(Side.RIGHT)
                    true
                }

                else -> super.onSingleTapConfirmed(e)
            }
        }
    }
)
