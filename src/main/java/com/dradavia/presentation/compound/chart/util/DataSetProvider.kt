/*
 * Builds MPAndroidChart bar data sets with empty labels, one bar per x index starting at 0.
 * dayData plots the given heights in order. The other methods count epoch-millisecond timestamps
 * per day of week, day of month or month, and give empty slots a zero bar.
 */
package com.dradavia.presentation.compound.chart.util

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.dradavia.presentation.compound.chart.data.BarDataEntry
import java.util.Calendar
import java.util.Date

private const val EMPTY_STRING = ""

object DataSetProvider {

    /**
     * Used only to query calendar field maxima; each method groups timestamps with its own local
     * calendar.
     */
    private val calendar = Calendar.getInstance()

    fun dayData(data: List<BarDataEntry>): BarDataSet {
        val entries = mutableListOf<BarEntry>()

        val size = data.size
        for (x in 0 until size) {
            entries.add(BarEntry(x.toFloat(), data[x].height.toFloat()))
        }

        return BarDataSet(entries, EMPTY_STRING)
    }

    fun weekData(entryData: List<Long>): BarDataSet {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so bar x is the day minus one. Two Sunday
        // timestamps and one Monday timestamp give bars (0,2) and (1,1), then zeros.
        val dateMap = entryData.groupBy {
            calendar.time = Date(it)
            calendar.get(Calendar.DAY_OF_WEEK)
        }

        val entries = mutableListOf<BarEntry>()

        buildList {
            val daysOfWeek = DataSetProvider.calendar.getActualMaximum(Calendar.DAY_OF_WEEK)
            for (i in 0 until daysOfWeek) {
                val totalForDay = dateMap[i + 1]?.run(List<Long>::size) ?: 0
                val y = totalForDay.toFloat()
                val x = i.toFloat()
                BarEntry(x, y).also(this::add)
            }
        }.also { result -> entries.addAll(result) }

        return BarDataSet(entries, EMPTY_STRING)
    }

    fun monthData(entryData: List<Long>): BarDataSet {
        val calendar = Calendar.getInstance()

        // Only the day number is kept, so timestamps on the 5th of different months share one bar.
        val dateMap = entryData.groupBy {
            calendar.time = Date(it)
            calendar.get(Calendar.DAY_OF_MONTH)
        }

        val entries = mutableListOf<BarEntry>()

        buildList {
            // The bar count follows the current month, for example 28 for a non-leap February. Day
            // numbers above that count are not plotted.
            val daysInMonth = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
            for (i in 0 until daysInMonth) {
                val totalForDay = dateMap[i + 1]?.run(List<Long>::size) ?: 0
                BarEntry(i.toFloat(), totalForDay.toFloat()).also(this::add)
            }
        }.also { result -> entries.addAll(result) }

        return BarDataSet(entries, EMPTY_STRING)
    }

    fun yearData(entryData: List<Long>): BarDataSet {
        val calendar = Calendar.getInstance()

        val dateMap: Map<Int, List<Long>> =
            entryData.groupBy {
                calendar.time = Date(it)
                calendar.get(Calendar.MONTH)
            }

        val entries = mutableListOf<BarEntry>()

        buildList {
            // MONTH is zero-based, so the maximum is 11 and the inclusive range yields 12 bars,
            // with January at x 0.
            val monthsInYear = DataSetProvider.calendar.getActualMaximum(Calendar.MONTH)

            for (i in 0..monthsInYear) {
                val totalForMonth = dateMap[i]?.run(List<Long>::size) ?: 0
                BarEntry(i.toFloat(), totalForMonth.toFloat()).also(this::add)
            }
        }.also { result -> entries.addAll(result) }

        return BarDataSet(entries, EMPTY_STRING)
    }
}
