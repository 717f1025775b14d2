/*
 * A text view that shows the difference between a current count and a comparison count. It takes
 * the colour and end drawable from XML attributes and uses one set for a positive result and the
 * other set otherwise. Both public overloads reduce the result to an Int, choose the increase or
 * decrease branch, and set text, text colour, end drawable and drawable tint together.
 */
package com.dradavia.presentation.compound

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import com.dradavia.R
import com.dradavia.util.extension.difference
import com.dradavia.util.extension.formatDifference
import com.dradavia.util.extension.getColorSafe
import com.dradavia.util.extension.setDrawableColor

class DifferenceTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0) : MaterialTextView(context, attributeSet, style) {

    /**
     * The drawables are null when their attribute is not set. In that case the view clears its end
     * drawable.
     */
    private val increaseDrawable: Drawable?
    private val decreaseDrawable: Drawable?

    private val increaseColor: Int
    private val decreaseColor: Int

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.DifferenceTextView, 0, 0)
        increaseDrawable = attributes.getDrawable(R.styleable.DifferenceTextView_increaseDrawable)
        decreaseDrawable = attributes.getDrawable(R.styleable.DifferenceTextView_decreaseDrawable)
        // Colours fall back to the primary text colour when the attribute is missing.
        increaseColor = attributes.getColor(R.styleable.DifferenceTextView_increaseColor, context.getColorSafe(R.color.primaryTextColor))
        decreaseColor = attributes.getColor(R.styleable.DifferenceTextView_decreaseColor, context.getColorSafe(R.color.primaryTextColor))
        attributes.recycle()
    }

    fun showDifference(currentCoughCount: Int, comparisonCount: Int) {
        showDifference(currentCoughCount.difference(comparisonCount).toInt())
    }

    fun showDifference(currentCoughCount: Float, comparisonCount: Float) {
        // The Float difference is truncated toward zero by toInt. For example, 0.7 becomes 0 and
        // is shown through the decrease branch.
        showDifference(currentCoughCount.difference(comparisonCount).toInt())
    }

    private fun showDifference(difference: Int) {
        // Zero is not greater than 0, so it takes the decrease styling.
        if (difference > 0) {
            showIncrease(difference)
        } else {
            showDecrease(difference)
        }
    }

    private fun showIncrease(difference: Int) {
        text = difference.formatDifference()
        setTextColor(increaseColor)
        setCompoundDrawablesWithIntrinsicBounds(null, null, increaseDrawable, null)
        setDrawableColor(increaseColor)
    }

    private fun showDecrease(difference: Int) {
        text = difference.formatDifference()
        setTextColor(decreaseColor)
        setCompoundDrawablesWithIntrinsicBounds(null, null, decreaseDrawable, null)
        setDrawableColor(decreaseColor)
    }

}
