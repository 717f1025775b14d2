/*
 * Shows the chart mode of the home screen: a cough counter, a chart and a list of chart notes, all
 * driven by the HomeViewModel that belongs to the parent fragment. initView wires the views, the
 * notes RecyclerView, the LiveData observers and then the click listeners. User actions (chart
 * line clicks, the create-note tap, note edit and remove) go to the view model. The view model
 * pushes back the date range, chart data, notes and create-note visibility through observers bound
 * to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.dradavia.presentation.main.fragments.home.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradavia.R
import com.dradavia.presentation.compound.newchart.marker.ChartLineTimeRange
import com.dradavia.presentation.compound.newchart.marker.MarkerClickListener
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.home.HomeFragmentDirections
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteClickAction
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteViewItem
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NotesListAdapter
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModel
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.AnalyticsHelper
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.setVisibility
import com.dradavia.util.extension.show
import kotlinx.android.synthetic.main.home_chart_fragment.*
import javax.inject.Inject

class HomeChartFragment : BaseDaggerFragment(R.layout.home_chart_fragment) {

    /**
     * Must be injected before viewModel is first read, because factoryProducer reads this field
     * lazily at that point.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    // Shared with the parent fragment
    private val viewModel by viewModels<HomeViewModel>(
        ownerProducer = {
            requireParentFragment()
        },
        factoryProducer = {
            factory
        }
    )

    /**
     * Built once per fragment instance and kept across view recreations, so the same adapter is
     * reattached in initRecyclerView.
     */
    private val noteListAdapter: NotesListAdapter by lazy {
        NotesListAdapter(::defineClickAction)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        initRecyclerView()
        subscribeObservables()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detaching it here lets the destroyed RecyclerView and
        // its views be released.
        rvChartNotesList.adapter = null
    }

    private fun initListeners() {
        chartViewFragmentHomeChart?.setOnMarkerClickLister(
            object : MarkerClickListener {
                // A tap on a chart line hands its time range to the view model, which may then
                // publish new notes or create-note visibility.
                override fun onLineClick(chartLineTimeRange: ChartLineTimeRange) {
                    viewModel.lineTimeRangeChanged(chartLineTimeRange)
                }
            }
        )
        tvCreateNote?.setOnClickListener {
            viewModel.createChartNoteSelected()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another screen logs the event again.
        analyticsHelper.logEvent(AnalyticEvent.ChartModeOpen)
    }

    @VisibleForTesting
    internal fun defineClickAction(clickAction: NoteClickAction) {
        // isChartView = true tells the view model that position indexes the chart notes list
        // rather than another list.
        when (clickAction) {
            is NoteClickAction.EditNote -> {
                viewModel.editNoteSelected(
                    isChartView = true,
                    position = clickAction.position
                )
            }
            is NoteClickAction.RemoveNote -> {
                viewModel.removeNoteSelected(
                    isChartView = true,
                    position = clickAction.position
                )
            }
        }
    }

    private fun initViews() {
        // The prompt is only ever shown here; when the flag is true, the layout's own visibility
        // is left as it is.
        if (sp.isCalibrationComplete.not()) {
            includeHomeChartFragmentSetupCalibration?.show()
            mbSetupCalibrationErrorView?.setOnClickListener {
                analyticsHelper.logEvent(AnalyticsHelper.Event.CALIBRATION_STARTED_FROM_HOME)
                navigateSafe(HomeFragmentDirections.actionHomeFragmentToCalibrationInfoFragment())
            }
        }
    }

    private fun subscribeObservables() {
        // The counter and the chart receive the same range type and bounds, so they stay in step.
        viewModel.dateRangeDataLiveData.observe(viewLifecycleOwner){ dateRangeDataModel ->
            coughCounterViewFragmentHomeChart?.setRangeType(
                dateRangeDataModel.dateRangeType,
                dateRangeDataModel.startDate,
                dateRangeDataModel.endDate
            )
            chartViewFragmentHomeChart?.setDateRange(
                dateRangeDataModel.dateRangeType,
                dateRangeDataModel.startDate,
                dateRangeDataModel.endDate
            )
        }
        // The same chart data goes to both views for the same reason.
        viewModel.coughsChartData.observe(viewLifecycleOwner) { chartData ->
            coughCounterViewFragmentHomeChart?.setData(chartData)
            chartViewFragmentHomeChart?.setData(chartData)
        }

        viewModel.createChartNotePossibility.observe(viewLifecycleOwner){ isVisible ->
            updateCreateNoteVisibility(isVisible)
        }

        viewModel.chartNotesList.observe(viewLifecycleOwner) { notesList ->
            updateNotesUI(notesList)
            updateNotes(notesList)
        }
    }

    private fun updateCreateNoteVisibility(isVisible: Boolean){
        tvCreateNote?.setVisibility(isVisible)
    }

    private fun updateNotesUI(notesList: List<NoteViewItem>?) {
        // Only NoteContent items are counted, so other item types in the list do not raise the
        // number, and a null list counts as 0.
        val notesAmount = notesList?.filterIsInstance<NoteViewItem.NoteContent>()?.size ?: 0

        groupNoteAmount?.isVisible = notesAmount > 0

        // The count is passed twice: once to pick the plural form and once as the format argument.
        val stringNoteAmount = resources.getQuantityString(R.plurals.chart_notes_amount, notesAmount, notesAmount)
        val spannableStringAmount = SpannableStringBuilder(stringNoteAmount).apply {
            // Bolds only the first character of the formatted text; if the text began with the
            // count 12, only the 1 would be bold.
            setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvNoteAmount.setText(spannableStringAmount, TextView.BufferType.SPANNABLE)
    }

    private fun updateNotes(notesList: List<NoteViewItem>?) {
        noteListAdapter.submitList(notesList)
    }

    private fun initRecyclerView() {
        rvChartNotesList?.run {
            // With no item animator, list updates show without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = noteListAdapter
        }
    }

    override val applyInsets: Boolean
        get() = false

    companion object {
        val TAG: String = HomeChartFragment::class.java.name
    }
}
