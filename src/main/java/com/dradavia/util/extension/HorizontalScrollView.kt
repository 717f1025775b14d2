/*
 * Scrolls a HorizontalScrollView fully to either end, with the smooth-scrolling setting chosen per
 * call.
 */
package com.dradavia.util.extension

import android.view.View
import android.widget.HorizontalScrollView

fun HorizontalScrollView.scrollToEnd(smooth: Boolean = false): Boolean {
    return fullScrollToDirection(smooth, View.FOCUS_RIGHT)
}

fun HorizontalScrollView.scrollToStart(smooth: Boolean = false): Boolean {
    return fullScrollToDirection(smooth, View.FOCUS_LEFT)
}

/**
 * The view's smooth-scrolling flag is swapped in for this one scroll and then restored, so later
 * scrolls keep their old behavior. The result is that of fullScroll.
 */
fun HorizontalScrollView.fullScrollToDirection(smooth: Boolean, direction: Int): Boolean {
    val currentScrollingState = isSmoothScrollingEnabled
    isSmoothScrollingEnabled = smooth
    val fullScrollResult = fullScroll(direction)
    isSmoothScrollingEnabled = currentScrollingState
    return fullScrollResult
}
