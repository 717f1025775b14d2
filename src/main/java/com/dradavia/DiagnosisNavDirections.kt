/*
 * Gives the diagnosis navigation graph its own set of NavDirections factories. Only
 * actionGlobalBack builds an action from an id of its own; every other method passes its arguments
 * unchanged to the MainNavDirections method of the same name and returns that result.
 */
package com.dradavia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

/**
 * The private constructor means the class is never instantiated, so the companion's functions are
 * the only entry point.
 */
public class DiagnosisNavDirections private constructor() {
  public companion object {
    /**
     * This is the one action defined locally for the diagnosis graph: it pops the whole graph, so
     * the user returns to the screen that opened it.
     */
    public fun actionGlobalBack(): NavDirections = ActionOnlyNavDirections(R.id.action_global_back)

    /**
     * Each forwarding method returns whatever MainNavDirections builds, so the action id and
     * argument bundle come from the main graph. Changing an action there changes it here as well.
     */
    public fun actionGlobalToGeneralPermission(args: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(args)

    public fun actionGlobalToRecordingFragment(args: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(args)

    public fun actionGlobalToWelcomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToWelcomeFragment()

    public fun actionGlobalToAgreementFragment(): NavDirections =
        MainNavDirections.actionGlobalToAgreementFragment()

    public fun actionGlobalToHomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToHomeFragment()

    public fun actionGlobalToEditFriendNameFragment(args: EditFriendNameArgs): NavDirections =
        MainNavDirections.actionGlobalToEditFriendNameFragment(args)

    public fun actionGlobalToFeedbackFragment(): NavDirections =
        MainNavDirections.actionGlobalToFeedbackFragment()

    public fun actionGlobalToTestFragment(args: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(args)
  }
}
