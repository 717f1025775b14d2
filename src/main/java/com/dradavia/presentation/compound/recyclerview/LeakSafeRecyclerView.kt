package com.dradavia.presentation.compound.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A recyclerview that releases its adapter when it is detached from window.
 */
class LeakSafeRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : RecyclerView(context, attributeSet, style) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the adapter; after reattaching, the list is empty until an adapter is set again.
        adapter = null
    }
}
