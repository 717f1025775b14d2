/*
 * A compound view made of two NumberPickers for hour and minute. setup inflates the layout into
 * this view and limits the hour picker to 0–23 and the minute picker to 0–59. Both pickers show
 * values as two digits. The getters and setters look up the pickers on each call.
 */
package com.dradavia.presentation.compound

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradavia.R

class TimePicker @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {

    /**
     * This can run before the property declarations below because hour and minute are computed
     * getters with no backing field to initialize.
     */
    init {
        setup()
    }

    val hour: Int
        get() = findViewById<NumberPicker>(R.id.npTimePickerHour)?.value ?: DEFAULT_HOUR

    val minute: Int
        get() = findViewById<NumberPicker>(R.id.npTimePickerMinute)?.value ?: DEFAULT_MINUTE

    fun setSelectedHour(hour: Int) {
        // The call is skipped when the picker is not found.
        findViewById<NumberPicker>(R.id.npTimePickerHour)?.value = hour
    }

    fun setSelectedMinute(minute: Int) {
        findViewById<NumberPicker>(R.id.npTimePickerMinute)?.value = minute
    }

    private fun setup() {
        LayoutInflater.from(context).inflate(R.layout.time_picker_layout, this)
        findViewById<NumberPicker>(R.id.npTimePickerHour)?.setFormatter(TwoDigitFormatter())
        findViewById<NumberPicker>(R.id.npTimePickerMinute)?.setFormatter(TwoDigitFormatter())

        findViewById<NumberPicker>(R.id.npTimePickerHour)?.minValue = 0
        findViewById<NumberPicker>(R.id.npTimePickerHour)?.maxValue = HOURS_IN_DAY - 1

        findViewById<NumberPicker>(R.id.npTimePickerMinute)?.minValue = 0
        findViewById<NumberPicker>(R.id.npTimePickerMinute)?.maxValue = MINUTES_IN_HOUR - 1
    }

    companion object {
        private const val HOURS_IN_DAY = 24
        private const val MINUTES_IN_HOUR = 60

        private const val DEFAULT_HOUR = 0
        private const val DEFAULT_MINUTE = 0
    }

    private class TwoDigitFormatter : NumberPicker.Formatter {
        override fun format(value: Int): String {
            // Pads single digits with a leading zero: 7 becomes "07", 12 stays "12".
            return if (value < SMALLEST_TWO_DIGIT_NUMBER) "0$value" else "$value"
        }

        companion object {
            private const val SMALLEST_TWO_DIGIT_NUMBER = 10
        }
    }
}
