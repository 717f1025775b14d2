/*
 * A RecyclerView that lists every year from minDate's year to the current year in a six-column
 * grid, and forwards a tapped year as start and end timestamps. updateYearsData builds the year
 * items and hands them to YearSelectionAdapter, which calls back onYearSelected when one is
 * chosen. The last chosen item is kept so it can be passed back to the adapter after the list is
 * rebuilt, for example when minDate changes.
 */
package com.dradavia.presentation.compound.daterangeselector.pickers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradavia.R
import com.dradavia.util.extension.getYearTimestampEdges
import java.util.Calendar

class YearPicker @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr), YearSelectionAdapter.OnYearSelectionAdapterListener {

    private val calendar: Calendar by lazy { Calendar.getInstance() }
    var onYearSelectedListener: OnYearSelectedListener? = null

    /**
     * Setting minDate rebuilds the year list and re-applies the remembered selection.
     */
    var minDate: Long = 0L
        set(value) {
            field = value
            updateYearsData()
        }

    /**
     * invalidateData uses this to restore the selection after a new list is submitted;
     * clearSelection resets it.
     */
    private var lastSelectedItem: YearSelectionItemData? = null

    data class YearSelectionItemData(val visibleTitle: String, val value: Int)

    private val yearsAdapter: YearSelectionAdapter by lazy {
        val adapter = YearSelectionAdapter()
        adapter.onYearSelectionAdapterListener = this
        return@lazy adapter
    }

    override fun onYearSelected(data: YearSelectionItemData) {
        lastSelectedItem = data
        // Turns the year value into its edge timestamps through the shared calendar, then passes
        // them on to the listener.
        val datePair = calendar.getYearTimestampEdges(data.value)
        onYearSelectedListener?.onYearSelected(datePair.first, datePair.second)
    }

    init {
        // Runs during construction. updateYearsData runs once here with minDate at zero, and again
        // whenever minDate is set.
        inflate(context, R.layout.layout_year_selection_view, this)
        initYearsList()
        updateYearsData()
    }

    fun clearSelection() {
        yearsAdapter.clearSelection()
        lastSelectedItem = null
    }

    private fun invalidateData(years: List<YearSelectionItemData>) {
        yearsAdapter.submitList(years)
        // Passes the remembered item back as is. Because the item is a data class, a rebuilt item
        // with the same title and value compares equal to it.
        lastSelectedItem?.let {
            yearsAdapter.selectItem(it)
        }
    }

    private fun updateYearsData() {
        val currentDate = System.currentTimeMillis()
        val start = getYearByDate(minDate)
        val end = getYearByDate(currentDate)
        // The range is inclusive. For example, minDate in 2020 and now in 2024 yield five items,
        // 2020 to 2024.
        val years = IntRange(start, end)
            .map {
                YearSelectionItemData(
                    visibleTitle = it.toString(),
                    value = it
                )
            }
        invalidateData(years = years)
    }

    private fun getYearByDate(timestamp: Long): Int {
        calendar.timeInMillis = timestamp
        return calendar.get(Calendar.YEAR)
    }

    private fun initYearsList() {
        val gridLayoutManager = GridLayoutManager(context, 6)
        layoutManager = gridLayoutManager
        adapter = yearsAdapter
    }

    interface OnYearSelectedListener {

        fun onYearSelected(yearStartDate: Long, yearEndDate: Long)
    }

}
