/*
 * Runs a calibration screen: CalibrationViewModel emits a ViewState, and the fragment maps each
 * state to which view groups are shown, the window background, the status bar style, analytics
 * events and a beep. A second observer watches the ViewModel's calibrationStateData. It shows
 * progress while that is Loading and navigates home on any other result. The Done and Try later
 * buttons write sp.isCalibrationComplete and then pass the same flag to the ViewModel. Try again
 * asks the ViewModel to start recording again.
 */
package com.dradavia.presentation.main.fragments.callibration

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.callibration.viewmodel.CalibrationViewModel
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.AnalyticsHelper.Event
import com.dradavia.util.extension.getColorSafe
import com.dradavia.util.extension.gone
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.setVisibility

import javax.inject.Inject

class CalibrationFragment : BaseDaggerFragment(R.layout.calibration_fragment) {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The factory lambda only runs on the first viewModel access, which is in initView, so Dagger
     * must have filled factory by then.
     */
    private val viewModel: CalibrationViewModel by viewModels { factory }

    /**
     * The lazy delegate is kept as its own field so that onDestroy can call isInitialized() on it.
     * If the fragment never beeped, no ToneGenerator is created just to be released.
     */
    private val beepGeneratorDelegate = lazy {
        ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME)
    }
    private val beepGenerator: ToneGenerator by beepGeneratorDelegate

    override fun initView(savedInstanceState: Bundle?) {
        subscribeObservables()
        initListeners()
    }

    override fun onStart() {
        super.onStart()
        analyticsHelper.logEvent(AnalyticEvent.CalibrationOpen)
    }

    override fun onDestroy() {
        // Releases the native tone resources only when a beep actually created the generator.
        if (beepGeneratorDelegate.isInitialized()) {
            beepGenerator.release()
        }
        super.onDestroy()
    }

    private fun subscribeObservables() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // requireView() calls inside cannot run without a view.
        viewModel.viewStateData.observe(viewLifecycleOwner) { viewState ->
            requireView()
                .findViewById<MaterialButton?>(R.id.mbCalibrationFragmentTryLater)
                ?.gone()
            // Visibility is reset from the state before each branch runs. The try-later button was
            // just hidden, so only the Error branch can bring it back, through shouldShowSkip.
            setViewVisibility(viewState)
            // States with no branch here, such as Calibrating, change only which containers are
            // visible.
            when (viewState) {
                is CalibrationViewModel.ViewState.Counting -> {
                    requireView()
                        .findViewById<TextView?>(R.id.tvCalibrationFragmentCount)
                        ?.text = "${viewState.secondsLeft}"
                }
                is CalibrationViewModel.ViewState.Recording -> {
                    // The light status bar and the white background are set here; the Error and
                    // Done branches clear the light status bar again.
                    setLightStatusBar()
                    setWhiteBackgroundColor()
                    // The first Recording state creates the ToneGenerator lazily, on the alarm
                    // stream at maximum volume.
                    beep()
                }
                is CalibrationViewModel.ViewState.Error -> {
                    // Each outcome is logged twice, once as an AnalyticEvent and once as an
                    // AnalyticsHelper.Event.
                    analyticsHelper.logEvent(AnalyticEvent.CalibrationCoughFailure)
                    analyticsHelper.logEvent(Event.CALIBRATION_COUGH_ERROR)

                    clearLightStatusBar()
                    setBackgroundDrawable(R.drawable.red_window_background)
                    requireView()
                        .findViewById<TextView?>(R.id.tvCalibrationFragmentErrorMessage)
                        ?.text = getString(viewState.message)
                    requireView()
                        .findViewById<MaterialButton?>(R.id.mbCalibrationFragmentTryLater)
                        ?.setVisibility(viewState.shouldShowSkip)
                }
                is CalibrationViewModel.ViewState.Done -> {
                    analyticsHelper.logEvent(AnalyticEvent.CalibrationCoughSuccess)
                    analyticsHelper.logEvent(Event.CALIBRATION_COUGH_DETECTED)
                    clearLightStatusBar()
                    setBackgroundDrawable(R.drawable.green_window_background)
                }
                else -> Unit
            }
        }

        // Progress is hidden first and shown again only for Loading. Any other Resource, including
        // an error, navigates to the home screen.
        viewModel.calibrationStateData.observe(viewLifecycleOwner) { state ->
            progressHandler?.hideProgress()
            when (state) {
                is Resource.Loading -> progressHandler?.showProgress()
                else -> {
                    findNavController().navigateSafe(
                        CalibrationFragmentDirections.actionCalibrationFragmentToHomeFragment()
                    )
                }
            }
        }
    }


    private fun initListeners() {
        requireView()
            .findViewById<MaterialButton?>(R.id.mbCalibrationFragmentTryAgain)
            ?.setOnClickListener { viewModel.startRecording() }

        requireView()
            .findViewById<MaterialButton?>(R.id.mbCalibrationFragmentDone)
            ?.setOnClickListener {
                analyticsHelper.logEvent(Event.CALIBRATION_COMPLETE)
                // The flag is stored in sp before the ViewModel is told. The skip button does the
                // same with false, so both paths end in a ViewModel call that can update
                // calibrationStateData.
                sp.isCalibrationComplete = true
                viewModel.setCalibrationCompleted(true)
            }

        requireView()
            .findViewById<MaterialButton?>(R.id.mbCalibrationFragmentTryLater)
            ?.setOnClickListener {
                analyticsHelper.logEvent(Event.CALIBRATION_SKIPPED)
                sp.isCalibrationComplete = false
                viewModel.setCalibrationCompleted(false)
            }
    }

    private fun setWhiteBackgroundColor() {
        requireView()
            .findViewById<FrameLayout?>(R.id.flCalibrationFragmentRoot)
            ?.setBackgroundColor(
                requireContext().getColorSafe(android.R.color.white)
            )
    }

    /**
     * This replaces the whole background, so it also overrides the white color that the Recording
     * state set.
     */
    private fun setBackgroundDrawable(@DrawableRes drawableRes: Int) {
        requireView()
            .findViewById<FrameLayout?>(R.id.flCalibrationFragmentRoot)
            ?.background = ContextCompat.getDrawable(requireContext(), drawableRes)
    }

    /**
     * Each container is shown only for its matching state, so at most one of the five is visible
     * for any ViewState.
     */
    private fun setViewVisibility(viewState: CalibrationViewModel.ViewState) {
        requireView()
            .findViewById<Group?>(R.id.groupCalibrationFragmentCounting)
            ?.setVisibility(viewState is CalibrationViewModel.ViewState.Counting)
        requireView()
            .findViewById<Group?>(R.id.groupCalibrationFragmentRecording)
            ?.setVisibility(viewState is CalibrationViewModel.ViewState.Recording)
        requireView()
            .findViewById<Group?>(R.id.groupCalibrationFragmentCalibrating)
            ?.setVisibility(viewState is CalibrationViewModel.ViewState.Calibrating)
        requireView()
            .findViewById<MaterialCardView?>(R.id.mcvCalibrationFragmentErrorContainer)
            ?.setVisibility(viewState is CalibrationViewModel.ViewState.Error)
        requireView()
            .findViewById<MaterialCardView?>(R.id.mcvCalibrationFragmentDoneContainer)
            ?.setVisibility(viewState is CalibrationViewModel.ViewState.Done)
    }

    private fun beep() {
        // Every Recording emission plays a TONE_PROP_BEEP on the shared generator.
        beepGenerator.startTone(ToneGenerator.TONE_PROP_BEEP)
    }
}
