/*
 * Gives this screen named shortcuts to the app-wide navigation actions. Each function passes its
 * argument unchanged to the MainNavDirections function of the same name and returns the
 * NavDirections it builds, so any change to an action's target or arguments is made there. The
 * private constructor leaves only the companion functions for callers to use.
 */
package com.dradavia.presentation.main.fragments.permissions.general

import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

class GeneralPermissionFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs): NavDirections = MainNavDirections.actionGlobalToGeneralPermission(PermissionArgs)
        fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections = MainNavDirections.actionGlobalToRecordingFragment(RecordingArgs)
        fun actionGlobalToWelcomeFragment(): NavDirections = MainNavDirections.actionGlobalToWelcomeFragment()
        fun actionGlobalToAgreementFragment(): NavDirections = MainNavDirections.actionGlobalToAgreementFragment()
        fun actionGlobalToHomeFragment(): NavDirections = MainNavDirections.actionGlobalToHomeFragment()
        fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs): NavDirections = MainNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)
        fun actionGlobalToFeedbackFragment(): NavDirections = MainNavDirections.actionGlobalToFeedbackFragment()
        /**
         * The TestFragmentArgs value is passed through as is, whatever its parameter name.
         */
        fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections = MainNavDirections.actionGlobalToTestFragment(RecordingArgs)
    }
}
