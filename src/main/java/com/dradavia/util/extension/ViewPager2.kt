package com.dradavia.util.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Sets stackFromEnd on the layout manager of the pager's inner RecyclerView, so pages are laid
 * out from the end.
 */
fun ViewPager2.setStackFromEnd(stackFromEnd: Boolean) {
    ((getChildAt(0) as? RecyclerView)?.layoutManager as? LinearLayoutManager)?.stackFromEnd = stackFromEnd
}

/**
 * Sets the over-scroll mode on the pager's inner RecyclerView, which is the view that draws the
 * over-scroll effect.
 */
fun ViewPager2.fixSetOverScrollMode(overScrollMode: Int) {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = overScrollMode
}
