/*
 * Shows the elapsed recording time as hours, minutes and seconds, refreshed about once a second.
 * Each non-null startTimeData value restarts a coroutine in lifecycleScope. The coroutine formats
 * currentTimestamp minus the start time and loops while isClockRunning is true. initView sets that
 * flag and onDestroyView clears it, so the ticking stops along with the view.
 */
package com.dradavia.presentation.main.fragments.recording.pages

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dradavia.R
import com.dradavia.presentation.main.fragments.recording.pages.core.BaseRecordingPageFragment
import com.dradavia.util.TimeFormatter
import com.dradavia.util.extension.currentTimestamp
import com.dradavia.util.extension.hoursToMillis
import com.dradavia.util.extension.millisToHours
import com.dradavia.util.extension.millisToMinutes
import com.dradavia.util.extension.millisToSeconds
import com.dradavia.util.extension.minutesToMillis
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class RecordingTimerPageFragment : BaseRecordingPageFragment(R.layout.recording_timer_page) {
    private val isClockRunning = AtomicBoolean(true)
    /**
     * Keeps the running loop so that a new start time cancels it, instead of leaving two loops
     * writing to the same TextView.
     */
    private var timerJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        isClockRunning.set(true)
        subscribeObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isClockRunning.set(false)
    }

    private fun subscribeObservables() {
        viewModel.startTimeData.observe(viewLifecycleOwner) { startTime ->
            startTime?.let {
                startTimer(it)
            }
        }
    }

    private fun startTimer(startTime: Long) {
        timerJob?.cancel()
        timerJob = lifecycleScope.launch {
            while (isClockRunning.get()) {
                updateTimeView(timeFromStart = currentTimestamp - startTime)
                delay(ONE_SECOND)
            }
        }
    }

    private fun updateTimeView(timeFromStart: Long) {
        val hours = timeFromStart.millisToHours()
        // Each unit comes from what is left after the larger units are taken away. If the
        // conversions round down, 3,725,000 ms splits into 1 hour, 2 minutes and 5 seconds.
        val minutes = (timeFromStart - hours.hoursToMillis()).millisToMinutes()
        val seconds = (timeFromStart - hours.hoursToMillis() - minutes.minutesToMillis()).millisToSeconds()
        view?.findViewById<TextView>(R.id.tvRecordingTimerTime)?.text =
            TimeFormatter.format(hours, minutes, seconds)
    }

    companion object {
        private const val ONE_SECOND = 1000L
    }
}
