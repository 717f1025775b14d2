/*
 * Hosts the home screen. On creation it first sends the user to welcome, agreement,
 * microphone-permission, recording, location-permission or reminder screens when a stored flag or
 * a permission calls for it, and builds its own view only when none applies. The built view shows
 * a chart or list child fragment for a date range held in HomeViewModel, a sounds/notes pager with
 * tabs, a playback-list bottom sheet and a create/edit-note bottom sheet. User actions are passed
 * to the view model, and its LiveData streams update the widgets in return. Between onStart and
 * onStop the cough tracking service's running state is observed to switch the center button among
 * running, paused (with a countdown progress animation), muted and stopped looks.
 */
package com.dradavia.presentation.main.fragments.home

import android.Manifest
import android.animation.ObjectAnimator
import android.app.TimePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.domain.usecase.synchronization.SyncBackloggedSoundsUseCase
import com.dradavia.presentation.compound.TouchListenerConstraintLayout
import com.dradavia.presentation.compound.daterange.DateRangeDataModel
import com.dradavia.presentation.compound.daterangeselector.DateRangePicker
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.presentation.compound.daterangeselector.toCoughListItemType
import com.dradavia.presentation.compound.fastdateswitcher.FastDateSwitcher
import com.dradavia.presentation.compound.offlinesync.OfflineSoundsSyncView
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.core.adapter.BaseViewPagerAdapter
import com.dradavia.presentation.main.fragments.home.dialogs.CoughTrackingMutedDialog
import com.dradavia.presentation.main.fragments.home.dialogs.CoughTrackingStoppedDialog
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment
import com.dradavia.presentation.main.fragments.home.fragments.HomeListFragment
import com.dradavia.presentation.main.fragments.home.labelinglist.CoughListItem
import com.dradavia.presentation.main.fragments.home.tabs.CoughSoundFragment
import com.dradavia.presentation.main.fragments.home.tabs.NotesFragment
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NotesType
import com.dradavia.presentation.main.fragments.home.tabs.playbacklist.PlaybackListAdapter
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModel
import com.dradavia.presentation.main.fragments.pause.PauseServiceFragment
import com.dradavia.presentation.main.fragments.permissions.args.PermissionDialogArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.permissions.microphone.MicrophonePermissionFragmentDirections
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.util.TimeFormatter
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.AnalyticsHelper
import com.dradavia.util.battery.IBatteryUtil
import com.dradavia.util.extension.asBehaviour
import com.dradavia.util.extension.createProgressAnimator
import com.dradavia.util.extension.doOnPermission
import com.dradavia.util.extension.getCurrentDayEdges
import com.dradavia.util.extension.hour
import com.dradavia.util.extension.getMonthTimestampEdges
import com.dradavia.util.extension.getWeekTimestampEdges
import com.dradavia.util.extension.gone
import com.dradavia.util.extension.hideKeyboard
import com.dradavia.util.extension.isAnyPermissionsGranted
import com.dradavia.util.extension.arePermissionsGranted
import com.dradavia.util.extension.isPermissionGranted
import com.dradavia.util.extension.isVisible
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.now
import com.dradavia.util.extension.rollDayDown
import com.dradavia.util.extension.rollMonthDown
import com.dradavia.util.extension.rollWeekDown
import com.dradavia.util.extension.setOppositeVisibility
import com.dradavia.util.extension.setVisibility
import com.dradavia.util.extension.show
import com.dradavia.util.extension.showCustomShort
import com.dradavia.util.extension.showShort
import com.dradavia.util.service.cough.CoughTrackingService
import com.dradavia.util.service.cough.RunningState
import com.dradavia.util.work.location.LocationUploadWorker
import com.dradavia.util.work.upload.SamplesUploadWorker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as its own listener for the date range picker, its dim area, the fast date switcher and the
 * playback list; initListeners points the picker and the switcher at this instance.
 */
class HomeFragment : BaseDaggerFragment(R.layout.fragment_home), DateRangePicker.OnDateRangeSelectedListener, DateRangePicker.OnDimClickListener, FastDateSwitcher.OnDateSelectedListener, PlaybackListAdapter.OnPlaybackListener {

    @field: Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Built lazily by the injected factory on first access, so factory must be injected before any
     * read of viewModel; the earliest read here is in initView.
     */
    internal val viewModel: HomeViewModel by viewModels { factory }

    /**
     * Created in initPages and detached and dropped in onDestroyView, so it never outlives the
     * view it links.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Held only so onDestroyView can dismiss an open time picker together with the view.
     */
    private var timePicker: TimePickerDialog? = null
    /**
     * Non-null only while a pause countdown animation exists; cancelProgressAnimation resets it in
     * onPause, and onResume uses the null to decide whether to restart the countdown.
     */
    private var objectAnimator: ObjectAnimator? = null

    /**
     * Chip ids are mapped to note types and used in both directions: defineNoteType looks up by
     * key, getSelectedId searches by value, and each falls back to the Other chip or type.
     */
    private val noteViewTypes = mapOf(
            R.id.chipNoteOther to NotesType.OTHER,
            R.id.chipNoteFood to NotesType.FOOD,
            R.id.chipNoteMedication to NotesType.MEDICATION,
            R.id.chipNoteActivity to NotesType.ACTIVITY
    )

    /**
     * True only while a note is being added for a non-day range and no hour has been chosen yet;
     * while it is true checkCreateNoteEnable returns false, so the create button stays disabled
     * until onCreateNoteTimeSelected or clearCreateNoteView resets it.
     */
    private var isNeedToSelectTime: Boolean = false

