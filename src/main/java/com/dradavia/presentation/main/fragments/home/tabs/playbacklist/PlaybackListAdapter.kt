/*
 * Shows hour header rows and cough playback rows, diffed by item id. Each content row sits in a
 * horizontally snapping scroll container, and snapping to its end makes it the single expanded
 * row. Play/pause and labeling clicks are forwarded with the row position to optional listeners.
 * Attach and detach callbacks track which positions are on screen, so collapsing animates only for
 * visible rows.
 */
package com.dradavia.presentation.main.fragments.home.tabs.playbacklist

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dradavia.R
import com.dradavia.presentation.compound.SnappingEngeHorizontalScrollLinearLayout
import com.dradavia.presentation.main.fragments.home.labelinglist.playback.PlaybackSoundListUIModel
import com.dradavia.presentation.mapper.getAsHeaderContent
import com.dradavia.presentation.mapper.getAsPlaybackModel
import com.dradavia.util.TimeFormatter
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.inflateView
import com.dradavia.util.extension.scrollToEnd
import com.dradavia.util.extension.scrollToStart
import com.dradavia.util.extension.setWidth

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_cough_playback.view.*
import kotlinx.android.synthetic.main.item_time_header.view.*

class PlaybackListAdapter : ListAdapter<PlaybackViewItem, PlaybackListAdapter.BaseViewHolder>(DIFF_UTIL) {

    // View types are the layout resource ids themselves, so onCreateViewHolder passes viewType
    // straight to inflation.
    companion object {
        @LayoutRes private val VIEW_TYPE_HEADER: Int = R.layout.item_time_header
        @LayoutRes private val VIEW_TYPE_CONTENT: Int = R.layout.item_cough_playback
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<PlaybackViewItem>() {
            // Identity is the id (hour hash for headers, sound id for content); contents use data
            // class equality, so a changed field such as progress triggers a rebind.
            override fun areItemsTheSame(oldItem: PlaybackViewItem, newItem: PlaybackViewItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PlaybackViewItem, newItem: PlaybackViewItem): Boolean =
                oldItem == newItem
        }
    }

    private val playbackTimeFormat = SimpleDateFormat("HH:mm", Locale.US)
    // Positions of rows currently attached to the window; showExpandedState reads it to decide
    // whether scrolling back to start animates.
    private val boundPositions = hashSetOf<Int>()

    var animationEnabled: Boolean = false
    var onPlaybackListener: OnPlaybackListener? = null
    var onLabelingListener: OnLabelingListener? = null
    // At most one content row is expanded, and -1 means none. The setter notifies only the
    // previous position, so that row rebinds, no longer matches and scrolls back to start; the new
    // row is already scrolled by the user's snap.
    private var expandedPosition = -1
        set(value) {
            val prevPosition = field
            field = value
            notifyItemChanged(prevPosition)
        }

    internal fun setExpandedPosition(value: Int) {
        expandedPosition = value
    }

