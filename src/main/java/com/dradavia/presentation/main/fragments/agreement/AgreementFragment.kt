/*
 * Collects the user's agreement before onboarding continues. Two required checkboxes gate the
 * accept button, and an optional research checkbox is also offered. Phrases in the text views open
 * web pages and log analytics events. Accepting logs which boxes are checked and hands the
 * research choice to the view model. The fragment then observes agreementSetData: loading shows
 * progress, success records completion and routes to calibration or home, and an error shows a
 * short toast.
 */
package com.dradavia.presentation.main.fragments.agreement

import android.Manifest
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.dradavia.MainNavDirections
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.agreement.viewmodel.AgreementViewModel
import com.dradavia.presentation.main.fragments.permissions.args.PermissionDialogArgs
import com.dradavia.presentation.main.fragments.permissions.microphone.MicrophonePermissionFragmentDirections
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.AnalyticsHelper.Event
import com.dradavia.util.analytics.toNewEvent
import com.dradavia.util.extension.expandTouchArea
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.sendUrlIntent
import com.dradavia.util.extension.setClickableText
import com.dradavia.util.extension.setTextCustomColor
import com.dradavia.util.extension.showShort
import javax.inject.Inject

class AgreementFragment : BaseDaggerFragment(R.layout.agreement_fragment) {

    /**
     * The viewModels delegate below reads this lazily, so it must be injected before viewModel is
     * first accessed.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val viewModel: AgreementViewModel by viewModels { factory }

    /**
     * The order matters because the listeners and observers set up after initViews work on views
     * that already exist.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        initListeners()
        subscribeObservables()
    }

    override fun onStart() {
        super.onStart()

        // This runs on every onStart, so the open event is logged again when the screen returns
        // from the background.
        analyticsHelper.logEvent(AnalyticEvent.AgreementOpen)
    }

    private fun initViews() {
        // Each checkbox gets a hit area enlarged by md_dimen, so it is easier to tap.
        requireView().findViewById<CheckBox>(R.id.cbAgreementFragmentHowItWorks)
            ?.expandTouchArea(R.dimen.md_dimen)

        requireView().findViewById<CheckBox>(R.id.cbAgreementFragmentTosAndPrivacy)
            ?.expandTouchArea(R.dimen.md_dimen)

        requireView().findViewById<CheckBox>(R.id.cbAgreementFragmentResearch)
            ?.expandTouchArea(R.dimen.md_dimen)

        // Colors the "optional" part of the research label so it looks different from the required
        // items.
        requireView().findViewById<TextView>(R.id.tvAgreementFragmentResearch)?.setTextCustomColor(
            getString(R.string.agreement_screen_optional),
            R.color.lightSlateGray
        )
    }

    private fun initListeners() {
        // Accept is enabled only while both required boxes are checked
        requireView().findViewById<CheckBox>(R.id.cbAgreementFragmentHowItWorks)
            ?.setOnCheckedChangeListener { _, isChecked ->
                requireView().findViewById<MaterialButton>(R.id.mbAgreementFragmentAccept)
                    .enable(isChecked && requireView().findViewById<CheckBox>(R.id.cbAgreementFragmentTosAndPrivacy)
                        .isCheckedSafe())
            }

        // Each box reads the other box's state at the moment it changes. For example, checking
        // how-it-works while terms are unchecked gives false; checking terms afterward gives true.
        // The button's state before any change comes from the layout.
        requireView().findViewById<CheckBox>(R.id.cbAgreementFragmentTosAndPrivacy)
            ?.setOnCheckedChangeListener { _, isChecked ->
                requireView().findViewById<MaterialButton>(R.id.mbAgreementFragmentAccept)
                    .enable(isChecked && requireView().findViewById<CheckBox>(R.id.cbAgreementFragmentHowItWorks)
                        .isCheckedSafe())
            }

        requireView().findViewById<TextView>(R.id.tvAgreementFragmentHowItWorks)
            ?.setClickableText(getString(R.string.all_how_it_works_title)) {
                analyticsHelper.logEvent(Event.HOW_IT_WORKS.toNewEvent())
                requireContext().sendUrlIntent(R.string.all_how_it_works_url)
            }

        requireView().findViewById<TextView>(R.id.tvAgreementFragmentTosAndPrivacy)
            ?.setClickableText(getString(R.string.agreement_screen_tos_clickable)) {
                analyticsHelper.logEvent(Event.TOS.toNewEvent())
                requireContext().sendUrlIntent(R.string.all_tos_url)
            }

        // This is a second clickable phrase in the same terms text view, and it opens the privacy
        // policy.
        requireView().findViewById<TextView>(R.id.tvAgreementFragmentTosAndPrivacy)
            ?.setClickableText(getString(R.string.agreement_screen_privacy_clickable)) {
                analyticsHelper.logEvent(Event.PRIVACY_POLICY.toNewEvent())
                requireContext().sendUrlIntent(R.string.all_privacy_url)
            }

        requireView().findViewById<TextView>(R.id.tvAgreementFragmentResearch)
            ?.setClickableText(getString(R.string.agreement_screen_research_clickable)) {
                analyticsHelper.logEvent(Event.RESEARCH_POLICY.toNewEvent())
                requireContext().sendUrlIntent(R.string.all_research_policy_url)
            }

        // Logs one event per checked box, then the completion event, and only then starts the
        // save.
        requireView().findViewById<MaterialButton>(R.id.mbAgreementFragmentAccept)
            ?.setOnClickListener {
                if (requireView().findViewById<CheckBox>(R.id.cbAgreementFragmentHowItWorks).isChecked) {
                    analyticsHelper.logEvent(AnalyticEvent.AgreementHIWChecked)
                }
                if (requireView().findViewById<CheckBox>(R.id.cbAgreementFragmentTosAndPrivacy).isChecked) {
                    analyticsHelper.logEvent(AnalyticEvent.AgreementToUnPPChecked)
                }
                if (requireView().findViewById<CheckBox>(R.id.cbAgreementFragmentResearch).isChecked) {
                    analyticsHelper.logEvent(AnalyticEvent.AgreementResearchPermissionChecked)
                }
                analyticsHelper.logEvent(Event.AGREEMENT_COMPLETE.toNewEvent())
                // Only the research choice is passed on; the two required boxes must already be
                // checked for the button to be enabled.
                viewModel.saveUserAgreement(requireView().findViewById<CheckBox>(R.id.cbAgreementFragmentResearch).isChecked)
            }
    }

    /**
     * A missing checkbox counts as unchecked.
     */
    private fun CheckBox?.isCheckedSafe(): Boolean {
        return this?.isChecked ?: false
    }

