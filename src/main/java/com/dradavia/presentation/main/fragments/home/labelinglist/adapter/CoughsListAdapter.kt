/*
 * A RecyclerView adapter that shows a list of CoughListItem rows as hour, day or month cells,
 * picking the layout and holder class from each item's type. onBindViewHolder passes each item to
 * its holder's bind, along with whether its position equals selectedPosition. bind sets a title
 * that depends on the holder class, then a shared content block. Clicks go back through the
 * listener. A row click reports the item and moves the selection, which redraws the old and new
 * rows, while the add-note button only reports its item. resetState clears the selection.
 */
package com.dradavia.presentation.main.fragments.home.labelinglist.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradavia.R
import com.dradavia.presentation.main.fragments.home.labelinglist.CoughListItem
import com.dradavia.presentation.main.fragments.home.labelinglist.SessionLineType
import com.dradavia.util.TimeFormatter
import com.dradavia.util.extension.getColorSafe
import com.dradavia.util.extension.hour
import com.dradavia.util.extension.hide
import com.dradavia.util.extension.inflateView
import com.dradavia.util.extension.setVisibility
import com.dradavia.util.extension.show
import com.dradavia.util.extension.toCalendar
import java.util.Calendar
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_cough_day_month.view.tvItemDayMonthSubTitle
import kotlinx.android.synthetic.main.item_cough_day_month.view.tvItemDayMonthTitle
import kotlinx.android.synthetic.main.item_cough_hour.view.flItemCoughsContainer
import kotlinx.android.synthetic.main.item_cough_hour.view.llItemCoughsContainer
import kotlinx.android.synthetic.main.item_cough_hour.view.tvAddNoteBtn
import kotlinx.android.synthetic.main.item_cough_hour.view.tvItemCoughCount
import kotlinx.android.synthetic.main.item_cough_hour.view.tvItemCoughsNotes
import kotlinx.android.synthetic.main.item_cough_hour.view.tvItemHourTitle
import kotlinx.android.synthetic.main.item_cough_hour.view.viewItemCoughHorizontalDivider

