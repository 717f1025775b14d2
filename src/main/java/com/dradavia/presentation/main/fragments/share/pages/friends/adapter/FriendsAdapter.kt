/*
 * Shows followed users in a RecyclerView with swipe-revealed edit and delete actions, and sends
 * every tap to an ItemClickListener. ListAdapter compares each submitted list through DIFF_UTIL.
 * onCreateViewHolder inflates item_friend and onBindViewHolder writes the display name. The inner
 * holder gives its views to SwipeToDeleteViewHolder and finds the clicked model in currentList by
 * adapterPosition.
 */
package com.dradavia.presentation.main.fragments.share.pages.friends.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dradavia.R
import com.dradavia.domain.model.user.FollowingModel
import com.dradavia.presentation.compound.list.SwipeToDeleteViewHolder

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_friend.view.*

class FriendsAdapter(
    private val listener: ItemClickListener
) : ListAdapter<FollowingModel, FriendsAdapter.FriendViewHolder>(DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_friend, parent, false)
        return FriendViewHolder(view)
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val friend = getItem(position)
        holder.bind(friend)
    }

    // Inner so the click handlers can read the adapter's currentList and listener.
    inner class FriendViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer, SwipeToDeleteViewHolder {

        fun bind(friend: FollowingModel) {
            containerView.tvItemFriendName.text = friend.displayValue
        }

        override val itemView: View get() = containerView

        /**
         * Each getter calls findViewById on every access, so nothing is cached.
         */
        override val contentView: View get() =
            itemView.findViewById(R.id.llItemFriendContentContainer)

        override val actionsContainerView: View get() =
            itemView.findViewById(R.id.llItemFriendActionsContainer)

        override val editView: View? get() =
            itemView.findViewById(R.id.ivItemFriendEdit)

        override val deleteView: View get() =
            itemView.findViewById(R.id.ivItemFriendDelete)

        override fun onEditClick() {
            // getOrNull drops the click when adapterPosition is NO_POSITION (-1) or past the end
            // of a list that changed after binding.
            currentList.getOrNull(adapterPosition)?.let(listener::onEditClick)
        }

        override fun onDeleteClick() {
            currentList.getOrNull(adapterPosition)?.let(listener::onDeleteClick)
        }

        override fun onContentClick() {
            currentList.getOrNull(adapterPosition)?.let(listener::onItemClick)
        }
    }

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<FollowingModel>() {

            // Full equality is used for identity, so an item whose fields change counts as one
            // removal plus one insertion, not an in-place update.
            override fun areItemsTheSame(oldItem: FollowingModel, newItem: FollowingModel): Boolean = oldItem == newItem

            // This is reached only for items that were already equal, so it always returns true.
            override fun areContentsTheSame(oldItem: FollowingModel, newItem: FollowingModel): Boolean = oldItem == newItem
        }

    }

    interface ItemClickListener {

        fun onItemClick(friend: FollowingModel)

        fun onEditClick(friend: FollowingModel)

        fun onDeleteClick(friend: FollowingModel)

    }

}