    // Any viewType other than the two layout ids throws; content holders get the parent's current
    // width.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> HeaderViewHolder(inflateView(parent, viewType))
        VIEW_TYPE_CONTENT -> PlayBackContentViewHolder(inflateView(parent, viewType), parent.width)
        else -> throw IllegalArgumentException("This viewType not implemented!")
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.toViewType()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        boundPositions.add(holder.adapterPosition)
        logd("onViewAttachedToWindow: holderPosition = ${holder.adapterPosition}")
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        boundPositions.remove(holder.layoutPosition)
        logd("onViewDetachedFromWindow: holderPosition = ${holder.adapterPosition}")
    }

    override fun submitList(list: List<PlaybackViewItem>?) {
        // Cleared before diffing because the old expanded index may point at a different item in
        // the new list.
        setExpandedPosition(RecyclerView.NO_POSITION)
        super.submitList(list)
    }

    private fun PlaybackViewItem.toViewType(): Int =
        when (this) {
            is PlaybackViewItem.PlaybackHeader -> VIEW_TYPE_HEADER
            is PlaybackViewItem.PlaybackContent -> VIEW_TYPE_CONTENT
        }

    abstract inner class BaseViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        abstract fun bind(playbackViewItem: PlaybackViewItem)
    }

    // Listens to its own scroll container's snaps to update the adapter-wide expanded position.
    inner class PlayBackContentViewHolder(
        containerView: View,
        parentWidth: Int
    ) : BaseViewHolder(containerView), LayoutContainer, SnappingEngeHorizontalScrollLinearLayout.OnSnapListener {

        init {
            // Content is made as wide as the RecyclerView at creation, so it fills the visible row
            // inside the horizontal scroll container.
            containerView.clItemCoughPlaybackContent?.setWidth(parentWidth)
            // Starting or pausing playback collapses any expanded row before forwarding this row's
            // position.
            containerView.btnItemCoughPlaybackPlayPause?.setOnClickListener {
                setExpandedPosition(RecyclerView.NO_POSITION)
                onPlaybackListener?.onPlayPauseClick(adapterPosition)
            }
            containerView.svItemCoughPlaybackScrollContainer?.onSnapListener = this
            containerView.tvItemCoughPlaybackNotMyCough?.setOnClickListener {
                onLabelingListener?.onNotMyCoughClicked(adapterPosition)
            }
            containerView.tvItemCoughPlaybackNotACough?.setOnClickListener {
                onLabelingListener?.onNotACoughClicked(adapterPosition)
            }
        }

        /**
         * Snapping back to start clears expansion even if another row was the expanded one.
         */
        override fun onSnapToStart() {
            logd("onSnapToStart")
            setExpandedPosition(RecyclerView.NO_POSITION)
        }

        /**
         * Expanding row 5 while row 2 was open notifies row 2, which rebinds and collapses.
         */
        override fun onSnapToEnd() {
            logd("onSnapToEnd")
            setExpandedPosition(adapterPosition)
        }

        override fun bind(playbackViewItem: PlaybackViewItem) {
            val item = playbackViewItem.getAsPlaybackModel()
            val sound = item.coughSound
            containerView.visibility = if (sound.isVisible) View.VISIBLE else View.GONE
            containerView.tvItemCoughPlaybackCoughTime?.text = playbackTimeFormat.format(sound.soundDTO.timestamp)
            containerView.icItemCoughPlaybackCheckMark?.isChecked = sound.isListened
            showPlaybackState(sound)
            showExpandedState()
        }

        /**
         * Non-playing sounds show the play icon with progress reset to 0; playing ones show pause
         * and current progress.
         */
        private fun showPlaybackState(sound: PlaybackSoundListUIModel) {
            if (sound.isPlaying.not()) {
                containerView.btnItemCoughPlaybackPlayPause?.setImageResource(R.drawable.ic_play_48dp)
                containerView.pbItemCoughPlaybackProgress.progress = 0
            } else {
                containerView.btnItemCoughPlaybackPlayPause?.setImageResource(R.drawable.ic_pause_48dp)
                containerView.pbItemCoughPlaybackProgress.progress = sound.progress
            }
        }

        private fun showExpandedState() {
            // Runs on every rebind: the expanded row jumps to end, others return to start,
            // animated only when enabled and the row is attached.
            if (expandedPosition == adapterPosition) {
                containerView.svItemCoughPlaybackScrollContainer?.scrollToEnd()
            } else {
                containerView.svItemCoughPlaybackScrollContainer?.scrollToStart(
                    animationEnabled && boundPositions.contains(adapterPosition)
                )
            }
        }
    }

    inner class HeaderViewHolder(val view: View) : BaseViewHolder(view) {

        /**
         * Fills the range mask with hourRange and hourRange + 1; no wrap is applied, so 23 gives
         * 23 and 24.
         */
        override fun bind(playbackViewItem: PlaybackViewItem) {
            val item = playbackViewItem.getAsHeaderContent()
            val rangeText = itemView.context
                .getString(R.string.home_screen_range_mask,
                    TimeFormatter.format(item.hourRange, 0),
                    TimeFormatter.format(item.hourRange + 1, 0))

            itemView.tvTimeHeader.text = rangeText
        }
    }

    interface OnPlaybackListener {
        fun onPlayPauseClick(position: Int)
    }

    interface OnLabelingListener {
        fun onNotMyCoughClicked(position: Int)
        fun onNotACoughClicked(position: Int)
    }
}
