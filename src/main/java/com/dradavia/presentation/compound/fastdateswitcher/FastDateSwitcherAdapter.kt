/*
 * Shows a list of date ranges as checkable text rows and tracks which row is selected. Each row's
 * title is formatted by its DateRangeType. Single dates, months and years show only the start
 * date, while weeks and any other type show a start–end pair through one shared string mask.
 * Selection lives in each item's mutable isSelected flag. setSelected flips those flags in place
 * and asks for just the affected rows to be rebound. Submitting a new list clears the stored
 * position.
 */
package com.dradavia.presentation.compound.fastdateswitcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradavia.R
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer

/**
 * Item identity and content comparisons come from DateRangeDataUIModel.diffCallback, which
 * ListAdapter uses to diff each submitted list.
 */
class FastDateSwitcherAdapter : ListAdapter<DateRangeDataUIModel,
        FastDateSwitcherAdapter.ViewHolder>(DateRangeDataUIModel.diffCallback) {

    /**
     * Every formatter is created on first use with the default locale at that moment, so a later
     * locale change does not reach an already-created formatter.
     */
    private val yearSDF: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "yyyy",
            Locale.getDefault()
        )
    }

    /**
     * Renders day and month only, for example 5 March as "Mar 05" in an English locale, so a week
     * range omits the year.
     */
    private val weekSDF: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "MMM dd",
            Locale.getDefault()
        )
    }

    private val monthSDF: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "MMM yyyy",
            Locale.getDefault()
        )
    }

    private val daySDF: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "dd MMM yyyy",
            Locale.getDefault()
        )
    }

    private val manualDateSDF: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "MMM dd, yyyy",
            Locale.getDefault()
        )
    }

    /**
     * -1 means no row is selected; setSelected sets this and submitList resets it.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fast_date_switcher_date, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The position is cleared before the new list is diffed in, so an index from the old list is
     * not carried over.
     */
    override fun submitList(list: List<DateRangeDataUIModel>?, commitCallback: Runnable?) {
        selectedPosition = -1
        super.submitList(list, commitCallback)
    }

    inner class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        /**
         * The checked state is set before the text so a recycled view never keeps the previous
         * item's check mark. The else branch sends every type other than the four listed to the
         * manual-date format.
         */
        fun bind(item: DateRangeDataUIModel) {
            containerView.findViewById<CheckedTextView>(R.id.tvFastDateSwitcherTitle)?.isChecked =
                item.isSelected
            when (item.data.dateRangeType) {
                is DateRangeType.DAY -> bindDay(item)
                is DateRangeType.WEEK -> bindWeek(item)
                is DateRangeType.MONTH -> bindMonth(item)
                is DateRangeType.YEAR -> bindYear(item)
                else -> bindManualDate(item)
            }
        }

        /**
         * The start and end dates fill the two placeholders of the shared range mask.
         */
        private fun bindWeek(item: DateRangeDataUIModel) {
            containerView.findViewById<CheckedTextView>(R.id.tvFastDateSwitcherTitle)?.text =
                containerView.context.getString(
                    R.string.title_date_switcher_item_range_mask,
                    weekSDF.format(item.data.startDate),
                    weekSDF.format(item.data.endDate)
                )
        }

        private fun bindMonth(item: DateRangeDataUIModel) {
            containerView.findViewById<CheckedTextView>(R.id.tvFastDateSwitcherTitle)?.text =
                monthSDF.format(item.data.startDate)
        }

        private fun bindDay(item: DateRangeDataUIModel) {
            containerView.findViewById<CheckedTextView>(R.id.tvFastDateSwitcherTitle)?.text =
                daySDF.format(item.data.startDate)
        }

        private fun bindYear(item: DateRangeDataUIModel) {
            containerView.findViewById<CheckedTextView>(R.id.tvFastDateSwitcherTitle)?.text =
                yearSDF.format(item.data.startDate)
        }

        /**
         * Uses the same mask as weeks but includes the year on both ends, since a manual range can
         * span years.
         */
        private fun bindManualDate(item: DateRangeDataUIModel) {
            containerView.findViewById<CheckedTextView>(R.id.tvFastDateSwitcherTitle)?.text =
                containerView.context.getString(
                    R.string.title_date_switcher_item_range_mask,
                    manualDateSDF.format(item.data.startDate),
                    manualDateSDF.format(item.data.endDate)
                )
        }
    }

    // Unchecks the currently selected item and checks the one at the given position, if valid.
    fun setSelected(position: Int) {
        selectedPosition = if (position in 0..currentList.size) {
            position
        } else {
            -1
        }

        // indexOfFirst returns -1 when no item is flagged, and the range check then skips the
        // uncheck step.
        val selectedIndex = currentList.indexOfFirst { it.isSelected }

        if (selectedIndex in 0..currentList.size) {
            // The item object in currentList is changed directly, so no diff runs;
            // notifyItemChanged is what makes the row rebind and show the cleared check.
            currentList[selectedIndex].isSelected = false
            notifyItemChanged(selectedIndex)
        }

        // Unchecking runs first, so when the new position matches the old one the row ends up
        // checked again.
        if (selectedPosition >= 0 && selectedPosition < currentList.size) {
            currentList[selectedPosition].isSelected = true
            notifyItemChanged(selectedPosition)
        }
    }
}
