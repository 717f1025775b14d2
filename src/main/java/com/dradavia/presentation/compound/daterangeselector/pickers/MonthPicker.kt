/*
 * Presents twelve checkable month views and a year switcher, and reports the chosen month as a
 * pair of timestamps through OnMonthSelectedListener. The year switcher is filled with every year
 * from minDate's year to the current year. Picking a year updates currentYear, restores or hides
 * the remembered month check, and recomputes which months are enabled. A month click checks only
 * that view, remembers the year and view id, and turns the view's list position into month-edge
 * timestamps. A single lazily created Calendar is shared and moved by several helpers, so its time
 * is overwritten between calls.
 */
package com.dradavia.presentation.compound.daterangeselector.pickers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradavia.R
import com.dradavia.presentation.compound.daterangeselector.DateValueSwitcherView
import com.dradavia.util.extension.getMonthTimestampEdges
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.now
import java.util.Calendar

class MonthPicker @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attributeSet, style), DateValueSwitcherView.OnSelectionChangeListener {

    /**
     * Shared scratch Calendar. getYearByDate, getTimestampByYear and the year-switch handler all
     * move its time, and getCurrentYear reads YEAR from wherever it was last set.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance() }

    /**
     * Changing minDate rebuilds the year switcher's values and re-evaluates which months are
     * enabled.
     */
    var minDate: Long = 0L
        set(value) {
            field = value
            setupYearSwitcher()
        }

    /**
     * Remembers the checked month as a (year, view id) pair, so the check can be restored or
     * hidden when the user switches years.
     */
    private var lastSelectedItem: Pair<Int, Int>? = null // year to month id

    /**
     * Zero means no year has been chosen yet. getCurrentYear then falls back to the calendar's
     * YEAR field, which reflects the calendar's last position rather than necessarily today.
     */
    private var currentYear: Int = 0
    private fun getCurrentYear(): Int {
        return if (currentYear == 0) {
            calendar.get(Calendar.YEAR)
        } else {
            currentYear
        }
    }

    var montSelectedListener: OnMonthSelectedListener? = null

    private val onMonthClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            // Checks only the clicked view and unchecks the other eleven.
            monthViewList.forEach { monthView ->
                monthView.isChecked = it.id == monthView.id
            }
            val selectedYear = getCurrentYear()
            lastSelectedItem = Pair(selectedYear, it.id)

