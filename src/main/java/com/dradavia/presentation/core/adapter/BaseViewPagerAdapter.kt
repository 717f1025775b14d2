/*
 * Hands ViewPager2 a fixed list of prebuilt fragments: the page count is the list size, and each
 * position returns the stored instance at that index.
 */
package com.dradavia.presentation.core.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class BaseViewPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val items: List<Fragment>
): FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount() = items.size

    override fun createFragment(position: Int) = items[position]
}
