/*
 * Turns a list of followers into a RecyclerView list with header rows. submitItems sorts followers
 * into doctor and friend groups, puts a Category header before each group that is not empty, and
 * passes the flat list to ListAdapter, which diffs it with DIFF_UTIL. getItemViewType maps each
 * item's Type to a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder calls bind, which reads the item at the holder's position. Follower rows can be
 * swiped to delete, which hands the row's FollowerModel to the OnDeleteClickListener.
 */
package com.dradavia.presentation.main.fragments.share.pages.shared.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradavia.R
import com.dradavia.domain.model.user.FollowerModel
import com.dradavia.presentation.compound.list.SwipeToDeleteViewHolder
import kotlinx.android.extensions.LayoutContainer

class SharedWithAdapter(
    private val listener: OnDeleteClickListener
) : ListAdapter<SharedWithAdapter.Item, SharedWithAdapter.SharedWithViewHolder<out SharedWithAdapter.Item>>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Item>() {
            // Two items count as the same row when their hashCodes match. Category and Data are
            // data classes, so the hash comes from their constructor values, not from object
            // identity.
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }

            // This uses the data class equals, so a row is redrawn only when its title or its
            // model differs.
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem == newItem
            }
        }
        /**
         * These values must agree with both getItemViewType and onCreateViewHolder. Any other
         * value reaching onCreateViewHolder throws.
         */
        private const val VIEW_TYPE_CATEGORY = 0
        private const val VIEW_TYPE_FOLLOWER = 1
    }

    abstract inner class SharedWithViewHolder<T : Item>(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        abstract fun bind()

        abstract fun getItem(): T
    }

    inner class CategoryViewHolder(view: View) :
            SharedWithViewHolder<Category>(view) {

        override fun bind() {
            containerView.findViewById<TextView>(R.id.tvSharedWithCategoryItemTitle)?.text =
                    itemView.resources.getString(getItem().title)
        }

        override fun getItem(): Category {
            // Reads the item at the holder's current adapter position. The cast relies on
            // getItemViewType sending only Category items to this holder.
            return this@SharedWithAdapter.getItem(adapterPosition) as Category
        }
    }

    interface OnDeleteClickListener {

        fun onDeleteClick(model: FollowerModel)
    }

    inner class FollowerViewHolder(view: View) :
        SharedWithViewHolder<Data>(view),
        SwipeToDeleteViewHolder {

        override fun bind() {
            containerView.findViewById<TextView>(R.id.tvSharedWithFriendItemTitle)?.text =
                getItem().model.displayValue
            containerView.findViewById<TextView>(R.id.tvSharedWithFriendItemSubTitle)?.text =
                getItem().model.label
        }

        override fun getItem(): Data {
            return this@SharedWithAdapter.getItem(adapterPosition) as Data
        }

        /**
         * This returns the same view that was passed to the ViewHolder constructor, so the swipe
         * logic and RecyclerView work on one view.
         */
        override val itemView: View get() = containerView

        override val contentView: View get() {
            return itemView.findViewById(R.id.llSharedWithFriendItemContent)
        }

        override val actionsContainerView: View get() {
            return itemView.findViewById(R.id.flSharedWithFriendItemDeleteContainer)
        }

        /**
         * Follower rows have no edit action, so only the delete action is shown.
         */
        override val editView: View? get() {
            return null
        }

        override val deleteView: View get() {
            return itemView.findViewById(R.id.ivShareWithFriendDelete)
        }

        /**
         * The adapter does not remove the row here. The list changes only when the caller submits
         * new items.
         */
        override fun onDeleteClick() {
            listener.onDeleteClick(model = getItem().model)
        }

        /**
         * Tapping the row content and the edit hooks do nothing for this holder.
         */
        override fun onContentClick() {
        }

        override fun onEditClick() {
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SharedWithViewHolder<out Item> =
        when (viewType) {
            VIEW_TYPE_CATEGORY -> {
                CategoryViewHolder(
                    view = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_shared_with_category,
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_FOLLOWER -> {
                FollowerViewHolder(
                    view = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_shared_with_friend,
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException("ViewType not handled!")
        }

    override fun onBindViewHolder(
        holder: SharedWithViewHolder<out Item>,
        position: Int
    ) = holder.bind()

    /**
     * The when is exhaustive over the enum, so adding a Type needs a new branch here and in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position).type) {
            Item.Type.CATEGORY -> VIEW_TYPE_CATEGORY
            Item.Type.FOLLOWER -> VIEW_TYPE_FOLLOWER
        }

    /**
     * For example, [friend A, doctor B, friend C] becomes [doctors header, B, friends header, A,
     * C]. Doctors always come first, and each group keeps its input order. Followers of any other
     * type are left out, and an empty input clears the list.
     */
    fun submitItems(followers: List<FollowerModel>) {
        val newItems = mutableListOf<Item>().apply {
            val hcpItems = followers.filter { it.type == FollowerModel.Type.DOCTOR }.map { it.toItem() }
            if (hcpItems.isNotEmpty()) {
                add(Category(title = R.string.shared_with_hpc_category_title))
                addAll(hcpItems)
            }
            val friendItems = followers.filter { it.type == FollowerModel.Type.FRIEND }.map { it.toItem() }
            if (friendItems.isNotEmpty()) {
                add(Category(title = R.string.shared_with_friends_category_title))
                addAll(friendItems)
            }
        }
        submitList(newItems)
    }

    /**
     * Wraps the model without copying it, so Data equality follows FollowerModel equality.
     */
    private fun FollowerModel.toItem(): Data {
        return Data(model = this)
    }

    /**
     * The type is fixed by each subclass's constructor, which lets getItemViewType choose a layout
     * without checking the class.
     */
    abstract class Item(val type: Type) {

        enum class Type {
            CATEGORY,
            FOLLOWER
        }
    }

    data class Category(
        @StringRes val title: Int
    ) : Item(Type.CATEGORY)

    data class Data(
        val model: FollowerModel
    ) : Item(Type.FOLLOWER)
}
