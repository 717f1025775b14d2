/*
 * Jumps a ScrollView fully to its top or bottom, applying the chosen smooth setting for that
 * single call only.
 */
package com.dradavia.util.extension

import android.view.View
import android.widget.ScrollView

fun ScrollView.scrollToEnd(smooth: Boolean) = fullScrollToDirection(smooth, View.FOCUS_DOWN)

fun ScrollView.scrollToStart(smooth: Boolean) = fullScrollToDirection(smooth, View.FOCUS_UP)

fun ScrollView.fullScrollToDirection(smooth: Boolean, direction: Int): Boolean {
  val previous = isSmoothScrollingEnabled
  isSmoothScrollingEnabled = smooth
  // Restores the earlier smooth setting, then returns fullScroll's result.
  return fullScroll(direction).also { isSmoothScrollingEnabled = previous }
}
