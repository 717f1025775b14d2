/*
 * Draws the recorded coughs on a date chart, passing each coughsData list from viewModel to the
 * DateChartWrapper.
 */
package com.dradavia.presentation.main.fragments.recording.pages

import android.os.Bundle
import com.dradavia.R
import com.dradavia.presentation.compound.chart.DateChartWrapper
import com.dradavia.presentation.main.fragments.recording.pages.core.BaseRecordingPageFragment

class RecordingChartPageFragment : BaseRecordingPageFragment(R.layout.recording_chart_page) {
    override fun initView(savedInstanceState: Bundle?) {
        subscribeObservables()
    }

    private fun subscribeObservables() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and the safe
        // calls skip the update when no view is present.
        viewModel.coughsData.observe(viewLifecycleOwner) { coughs ->
            view?.findViewById<DateChartWrapper>(R.id.dcwRecordingChart)?.setChartData(coughs)
        }
    }
}
