/*
 * Shows how many coughs have been recorded by writing the size of each coughsData list into the
 * counter TextView.
 */
package com.dradavia.presentation.main.fragments.recording.pages

import android.os.Bundle
import android.widget.TextView
import com.dradavia.R
import com.dradavia.presentation.main.fragments.recording.pages.core.BaseRecordingPageFragment

class RecordingCoughsPageFragment : BaseRecordingPageFragment(R.layout.recording_coughs_page) {
    override fun initView(savedInstanceState: Bundle?) {
        subscribeObservables()
    }

    private fun subscribeObservables() {
        // An empty list shows 0, and each new emission replaces the text rather than adding to it.
        viewModel.coughsData.observe(viewLifecycleOwner) { coughs ->
            view?.findViewById<TextView>(R.id.tvRecordingCounterTitle)?.text = coughs.size.toString()
        }
    }
}
