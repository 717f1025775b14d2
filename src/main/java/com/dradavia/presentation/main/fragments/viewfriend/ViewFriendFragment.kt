/*
 * Shows one followed user's cough statistics as a counter and a chart, and lets the viewer change
 * the date range, rename the user or remove them. On setup the fragment picks the friend, wires
 * its views and listeners, subscribes to the view model's LiveData and then asks the view model to
 * load data for the friend's id. Two date controls drive the same counter and chart: the fast
 * switcher and the range picker, and a choice made in either one updates or resets the other. A
 * bottom sheet sends its primary action to the rename screen and its secondary action to removal,
 * whose Resource result drives progress, navigating up or an error toast.
 */
package com.dradavia.presentation.main.fragments.viewfriend

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.domain.model.user.FollowingModel
import com.dradavia.presentation.compound.counter.CoughCounterView
import com.dradavia.presentation.compound.daterangeselector.DateRangePicker
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.presentation.compound.fastdateswitcher.FastDateSwitcher
import com.dradavia.presentation.compound.newchart.CoughsChartView
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.home.viewmodel.ChartData
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.share.pages.shared.sheet.ActionButtonSheetDialogFragment
import com.dradavia.presentation.main.fragments.viewfriend.viewmodel.ViewFriendViewModel
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.extension.getCurrentDayEdgeDates
import com.dradavia.util.extension.getNavigationResult
import com.dradavia.util.extension.gone
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.setOppositeVisibility
import com.dradavia.util.extension.showShort
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

