/*
 * Keeps the home playback bottom sheet and the view model in step. When the sheet settles
 * collapsed or half-expanded, the add-note button shows only if tab index 1 is selected. Hiding
 * the sheet reports an unmuted state. While sliding, a narrow offset band snaps the sheet to
 * half-expanded, and reaching full hide hides the button.
 */
package com.dradavia.presentation.main.fragments.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.dradavia.R

class HomeFragmentPlaybackBottomSheetCallback internal constructor(
    private val behavior: BottomSheetBehavior<*>,
    private val fragment: HomeFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                val tabLayout = fragment.requireView()
                    .findViewById<TabLayout>(R.id.tbCoughsNotesFragmentTabs)
                // Tab index 1 is treated as the notes tab.
                val isSelectedNotesTab = tabLayout.selectedTabPosition == 1
                fragment.viewModel.updateAddNoteBtnVisibility(isSelectedNotesTab)
            }
            BottomSheetBehavior.STATE_HIDDEN -> fragment.viewModel.onMuteStateChanged(false)
            else -> {
                // Do nothing
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offsets between hidden and collapsed run from -1 to 0, so -0.25 falls in this band and
        // forces STATE_HALF_EXPANDED.
        if (slideOffset > -0.3f &&
            slideOffset < -0.2f
        ) {
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        if (slideOffset == -1.0f) {
            fragment.viewModel.updateAddNoteBtnVisibility(false)
        }
    }
}
