/*
 * Lists one-hour time slots for adding a note, showing each slot's range, whether its note limit
 * is reached, and a color for selected, enabled or disabled state. The caller passes the list
 * together with the selected time; the adapter stores that time and, once the diff is applied,
 * marks every row changed so each bind recolors against it. Tapping a row passes its slot start
 * time to the callback.
 */
package com.dradavia.presentation.main.fragments.home.tabs.noteslist

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradavia.R
import com.dradavia.util.TimeFormatter
import com.dradavia.util.extension.getColorSafe
import com.dradavia.util.extension.hour
import com.dradavia.util.extension.inflateView
import com.dradavia.util.extension.setVisibility

internal class NotesTimeAvailableAdapter(
    private val onItemClick: (Long) -> Unit
) : ListAdapter<NoteTimeItem, NotesTimeAvailableAdapter.NotesViewHolder>(DIFF_UTIL) {

    /**
     * Stays 0 until the first submitList call with a selected time.
     */
    private var selectedTime: Long = 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotesViewHolder =
        NotesViewHolder(inflateView(parent, R.layout.item_note_available_time), onItemClick, System.currentTimeMillis())

    override fun onBindViewHolder(holder: NotesViewHolder, position: Int) =
        getItem(position).let(holder::bind)

    fun submitList(list: List<NoteTimeItem>?, selectedTime: Long) {
        // The commit callback marks all rows changed after the diff is applied.
        super.submitList(list) { notifyItemRangeChanged(0, itemCount) }
        // selectedTime is set after the list is submitted. Every row is bound again once the list
        // is in, so the highlight follows the new value even when the slots are unchanged.
        this.selectedTime = selectedTime
    }

    internal inner class NotesViewHolder(
        view: View,
        private val onItemClick: (Long) -> Unit,
        val now: Long
    ) : RecyclerView.ViewHolder(view) {

        fun bind(noteTimeItem: NoteTimeItem) {
            // A slot is enabled only when its limit is not reached and its start is earlier than
            // the holder's now.
            val isEnabled =
                !noteTimeItem.isLimitReached && noteTimeItem.selectedDateRange.startDate < now
            itemView.isEnabled = isEnabled
            // The click listener is set whatever isEnabled is.
            itemView.setOnClickListener { onItemClick(noteTimeItem.selectedDateRange.startDate) }

            val time1 = TimeFormatter.format(noteTimeItem.selectedDateRange.startDate.hour.toLong(), 0)
            val time2 = TimeFormatter.format(noteTimeItem.selectedDateRange.startDate.hour + 1L, 0)
            // Selection wins over enabled state; the range check is inclusive, so a selectedTime
            // equal to startDate or endDate highlights the slot.
            val color = when {
                    this@NotesTimeAvailableAdapter.selectedTime >= noteTimeItem.selectedDateRange.startDate &&
                            this@NotesTimeAvailableAdapter.selectedTime <= noteTimeItem.selectedDateRange.endDate -> R.color.scooter
                    isEnabled -> R.color.bunker
                    else -> R.color.lightSlateGray50
                }

            itemView.findViewById<AppCompatTextView>(R.id.tvAvailableTime)?.run {
                text = itemView.context.getString(R.string.home_screen_range_mask, time1, time2)
                setTextColor(itemView.context.getColorSafe(color))
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvAvailableTimeStatus)?.setVisibility(noteTimeItem.isLimitReached)
        }
    }

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<NoteTimeItem>() {
            // Items count as the same only when fully equal; contents then compare just the date
            // range and note count.
            override fun areItemsTheSame(oldItem: NoteTimeItem, newItem: NoteTimeItem): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: NoteTimeItem, newItem: NoteTimeItem): Boolean = oldItem.selectedDateRange == newItem.selectedDateRange && oldItem.notesAmount == newItem.notesAmount
        }
    }
}
