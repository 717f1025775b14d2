/*
 * Shows the welcome pages in a RecyclerView, where each list item is the layout resource id of one
 * page. getItemViewType returns that id unchanged, so onCreateViewHolder receives it as viewType
 * and inflates it directly, falling back to a blank full-size view if inflation throws. Binding
 * does nothing because each page is only its inflated layout.
 */
package com.dradavia.presentation.main.fragments.welcome.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradavia.util.extension.loge

/**
 * Welcome screen adapter; each item is the layout resource id of its page.
 *
 */
class WelcomeAdapter : ListAdapter<Int, WelcomeAdapter.CalibrationInfoViewHolder>(DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalibrationInfoViewHolder {
        return try {
            // viewType is the item's layout id, as returned by getItemViewType.
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            CalibrationInfoViewHolder(
                view
            )
        } catch (e: Exception) {
            loge(e, true)
            // Fall back to an empty full-size view if the layout cannot be inflated.
            CalibrationInfoViewHolder(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            })
        }
    }

    /**
     * Equal ids share one view type, so their holders can be recycled for each other.
     */
    override fun getItemViewType(position: Int) = currentList[position]

    override fun onBindViewHolder(holder: CalibrationInfoViewHolder, position: Int) = Unit

    class CalibrationInfoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {

        /**
         * Items are compared by id value in both callbacks, so a list update only adds, removes or
         * moves pages and never rebinds one in place.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem

            override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        }
    }
}
