package com.dradavia.util.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter

/**
 * Returns a [View] to be used in a [RecyclerView.ViewHolder] from the xml file [id]
 */
fun ListAdapter<*, *>.inflateView(
    parent: ViewGroup,
    @LayoutRes id: Int
): View = LayoutInflater.from(parent.context).inflate(id, parent, false)
