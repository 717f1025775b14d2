/*
 * Runs a three-page onboarding pager whose single button moves to the next page and, on the last
 * page, starts Firebase UI sign-in with Google and email providers. The sign-in result goes to
 * WelcomeViewModel.completeLogin, and the fragment observes loginCompleteData to show progress,
 * report errors or handle the returned UserDTO. On success it copies account flags into sp and
 * then sends the user to the agreement screen, to calibration behind the microphone permission, or
 * home.
 */
package com.dradavia.presentation.main.fragments.welcome

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.firebase.ui.auth.AuthMethodPickerLayout
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.google.android.material.button.MaterialButton
import com.dradavia.MainNavDirections
import com.dradavia.R
import com.dradavia.data.datasource.remote.remote.user.dto.UserDTO
import com.dradavia.domain.Resource
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.MainActivity
import com.dradavia.presentation.main.fragments.permissions.args.PermissionDialogArgs
import com.dradavia.presentation.main.fragments.permissions.microphone.MicrophonePermissionFragmentDirections
import com.dradavia.presentation.main.fragments.welcome.adapter.WelcomeAdapter
import com.dradavia.presentation.main.fragments.welcome.viewmodel.WelcomeViewModel
import com.dradavia.util.analytics.AnalyticsHelper
import com.dradavia.util.extension.isNullOrFalse
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.showShort
import javax.inject.Inject

class WelcomeFragment : BaseDaggerFragment(R.layout.welcome_fragment) {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Resolved lazily, so factory must already be injected before anything first touches
     * viewModel.
     */
    private val viewModel by viewModels<WelcomeViewModel> { factory }

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered during fragment initialization, not later in the lifecycle.
     */
    private val signInLauncher = registerForActivityResult(
        FirebaseAuthUIActivityResultContract()
    ) { res ->
        val response = res.idpResponse
        when (res.resultCode) {
            // A RESULT_OK with no idpResponse is still treated as a failed login and only a toast
            // is shown.
            Activity.RESULT_OK -> if (response == null) {
                requireContext().showShort(getString(R.string.welcome_screen_login_error))
            } else {
                this@WelcomeFragment.viewModel.completeLogin(
                    response.isNewUser,
                    "aa1.0.1(4)"
                )
            }
            else -> {
                // When the user cancels, response is null and nothing is shown; otherwise the
                // provider error text is toasted.
                response?.let { requireContext().showShort(it.error.toString()) }
            }
        }
    }
    /**
     * List order is page order, so the last entry (index 2) is the page where the button starts
     * login.
     */
    private val welcomePages by lazy {
        listOf(
            R.layout.welcome_page_first,
            R.layout.welcome_page_second,
            R.layout.welcome_page_third
        )
    }