    /**
     * Does nothing when the button is not found.
     */
    private fun MaterialButton?.enable(isEnabled: Boolean) {
        this?.isEnabled = isEnabled
    }

    private fun subscribeObservables() {
        viewModel.agreementSetData.observe(viewLifecycleOwner, Observer {
            // Progress is hidden on every emission. Loading shows it again, while Success and
            // Error leave it hidden.
            progressHandler?.hideProgress()
            when (it) {
                is Resource.Loading -> progressHandler?.showProgress()
                is Resource.Success -> navigateNext()
                is Resource.Error -> requireContext().showShort(
                    errorsHandler.getErrorMessage(it.exception)
                )
            }
        })
    }

    private fun navigateNext() {
        // Set only after the view model reports a successful save.
        sp.isAgreementComplete = true

        // Calibration is pending here. The first direction goes straight to calibration info. The
        // second goes to the microphone permission screen and passes it the action id of that
        // screen's own route to calibration info.
        if (!sp.isCalibrationComplete) {
            navigateOnPermissionGranted(
                Manifest.permission.RECORD_AUDIO,
                AgreementFragmentDirections.actionAgreementFragmentToCalibrationInfoFragment(),
                AgreementFragmentDirections.actionAgreementFragmentToMicrophonePermissionFragment(
                    PermissionDialogArgs(
                        MicrophonePermissionFragmentDirections.actionMicrophonePermissionFragmentToCalibrationInfoFragment()
                            .actionId
                    )
                )
            )
        } else {
            // Once calibration is done, the global action leads to the home screen.
            findNavController().navigateSafe(
                MainNavDirections.actionGlobalToHomeFragment()
            )
        }
    }
}
