/*
 * An arrow icon that shows how far one cough count deviates from another. Both public overloads
 * pass the result of the difference extension to one private method. That method picks the arrow's
 * colour and direction from the sign, and picks the drawable from which range the magnitude falls
 * in. The show method then applies rotation, tint and image together, so every call fully replaces
 * the previous state.
 */
package com.dradavia.presentation.compound

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.dradavia.R
import com.dradavia.util.extension.difference
import com.dradavia.util.extension.setTint
import kotlin.math.abs

class CoughCounterDeviationImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0)
    : AppCompatImageView(context, attributeSet, style) {

    private val increaseColor = ContextCompat.getColor(context, R.color.green)
    private val decreaseColor = ContextCompat.getColor(context, R.color.red)
    private val neutralColor = ContextCompat.getColor(context, R.color.lightSlateGray)

    fun showDifference(currentCoughCount: Int, previousCoughCount: Int) {
        // Converts both counts to Float so the Int and Float overloads share one path.
        showDifference(currentCoughCount.toFloat().difference(previousCoughCount.toFloat()))
    }

    fun showDifference(currentCoughCount: Float, previousCoughCount: Float) {
        showDifference(currentCoughCount.difference(previousCoughCount))
    }

    private fun showDifference(difference: Float) {
        // an increase points the arrow up, a decrease rotates it down
        val drawableColor = if (difference > 0) increaseColor else decreaseColor
        val rotationAngle = if (difference > 0) 0f else HALF_CIRCLE_ROTATION
        // Only the magnitude selects the drawable. For example, -50 gives 50, which falls in the
        // medium range, drawn red and rotated 180 degrees.
        val percentage = abs(difference)
        // The first matching branch wins, so 38.3 counts as low and 68.3 as medium. Anything below
        // 2.1, including 0 and NaN, falls to the neutral dash.
        when (percentage) {
            in LOW_DEVIATION_RANGE -> show(R.drawable.ic_arrow_top_white_8dp, drawableColor, rotationAngle)
            in MEDIUM_DEVIATION_RANGE -> show(R.drawable.ic_medium_difference, drawableColor, rotationAngle)
            in HIGH_DEVIATION_RANGE -> show(R.drawable.ic_high_difference, drawableColor, rotationAngle)
            else -> show(R.drawable.ic_dash_white_12dp, neutralColor, 0f)
        }
    }

    private fun show(@DrawableRes drawableRes: Int, @ColorInt drawableColor: Int, rotationAngle: Float) {
        // Rotation is reset on every call, so a dash shown after a downward arrow is not left
        // upside down.
        rotation = rotationAngle
        setTint(drawableColor)
        setImageResource(drawableRes)
    }

    companion object {
        private const val HALF_CIRCLE_ROTATION = 180f
        private val LOW_DEVIATION_RANGE = (2.1f..38.3f)
        private val MEDIUM_DEVIATION_RANGE = (38.3f..68.3f)
        private val HIGH_DEVIATION_RANGE = (68.3f..Float.MAX_VALUE)
    }

}
