/*
 * Offers TestFragment the global actions of the main navigation graph. Each method only passes its
 * arguments to the MainNavDirections method of the same name and returns that NavDirections
 * unchanged.
 */
package com.dradavia.presentation.main.fragments.test

import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs

/**
 * The private constructor makes the companion functions the only way to use this class.
 */
class TestFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToGeneralPermission(args: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(args)

    /**
     * The RecordingArgs type here comes from the recording args package and is unrelated to the
     * TestFragmentArgs property named RecordingArgs.
     */
    fun actionGlobalToRecordingFragment(args: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(args)

    fun actionGlobalToWelcomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToWelcomeFragment()

    fun actionGlobalToAgreementFragment(): NavDirections =
        MainNavDirections.actionGlobalToAgreementFragment()

    fun actionGlobalToHomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToHomeFragment()

    fun actionGlobalToEditFriendNameFragment(args: EditFriendNameArgs): NavDirections =
        MainNavDirections.actionGlobalToEditFriendNameFragment(args)

    fun actionGlobalToFeedbackFragment(): NavDirections =
        MainNavDirections.actionGlobalToFeedbackFragment()

    /**
     * The fully qualified name selects the args-package TestFragmentArgs, the type held in the
     * wrapper's RecordingArgs property, rather than the wrapper in this package.
     */
    fun actionGlobalToTestFragment(args: com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(args)
  }
}
