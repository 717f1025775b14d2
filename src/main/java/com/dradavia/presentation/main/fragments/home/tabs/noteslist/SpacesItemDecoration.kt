package com.dradavia.presentation.main.fragments.home.tabs.noteslist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradavia.R

/**
 * Puts a gap above every shown row except the first; hidden rows take no space.
 */
class SpacesItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0 && view.visibility != View.GONE) {
            outRect.top = parent.resources.getDimensionPixelOffset(R.dimen.md_half_dimen)
        } else {
            outRect.setEmpty()
        }
    }
}
