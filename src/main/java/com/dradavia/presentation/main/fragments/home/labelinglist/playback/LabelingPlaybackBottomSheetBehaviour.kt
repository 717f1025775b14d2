/*
 * Configures a bottom sheet that starts hidden, can be hidden by dragging, skips the collapsed
 * state and opens a quarter-dimension offset below the parent's top. A callback registered at
 * construction records the slide offset and direction of each slide. When the sheet begins
 * settling after a downward slide that stayed at or above the collapsed offset, the callback
 * switches the state to half-expanded.
 */
package com.dradavia.presentation.main.fragments.home.labelinglist.playback

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dradavia.R

class LabelingPlaybackBottomSheetBehaviour<T : View> @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : BottomSheetBehavior<T>(context, attrs) {
  
  // Stops at the half-expanded state when the sheet settles after sliding down
  private val halfExpandedStateCallback by lazy {
    object : BottomSheetCallback() {
      /**
       * Last offset seen, from -1 when hidden to 1 when expanded; it starts at 0 and sliding up.
       */
      var slideY = 0f
      var isSlidingUp = true
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // An offset of -0.3 is below collapsed, so that settle is left alone and the sheet can
        // hide; an offset of 0.6 is redirected to half-expanded.
        if (newState == STATE_SETTLING && !isSlidingUp && slideY >= 0) {
          this@LabelingPlaybackBottomSheetBehaviour.state = STATE_HALF_EXPANDED
        }
      }
      
      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Direction comes from comparing the new offset with the previous one.
        isSlidingUp = slideY < slideOffset
        slideY = slideOffset
      }
    }
  }
  
  init {
    expandedOffset = context.resources.getDimensionPixelOffset(R.dimen.md_quarter_and_smaller_dimen)
    // The half-expanded state and its ratio only take effect when fit-to-contents is off.
    isFitToContents = false
    halfExpandedRatio = .5f
    isHideable = true
    skipCollapsed = true
    state = STATE_HIDDEN
    addBottomSheetCallback(halfExpandedStateCallback)
  }
  
  override fun onDependentViewRemoved(parent: CoordinatorLayout, child: T, dependency: View) {
    super.onDependentViewRemoved(parent, child, dependency)
    removeBottomSheetCallback(halfExpandedStateCallback)
  }
}
