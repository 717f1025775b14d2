/*
 * Compound view that lets the user choose a kind of date range and, where needed, a specific
 * month, year or manual span, then reports the result through OnDateRangeSelectedListener. The
 * type selector calls onDateRangeSelected, which hides all three pickers. It then either shows the
 * picker for the chosen kind or, for day and week, computes the current period's edges and reports
 * them at once. Picker callbacks go to onMonthSelected, onYearSelected and onManualDateSelected,
 * and each clears the other pickers' selections before reporting. minDate is pushed to all three
 * pickers on init and on every assignment.
 */
package com.dradavia.presentation.compound.daterangeselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dradavia.R
import com.dradavia.presentation.compound.daterangeselector.pickers.ManualDatePicker
import com.dradavia.presentation.compound.daterangeselector.pickers.MonthPicker
import com.dradavia.presentation.compound.daterangeselector.pickers.YearPicker
import com.dradavia.util.extension.getCurrentDayEdgeDates
import com.dradavia.util.extension.getCurrentWeekEdges
import com.dradavia.util.extension.getYearTimestampEdges
import com.dradavia.util.extension.gone
import com.dradavia.util.extension.now
import com.dradavia.util.extension.show
import kotlinx.android.synthetic.main.layout_date_rage_picker.view.*
import java.util.Calendar

