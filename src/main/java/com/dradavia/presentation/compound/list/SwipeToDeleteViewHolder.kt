package com.dradavia.presentation.compound.list

import android.view.View

/**
 * [RecyclerView.ViewHolder] with actions view for swipe to delete.
 */
interface SwipeToDeleteViewHolder {

    /**
     * Entire view of the ViewHolder.
     */
    val itemView: View

    /**
     * View that wraps all actions that can be called for the holder item.
     * For instance: edit, delete, etc. Alpha of this container view will be changed according to
     * the drawing process.
     *
     * Initially it must be invisible (alpha == 0).
     */
    val actionsContainerView: View

    /**
     * Content view of the ViewHolder that displays content under user's action.
     */
    val contentView: View

    /**
     * View used for editing.
     */
    val editView: View?

    /**
     * View used for deleting.
     */
    val deleteView: View

    /**
     * Called when on edit button clicked.
     */
    fun onEditClick()

    /**
     * Called when on delete button clicked.
     */
    fun onDeleteClick()

    /**
     * Called when on content view clicked.
     */
    fun onContentClick()
}
