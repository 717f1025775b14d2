/*
 * Shows a row of date-range tabs and turns tab selections into a DateRangeType for a listener. Tab
 * events from tbDateRange reach onTabSelected, which maps the tab position to a handler. Each
 * handler stores the type in selected and shows or hides four divider views. The selected setter
 * calls the listener unless tabSelectedListenerLock is set. setSelectedType drives the same path
 * in code by selecting a tab, with the lock set from its notify flag.
 */
package com.dradavia.presentation.compound.daterangeselector

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.dradavia.R
import com.dradavia.util.extension.hide
import com.dradavia.util.extension.show
import kotlinx.android.synthetic.main.date_range_selector_layout.view.*

class DateRangeTypeSelectorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attributeSet, style), TabLayout.OnTabSelectedListener {

    // Starts locked, so the first onTabSelected call updates the state without notifying; every
    // later call clears the lock and notifies.
    private var tabSelectedListenerLock = true

    // The listener gets the new value before the field is assigned. Assigning the same type again
    // still notifies, as happens when a tab is reselected.
    private var selected: DateRangeType = DateRangeType.DAY
        set(value) {
            if (!tabSelectedListenerLock) listener?.onDateRangeSelected(value)
            field = value
        }

    var listener: OnDateRangeTypeSelectedListener? = null

    init { setup() }

    private fun setup() {
        inflate(context, R.layout.date_range_selector_layout, this)
        tbDateRange.addOnTabSelectedListener(this)
        resources.getDimensionPixelOffset(R.dimen.md_smallest_dimen).let {
            setPadding(it, it, it, it)
        }
    }

    // Routing reselection through onTabSelected lets setSelectedType re-run the handler, and
    // notify when asked, even if that tab is already selected.
    override fun onTabReselected(tab: TabLayout.Tab?) { onTabSelected(tab) }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or a position outside 0 to 4, matches no branch, so only the lock is cleared
        // below.
        when (tab?.position) {
            DAY_TAB_INDEX -> handleDaySelected()
            WEEK_TAB_INDEX -> handleWeekSelected()
            MONTH_TAB_INDEX -> handleMonthSelected()
            YEAR_TAB_INDEX -> handleYearSelected()
            MANUAL_DATE_TAB_INDEX -> handleManualSelected()
        }
        tabSelectedListenerLock = false
    }

    /**
     * Setter for selected date range type. [notify] boolean flag used for triggering
     * [listener] method [OnDateRangeTypeSelectedListener.onDateRangeSelected]
     *
     * @param [type] - type of date range
     * @param [notify] - trigger [listener] method callback after setting the type
     */
    fun setSelectedType(type: DateRangeType, notify: Boolean = false) {
        // With notify false, the lock suppresses the listener for the tab selection below. It is
        // cleared right after, so later user taps notify.
        tabSelectedListenerLock = !notify

        val position = when (type) {
            DateRangeType.DAY -> DAY_TAB_INDEX
            DateRangeType.WEEK -> WEEK_TAB_INDEX
            DateRangeType.MONTH -> MONTH_TAB_INDEX
            DateRangeType.YEAR -> YEAR_TAB_INDEX
            DateRangeType.MANUAL -> MANUAL_DATE_TAB_INDEX
        }
        // Calling select() on the current tab fires onTabReselected, so the handler and divider
        // updates run whether or not the tab changes.
        tbDateRange.getTabAt(position)?.select()

        tabSelectedListenerLock = false
    }

    // Divider n (first to fourth) is hidden when the selected tab index is n-1 or n. For DAY, at
    // index 0, only the first is hidden.
    private fun handleDaySelected() {
        selected = DateRangeType.DAY
        viewDateRangeDividerFirst.hide()
        viewDateRangeDividerSecond.show()
        viewDateRangeDividerThird.show()
        viewDateRangeDividerFourth.show()
    }

    private fun handleWeekSelected() {
        selected = DateRangeType.WEEK
        viewDateRangeDividerFirst.hide()
        viewDateRangeDividerSecond.hide()
        viewDateRangeDividerThird.show()
        viewDateRangeDividerFourth.show()
    }

    private fun handleMonthSelected() {
        selected = DateRangeType.MONTH
        viewDateRangeDividerFirst.show()
        viewDateRangeDividerSecond.hide()
        viewDateRangeDividerThird.hide()
        viewDateRangeDividerFourth.show()
    }

    private fun handleYearSelected() {
        selected = DateRangeType.YEAR
        viewDateRangeDividerFirst.show()
        viewDateRangeDividerSecond.show()
        viewDateRangeDividerThird.hide()
        viewDateRangeDividerFourth.hide()
    }

    private fun handleManualSelected() {
        selected = DateRangeType.MANUAL
        viewDateRangeDividerFirst.show()
        viewDateRangeDividerSecond.show()
        viewDateRangeDividerThird.show()
        viewDateRangeDividerFourth.hide()
    }

    interface OnDateRangeTypeSelectedListener {
        fun onDateRangeSelected(type: DateRangeType)
    }

    companion object {
        private const val DAY_TAB_INDEX = 0
        private const val WEEK_TAB_INDEX = 1
        private const val MONTH_TAB_INDEX = 2
        private const val YEAR_TAB_INDEX = 3
        private const val MANUAL_DATE_TAB_INDEX = 4
    }
}
