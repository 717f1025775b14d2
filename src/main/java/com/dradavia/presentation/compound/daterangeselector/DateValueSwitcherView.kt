/*
 * Displays one title from a list of dated values, with previous and next buttons to step through
 * it. Assigning values or selectedItemPosition, including from the buttons, runs invalidateData.
 * That call resolves currentItem, shows its title and notifies selectionChangeListener, and then
 * validateSwitcherButtonsState updates the buttons.
 */
package com.dradavia.presentation.compound.daterangeselector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dradavia.R
import kotlinx.android.synthetic.main.layout_value_switcher.view.*

class DateValueSwitcherView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attributeSet, style) {

    // The text, current item and button visibility are refreshed here.
    var values: List<DateValueSwitcherData> = emptyList()
        set(value) {
            field = value
            invalidateData()
            validateSwitcherButtonsState()
        }

    // The default of -1 matches no item, so the first non-empty values assignment falls back to
    // the last item.
    var selectedItemPosition: Int = -1
        set(value) {
            field = value
            invalidateData()
            validateSwitcherButtonsState()
        }

    var currentItem: DateValueSwitcherData? = null
        private set

    var selectionChangeListener: OnSelectionChangeListener? = null

    init {
        inflate(context, R.layout.layout_value_switcher, this)
        setListeners()
    }

    // Selects the last item. With an empty list this sets -1 and leaves currentItem null.
    fun clearSelection() {
        selectedItemPosition = values.lastIndex
    }

    private fun setListeners() {
        ivValueSwitcherPrevious?.setOnClickListener {
            if (selectedItemPosition > 0) selectedItemPosition--
        }

        ivValueSwitcherNext?.setOnClickListener {
            if (selectedItemPosition < values.lastIndex) selectedItemPosition++
        }
    }

    private fun invalidateData() {
        currentItem = values.getOrNull(selectedItemPosition)

        // Fall back to the last item when the position is out of range
        if (currentItem == null && values.isNotEmpty()) {
            selectedItemPosition = values.lastIndex
            currentItem = values.last()
        }

        currentItem?.let { item ->
            tvValueSwitcherValue?.text = item.visibleTitle
            selectionChangeListener?.onDateValueSwitcherSelectionChanged(selectedItem = item)
        }
    }

    private fun validateSwitcherButtonsState() {
        // INVISIBLE keeps the buttons' space so the title does not shift. At either end of the
        // list only one button shows.
        ivValueSwitcherPrevious.visibility = if (selectedItemPosition > 0) View.VISIBLE else View.INVISIBLE
        ivValueSwitcherNext.visibility = if (selectedItemPosition < values.lastIndex) View.VISIBLE else View.INVISIBLE
    }

    sealed class SwitchType(val timestamp: Long) {
        class DAY(timestamp: Long) : SwitchType(timestamp)
        class WEEK(timestamp: Long) : SwitchType(timestamp)
        class MONTH(timestamp: Long) : SwitchType(timestamp)
        class YEAR(timestamp: Long) : SwitchType(timestamp)
    }

    class DateValueSwitcherData(
        val visibleTitle: String,
        val switchType: SwitchType
    )

    interface OnSelectionChangeListener {
        fun onDateValueSwitcherSelectionChanged(selectedItem: DateValueSwitcherData)
    }
}