    /**
     * The listener and page callback read the pager's adapter, so the pager is set up first.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initViewPager()
        initListeners()
        subscribeObservables()
    }

    private fun initListeners() {
        requireView().findViewById<MaterialButton>(R.id.mbWelcomeScreen)?.setOnClickListener {
            val pager = requireView().findViewById<ViewPager2>(R.id.vpWelcomeScreen)
                ?: return@setOnClickListener
            // With three pages, itemCount minus 1 is 2: a click on page 2 calls login, while a
            // click on page 0 or 1 advances. With no adapter the comparison is against null and is
            // false, so it only advances.
            if (pager.currentItem == pager.adapter?.itemCount?.minus(1)) {
                login()
            } else {
                // Changing currentItem fires onPageSelected, which relabels the button.
                pager.currentItem += 1
            }
        }
    }

    private fun initViewPager() {
        requireView().findViewById<ViewPager2>(R.id.vpWelcomeScreen)?.run {
            adapter = WelcomeAdapter().apply {
                submitList(welcomePages)
            }
            registerOnBoardingPageSelectedCallback()
        }
    }

    private fun ViewPager2.registerOnBoardingPageSelectedCallback() {
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Uses the same last-page test as the click listener, so the "get started" label shows
            // on exactly the page where a click logs in.
            override fun onPageSelected(position: Int) {
                requireView().findViewById<MaterialButton>(R.id.mbWelcomeScreen)
                    ?.setText(
                        if (position == requireView().findViewById<ViewPager2>(R.id.vpWelcomeScreen)!!
                                .adapter?.itemCount?.minus(1)
                        ) {
                            R.string.all_get_started
                        } else {
                            R.string.all_next
                        }
                    )
            }
        })
    }

    private fun subscribeObservables() {
        viewModel.loginCompleteData.observe(viewLifecycleOwner) {

            // Progress is hidden on every emission and only Loading shows it again, so it stays
            // visible only while a load is in progress.
            progressHandler?.hideProgress()

            when (it) {
                is Resource.Success -> {
                    // The success payload is cast directly, so the view model must emit a UserDTO
                    // here.
                    handleUserLoggedSuccessful(user = it.data as UserDTO)
                }
                is Resource.Error -> {
                    requireContext().showShort(errorsHandler.getErrorMessage(it.exception))
                }
                is Resource.Loading -> {
                    progressHandler?.showProgress()
                }
                else -> {
                    // no-ops
                }
            }
        }
    }

    private fun login() {
        val providers = arrayListOf(
            AuthUI.IdpConfig.GoogleBuilder().build(),
            AuthUI.IdpConfig.EmailBuilder().build()
        )

        // Ties the custom picker layout's buttons to the providers above; each provider in the
        // list needs a matching button id.
        val customLayout = AuthMethodPickerLayout
            .Builder(R.layout.custom_auth_picker_activity_layout)
            .setGoogleButtonId(R.id.mbLoginGoogle)
            .setEmailButtonId(R.id.mbLoginEmail)
            .build()

        val loginIntent = AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setAuthMethodPickerLayout(customLayout)
            .setAvailableProviders(providers)
            .setTheme(R.style.AppTheme)
            .setTosAndPrivacyPolicyUrls(
                getString(R.string.all_tos_url), getString(R.string.all_privacy_url)
            )
            .build()

        // The outcome comes back through the signInLauncher callback.
        signInLauncher.launch(loginIntent)
    }

    private fun handleUserLoggedSuccessful(user: UserDTO) {
        sp.isUserLogged = true
        // If the activity was opened with a data URI, MainActivity is started with that URI as a
        // string SHARE_REQUEST extra.
        requireActivity().intent.data?.let { startActivity(Intent(requireContext(), MainActivity::class.java).putExtra(MainActivity.SHARE_REQUEST, it.toString())) }
        sp.isCalibrationComplete = (user.calibrationComplete == true)
        // Agreement counts as complete whenever researchPermissionGrated is non-null, whatever its
        // value.
        sp.isAgreementComplete = (user.researchPermissionGrated != null)
        sp.isRateAppShowed = !user.rateAppShowed.isNullOrFalse()
        sp.appVersionCode = 163784892
        analyticsHelper.logEvent(AnalyticsHelper.Event.WELCOME_COMPLETE)
        // Checks run in order: agreement first, then calibration, and home only when both are
        // done. For example, agreement done and calibration not done takes the RECORD_AUDIO
        // branch.
        when {
            !sp.isAgreementComplete -> {
                findNavController().navigateSafe(R.id.action_welcomeFragment_to_agreementFragment)
            }
            !sp.isCalibrationComplete -> {
                // Passes both a direct route to calibration info and a permission-screen route
                // whose args carry the action id that screen follows to continue to calibration
                // info.
                navigateOnPermissionGranted(
                    permission = Manifest.permission.RECORD_AUDIO,
                    navDirection = WelcomeFragmentDirections.actionWelcomeFragmentToCalibrationInfoFragment(),
                    getPermissionDirection = WelcomeFragmentDirections
                        .actionWelcomeFragmentToMicrophonePermissionFragment(
                            NextDestinationArgs = PermissionDialogArgs(
                                nextDestinationId = MicrophonePermissionFragmentDirections
                                    .actionMicrophonePermissionFragmentToCalibrationInfoFragment()
                                    .actionId
                            )
                        )
                )
            }
            else -> {
                findNavController().navigateSafe(MainNavDirections.actionGlobalToHomeFragment())
            }
        }
    }
}
