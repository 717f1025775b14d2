/*
 * Collects the navigation destinations reachable from the recording screen as NavDirections
 * factories. Only actionRecordingFragmentToHomeFragment is built here, as an argument-free
 * ActionOnlyNavDirections from its action id. Every other function passes its argument unchanged
 * to the function of the same name in MainNavDirections, so those global actions are defined in
 * one place.
 */
package com.dradavia.presentation.main.fragments.recording

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.R
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

/**
 * With a private constructor the class cannot be instantiated, so callers use the companion
 * functions directly.
 */
class RecordingFragmentDirections private constructor() {
    companion object {
        fun actionRecordingFragmentToHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_recordingFragment_to_homeFragment)

        fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs):
                NavDirections = MainNavDirections.actionGlobalToGeneralPermission(PermissionArgs)

        /**
         * Navigates from the recording screen to a fresh instance of itself with new
         * RecordingArgs, for example a different recordingDelay.
         */
        fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
                MainNavDirections.actionGlobalToRecordingFragment(RecordingArgs)

        fun actionGlobalToWelcomeFragment(): NavDirections = MainNavDirections.actionGlobalToWelcomeFragment()

        fun actionGlobalToAgreementFragment(): NavDirections = MainNavDirections.actionGlobalToAgreementFragment()

        fun actionGlobalToHomeFragment(): NavDirections = MainNavDirections.actionGlobalToHomeFragment()

        fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs):
                NavDirections = MainNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)

        fun actionGlobalToFeedbackFragment(): NavDirections = MainNavDirections.actionGlobalToFeedbackFragment()

        fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
                MainNavDirections.actionGlobalToTestFragment(RecordingArgs)
    }
}