            // The position in monthViewList is the zero-based month index. For example, the March
            // view at position 2 matches Calendar.MARCH.
            val selectedMonth = monthViewList.indexOfFirst { item -> item.id == it.id }
            val date = calendar.getMonthTimestampEdges(selectedYear, selectedMonth)
            logd("onMonthClickListener selectedYear = $selectedYear")
            logd("onMonthClickListener selectedMonth = $selectedMonth")
            montSelectedListener?.onMonthSelected(date.first, date.second)
        }
    }

    /**
     * Order matters: index 0 is January and index 11 is December. Both the click handler and
     * updateEnabledMonths rely on this order.
     */
    private val monthViewList: ArrayList<CheckedTextView> by lazy {
        arrayListOf(
            findViewById(R.id.tvMonthPickerJan),
            findViewById(R.id.tvMonthPickerFeb),
            findViewById(R.id.tvMonthPickerMar),
            findViewById(R.id.tvMonthPickerApr),
            findViewById(R.id.tvMonthPickerMay),
            findViewById(R.id.tvMonthPickerJun),
            findViewById(R.id.tvMonthPickerJul),
            findViewById(R.id.tvMonthPickerAug),
            findViewById(R.id.tvMonthPickerSep),
            findViewById(R.id.tvMonthPickerOct),
            findViewById(R.id.tvMonthPickerNov),
            findViewById(R.id.tvMonthPickerDec)
        )
    }

    init {
        // Inflation must come before setListeners and setupYearSwitcher, because both look up
        // child views that exist only after the layout is inflated.
        inflate(context, R.layout.layout_month_picker, this)
        setListeners()
        setupYearSwitcher()
    }

    override fun onDateValueSwitcherSelectionChanged(selectedItem: DateValueSwitcherView.DateValueSwitcherData) {
        val switcherType = selectedItem.switchType
        when (switcherType) {
            is DateValueSwitcherView.SwitchType.YEAR -> {
                // Moves the shared calendar to the switcher's timestamp before reading the year,
                // so later getCurrentYear calls see the new year.
                calendar.timeInMillis = switcherType.timestamp
                currentYear = calendar.get(Calendar.YEAR)
                // Re-checks the remembered month only when its year equals the newly selected
                // year; otherwise that month is unchecked.
                updateSelectedMonth(selectedYear = getCurrentYear())
                logd("currentYear = ${getCurrentYear()}")
                updateEnabledMonths()
            }

            else -> {
                // only year switching is handled here
            }
        }

    }

    /**
     * Resets the year to the unset state and unchecks every month and the year switcher. No
     * listener is notified.
     */
    fun clearSelection() {
        currentYear = 0
        lastSelectedItem = null
        monthViewList.forEach {
            it.isChecked = false
        }
        findViewById<DateValueSwitcherView>(R.id.dvsvMonthPickerYearSwitcher)?.clearSelection()
    }

    private fun setupYearSwitcher() {
        val currentTimestamp = System.currentTimeMillis()
        val currentYear = getYearByDate(currentTimestamp)
        val minYear = getYearByDate(minDate)
        // The range is inclusive. For example, minDate in 2021 and now in 2023 give switcher
        // entries 2021, 2022 and 2023. If minDate's year is after the current year, the range is
        // empty.
        val range = IntRange(minYear, currentYear)
        findViewById<DateValueSwitcherView>(R.id.dvsvMonthPickerYearSwitcher)
            ?.values = range.map {
                DateValueSwitcherView.DateValueSwitcherData(
                    visibleTitle = it.toString(),
                    switchType = DateValueSwitcherView.SwitchType.YEAR(getTimestampByYear(it))
                )
            }
        updateEnabledMonths()
    }

    private fun setListeners() {
        monthViewList.forEach {
            it.setOnClickListener(onMonthClickListener)
        }
        findViewById<DateValueSwitcherView>(R.id.dvsvMonthPickerYearSwitcher)
            .selectionChangeListener = this

    }

    // Only months between minDate and now are selectable for the current year
    private fun updateEnabledMonths() {
        // minYear holds a month index: minDate's month when the shown year is minDate's year,
        // otherwise the calendar's lowest month.
        val minDateCalendar = now()
        minDateCalendar.timeInMillis = minDate
        val min = minDateCalendar.get(Calendar.YEAR)
        val minYear = if (getCurrentYear() == min) {
            minDateCalendar.get(Calendar.MONTH)
        } else {
            calendar.getActualMinimum(Calendar.MONTH)
        }
        val nowCalendar = now()
        val maxMonth = nowCalendar.get(Calendar.MONTH)
        val maxYear = nowCalendar.get(Calendar.YEAR)
        // For the current year the upper bound is this month. For example, if now is May (index 4)
        // and minDate is in February (index 1) of the same year, only indexes 1 to 4 are enabled.
        val max = if (getCurrentYear() == maxYear) {
            maxMonth
        } else {
            calendar.getActualMaximum(Calendar.MONTH)
        }

        monthViewList.forEachIndexed { index, tv ->
            tv.isEnabled = minYear <= index && max >= index
        }
    }

    private fun updateSelectedMonth(selectedYear: Int) {
        // Returns early when nothing has been selected yet.
        val year = lastSelectedItem?.first ?: return
        val monthId = lastSelectedItem?.second ?: return
        monthViewList.firstOrNull { it.id == monthId }?.isChecked = year == selectedYear
    }

    private fun getYearByDate(timestamp: Long): Int {
        calendar.timeInMillis = timestamp
        return calendar.get(Calendar.YEAR)
    }

    /**
     * Keeps the calendar's other fields and moves to the first day of that year, so the time of
     * day still comes from its previous position.
     */
    private fun getTimestampByYear(year: Int): Long {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMinimum(Calendar.DAY_OF_YEAR))
        return calendar.timeInMillis
    }

    /**
     * Receives the first and second values produced by getMonthTimestampEdges for the clicked
     * month.
     */
    interface OnMonthSelectedListener {

        fun onMonthSelected(montStartDate: Long, montEndDate: Long)
    }

}
