/*
 * Drives a single-choice list of year rows. submitList wraps each YearSelectionItemData in a
 * holder with a mutable isSelected flag, and binding copies the title and the flag into the row's
 * checkable text view. Selection state lives in those flags and in lastSelection, the index of the
 * most recently selected row. deselectLastSelection uses that index to uncheck the previous row
 * before a click marks a new one. A row click reports the chosen data through
 * onYearSelectionAdapterListener.
 */
package com.dradavia.presentation.compound.daterangeselector.pickers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dradavia.R
import com.dradavia.presentation.compound.daterangeselector.pickers.YearPicker.YearSelectionItemData

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_selectable_year.view.*

class YearSelectionAdapter : RecyclerView.Adapter<YearSelectionAdapter.ViewHolder>() {

    // Rebuilt on every submitList, so all flags start false and any earlier selection is dropped.
    private var currentList: List<SelectableYearSelectionItemData> = listOf()
    var onYearSelectionAdapterListener: OnYearSelectionAdapterListener? = null

    // Index into currentList, or -1 when nothing has been selected since the last submitList.
    private var lastSelection = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selectable_year, parent, false))
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

    fun submitList(list: List<YearSelectionItemData>) {
        currentList = list.map { SelectableYearSelectionItemData(it) }
        notifyDataSetChanged()
        clearLastSelection()
    }

    // Marks the first entry whose wrapped data equals item and redraws that row; does nothing when
    // no entry matches, and leaves any earlier row checked.
    fun selectItem(item: YearSelectionItemData) {
        currentList.indexOfFirst { it.data == item }.let {
            if (it >= 0)
                setItemSelected(it, true)
        }
    }

    fun clearSelection() {
        if (lastSelection >= 0) {
            currentList[lastSelection].isSelected = false
            notifyItemChanged(lastSelection)
        }
    }

    private fun clearLastSelection() {
        lastSelection = -1
    }

    fun deselectLastSelection() {
        if (lastSelection >= 0) {
            currentList[lastSelection].isSelected = false
            notifyItemChanged(lastSelection)
        }
    }

    private fun setItemSelected(position: Int, notifyView: Boolean = false) {
        currentList[position].isSelected = true
        if (notifyView) {
            notifyItemChanged(position)
        }
        lastSelection = position
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        init {
            containerView.setOnClickListener {
                if (this.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                deselectLastSelection()
                setItemSelected(this.adapterPosition)
                onYearSelectionAdapterListener?.onYearSelected(currentList[this.adapterPosition].data)
                // Updates the clicked view directly, since setItemSelected was called here without
                // a redraw request.
                containerView.tvYearPickerItem?.isChecked = true
            }
        }

        internal fun bind(position: Int) {
            val data = currentList[position]
            containerView.tvYearPickerItem?.text = data.data.visibleTitle
            containerView.tvYearPickerItem?.isChecked = data.isSelected

        }
    }

    data class SelectableYearSelectionItemData(val data: YearSelectionItemData) {
        @get:Synchronized
        @set:Synchronized
        var isSelected: Boolean = false
    }

    interface OnYearSelectionAdapterListener {
        fun onYearSelected(data: YearSelectionItemData)
    }
}