class ViewFriendFragment : BaseDaggerFragment(R.layout.view_friend_fragment),
    DateRangePicker.OnDateRangeSelectedListener,
    DateRangePicker.OnDimClickListener,
    FastDateSwitcher.OnDateSelectedListener,
    ActionButtonSheetDialogFragment.ActionBottomSheetListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The injected factory must be set before this is first read, which happens inside initView.
     */
    private val viewModel: ViewFriendViewModel by viewModels { factory }
    private val args by navArgs<ViewFriendFragmentArgs>()

    /**
     * Assigned in initView; the sheet callbacks read it, so they depend on initView having already
     * run.
     */
    private lateinit var friend: FollowingModel

    override fun initView(savedInstanceState: Bundle?) {
        // A FollowingModel passed back as a navigation result takes priority over the one in the
        // arguments; when nothing was stashed, the argument model is used.
        val stashFriendArgs = getNavigationResult<FollowingModel>()
        friend = stashFriendArgs ?: args.ViewFriendArgs.model
        initViews()
        initListeners()
        subscribeObservables()
        updateToolbarTitle(friend.displayValue)
        // Loading is requested last, after the observers below are registered and the title is set
        // from the chosen friend.
        viewModel.loadFriendData(friend.id)
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so coming back to this screen from another one logs the event
        // again.
        analyticsHelper.logEvent(AnalyticEvent.FriendChartOpen)
    }

    /**
     * A range chosen in the picker is pushed into the fast switcher so both controls show the same
     * span, then applied to the counter and chart, and the picker is hidden.
     */
    override fun onDateRangeSelected(
        type: DateRangeType,
        fromDate: Long,
        toDate: Long
    ) {
        // Set date range to FastDateSwitcher
        requireView().findViewById<FastDateSwitcher>(R.id.fdsViewFriendFragmentDateSwitcher)
            ?.updateShownData(type, fromDate, toDate)
        // Set date range to counter
        requireView().findViewById<CoughCounterView>(R.id.cCounterViewFriendFragment)
            ?.setRangeType(type, fromDate, toDate)
        // Set date range to cough chart view
        lifecycleScope.launch {
            requireView().findViewById<CoughsChartView>(R.id.ccwViewFriendFragment)
                ?.setDateRange(type, fromDate, toDate)
        }
        // Close DateRangePicker
        requireView().findViewById<DateRangePicker>(R.id.drpViewFriendDatePicker)
            ?.gone()
    }

    override fun onDateRangePickerDimClick(picker: DateRangePicker) {
        // Tapping the dimmed area only hides the picker; no range is applied.
        picker.gone()
    }

    /**
     * The switcher already shows the range it produced, so only the picker's selection is cleared,
     * which stops it showing a stale range, and the new range goes to the counter and chart.
     */
    override fun onFastSwitcherDateSelected(
        type: DateRangeType,
        startDate: Long,
        endDate: Long
    ) {
        // Reset date range selector state
        requireView().findViewById<DateRangePicker>(R.id.drpViewFriendDatePicker)
            ?.clearSelection()
        // Set date range to counter
        requireView().findViewById<CoughCounterView>(R.id.cCounterViewFriendFragment)
            ?.setRangeType(type, startDate, endDate)
        // Set date range to cough chart view
        lifecycleScope.launch {
            requireView().findViewById<CoughsChartView>(R.id.ccwViewFriendFragment)
                ?.setDateRange(type, startDate, endDate)
        }
    }

    override fun onActionPrimaryClick() {
        val navController = findNavController()
        navController.navigateSafe(
            ViewFriendFragmentDirections.actionViewFriendFragmentToEditFriendNameFragment(
                EditFriendNameArgs(friend)
            )
        )
    }

    override fun onActionSecondaryClick() {
        // The outcome of the removal arrives through rejectAccessData, observed in
        // subscribeObservables.
        viewModel.removeFriend(friend.id)
    }

    private fun initViews() {
        val calendar = Calendar.getInstance()
        // The pair's first and second are used as the from and to dates of today's DAY range; only
        // the switcher is set here, not the counter or chart.
        val dateEdges = calendar.getCurrentDayEdgeDates()
        // Setup FastDateSwitcher view in day mode
        requireView().findViewById<FastDateSwitcher>(R.id.fdsViewFriendFragmentDateSwitcher)
            ?.updateShownData(
                DateRangeType.DAY,
                dateEdges.first,
                dateEdges.second
            )
    }

    private fun initListeners() {
        // Back listener
        requireView().findViewById<AppCompatImageView>(R.id.ivViewFriendBack)?.setOnClickListener {
            findNavController().popBackStack()
        }
        // Menu more item listener
        requireView().findViewById<AppCompatImageView>(R.id.ivViewFriendMore)?.setOnClickListener {
            handleMoreClicked()
        }
        // Date Picker icon listener
        requireView().findViewById<AppCompatImageView>(R.id.ivViewFriendDateRange)
            ?.setOnClickListener {
                // Each tap flips the picker between shown and hidden.
                requireView().findViewById<DateRangePicker>(R.id.drpViewFriendDatePicker)
                    ?.setOppositeVisibility()
            }
        // Date Pickers listeners
        requireView().findViewById<DateRangePicker>(R.id.drpViewFriendDatePicker)?.let {
            it.onDateRangeSelectedListener = this
            it.onDimClickListener = this
        }
        // FastDateSwitcher listener
        requireView().findViewById<FastDateSwitcher>(R.id.fdsViewFriendFragmentDateSwitcher)
            .onDateSelectedListener = this
    }

    private fun updateToolbarTitle(title: String) {
        requireView().findViewById<TextView>(R.id.mbHomeFragmentViewFriends)?.text = title
    }

    private fun subscribeObservables() {
        // The pair's first value goes straight into ChartData; a null second becomes an empty
        // list, and the third list is always empty.
        viewModel.coughStatisticData.observe(viewLifecycleOwner, {
            // Cough statistic
            requireView().findViewById<CoughCounterView>(R.id.cCounterViewFriendFragment)
                ?.setData(it)
            // Chart view
            lifecycleScope.launch {
                requireView().findViewById<CoughsChartView>(R.id.ccwViewFriendFragment)
                    ?.setData(
                        ChartData(
                            it.first,
                            it.second ?: emptyList(),
                            emptyList()
                        )
                    )
            }
        })
        viewModel.coughStatisticDataError.observe(viewLifecycleOwner, {
            requireContext().showShort(R.string.all_error_msg)
        })
        viewModel.rejectAccessData.observe(viewLifecycleOwner, { result: Resource<Boolean> ->
            progressHandler?.hideProgress()
            // Success means the friend was removed, so the screen leaves itself; Error shows a
            // message mapped from the exception.
            when (result) {
                is Resource.Loading -> progressHandler?.showProgress()
                is Resource.Success -> findNavController().navigateUp()
                is Resource.Error -> requireContext().showShort(
                    errorsHandler.getErrorMessage(result.exception)
                )
            }
        })
        // The earliest tracking date becomes the lower bound of both date controls, so neither one
        // can select a range before it.
        viewModel.trackingAbsoluteStartDate.observe(viewLifecycleOwner, { absoluteDate ->
            // DateRangePicker
            requireView().findViewById<DateRangePicker>(R.id.drpViewFriendDatePicker)
                ?.minDate = absoluteDate
            // FastDateSwitcher
            requireView().findViewById<FastDateSwitcher>(R.id.fdsViewFriendFragmentDateSwitcher)
                ?.minDate = absoluteDate
        })
    }

    private fun handleMoreClicked() {
        // Only the two action titles are passed; the taps come back through onActionPrimaryClick,
        // which opens renaming, and onActionSecondaryClick, which removes the friend.
        ActionButtonSheetDialogFragment.show(
            childFragmentManager,
            getString(R.string.view_friend_screen_dialog_primary_action_title),
            getString(R.string.view_friend_screen_dialog_secondary_action_title)
        )
    }
}