class CoughsListAdapter(private val listener: CoughsListAdapterListener) :
        ListAdapter<CoughListItem, CoughsListAdapter.ViewHolder>(DIFF_UTIL) {

    /**
     * Index of the single highlighted row, where NO_POSITION means none. Only setSelectedPosition
     * changes it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * HOUR and DAY map to their own view types, and every other item type falls through to the
     * month view type.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.toViewType()

    /**
     * Day and month rows inflate the same layout and differ only in their holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        VIEW_TYPE_HOUR -> HourViewHolder(inflateView(parent, R.layout.item_cough_hour))
        VIEW_TYPE_DAY, VIEW_TYPE_MONTH -> {
            val view = inflateView(parent, R.layout.item_cough_day_month)
            if (viewType == VIEW_TYPE_DAY) DayViewHolder(view) else MonthViewHolder(view)
        }
        else -> throw IllegalArgumentException("This viewType not implemented!")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(
                item = item,
                isSelected = position == selectedPosition
        )
    }

    /**
     * Click listeners are wired once, in init, so they look up adapterPosition when the click
     * happens rather than holding on to a bound item.
     */
    abstract inner class ViewHolder(override val containerView: View) :
            RecyclerView.ViewHolder(containerView), LayoutContainer {

        init {
            containerView.setOnClickListener { handleItemClicked() }
            containerView.tvAddNoteBtn.setOnClickListener { handleAddNoteClicked() }
        }

        /**
         * isEmpty is computed once and handed to both steps, so the title and the content agree on
         * whether the row is empty.
         */
        fun bind(item: CoughListItem, isSelected: Boolean) {
            val isEmpty = item.isEmpty()
            setTitle(item, isSelected, isEmpty)
            setContent(item, isSelected, isEmpty)
        }

        abstract fun setTitle(item: CoughListItem, isSelected: Boolean, isEmpty: Boolean)

        /**
         * An empty row puts the selection state on the outer frame and hides the inner coughs
         * container. A filled row clears the frame's state and puts the selection on the inner
         * container instead. Safe calls let this run on holders whose layout lacks these views.
         */
        open fun setContent(item: CoughListItem, isSelected: Boolean, isEmpty: Boolean) {
            if (isEmpty) {
                containerView.flItemCoughsContainer?.isSelected = isSelected
                containerView.llItemCoughsContainer?.hide()
            } else {
                containerView.flItemCoughsContainer?.isSelected = false
                containerView.llItemCoughsContainer?.run {
                    this.isSelected = isSelected
                    containerView.llItemCoughsContainer?.show()
                }
                containerView.tvItemCoughCount?.run {
                    setVisibility(item.coughs.isEmpty().not())
                    val coughCount = item.coughs.size
                    // Example: with 3 coughs the plural resource resolves for quantity 3. If that
                    // text starts with "3", the prefix is stripped and the remainder is kept.
                    // removePrefix leaves the text unchanged when it does not start with the
                    // number.
                    val rawText = containerView.context.resources.getQuantityString(
                            R.plurals.cough_adapter_item_count_coughs,
                            coughCount,
                            coughCount
                    )
                    // The number is prepended separately so it can carry its own bold, colored style
                    val partText = rawText.removePrefix(coughCount.toString())
                    val spannableString = SpannableStringBuilder().apply {
                        val spanColorTmp = ForegroundColorSpan(
                                ContextCompat.getColor(containerView.context, R.color.parisDaisy)
                        )
                        // startIndex is 0 on this fresh builder, so both spans cover exactly the
                        // digits appended next. SPAN_INCLUSIVE_EXCLUSIVE keeps text appended at
                        // the end, such as partText, outside the bold and color styling.
                        var startIndex = length
                        append(coughCount.toString())
                        setSpan(StyleSpan(Typeface.BOLD), startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        setSpan(spanColorTmp, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(partText)
                    }
                    text = spannableString
                }
                containerView.tvItemCoughsNotes?.run {
                    // The notes line shows only when there are notes, and its count is passed to
                    // the string resource as text.
                    setVisibility(item.notes.isEmpty().not())
                    text = itemView.context.getString(R.string.notes_count, item.notes.size.toString())
                }
            }
        }

        /**
         * adapterPosition is NO_POSITION while the adapter has pending updates, so the click is
         * ignored then. The listener is told about the item before the selection moves.
         */
        fun handleItemClicked() {
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            listener.onCoughItemSelected(getItem(position))
            setSelectedPosition(position)
        }

        fun handleAddNoteClicked() {
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // This reads currentList directly, which is the same list that getItem uses.
            val item = currentList[position]
            listener.onAddNoteClicked(item)
        }

        /**
         * A row counts as empty only when it has no sessions and its item content is also empty.
         */
        @Suppress("FuncName")
        private fun CoughListItem.isEmpty() = sessions.isEmpty() && isItemContentEmpty()

    }


    inner class HourViewHolder(view: View) : ViewHolder(view) {

        /**
         * Future hours are dimmed. An hour that is not in the future, is empty and has no session
         * line gets plain gray, and every other hour gets the highlight color.
         */
        override fun setTitle(item: CoughListItem, isSelected: Boolean, isEmpty: Boolean) = with(containerView) {
            val isFuture = item.isFutureTimestamp()
            val color = when {
                isFuture -> R.color.lightSlateGray50
                isFuture.not() && isEmpty && item.sessionLineType == SessionLineType.NONE -> R.color.lightSlateGray
                else -> R.color.scooter
            }
            tvItemHourTitle?.setTextColor(context.getColorSafe(color))
            // The title shows the end of the hour. For an item at 14:xx, 15 and 0 are passed to
            // TimeFormatter, and an item in hour 23 gives 24.
            tvItemHourTitle?.text = TimeFormatter.format(item.time.hour + 1L, 0L)
            // The divider's drawable resource comes from the item's session line type.
            itemView.viewItemCoughHorizontalDivider?.background = ContextCompat.getDrawable(
                    itemView.context,
                    item.sessionLineType.res
            )
            // The add-note button is offered only on hours that are not in the future and whose
            // content is empty.
            tvAddNoteBtn?.isVisible = isFuture.not() && item.isItemContentEmpty()
        }
    }

    inner class DayViewHolder(view: View) : ViewHolder(view) {

        override fun setTitle(item: CoughListItem, isSelected: Boolean, isEmpty: Boolean) {
            val isFuture = item.isFutureTimestamp()
            val calendar = item.time.toCalendar()

            // Day cells show the day of the month above a short month name. Locale.US fixes that
            // name regardless of the device locale. isSelected is true for dates that are not in
            // the future, which lets the views' state styling tell them apart.
            containerView.tvItemDayMonthTitle?.run {
                text = calendar.get(Calendar.DATE).toString()
                this.isSelected = isFuture.not()
            }
            containerView.tvItemDayMonthSubTitle?.run {
                text = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)
                this.isSelected = isFuture.not()
            }
            containerView.tvAddNoteBtn?.isVisible = isFuture.not() && item.isItemContentEmpty()
        }
    }

    inner class MonthViewHolder(view: View) : ViewHolder(view) {

        /**
         * Removes the row click listener set by the base init, so month rows can never become
         * selected. The add-note listener stays attached.
         */
        init {
            containerView.setOnClickListener(null)
        }

        override fun setTitle(item: CoughListItem, isSelected: Boolean, isEmpty: Boolean) {
            val isFuture = item.isFutureTimestamp()
            val calendar = item.time.toCalendar()

            containerView.tvItemDayMonthTitle?.run {
                // Calendar.MONTH counts from zero, so March (value 2) is shown as 3.
                text = (calendar.get(Calendar.MONTH) + 1).toString()
                this.isSelected = isFuture.not()
            }
            containerView.tvItemDayMonthSubTitle?.run {
                text = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)
                this.isSelected = isFuture.not()
            }
        }

    }

    /**
     * Clears the highlight, which redraws the row that was selected before.
     */
    fun resetState() {
        setSelectedPosition(RecyclerView.NO_POSITION)
    }

    /**
     * The order matters. Notifying before the overwrite redraws the old row as unselected, and
     * notifying after it redraws the new row as selected.
     */
    private fun setSelectedPosition(position: Int) {
        notifyItemChanged(selectedPosition)

        selectedPosition = position

        notifyItemChanged(selectedPosition)
    }

    /**
     * Converts the item type into the integer view type that getItemViewType returns.
     */
    private fun CoughListItem.Type.toViewType(): Int = when (this) {
        CoughListItem.Type.HOUR -> VIEW_TYPE_HOUR
        CoughListItem.Type.DAY -> VIEW_TYPE_DAY
        else -> VIEW_TYPE_MONTH
    }

    /**
     * Receives row selections and add-note requests, and each call carries the item at the clicked
     * position.
     */
    interface CoughsListAdapterListener {
        fun onCoughItemSelected(coughListItem: CoughListItem)

        fun onAddNoteClicked(coughItem: CoughListItem)
    }

    companion object {
        private const val VIEW_TYPE_HOUR = 0
        private const val VIEW_TYPE_DAY = 1
        private const val VIEW_TYPE_MONTH = 2

        /**
         * Both checks use equals. An item whose fields change therefore counts as a different
         * item, so DiffUtil reports a removal plus an insertion rather than an in-place change.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<CoughListItem>() {
            override fun areItemsTheSame(oldItem: CoughListItem, newItem: CoughListItem): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: CoughListItem, newItem: CoughListItem): Boolean = oldItem == newItem
        }
    }
}
