/*
 * Lists the navigation requests the share screen handles; ShareFragment implements each one.
 */
package com.dradavia.presentation.main.fragments.share

import com.dradavia.domain.model.user.FollowingModel

interface ShareNavigationHandler {
    fun navigateToShareWithDoctor()
    fun navigateToShareWithFriend()
    fun navigateToViewFriend(friend: FollowingModel)
    fun navigateToEditFriendName(friend: FollowingModel)
}
