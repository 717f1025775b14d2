/*
 * Drives the cough diagnosis screen by rendering each state the view model emits: a countdown,
 * recording, analysis, an error card or a result list. initView wires the list first, then the
 * observer, then the buttons. Each emitted state first toggles which container is visible, then
 * applies that state's colours, text or list. While the screen is resumed it calls
 * CoughTrackingService.interrupt, and it undoes this on pause. A ToneGenerator on the alarm stream
 * is created lazily on the first Recording state and is released in onDestroy only if it was ever
 * created.
 */
package com.dradavia.presentation.main.fragments.diagnosis

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dradavia.DiagnosisNavDirections
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.core.adapter.PaddingItemDecoration
import com.dradavia.presentation.main.fragments.diagnosis.adapter.DiagnosisAdapter
import com.dradavia.presentation.main.fragments.diagnosis.viewmodel.DiagnosisViewModel
import com.dradavia.util.extension.getColorSafe
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.setVisibility
import com.dradavia.util.service.cough.CoughTrackingService
import javax.inject.Inject
import kotlinx.android.synthetic.main.diagnosis_fragment.*

class DiagnosisFragment : BaseDaggerFragment(R.layout.diagnosis_fragment) {

    // Set in initRecyclerView and read by the Done branch, so initRecyclerView has to run before
    // observation begins.
    private lateinit var adapter: DiagnosisAdapter

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel by viewModels<DiagnosisViewModel> { factory }

    // Holding the Lazy itself lets onDestroy ask isInitialized, so a screen that never reached
    // Recording does not build a ToneGenerator only to release it.
    private val beepGeneratorDelegate = lazy { ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME) }
    private val beepGenerator by beepGeneratorDelegate

    // The order matters: the adapter must exist before the first state arrives, because LiveData
    // can replay its latest value to a new observer.
    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        subscribeObservables()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Paired with cancelInterruption in onPause, so the interruption lasts only while this
        // screen is resumed.
        CoughTrackingService.interrupt(requireContext())
    }

    override fun onPause() {
        super.onPause()
        CoughTrackingService.cancelInterruption(requireContext())
    }

    override fun onDestroy() {
        if (beepGeneratorDelegate.isInitialized()) {
            beepGenerator.release()
        }
        super.onDestroy()
    }

    private fun initRecyclerView() {
        // The decoration has one nonzero padding taken from md_quarter_dimen, and the other three
        // sides are zero.
        rvDiagnosisFragmentDone?.addItemDecoration(
            PaddingItemDecoration(
                0,
                resources.getDimensionPixelOffset(R.dimen.md_quarter_dimen),
                0,
                0
            )
        )
        rvDiagnosisFragmentDone?.apply {
            // Inside apply, the bare adapter is the RecyclerView's own property, while the
            // labelled one stores the same instance in the fragment's field.
            adapter = DiagnosisAdapter().also { this@DiagnosisFragment.adapter = it }
        }
    }

    private fun subscribeObservables() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
        // when the view is destroyed.
        viewModel.viewStateData.observe(viewLifecycleOwner) { viewState ->
            setViewVisibility(viewState)
            // Analyzing and any other state fall to else, where only the visibility change applies
            // and the background and status bar stay as the previous state left them.
            when (viewState) {
                is DiagnosisViewModel.ViewState.Counting -> {
                    // secondsLeft is shown as a plain number; for example, 3 is displayed as "3".
                    tvDiagnosisFragmentCount?.text = viewState.secondsLeft.toString()
                }
                is DiagnosisViewModel.ViewState.Recording -> {
                    setLightStatusBar()
                    setWhiteBackgroundColor()
                    // The first beep is what creates the ToneGenerator through the lazy delegate.
                    beep()
                }
                is DiagnosisViewModel.ViewState.Error -> {
                    clearLightStatusBar()
                    setBackgroundDrawable(R.drawable.red_window_background)
                    // message is a string resource id, so it is resolved to text here.
                    tvDiagnosisFragmentErrorMessage?.text = getString(viewState.message)
                }
                is DiagnosisViewModel.ViewState.Done -> {
                    clearLightStatusBar()
                    setBackgroundDrawable(R.drawable.blue_window_background)
                    adapter.submitList(viewState.diseases)
                }
                else -> Unit
            }
        }
    }

    // Both retry buttons restart recording in the view model, and the Done and Try later buttons
    // both leave through the global back action.
    private fun initListeners() {
        mbDiagnosisFragmentTryAgain?.setOnClickListener {
            viewModel.startRecording()
        }
        mbDiagnosisFragmentDoneTryAgain?.setOnClickListener {
            viewModel.startRecording()
        }
        mbDiagnosisFragmentDone?.setOnClickListener {
            findNavController().navigateSafe(DiagnosisNavDirections.actionGlobalBack())
        }
        mbDiagnosisFragmentTryLater?.setOnClickListener {
            findNavController().navigateSafe(DiagnosisNavDirections.actionGlobalBack())
        }
    }

    private fun setWhiteBackgroundColor() {
        flDiagnosisFragmentRoot?.setBackgroundColor(
            requireContext().getColorSafe(android.R.color.white)
        )
    }

    private fun setBackgroundDrawable(@DrawableRes drawableRes: Int) {
        flDiagnosisFragmentRoot?.background = ContextCompat.getDrawable(
            requireContext(), drawableRes
        )
    }

    private fun setViewVisibility(viewState: DiagnosisViewModel.ViewState) {
        // Exactly one container is shown for Counting, Recording, Analyzing (the calibrating
        // group), Error or Done, and any other state hides all five.
        groupDiagnosisFragmentCounting?.setVisibility(viewState is DiagnosisViewModel.ViewState.Counting)
        groupDiagnosisFragmentRecording?.setVisibility(viewState is DiagnosisViewModel.ViewState.Recording)
        groupDiagnosisFragmentCalibrating?.setVisibility(viewState is DiagnosisViewModel.ViewState.Analyzing)
        mcvDiagnosisFragmentErrorContainer?.setVisibility(viewState is DiagnosisViewModel.ViewState.Error)
        groupDiagnosisFragmentDone?.setVisibility(viewState is DiagnosisViewModel.ViewState.Done)
    }

    private fun beep() {
        beepGenerator.startTone(ToneGenerator.TONE_PROP_BEEP)
    }
}
