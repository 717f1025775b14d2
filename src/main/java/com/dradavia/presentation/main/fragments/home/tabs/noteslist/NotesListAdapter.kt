/*
 * Shows notes grouped under hour headers in a RecyclerView, where each note row can be scrolled
 * sideways to reveal edit and remove buttons. Rows report snaps through the snap listener, which
 * stores the single expanded adapter position and rebinds the row that held it before, so binding
 * scrolls each row to its end or start from that shared value. Attached holders are tracked
 * through the attach and detach callbacks and read when a note row is bound. Edit and remove taps
 * first collapse any expanded row, then hand an action with the row's position to the callback.
 */
package com.dradavia.presentation.main.fragments.home.tabs.noteslist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradavia.R
import com.dradavia.presentation.compound.SnappingEngeHorizontalScrollLinearLayout
import com.dradavia.presentation.mapper.getAsHeaderContent
import com.dradavia.presentation.mapper.getAsNoteModel
import com.dradavia.util.TimeFormatter
import com.dradavia.util.extension.inflateView
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.scrollToEnd
import com.dradavia.util.extension.scrollToStart
import com.dradavia.util.extension.setWidth

internal class NotesListAdapter(
    private val onNoteActionClick: (NoteClickAction) -> Unit
) : ListAdapter<NoteViewItem, NotesListAdapter.ViewHolder>(DIFF_UTIL) {

    /**
     * Refilled on each note bind with the positions of the holders attached at that moment.
     */
    private val boundPositions = HashSet<Int>()
    private val attachedHolders = HashSet<ViewHolder>()
    /**
     * Adapter position of the note row scrolled open, or -1 when none is.
     */
    private var expandedPosition = -1

    /**
     * View type values are layout resource IDs, so the same value picks the holder and the layout
     * to inflate; note rows also get the parent's measured width.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> NotesHeaderViewHolder(inflateView(parent, viewType))
            VIEW_TYPE_CONTENT -> NotesViewHolder(inflateView(parent, viewType), parent.measuredWidth, onNoteActionClick)
            else -> throw IllegalArgumentException("This viewType not implemented!")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let(holder::bind)
    }

    /**
     * Clears the expanded position before diffing so no row stays open across a new list.
     */
    override fun submitList(list: List<NoteViewItem>?) {
        setExpandedPosition(-1)
        return super.submitList(list)
    }

    /**
     * Headers get the header layout; every other item kind is treated as a note row.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).toViewType()

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        attachedHolders += holder
        logd("onViewAttachedToWindow: holderPosition = ${holder.adapterPosition}")
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        attachedHolders -= holder
        logd("onViewDetachedFromWindow: holderPosition = ${holder.adapterPosition}")
    }

    private fun NoteViewItem.toViewType(): Int {
        return when (this) {
            is NoteViewItem.NoteHeader -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_CONTENT
        }
    }

    // Only the previously expanded item needs a rebind to collapse it
    private fun setExpandedPosition(value: Int) {
        val previousPosition = expandedPosition
        expandedPosition = value
        notifyItemChanged(previousPosition)
    }

    /**
     * Common base so one adapter can hold both header and note holders.
     */
    abstract inner class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        abstract fun bind(noteViewItem: NoteViewItem)
    }

    inner class NotesViewHolder(
        view: View,
        parentWidth: Int,
        private val onNoteActionClick: (NoteClickAction) -> Unit
    ) : ViewHolder(view), SnappingEngeHorizontalScrollLinearLayout.OnSnapListener {

        /**
         * Makes the row content as wide as the list, so the action buttons lie beyond the visible
         * width until the row scrolls.
         */
        init {
            itemView.findViewById<LinearLayoutCompat>(R.id.clItemNoteContent)?.setWidth(parentWidth)
            itemView.findViewById<SnappingEngeHorizontalScrollLinearLayout>(R.id.svItemNoteScrollContainer)?.onSnapListener = this
        }

        /**
         * Opening this row makes it the expanded one; setExpandedPosition rebinds the previous one
         * so it scrolls back.
         */
        override fun onSnapToEnd() = setExpandedPosition(adapterPosition)

        override fun onSnapToStart() = setExpandedPosition(-1)

        override fun bind(noteViewItem: NoteViewItem) {
            val content = noteViewItem.getAsNoteModel()

            // Hidden items collapse to GONE rather than leaving empty space.
            itemView.visibility = if (noteViewItem.isVisible) View.VISIBLE else View.GONE
            itemView.findViewById<AppCompatTextView>(R.id.tvNotesText).text = content.noteMessage
            itemView.findViewById<AppCompatTextView>(R.id.tvNotesType).apply {
                setText(content.noteType.text)
                setCompoundDrawablesWithIntrinsicBounds(content.noteType.smallIcon, 0, 0, 0)
            }

            // Listeners are set on every bind; each click reads adapterPosition at tap time, not
            // at bind time.
            itemView.findViewById<AppCompatImageView>(R.id.ivEditNoteBtn).setOnClickListener {
                setExpandedPosition(-1)
                onNoteActionClick(NoteClickAction.EditNote(adapterPosition))
            }
            itemView.findViewById<AppCompatImageView>(R.id.ivRemoveNoteBtn).setOnClickListener {
                setExpandedPosition(-1)
                onNoteActionClick(NoteClickAction.RemoveNote(adapterPosition))
            }

            showExpandedState()
        }

        /**
         * Rebuilds boundPositions from attachedHolders, then scrolls to the end only for the
         * expanded position; other rows scroll to the start with a flag telling whether this
         * position is among the attached holders.
         */
        private fun showExpandedState() {
            boundPositions.clear()
            attachedHolders.mapTo(boundPositions) { it.adapterPosition }
            if (expandedPosition == adapterPosition) {
                itemView.findViewById<SnappingEngeHorizontalScrollLinearLayout>(R.id.svItemNoteScrollContainer)?.scrollToEnd()
            } else {
                itemView.findViewById<SnappingEngeHorizontalScrollLinearLayout>(R.id.svItemNoteScrollContainer)
                    ?.scrollToStart(boundPositions.contains(adapterPosition))
            }
        }
    }

    inner class NotesHeaderViewHolder(view: View) : ViewHolder(view) {

        override fun bind(noteViewItem: NoteViewItem) {
            val content = noteViewItem.getAsHeaderContent()

            // The header shows a one-hour range: for noteHour 9 it formats hour 9 and hour 10,
            // both with minute 0, into the range string.
            val time = itemView.context.getString(R.string.home_screen_range_mask,
                TimeFormatter.format(content.noteHour, 0),
                TimeFormatter.format(content.noteHour + 1, 0))

            itemView.findViewById<TextView>(R.id.tvTimeHeader).text = time
        }
    }

    companion object {

        @LayoutRes
        private val VIEW_TYPE_CONTENT = R.layout.item_note

        @LayoutRes
        private val VIEW_TYPE_HEADER = R.layout.item_time_header

        /**
         * Items match by id; contents match by full equality, so any changed field rebinds the
         * row.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<NoteViewItem>() {
            override fun areItemsTheSame(oldItem: NoteViewItem, newItem: NoteViewItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: NoteViewItem, newItem: NoteViewItem): Boolean = oldItem == newItem
        }
    }
}