    @Inject
    lateinit var batteryUtil: IBatteryUtil

    /**
     * Looked up lazily: the first read after the view exists finds the sheet and registers its
     * callback once. onDestroyView sets the field back to null, so the next view gets a fresh
     * lookup and callback. Reading it without a view throws, because requireView is used.
     */
    private var playbackListBehaviour: BottomSheetBehavior<*>? = null
        get() {
            if (field == null) {
                field = requireView().findViewById<ConstraintLayout>(R.id.flBsbFragmentHomePlaybackList)
                        ?.asBehaviour()
                        ?.also {
                            it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    // A fully hidden playback list also hides the add-note button.
                                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                        viewModel.updateAddNoteBtnVisibility(false)
                                    }
                                }

                                // For a sheet that can hide, slideOffset runs from -1 (hidden) to
                                // 0 (collapsed). Any offset below -0.3 that is not yet hidden, for
                                // example -0.5 during a downward drag, hides the add-note button
                                // before the sheet settles.
                                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                    // the list is being dragged towards hidden
                                    if (slideOffset < LOWER_BEHAVIOR_STATE && it.state != BottomSheetBehavior.STATE_HIDDEN) {
                                        viewModel.updateAddNoteBtnVisibility(false)
                                    }
                                }
                            })
                        }
            }
            return field
        }

    /**
     * Same lazy pattern as playbackListBehaviour, but with no callback here;
     * initCreateNoteListeners adds the callback for this sheet.
     */
    private var createNoteBehaviour: BottomSheetBehavior<*>? = null
        get() {
            if (field == null) {
                field = requireView().findViewById<View?>(R.id.flBsbFragmentHomeCreateNote)?.asBehaviour()
            }
            return field
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logd("sp.isExperimentalEnabled; ${sp.isExperimentalEnabled}, sp.isRemindersSetupComplete: ${sp.isRemindersSetupComplete}, sp.isScheduleRemindersShowed: ${sp.isScheduleRemindersShowed}")
        // The branches are checked in order and the first match wins. super.onViewCreated and the
        // chart setup run only in the else branch, so a redirected visit never builds this screen.
        // For example, a logged-in user who has accepted the agreement but lacks RECORD_AUDIO goes
        // to the microphone permission screen.
        when {
            !sp.isUserLogged -> {
                findNavController().navigateSafe(HomeFragmentDirections.actionGlobalToWelcomeFragment())
            }
            !sp.isAgreementComplete -> {
                findNavController().navigateSafe(HomeFragmentDirections.actionGlobalToAgreementFragment())
            }
            !isMicPermissionGranted() -> {
                // The args carry the action id of the permission-to-home route, so the permission
                // screen can navigate back here afterwards.
                findNavController().navigateSafe(HomeFragmentDirections.actionHomeFragmentToMicrophonePermissionFragment(
                        PermissionDialogArgs(
                                MicrophonePermissionFragmentDirections.actionMicrophonePermissionFragmentToHomeFragment().actionId
                        )
                ))
            }
            isManualRecording() -> {
                findNavController().navigateSafe(HomeFragmentDirections.actionHomeFragmentToRecordingFragment(RecordingArgs()))
            }
            shouldShowLocationPermissionDialog() -> {
                // This holds only on the third launch, and askForLocationPermission sets the
                // requested flag, so this redirect happens at most once.
                askForLocationPermission()
            }
            shouldShowScheduledReminder() -> {
                // The shown flag is stored before navigating, so later views do not open the
                // reminder again.
                sp.isScheduleRemindersShowed = true
                findNavController().navigateSafe(HomeFragmentDirections.actionHomeFragmentToScheduleNav())
            }
            else -> {
                super.onViewCreated(view, savedInstanceState)
                // Every fresh view starts in chart mode, whatever the switch state was before.
                changeCurrentViewType(isChartView = true)
            }
        }
    }

    /**
     * Maps service states to the center button. Null and UNINITIALIZED change nothing, and any
     * state not listed explicitly gets the stopped look. The Boolean passed on is true only when
     * the experimental mode is on and calibration is complete.
     */
    private val observer = Observer<RunningState> {
        when {
            it == null -> Unit
            it.state is RunningState.State.UNINITIALIZED -> Unit
            it.state is RunningState.State.RUNNING -> setCenterButtonState(sp.isExperimentalEnabled && sp.isCalibrationComplete)
            it.state is RunningState.State.PAUSED -> initServicePauseState(it.state as RunningState.State.PAUSED)
            it.state is RunningState.State.MUTED -> initMuteState(sp.isExperimentalEnabled && sp.isCalibrationComplete)
            else -> initServiceStoppedState(sp.isExperimentalEnabled && sp.isCalibrationComplete)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so the service state is followed only while
        // the fragment is started; LiveData sends its current value on registration, so the button
        // catches up on each start.
        CoughTrackingService.runningStateData.observe(viewLifecycleOwner, observer)
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.logEvent(AnalyticEvent.MainPageOpen)
        // objectAnimator is null after onPause, so a service that is still paused gets its
        // countdown rebuilt from the current time left.
        if (objectAnimator == null) {
            (CoughTrackingService.runningStateData.value?.state as? RunningState.State.PAUSED)?.let { initServicePauseState(it) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        logd(viewModel.toString())
        // The foreground service is started only in experimental mode after calibration, and never
        // while tracking is paused.
        if (sp.isExperimentalEnabled && sp.isCalibrationComplete && !CoughTrackingService.isPaused()) {
            "DEBUG_TAG".logd("HomeFragment CoughTrackingService.startForeground", true)
            CoughTrackingService.startForeground(requireContext())
        }
        // The order matters: handleStartDatePosition sets the initial range before
        // subscribeObservables attaches the observers, and initPages comes last, after the
        // listeners exist.
        setFirstLaunchComplete()
        startWorkers()
        initViews()
        handleStartDatePosition()
        subscribeObservables()
        initListeners()
        initPages()
    }

    /**
     * Periodic sample upload is always scheduled. The location upload starts only if at least one
     * location permission is granted: fine location, plus background location on Android Q and
     * higher.
     */
    private fun startWorkers() = with(requireContext()) {
        SamplesUploadWorker.startPeriodic(this)
        mutableListOf<String>(Manifest.permission.ACCESS_FINE_LOCATION).apply {
            if (isAndroidQAndHigher()) {
                add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }.also {
            if (isAnyPermissionsGranted(it)) {
                LocationUploadWorker.start(this)
            }
        }
    }

    /**
     * The record animation's area is excluded from the root's touch interception, which needs real
     * bounds. If the view is not laid out yet, a layout listener waits for the first layout and
     * removes itself, so the exclusion is applied only once.
     */
    private fun initViews() {
        requireView().findViewById<LottieAnimationView>(R.id.ivHomeFragmentRecordAnimation)?.let {
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                requireView().findViewById<TouchListenerConstraintLayout>(R.id.tlclHomeFragmentRoot)?.excludeViewTouchArea(it)
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        requireView().findViewById<TouchListenerConstraintLayout>(R.id.tlclHomeFragmentRoot)?.excludeViewTouchArea(view)
                    }
                })
            }
        }
        // Shows the manual popup on a first launch; initListeners hides it again on the next touch
        // anywhere in the root.
        if (isFirstLaunch()) {
            requireView().findViewById<FrameLayout>(R.id.flHomeFragmentManualPopupContainer)?.show()
        }
    }

    private fun askForLocationPermission() {
        // Marked as requested before asking, so shouldShowLocationPermissionDialog stays false
        // afterwards whatever the user chooses; the result callback is empty.
        sp.isLocationPermissionRequested = true
        mutableListOf<String>(Manifest.permission.ACCESS_FINE_LOCATION).apply {
            if (isAndroidQAndHigher()) {
                add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }.also {
            doOnPermission(
                GeneralPermissionArgs(
                    it,
                    R.string.location_research_permission_screen_title,
                    R.string.location_research_permission_screen_message,
                    R.string.location_research_permission_screen_allow_btn_title,
                    R.string.location_research_permission_screen_explanation,
                    R.drawable.ic_globe
                )
            ) { }
        }
    }

    private fun initListeners() {
        // Every intercepted touch on the root closes the manual popup if it is showing.
        requireView().findViewById<TouchListenerConstraintLayout>(R.id.tlclHomeFragmentRoot)?.setOnInterceptTouchListener {
            if (requireView().findViewById<FrameLayout>(R.id.flHomeFragmentManualPopupContainer)?.isVisible() == true) {
                requireView().findViewById<FrameLayout>(R.id.flHomeFragmentManualPopupContainer)?.gone()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeFragmentProfile)?.setClickListenerWithAnalytics {
            analyticsHelper.logEvent(AnalyticsHelper.Event.SETTINGS_OPEN)
            findNavController().navigateSafe(HomeFragmentDirections.actionHomeFragmentToSettingsFragment())
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeFragmentShare)?.setClickListenerWithAnalytics {
            findNavController().navigateSafe(HomeFragmentDirections.actionHomeFragmentToShareFragment())
        }
        requireView().findViewById<LottieAnimationView>(R.id.ivHomeFragmentRecordAnimation)?.setOnClickListener {
            PauseServiceFragment.show(childFragmentManager)
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeFragmentLogo)?.setOnClickListener {
            // Checks run in order: missing calibration shows a toast, low battery shows an error,
            // a paused service opens the pause sheet, and only otherwise does manual recording
            // start with RECORDING_DELAY.
            when {
                !sp.isCalibrationComplete -> requireContext().showCustomShort(R.layout.calibrate_app_toast_layout)
                !isEnoughBattery() -> requireContext().showShort(R.string.home_screen_low_battery_error_message)
                CoughTrackingService.isPaused() -> PauseServiceFragment.show(childFragmentManager)
                else -> {
                    findNavController().navigateSafe(HomeFragmentDirections.actionHomeFragmentToRecordingFragment(
                            RecordingArgs(RECORDING_DELAY)
                    ))
                }
            }
        }
        requireView().findViewById<ProgressBar>(R.id.pbTimerProgress)?.setOnClickListener {
            PauseServiceFragment.show(childFragmentManager)
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeStoppedRecording)?.setOnClickListener {
            showCoughTrackingStoppedDialog()
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeFragmentRecordingSettings)?.setOnClickListener {
            findNavController().navigateSafe(HomeFragmentDirections.actionHomeFragmentToRecordingSettingsFragment())
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeFragmentPickDate)?.setOnClickListener {
            requireView().findViewById<DateRangePicker>(R.id.drpHomeFragmentDatePicker)?.setOppositeVisibility()
        }
        requireView().findViewById<DateRangePicker>(R.id.drpHomeFragmentDatePicker)?.apply {
            onDateRangeSelectedListener = this@HomeFragment
            onDimClickListener = this@HomeFragment
        }
        requireView().findViewById<FastDateSwitcher>(R.id.fdsHomeFragmentDateSwitcher)?.onDateSelectedListener = this@HomeFragment
        // A checked switch means list view and an unchecked switch means chart view; the note
        // calls below pass !isChecked as their chart flag for the same reason.
        requireView().findViewById<SwitchCompat>(R.id.swHomeFragment)?.setOnCheckedChangeListener { _, isChecked -> changeCurrentViewType(!isChecked) }

        requireView().findViewById<OfflineSoundsSyncView>(R.id.ossvFragmentHomeUnprocessedSounds)?.apply {
            setProcessNowClickListener {
                // Starts a one-time upload and hides the banner at once, without waiting for the
                // sync state to change.
                SamplesUploadWorker.startOneTimeWork(requireContext())
                requireView().findViewById<OfflineSoundsSyncView>(R.id.ossvFragmentHomeUnprocessedSounds)?.gone()
            }
        }
        initCreateNoteListeners()
    }

    private fun showCoughTrackingStoppedDialog() {
        CoughTrackingStoppedDialog.show(childFragmentManager) {
            CoughTrackingService.startForeground(requireContext())
        }
    }

    private fun showCoughTrackingMutedDialog() {
        CoughTrackingMutedDialog.show(childFragmentManager)
    }

    /**
     * An existing child found by tag is reused rather than recreated. replace with the tag keeps
     * that lookup working, and commit runs asynchronously. The chart notes data is cleared on
     * every switch.
     */
    private fun changeCurrentViewType(isChartView: Boolean) {
        childFragmentManager.beginTransaction().also {
            val pair = if (!isChartView) {
                (childFragmentManager.findFragmentByTag(HomeListFragment.TAG) ?: HomeListFragment()) to HomeListFragment.TAG
            } else {
                (childFragmentManager.findFragmentByTag(HomeChartFragment.TAG) ?: HomeChartFragment()) to HomeChartFragment.TAG
            }
            it.replace(R.id.fcvHomeFragment, pair.first, pair.second)
            it.commit()
        }
        viewModel.clearChartNotesData()
    }

    /**
     * Running look: stopped icon and countdown hidden; the animation shows in experimental mode
     * and the logo shows otherwise.
     */
    private fun setCenterButtonState(isExperimentalEnabled: Boolean) {
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeStoppedRecording)?.setVisibility(false)
        requireView().findViewById<ProgressBar>(R.id.pbTimerProgress)?.setVisibility(false)
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeFragmentLogo)?.setVisibility(!isExperimentalEnabled)
        requireView().findViewById<LottieAnimationView>(R.id.ivHomeFragmentRecordAnimation)?.setVisibility(isExperimentalEnabled)
    }

    private fun subscribeObservables() {
        viewModel.showResearchPermissionDialogLiveData.observe(viewLifecycleOwner, Observer {
            findNavController().navigateSafe(HomeFragmentDirections.actionHomeFragmentToResearchPermissionFragment())
        })
        viewModel.showRateUsDialogLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                rateDialogHandler?.showRateUsDialog()
            }
        })

        viewModel.dateRangeDataLiveData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<FastDateSwitcher>(R.id.fdsHomeFragmentDateSwitcher)?.updateShownData(it.dateRangeType, it.startDate, it.endDate)
            requireView().findViewById<DateRangePicker>(R.id.drpHomeFragmentDatePicker)?.setSelectedType(it.dateRangeType)
        })

        viewModel.absoluteStartTrackingDate.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<DateRangePicker>(R.id.drpHomeFragmentDatePicker)?.minDate = it
            requireView().findViewById<FastDateSwitcher>(R.id.fdsHomeFragmentDateSwitcher)?.minDate = it
        })

        viewModel.selectedCoughsListLiveData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tvFragmentHomePlaybackListTitle)?.text = getCoughPlaybackListTitle(it.dateRange)

            // A non-empty selection opens the playback sheet half-expanded and logs the open
            // event, but only if it is not already fully expanded. An empty selection hides the
            // sheet, which also hides the add-note button through its callback.
            if (it.isEmpty().not()) {
                if (playbackListBehaviour?.state != BottomSheetBehavior.STATE_EXPANDED) {
                    analyticsHelper.logEvent(AnalyticEvent.PlaybackOpen)
                    playbackListBehaviour?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            } else {
                playbackListBehaviour?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            // Each selection also decides which tab is shown, with notes first when
            // showNotesByDefault is set.
            val tabIndex = if (it.showNotesByDefault) NOTES_TAB_INDEX else SOUNDS_TAB_INDEX
            requireView().findViewById<TabLayout>(R.id.tbCoughsNotesFragmentTabs)?.getTabAt(tabIndex)?.select()
        })
        viewModel.selectedCreateNoteLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                initCreateNoteView(it)
                createNoteBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        viewModel.editNoteLiveData.observe(viewLifecycleOwner, Observer {
            initEditNoteView(it.first, it.second)
            createNoteBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
        })
        // Both snackbar observers get this fragment so they can show their messages on its view.
        viewModel.coughDeletedPositionSnackBarLiveData.observe(viewLifecycleOwner, CoughDeletedObserver(this))
        viewModel.noteDeletedPositionSnackBarLiveData.observe(viewLifecycleOwner, NoteDeletedObserver(this))

        viewModel.backloggedSoundsStateLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is SyncBackloggedSoundsUseCase.SynchronizationState.Empty -> {
                    requireView().findViewById<OfflineSoundsSyncView>(R.id.ossvFragmentHomeUnprocessedSounds)?.gone()
                }
                is SyncBackloggedSoundsUseCase.SynchronizationState.Processing -> {
                    requireView().findViewById<OfflineSoundsSyncView>(R.id.ossvFragmentHomeUnprocessedSounds)?.show()
                    // Integer percentage that truncates: 7 of 20 processed gives 700 / 20 = 35.
                    val progress = (it.succeedCount * 100) / (it.totalCount)
                    requireView().findViewById<OfflineSoundsSyncView>(R.id.ossvFragmentHomeUnprocessedSounds)?.state = OfflineSoundsSyncView.State.Processing(progress)
                }
                is SyncBackloggedSoundsUseCase.SynchronizationState.Processed -> {
                    requireView().findViewById<OfflineSoundsSyncView>(R.id.ossvFragmentHomeUnprocessedSounds)?.show()
                    requireView().findViewById<OfflineSoundsSyncView>(R.id.ossvFragmentHomeUnprocessedSounds)?.state = OfflineSoundsSyncView.State.Processed
                }
                is SyncBackloggedSoundsUseCase.SynchronizationState.Error -> {
                    requireView().findViewById<OfflineSoundsSyncView>(R.id.ossvFragmentHomeUnprocessedSounds)?.gone()
                }
                else -> Unit
            }
        })

        // Only true acts; false leaves the banner as it is.
        viewModel.backloggedSoundsSyncViewVisibilityLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<OfflineSoundsSyncView>(R.id.ossvFragmentHomeUnprocessedSounds)?.show()
                requireView().findViewById<OfflineSoundsSyncView>(R.id.ossvFragmentHomeUnprocessedSounds)?.state = OfflineSoundsSyncView.State.Unprocessed
            }
        })

        // On success the form is reset and the sheet hidden; an error shows a toast with the
        // mapped message, and the sheet stays open.
        viewModel.actionNoteResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    clearCreateNoteView()
                    createNoteBehaviour?.state = BottomSheetBehavior.STATE_HIDDEN
                }
                is Resource.Error -> {
                    requireContext().showShort(errorsHandler.getErrorMessage(it.exception))
                }
                else -> Unit
            }
        })
        viewModel.showNoteTimeChooserLiveData.observe(viewLifecycleOwner, Observer {
            // The picker opens at the hour and minute of the current range start, in 24-hour mode.
            // The chosen time is applied to that same day and passed to onCreateNoteTimeSelected.
            val calendar = Calendar.getInstance()
            viewModel.dateRangeDataLiveData.value?.let { range -> calendar.timeInMillis = range.startDate }
            timePicker = TimePickerDialog(requireContext(), { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                onCreateNoteTimeSelected(calendar.timeInMillis)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).apply { show() }
        })
        // Only the first value of the pair is used.
        viewModel.createNotePossibility.observe(viewLifecycleOwner, Observer { updateAddNotePossibility(it.first) })
    }

    /**
     * Visibility is written only when it differs from the current state.
     */
    private fun updateAddNotePossibility(isVisible: Boolean) {
        val btnIsVisible = requireView().findViewById<FrameLayout>(R.id.flAddBtnBackground)?.visibility == View.VISIBLE
        if (isVisible != btnIsVisible) {
            requireView().findViewById<FrameLayout>(R.id.flAddBtnBackground)?.setVisibility(isVisible)
        }
    }

    /**
     * Stores the hour in the view model and shows the time in the normal color. The title uses
     * only the type and selectedTime, because getCoughPlaybackListTitle never reads the end date
     * passed as -1. The time requirement is then cleared and the button re-checked against the
     * current text length.
     */
    internal fun onCreateNoteTimeSelected(selectedTime: Long) {
        viewModel.updateNoteHour(selectedTime.hour)
        requireView().findViewById<AppCompatTextView>(R.id.tvCreateNoteTime)?.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.whiteSmote))
            text = getCoughPlaybackListTitle(DateRangeDataModel(DateRangeType.DAY, selectedTime, -1))
        }
        isNeedToSelectTime = false

        requireView().findViewById<AppCompatTextView>(R.id.tvCreateNoteBtn)?.apply {
            isEnabled = checkCreateNoteEnable(requireView().findViewById<TextInputEditText>(R.id.etUserNote)?.text?.length ?: 0)
        }
    }

    /**
     * Paused look: only the countdown is visible. The animator is built from the state's time left
     * and percentage left, then stored so onPause can cancel it.
     */
    private fun initServicePauseState(state: RunningState.State.PAUSED) {
        requireView().findViewById<ProgressBar>(R.id.pbTimerProgress)?.setVisibility(true)
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeFragmentLogo)?.setVisibility(false)
        requireView().findViewById<LottieAnimationView>(R.id.ivHomeFragmentRecordAnimation)?.setVisibility(false)
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeStoppedRecording)?.setVisibility(false)

        objectAnimator = createProgressAnimator(requireView().findViewById<ProgressBar>(R.id.pbTimerProgress), state.getTimeLeft(), state.calculatePercentageLeft())
        objectAnimator?.start()
    }

    /**
     * Replaces the stopped icon's click listener from initListeners; initMuteState does the same
     * with the muted dialog, so the last state seen decides which dialog a tap opens.
     */
    private fun initServiceStoppedState(isExperimentalEnabled: Boolean) {
        updateServiceStateVisibility(isExperimentalEnabled)

        requireView().findViewById<AppCompatImageView>(R.id.ivHomeStoppedRecording)?.setOnClickListener {
            showCoughTrackingStoppedDialog()
        }
    }

    private fun initMuteState(isExperimentalEnabled: Boolean) {
        updateServiceStateVisibility(isExperimentalEnabled)
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeStoppedRecording)?.setOnClickListener {
            showCoughTrackingMutedDialog()
        }
    }

    /**
     * Shared by the stopped and muted looks: animation and countdown hidden, and the logo or the
     * stopped icon chosen by experimental mode.
     */
    private fun updateServiceStateVisibility(isExperimentalEnabled: Boolean) {
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeFragmentLogo)?.setVisibility(!isExperimentalEnabled)
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeStoppedRecording)?.setVisibility(isExperimentalEnabled)
        requireView().findViewById<LottieAnimationView>(R.id.ivHomeFragmentRecordAnimation)?.setVisibility(false)

        requireView().findViewById<ProgressBar>(R.id.pbTimerProgress)?.setVisibility(false)
    }

    private fun handleStartDatePosition() {
        // A missing or unknown argument falls back to the current day. PREV_WEEK, for example,
        // rolls now back one week and takes that week's edges. onDestroyView clears the arguments,
        // so a later view starts at the current day.
        val (type, dates) = when (arguments?.get(KEY_BUNDLE_START_DATE_TYPE) as? PresentDateType) {
            PresentDateType.PREV_DAY -> DateRangeType.DAY to now().rollDayDown().getCurrentDayEdges()
            PresentDateType.PREV_WEEK -> DateRangeType.WEEK to now().rollWeekDown().getWeekTimestampEdges()
            PresentDateType.PREV_MONTH -> DateRangeType.MONTH to now().rollMonthDown().getMonthTimestampEdges()
            else -> DateRangeType.DAY to now().getCurrentDayEdges()// null -> current day
        }
        viewModel.setDateRange(type, dates.first, dates.second)
    }

    /**
     * [DateRangePicker.OnDateRangeSelectedListener]
     */
    override fun onDateRangeSelected(type: DateRangeType, fromDate: Long, toDate: Long) {
        // Logs the chosen type, closes the picker and applies the range.
        this.analyticsHelper.logEvent(AnalyticsHelper.Event.TAP, bundleOf("tap_on" to type.toString()))
        requireView().findViewById<DateRangePicker>(R.id.drpHomeFragmentDatePicker)?.gone()
        viewModel.setDateRange(type, fromDate, toDate)
    }

    /**
     * [FastDateSwitcher.OnDateSelectedListener]
     */
    override fun onFastSwitcherDateSelected(type: DateRangeType, startDate: Long, endDate: Long) {
        // Clears the picker's highlighted type, because this range came from the fast switcher.
        requireView().findViewById<DateRangePicker>(R.id.drpHomeFragmentDatePicker)?.clearSelection()
        viewModel.setDateRange(type, startDate, endDate)
    }

    /**
     * [DateRangePicker.OnDimClickListener]
     */
    override fun onDateRangePickerDimClick(picker: DateRangePicker) {
        // A tap on the dim area only closes the picker, leaving the range unchanged.
        picker.gone()
    }

    /**
     * [PlaybackListAdapter.OnPlaybackListener]
     */
    override fun onPlayPauseClick(position: Int) {
        viewModel.playPause(position)
    }

    /**
     * [BaseDaggerFragment]
     */
    override fun onDestroyView() {
        // Cleared so the lazy getters find the sheets of the next view instead of holding old
        // ones.
        createNoteBehaviour = null
        playbackListBehaviour = null

        // The start-date type is applied only to the first view built from these arguments.
        arguments?.clear()
        // The adapter is dropped before the mediator is detached, and all of this runs before
        // super.onDestroyView while requireView still works.
        requireView().findViewById<ViewPager2>(R.id.vpCoughsNotesPages)?.adapter = null // detach fragments
        tabMediator?.detach()
        tabMediator = null

        timePicker?.dismiss()
        timePicker = null

        super.onDestroyView()
    }

    private fun initPages() {
        // Page order must match the constants: index 0 is sounds (SOUNDS_TAB_INDEX) and index 1 is
        // notes (NOTES_TAB_INDEX).
        val pages = listOf(R.string.home_screen_title to CoughSoundFragment(), R.string.notes_title to NotesFragment())

        // Swiping is disabled, so pages change only through the tabs.
        requireView().findViewById<ViewPager2>(R.id.vpCoughsNotesPages)?.isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.vpCoughsNotesPages)?.adapter = BaseViewPagerAdapter(childFragmentManager, lifecycle, pages.map { it.second })
        tabMediator = TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tbCoughsNotesFragmentTabs), requireView().findViewById(R.id.vpCoughsNotesPages)) { tab, position -> tab.text = getString(pages[position].first) }
        requireView().findViewById<TabLayout>(R.id.tbCoughsNotesFragmentTabs)?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab?.position == NOTES_TAB_INDEX) {
                    viewModel.onNewNotesListShown(false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Opening the notes tab marks new notes as seen, and the add-note button is shown only
            // while the notes tab is selected.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == NOTES_TAB_INDEX) {
                    viewModel.onNewNotesListShown(false)
                }
                viewModel.updateAddNoteBtnVisibility(tab?.position == NOTES_TAB_INDEX)
            }
        })
        tabMediator?.attach()
    }

    /**
     * Fills the sheet for editing. The range label is hidden, and the time block shows only for
     * non-day ranges. The text cursor goes to the end of the note, the note type's chip is
     * checked, and the button is rebound to editNote, which replaces any create handler.
     */
    private fun initEditNoteView(isDayTimeRange: Boolean, note: NoteUIModel) {
        requireView().findViewById<AppCompatTextView>(R.id.tvNoteTime)?.setVisibility(false)
        requireView().findViewById<ConstraintLayout>(R.id.clTimeBlock)?.isVisible = !isDayTimeRange
        requireView().findViewById<AppCompatTextView>(R.id.tvCreateNoteTime)?.text = getCoughPlaybackListTitle(DateRangeDataModel(DateRangeType.DAY, note.noteTimestamp, -1))
        viewModel.updateNoteHour(note.noteTimestamp.hour)
        requireView().findViewById<TextInputEditText>(R.id.etUserNote)?.apply {
            setText(note.noteMessage)
            setSelection(note.noteMessage.length)
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvCreateNoteTitle)?.text = getString(R.string.edit_note)
        requireView().findViewById<ChipGroup>(R.id.chipGroup)?.check(note.getSelectedId())
        requireView().findViewById<AppCompatTextView>(R.id.tvCreateNoteBtn)?.setOnClickListener {
            viewModel.editNote(!requireView().findViewById<SwitchCompat>(R.id.swHomeFragment).isChecked, note, requireView().findViewById<TextInputEditText>(R.id.etUserNote)?.text.toString(), defineNoteType())
        }
    }

    /**
     * Pair<Long, DateRangeDataModel>, where
     * first: Long - selected time in millis, otherwise null
     * second: DateRangeDataModel with range type and its dates borders
     */
    private fun initCreateNoteView(dateTime: Pair<Long?, DateRangeDataModel>) {
        val range = dateTime.second
        val selectedDayTimestamp = dateTime.first
        requireView().findViewById<AppCompatTextView>(R.id.tvNoteTime)?.setVisibility(true)
        requireView().findViewById<AppCompatTextView>(R.id.tvCreateNoteTitle)?.text = getString(R.string.add_note)
        requireView().findViewById<AppCompatTextView>(R.id.tvNoteTime)?.text = getCoughPlaybackListTitle(range)

        // Day ranges hide the time block and leave isNeedToSelectTime unchanged. Other ranges show
        // it: with a preselected time the time appears in normal color, and with none the grey
        // prompt appears and the flag blocks the create button.
        val isDayRange = range.dateRangeType == DateRangeType.DAY
        requireView().findViewById<ConstraintLayout>(R.id.clTimeBlock)?.setVisibility(!isDayRange)

        if (!isDayRange) {
            isNeedToSelectTime = selectedDayTimestamp == null
            val (color, title) = if (selectedDayTimestamp != null) {
                Pair(R.color.whiteSmote, getCoughPlaybackListTitle(DateRangeDataModel(DateRangeType.DAY, selectedDayTimestamp, -1)))
            } else {
                Pair(R.color.lightSlateGray, getString(R.string.note_create_select_time))
            }
            requireView().findViewById<AppCompatTextView>(R.id.tvCreateNoteTime)?.setTextColor(ContextCompat.getColor(requireContext(), color))
            requireView().findViewById<AppCompatTextView>(R.id.tvCreateNoteTime)?.text = title
        }

        // Rebinds the button to createNote, which replaces any edit handler set by
        // initEditNoteView.
        requireView().findViewById<AppCompatTextView>(R.id.tvCreateNoteBtn)?.setOnClickListener {
            viewModel.createNote(!requireView().findViewById<SwitchCompat>(R.id.swHomeFragment).isChecked, requireView().findViewById<TextInputEditText>(R.id.etUserNote)?.text.toString() to defineNoteType())
        }
    }

    private fun initCreateNoteListeners() {
        requireView().findViewById<MaterialButton>(R.id.mpCreateNote)?.setOnClickListener {
            viewModel.createNoteSelected()
        }

        // slideOffset -1 means fully hidden; the add-note button then returns only if the playback
        // list is still showing. An expanded or half-expanded sheet hides the button, and a hidden
        // sheet resets the form.
        createNoteBehaviour?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset == -1F) {
                    viewModel.updateAddNoteBtnVisibility(playbackListBehaviour?.state != BottomSheetBehavior.STATE_HIDDEN)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> viewModel.updateAddNoteBtnVisibility(false)
                    BottomSheetBehavior.STATE_HIDDEN -> clearCreateNoteView()
                }
            }
        })

        // On ACTION_DOWN inside the note field the parent is told not to intercept, so the field
        // can scroll inside the sheet. Returning false leaves the event to the field itself.
        requireView().findViewById<TextInputEditText>(R.id.etUserNote).setOnTouchListener { v, event ->
            if (v?.id == R.id.etUserNote && event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_DOWN) {
                (v as? TextInputEditText)?.apply {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            false
        }

        requireView().findViewById<TextInputEditText>(R.id.etUserNote)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The button is enabled for 1 to 280 characters when no time is still required. The
            // underline turns to the negative color above 280 characters, for example at 281.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = requireView().findViewById<TextInputEditText>(R.id.etUserNote)?.text?.length ?: 0
                requireView().findViewById<AppCompatTextView>(R.id.tvCreateNoteBtn)?.apply {
                    isEnabled = checkCreateNoteEnable(length)
                }
                requireView().findViewById<View>(R.id.createNoteLine)?.setBackgroundColor(
                        ContextCompat.getColor(
                                requireContext(),
                                if (length > MAX_NOTE_MESSAGE) {
                                    R.color.colorNegative
                                } else {
                                    R.color.colorAccent
                                }
                        )
                )
            }
        })
        // choose time for the note
        requireView().findViewById<ConstraintLayout>(R.id.clTimeBlock)?.setOnClickListener {
            // Passes whether a time is still needed, and the chart flag taken from the switch, to
            // the view model, which then decides about showNoteTimeChooserLiveData.
            viewModel.setTimeRange(isNeedToSelectTime, !requireView().findViewById<SwitchCompat>(R.id.swHomeFragment).isChecked)
        }
    }

    /**
     * Examples: length 0 gives false, 280 gives true when no time is needed, and 281 gives false.
     */
    private fun checkCreateNoteEnable(textLength: Int): Boolean = CREATE_NOTE_RANGE.contains(textLength) && isNeedToSelectTime.not()

    /**
     * Resets the whole form: text cleared, keyboard hidden, time requirement dropped, hour set to
     * -1, chip reset to Other and the view model's list data cleared.
     */
    private fun clearCreateNoteView() {
        val editText = requireView().findViewById<TextInputEditText>(R.id.etUserNote)
        editText?.text?.clear()
        editText?.hideKeyboard()
        isNeedToSelectTime = false
        viewModel.updateNoteHour(-1)
        requireView().findViewById<ChipGroup>(R.id.chipGroup)?.check(R.id.chipNoteOther)
        viewModel.clearCreateNoteListData()
    }

    /**
     * No checked chip, or an unmapped id, gives OTHER.
     */
    private fun defineNoteType() = requireView().findViewById<ChipGroup>(R.id.chipGroup).let {
        noteViewTypes[it.checkedChipId] ?: NotesType.OTHER
    }

    /**
     * Reverse lookup in noteViewTypes; a type with no chip falls back to the Other chip.
     */
    private fun NoteUIModel.getSelectedId() = noteViewTypes.filter { it.value == this.noteType }.keys.firstOrNull() ?: R.id.chipNoteOther

    /**
     * Formats with the default locale, for example "Mar 5"; a single instance is shared by all
     * titles.
     */
    private val playbackListTitleFormat = SimpleDateFormat("MMM d", Locale.getDefault())

    /**
     * The HOUR type gives an hour span: a start in hour 9 becomes TimeFormatter.format(9, 0) and
     * format(10, 0) inserted into home_screen_range_mask. Every other type gives the start date as
     * "MMM d".
     */
    private fun getCoughPlaybackListTitle(dateRange: DateRangeDataModel) = when (dateRange.dateRangeType.toCoughListItemType()) {
        CoughListItem.Type.HOUR -> {
            val hour = dateRange.startDate.hour.toLong()
            getString(R.string.home_screen_range_mask, TimeFormatter.format(hour, 0), TimeFormatter.format(hour + 1, 0))
        }
        else -> playbackListTitleFormat.format(dateRange.startDate)
    }

    private fun isFirstLaunch(): Boolean {
        return sp.isFirstLaunch
    }

    private fun setFirstLaunchComplete() {
        sp.isFirstLaunch = false
    }

    /**
     * All of the listed permissions must be granted here, whereas startWorkers starts the worker
     * when any one of them is granted.
     */
    private fun isLocationPermissionGranted(): Boolean {
        return with(requireContext()) {
            val permissions = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }

            arePermissionsGranted(permissions)
        }
    }

    private fun isMicPermissionGranted(): Boolean {
        return requireContext().isPermissionGranted(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * A service running in non-experimental mode is treated as a manual recording, and
     * onViewCreated sends it to the recording screen.
     */
    private fun isManualRecording(): Boolean {
        return !sp.isExperimentalEnabled && CoughTrackingService.isRunning()
    }

    /**
     * Compares the value returned by getButteryLevel with 5; a value of 4 blocks manual recording
     * with a toast.
     */
    private fun isEnoughBattery(): Boolean {
        return batteryUtil.getButteryLevel() >= 5
    }

    /**
     * Due on launches 3, 6, 9 and so on, but the shown flag limits it to one display; experimental
     * mode or a finished reminder setup suppresses it.
     */
    private fun shouldShowScheduledReminder(): Boolean {
        return !sp.isExperimentalEnabled && !sp.isRemindersSetupComplete && !sp.isScheduleRemindersShowed &&
                sp.launchCounter > 0 && sp.launchCounter % 3 == 0
    }

    /**
     * Only on exactly the third launch, and only if location is not fully granted and was never
     * requested.
     */
    private fun shouldShowLocationPermissionDialog(): Boolean {
        return !isLocationPermissionGranted() && !sp.isLocationPermissionRequested && sp.launchCounter == 3
    }

    private fun cancelProgressAnimation() {
        objectAnimator?.cancel()
        objectAnimator = null
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while not resumed; onResume rebuilds it if the service is still
        // paused.
        cancelProgressAnimation()
    }

    override fun onStop() {
        super.onStop()
        // Resets the mute state in the view model and stops following the service until the next
        // onStart.
        viewModel.onMuteStateChanged(false)
        CoughTrackingService.runningStateData.removeObserver(observer)
    }

    /**
     * The start-date choices that callers pass through createArguments; handleStartDatePosition
     * reads the value back.
     */
    enum class PresentDateType {
        PREV_DAY, PREV_WEEK, PREV_MONTH
    }

    companion object {
        private const val SOUNDS_TAB_INDEX = 0
        private const val NOTES_TAB_INDEX = 1
        private const val MAX_NOTE_MESSAGE = 280
        /**
         * Allowed note lengths, 1 to 280 inclusive.
         */
        private val CREATE_NOTE_RANGE = IntRange(1, MAX_NOTE_MESSAGE)

        private const val UPPER_BEHAVIOR_STATE = -0.2F
        private const val LOWER_BEHAVIOR_STATE = -0.3F

        /**
         * Passed to RecordingArgs when recording is started from the logo.
         */
        private const val RECORDING_DELAY = 3

        private const val KEY_BUNDLE_START_DATE_TYPE = "key_bundle_start_date_type"

        /**
         * Builds the bundle that handleStartDatePosition reads, under KEY_BUNDLE_START_DATE_TYPE.
         */
        fun createArguments(presentedDateType: PresentDateType) = bundleOf(KEY_BUNDLE_START_DATE_TYPE to presentedDateType)
    }

}
