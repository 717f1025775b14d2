/*
 * A RecyclerView adapter that lists recorded audio entries, with each row showing the entry's time
 * as HH:mm:ss and its path, each filled into a string-resource mask. Items arrive as pairs, but
 * only the AudioEntity half is ever displayed. Calling update swaps in a new list and redraws
 * every row.
 */
package com.dradavia.presentation.main.fragments.debug.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradavia.R
import com.dradavia.data.datasource.local.entity.audio.AudioEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale

/**
 * The Float in each pair is carried along but never read by this adapter or its holder.
 */
class DebugAdapter(
    private var items: LinkedList<Pair<Float, AudioEntity>>
) : RecyclerView.Adapter<DebugAdapter.DebugViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugAdapter.DebugViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.debug_item, parent, false)
        return DebugViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DebugViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    /**
     * Keeps the caller's list reference rather than copying it, and redraws all rows because no
     * diff is computed.
     */
    fun update(items: LinkedList<Pair<Float, AudioEntity>>) {
        this.items = items
        notifyDataSetChanged()
    }

    class DebugViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each holder creates one formatter and reuses it across binds. Locale.US keeps the digits
         * ASCII whatever the device locale is.
         */
        private val timeFormat = SimpleDateFormat(TIME_FORMAT, Locale.US)

        /**
         * The timestamp is read as epoch milliseconds and shown in the device's default time zone.
         * The safe calls skip any text view that the inflated layout lacks.
         */
        fun bind(item: Pair<Float, AudioEntity>) {
            itemView.findViewById<TextView>(R.id.tvDebugItemTime)?.text = itemView.context.getString(
                R.string.debug_screen_time_mask,
                timeFormat.format(Date(item.second.timestamp))
            )
            itemView.findViewById<TextView>(R.id.tvDebugItemName)?.text = itemView.context.getString(
                R.string.debug_screen_name_mask,
                item.second.path
            )
        }

        companion object {
            private const val TIME_FORMAT = "HH:mm:ss"
        }
    }
}