class DateRangePicker @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) :
    FrameLayout(context, attributeSet, style),
    DateRangeTypeSelectorView.OnDateRangeTypeSelectedListener,
    MonthPicker.OnMonthSelectedListener,
    YearPicker.OnYearSelectedListener,
    ManualDatePicker.OnManualDateSelectedListener {

    companion object {
        /**
         * Year used by the default minDate; while minDate stays in the current year, the year kind
         * selects itself without showing a picker.
         */
        private const val DEFAULT_MIN_YEAR = 2020
    }

    /**
     * Receives every final range; when null, pickers still take selections but nothing is
     * reported.
     */
    var onDateRangeSelectedListener: OnDateRangeSelectedListener? = null
    var onDimClickListener: OnDimClickListener? = null

    /**
     * Shared Calendar reused by the day, week and year computations; onYearDateRangeTypeSelected
     * moves it to minDate before reading its year.
     */
    private val calendar: Calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * Defaults to day 1 of DEFAULT_MIN_YEAR, with HOUR_OF_DAY and MINUTE at their minimums. Other
     * fields keep the current time's values.
     */
    var minDate: Long = Calendar.getInstance().run {
        set(Calendar.YEAR, DEFAULT_MIN_YEAR)
        set(Calendar.DAY_OF_YEAR, getActualMinimum(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
        timeInMillis
    }
        set(value) {
            field = value
            updateMinDate()
        }

    init {
        // Inflation must come first, because the synthetic accessors look up children of this
        // view, which do not exist until the layout is added.
        LayoutInflater.from(context).inflate(R.layout.layout_date_rage_picker, this)
        setListeners()
        // The minDate initializer does not go through its setter, so the default has to be pushed
        // to the pickers here.
        updateMinDate()
    }

    fun setSelectedType(type: DateRangeType) {
        drsvDateRangePickerDateType?.setSelectedType(type)
    }

    /**
     * Clears all three pickers, unlike the private overload, which keeps the selected kind's
     * picker.
     */
    fun clearSelection() {
        mpDatePagePickerMonthPicker?.clearSelection()
        ypDatePagePickerYearPicker?.clearSelection()
        mdpDateRangePickerManualDate?.clearSelection()
    }

    override fun onDateRangeSelected(type: DateRangeType) {
        // Hide every picker first so only the one matching the new kind can end up visible.
        mpDatePagePickerMonthPicker?.gone()
        ypDatePagePickerYearPicker.gone()
        mdpDateRangePickerManualDate?.gone()

        // Month and manual only reveal a picker, and the listener hears about them later from that
        // picker's callback; year may report at once, and week and DAY report here with the
        // current period's edges.
        when (type) {
            is DateRangeType.MONTH -> {
                mpDatePagePickerMonthPicker?.show()
            }

            is DateRangeType.YEAR -> {
                onYearDateRangeTypeSelected()
            }

            is DateRangeType.MANUAL -> {
                mdpDateRangePickerManualDate?.show()
            }

            is DateRangeType.WEEK -> {
                // Week has no picker, so every picker selection is dropped before reporting.
                clearSelection(DateRangeType.WEEK)
                val (fromDate, toDate) = calendar.getCurrentWeekEdges()

                onDateRangeSelectedListener?.onDateRangeSelected(
                    type = type,
                    fromDate = fromDate,
                    toDate = toDate
                )
            }

            else -> {
                // Of the five kinds, only DAY reaches this branch.
                clearSelection(DateRangeType.DAY)
                val (fromDate, toDate) = calendar.getCurrentDayEdgeDates()

                onDateRangeSelectedListener?.onDateRangeSelected(
                    type = type,
                    fromDate = fromDate,
                    toDate = toDate
                )
            }
        }
    }

    override fun onMonthSelected(montStartDate: Long, montEndDate: Long) {
        // Keeps the month picker's selection and clears the year and manual ones; the year and
        // manual callbacks below follow the same pattern for their own kinds.
        clearSelection(DateRangeType.MONTH)
        onDateRangeSelectedListener?.onDateRangeSelected(DateRangeType.MONTH, montStartDate, montEndDate)
    }

    override fun onYearSelected(yearStartDate: Long, yearEndDate: Long) {
        clearSelection(DateRangeType.YEAR)
        onDateRangeSelectedListener?.onDateRangeSelected(DateRangeType.YEAR, yearStartDate, yearEndDate)
    }

    override fun onManualDateSelected(manualStartDate: Long, manualEndDate: Long) {
        clearSelection(DateRangeType.MANUAL)
        onDateRangeSelectedListener?.onDateRangeSelected(DateRangeType.MANUAL, manualStartDate, manualEndDate)
    }

    private fun onYearDateRangeTypeSelected() {
        val currentYear = now().get(Calendar.YEAR)
        calendar.timeInMillis = minDate

        // Only one selectable year: select it directly instead of showing the picker
        if (calendar.get(Calendar.YEAR) == currentYear) {
            // Reporting through onYearSelected clears the other pickers exactly as a picked year
            // would. Example: if minDate's year is one less than the current year, the year picker
            // is shown instead.
            val (fromDate, toDate) = calendar.getYearTimestampEdges(currentYear)

            onYearSelected(
                yearStartDate = fromDate,
                yearEndDate = toDate
            )
        } else {
            ypDatePagePickerYearPicker.show()
        }
    }

    /**
     * Example: MONTH clears the year and manual pickers but keeps the month selection; DAY and
     * WEEK clear all three.
     */
    private fun clearSelection(selectedType: DateRangeType) {
        if (selectedType !is DateRangeType.MONTH) {
            mpDatePagePickerMonthPicker?.clearSelection()
        }

        if (selectedType !is DateRangeType.YEAR) {
            ypDatePagePickerYearPicker?.clearSelection()
        }

        if (selectedType !is DateRangeType.MANUAL) {
            mdpDateRangePickerManualDate?.clearSelection()
        }
    }

    private fun updateMinDate() {
        // Every picker gets the same lower bound; a picker absent from the layout is skipped by
        // the safe call.
        mpDatePagePickerMonthPicker?.minDate = minDate
        ypDatePagePickerYearPicker?.minDate = minDate
        mdpDateRangePickerManualDate?.minDate = minDate
    }

    private fun setListeners() {
        drsvDateRangePickerDateType?.listener = this
        mpDatePagePickerMonthPicker?.montSelectedListener = this
        ypDatePagePickerYearPicker?.onYearSelectedListener = this
        mdpDateRangePickerManualDate?.onManualDateSelectedListener = this
        // Clicks on the view itself are reported as clicks on the dimmed background
        super.setOnClickListener {
            onDimClickListener?.onDateRangePickerDimClick(this)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Stops outside callers from replacing the internal listener that drives
        // OnDimClickListener.
        error("This view doesn't support click listeners")
    }

    interface OnDateRangeSelectedListener {
        fun onDateRangeSelected(type: DateRangeType, fromDate: Long, toDate: Long)
    }

    interface OnDimClickListener {
        fun onDateRangePickerDimClick(dateRangePicker: DateRangePicker)
    }
}
