/*
 * Image view that appends the platform checked state to its drawable state while isChecked is
 * true, so state-list drawables can draw a checked look; the starting value is read from index 0
 * of the CheckableImageView styleable when XML attributes are given.
 */
package com.dradavia.presentation.compound.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dradavia.R

class CheckableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    var isChecked: Boolean = false
        set(value) {
            // Skipping unchanged values avoids needless drawable-state refreshes.
            if (value == field) return
            field = value
            refreshDrawableState()
        }

    init {
        attrs?.let {
            val array =
                context.theme.obtainStyledAttributes(it, R.styleable.CheckableImageView, 0, 0)
            isChecked = array.getBoolean(0, false)
            array.recycle()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (isChecked) {
            // One extra slot is requested so the single checked state merged below has room in the
            // array.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(drawableState, STATE_CHECKED)
            drawableState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
    }

    companion object {
        private val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }
}
