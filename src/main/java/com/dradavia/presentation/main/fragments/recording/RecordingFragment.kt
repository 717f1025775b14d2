/*
 * Runs a countdown, then starts the cough tracking foreground service and shows three swipeable
 * pages. The service's shared running state drives the screen: RUNNING passes its start time to
 * the view model and sets up the pager, and any other state except UNINITIALIZED sends the user
 * home. The stop button only confirms and stops the service, and leaving the screen is left to
 * that observer. The observer is attached before the countdown, so a state already emitted is
 * handled at once.
 */
package com.dradavia.presentation.main.fragments.recording

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.core.adapter.BaseViewPagerAdapter
import com.dradavia.presentation.main.fragments.recording.pages.RecordingChartPageFragment
import com.dradavia.presentation.main.fragments.recording.pages.RecordingCoughsPageFragment
import com.dradavia.presentation.main.fragments.recording.pages.RecordingTimerPageFragment
import com.dradavia.presentation.main.fragments.recording.viewmodel.RecordingViewModel
import com.dradavia.util.HyfeAlertDialog
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.extension.fixSetOverScrollMode
import com.dradavia.util.extension.getColorSafe
import com.dradavia.util.extension.gone
import com.dradavia.util.extension.hide
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.show
import com.dradavia.util.service.cough.CoughTrackingService
import com.dradavia.util.service.cough.RunningState
import javax.inject.Inject
import kotlinx.android.synthetic.main.recording_fragment.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordingFragment : BaseDaggerFragment(R.layout.recording_fragment) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The lazy delegate reads the factory only on first access, after injection has filled it.
     */
    private val viewModel: RecordingViewModel by viewModels { factory }

    /**
     * A getter, so each read builds three new fragments. It is read only when the pager has no
     * adapter, and the order sets the positions: timer 0, coughs 1, chart 2.
     */
    private val pages: List<Fragment> get() = listOf(
            RecordingTimerPageFragment(),
            RecordingCoughsPageFragment(),
            RecordingChartPageFragment()
    )

    private val args: RecordingFragmentArgs by navArgs()

    override fun initView(savedInstanceState: Bundle?) {
        initListeners()
        subscribeObservables()
        startTrackingDelayed()
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.logEvent(AnalyticEvent.RecordingScreenOpen)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter and its page references with the view; a newly inflated pager has no
        // adapter, so initPages builds a fresh one.
        vpRecordingFragmentPages?.adapter = null
        clearLightStatusBar()
    }

    private fun initListeners() {
        mbRecordingFragmentStop?.setOnClickListener { showStopTrackingAlert() }
    }

    private fun subscribeObservables() {
        // Bound to the view lifecycle, so updates stop with the view. A null value and
        // UNINITIALIZED are ignored, and RUNNING may arrive many times.
        CoughTrackingService.runningStateData.observe(viewLifecycleOwner, { runningState ->
            runningState?.let {
                if (it.state !is RunningState.State.UNINITIALIZED) {
                    if (it.state is RunningState.State.RUNNING) {
                        handleTrackerRunning(it.startTime)
                    } else {
                        // Every state other than UNINITIALIZED and RUNNING leaves for home,
                        // including one already present when the view is created.
                        findNavController().navigateSafe(
                                RecordingFragmentDirections.actionRecordingFragmentToHomeFragment()
                        )
                    }
                }
            }
        })
    }

    private fun startTrackingDelayed() {
        // The blue background and hidden main content last only for the countdown.
        clRecordingFragmentRootView?.apply { setBackgroundResource(R.drawable.blue_window_background) }
        groupRecordingFragmentMainContent?.hide()
        clRecordingFragmentCounterContainer?.show()
        // Count down before tracking starts, one second per step
        viewLifecycleOwner.lifecycleScope.launch {
            // With recordingDelay 3 the counter shows 3, 2, 1, about a second each. Zero or less
            // skips the loop and tracking starts at once. If the view is destroyed mid-count, the
            // coroutine is cancelled and tracking is not started.
            for (i in args.RecordingArgs.recordingDelay downTo 1) {
                // The coroutine follows the view's lifecycle; views are still reached
                // null-safely.
                tvRecordingFragmentCounter?.text = i.toString()
                delay(ONE_SECOND)
            }
            groupRecordingFragmentMainContent?.show()
            clRecordingFragmentCounterContainer?.gone()
            clRecordingFragmentRootView?.apply { setBackgroundColor(requireContext().getColorSafe(android.R.color.white)) }
            // Set only after the countdown and cleared in onDestroyView.
            setLightStatusBar()
            startTracking()
        }
    }

    private fun startTracking() {
        CoughTrackingService.startForeground(requireContext())
    }

    private fun showStopTrackingAlert() {
        HyfeAlertDialog.build {
            title = getString(R.string.recording_screen_stop_dialog_title)
            message = getString(R.string.recording_screen_stop_dialog_message)
            positiveButton = HyfeAlertDialog.Button(getString(R.string.all_ok)) { dialog ->
                CoughTrackingService.stop(requireContext())
                dialog.dismiss()
            }
            negativeButton = HyfeAlertDialog.Button(getString(R.string.all_cancel)) { it.dismiss() }
        }.show(requireContext(), viewLifecycleOwner)
    }

    private fun handleTrackerRunning(startTime: Long) {
        viewModel.setStartTime(startTime)
        // Every RUNNING emission calls this again; an adapter with new page instances is set only
        // when the pager has none.
        initPages()
    }

    private fun initPages() {
        // Runs on every RUNNING emission, unlike the adapter assignment below.
        vpRecordingFragmentPages?.fixSetOverScrollMode(View.OVER_SCROLL_NEVER)
        if (vpRecordingFragmentPages?.adapter == null) {
            // The child fragment manager makes the pages children of this fragment.
            vpRecordingFragmentPages?.adapter = BaseViewPagerAdapter(childFragmentManager, lifecycle, pages)
        }
    }

    companion object {
        /**
         * Milliseconds passed to delay for each countdown step.
         */
        private const val ONE_SECOND = 1000L
    }
}
