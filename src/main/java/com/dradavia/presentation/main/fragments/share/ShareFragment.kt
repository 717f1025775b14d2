/*
 * Shows a two-tab pager (a shared-with page and a friends page) under a back button, and turns
 * each ShareNavigationHandler request into a navigation action. initView wires the back button
 * first and then builds the pager. The tab titles and the pager pages come from one list, so their
 * order always matches. onDestroyView releases the adapter and the mediator so they do not outlive
 * the view.
 */
package com.dradavia.presentation.main.fragments.share

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.dradavia.R
import com.dradavia.domain.model.user.FollowingModel
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.core.adapter.BaseViewPagerAdapter
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.share.pages.friends.FriendsFragment
import com.dradavia.presentation.main.fragments.share.pages.shared.SharedWithFragment
import com.dradavia.presentation.main.fragments.viewfriend.args.ViewFriendArgs
import com.dradavia.util.extension.navigateSafe
import androidx.viewpager2.widget.ViewPager2

class ShareFragment : BaseDaggerFragment(R.layout.share_fragment), ShareNavigationHandler {

    private var tabMediator: TabLayoutMediator? = null

    override fun initView(savedInstanceState: Bundle?) {
        initListeners()
        initPages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the adapter lets go of the child page fragments tied to this view; detaching
        // the mediator removes its pager and tab listeners before the next initView builds a new
        // one.
        requireView().findViewById<ViewPager2>(R.id.vpShareFragmentPages)?.adapter = null
        tabMediator?.detach()
        tabMediator = null
    }

    override fun navigateToShareWithDoctor() {
        findNavController().navigateSafe(R.id.action_shareFragment_to_shareWithDoctorFragment)
    }

    override fun navigateToShareWithFriend() {
        findNavController().navigateSafe(R.id.action_shareFragment_to_shareWithFriendFragment)
    }

    override fun navigateToViewFriend(friend: FollowingModel) {
        // The friend is wrapped in ViewFriendArgs, which the directions class stores in the Bundle
        // under the key "ViewFriendArgs".
        findNavController().navigateSafe(ShareFragmentDirections.actionShareFragmentToViewFriendFragment(ViewFriendArgs(friend)))
    }

    override fun navigateToEditFriendName(friend: FollowingModel) {
        findNavController().navigateSafe(ShareFragmentDirections.actionShareFragmentToEditFriendNameFragment(EditFriendNameArgs(friend)))
    }

    private fun initPages() {
        // Each pair is a tab title resource and its page, and the list index serves as both tab
        // and pager position: 0 is the shared-with page and 1 is the friends page.
        val pages = listOf(
            R.string.share_screen_shared_with_msg to SharedWithFragment(),
            R.string.share_screen_view_friends_msg to FriendsFragment()
        )
        requireView().findViewById<ViewPager2>(R.id.vpShareFragmentPages)?.apply {
            // Swiping is turned off, so pages change only when a tab is tapped.
            isUserInputEnabled = false
            // The pages are hosted through childFragmentManager and this fragment's lifecycle, so
            // they stay attached to this fragment and not to the activity.
            adapter = BaseViewPagerAdapter(
                childFragmentManager,
                lifecycle,
                pages.map {
                    it.second
                }
            )
        }
        // This must run after the adapter is set, because attach() throws if the pager has no
        // adapter yet.
        tabMediator = TabLayoutMediator(
            requireView().findViewById(R.id.tbShareFragmentTabs),
            requireView().findViewById(R.id.vpShareFragmentPages)
        ) {tab, position ->
            tab.text = getString(pages[position].first)
        }.apply { attach() }
    }

    private fun initListeners() {
        // Pops back to whatever screen opened this one.
        requireView().findViewById<AppCompatImageView>(R.id.ivShareFragmentBack)?.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
