/*
 * Drives the home screen. It combines cough sounds, recording sessions, notes and the chosen date
 * range into chart data and a list of time slots. It also handles creating, editing and delayed
 * deletion of notes, sound playback with a progress bar, and marking sounds as not a cough or not
 * the user's cough. Inputs are the lazily loaded sessions, the _coughsData and _notesData lists
 * and _dateRangeDataLiveData; mediator and combined LiveData recompute every derived list whenever
 * one of these changes. Playback rows in the selected list are changed in place (playing,
 * progress, visibility, listened), and the changed adapter positions are then posted to
 * _playbackUpdatePositionsLiveData. currentPlayingPosition, selectedHour and the per-position
 * deletion jobs are shared by the playback, note and removal methods.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.data.datasource.local.provider.timezone.IDateTimeProvider
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource
import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO
import com.dradavia.domain.Resource
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IAnnotationsRepository
import com.dradavia.domain.repository.IAudioRepository
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.domain.usecase.synchronization.SyncBackloggedSoundsUseCase
import com.dradavia.exception.error.Exceptions
import com.dradavia.presentation.compound.daterange.DateRangeDataModel
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.presentation.compound.newchart.marker.ChartLineTimeRange
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.presentation.main.fragments.home.labelinglist.CoughListItem
import com.dradavia.presentation.main.fragments.home.labelinglist.ListDateSequenceDataHelper.Companion.toDateSequenceDataHelper
import com.dradavia.presentation.main.fragments.home.labelinglist.SessionLineType
import com.dradavia.presentation.main.fragments.home.labelinglist.playback.PlaybackSoundListUIModel
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteTimeItem
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteViewItem
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NotesType
import com.dradavia.presentation.main.fragments.home.tabs.playbacklist.PlaybackViewItem
import com.dradavia.presentation.mapper.getAsNoteContent
import com.dradavia.presentation.mapper.getAsNoteModel
import com.dradavia.presentation.mapper.getAsPlaybackContent
import com.dradavia.presentation.mapper.toModel
import com.dradavia.presentation.mapper.toNoteViewItem
import com.dradavia.presentation.mapper.toPlaybackSoundListUIModel
import com.dradavia.presentation.mapper.toUIModel
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.IAnalyticsHelper
import com.dradavia.util.analytics.toAnalyticsEvent
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.hour
import com.dradavia.util.extension.hoursOfDateToMillis
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.loge
import com.dradavia.util.extension.now
import com.dradavia.util.extension.prepareAwait
import com.dradavia.util.extension.toLocalTime
import com.dradavia.util.extension.toResource
import com.dradavia.util.livedata.CombinedCoroutineLiveData
import com.dradavia.util.livedata.CombinedLiveData
import com.dradavia.util.livedata.EventLiveData
import com.dradavia.util.mute.MuteMicHandler
import com.dradavia.util.work.upload.SamplesUploadWorker
import java.time.LocalTime
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * The plain repository parameter is not kept as a property: the sessions builder and the count
 * subscriptions in init capture it, while note actions use userRepository.
 */
class HomeViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    repository: IUserRepository,
    internal val userRepository: IUserRepository,
    private val audioRepository: IAudioRepository,
    private val annotationsRepository: IAnnotationsRepository,
    private val audioLocalDataSource: IAudioLocalDataSource,
    internal val dateTimeProvider: IDateTimeProvider,
    private val analyticsHelper: IAnalyticsHelper,
    internal val sp: IPreferences,
    private val muteMicHandler: MuteMicHandler
) : BaseViewModel(connectivityManager) {

    /**
     * Job of the current playback coroutine; playPause cancels it before anything new starts, so
     * only one progress loop runs at a time.
     */
    private var playbackJob: Job? = null
    /**
     * Replaced on every setItemSelected call; cancelling the previous job keeps an older, slower
     * selection from posting after a newer one.
     */
    private var selectedSoundsJob: Job? = null

    /**
     * Playback rows and notes of the list row the user picked; its PlaybackContent items are
     * mutated in place, and redraws are requested by posting positions rather than a new value.
     */
    internal val _selectedCoughsListLiveData = EventLiveData<SelectedPlaybackListData>()
    val selectedCoughsListLiveData: LiveData<SelectedPlaybackListData> get() = _selectedCoughsListLiveData

    /**
     * Suggested note timestamp (null when no free hour was found) paired with the range the note
     * goes into; defineTimeStamp and setTimeRange read this range before falling back to the
     * selected list row.
     */
    private val _selectedCreateNoteLiveData = EventLiveData<Pair<Long?, DateRangeDataModel>>()
    val selectedCreateNoteLiveData: LiveData<Pair<Long?, DateRangeDataModel>> get() = _selectedCreateNoteLiveData

    /**
     * The Boolean is true when the current date range type is DAY.
     */
    private val _editNoteLiveData = EventLiveData<Pair<Boolean, NoteUIModel>>()
    val editNoteLiveData: LiveData<Pair<Boolean, NoteUIModel>> get() = _editNoteLiveData

    /**
     * Adapter position of a cough row that was just hidden, used to show its undo snack bar.
     */
    internal val _coughDeletedPositionSnackBarLiveData = EventLiveData<Int>()
    val coughDeletedPositionSnackBarLiveData: LiveData<Int> get() = _coughDeletedPositionSnackBarLiveData

    /**
     * Sessions follow the repository's session list once this is first observed. Sessions sharing
     * a start time keep only the first, and those with a negative last heartbeat are dropped.
     */
    private val _sessionsData: LiveData<List<SessionEntity>> = liveData(viewModelScope.coroutineContext) {
        emitSessions(repository)
    }.map { sessions ->
        sessions.distinctBy { it.startTime }.filter { !(it.lastHeartBeat < 0) }
    }

    /**
     * All cough sounds; paired with the sessions below for the chart, the start date and the slot
     * list.
     */
    internal val _coughsData = MutableLiveData<List<SoundDTO>>()

    // Pairs the latest coughs with the latest sessions
    private val _coughsMediatorData: LiveData<Pair<List<SoundDTO>, List<SessionEntity>?>> =
        MediatorLiveData<Pair<List<SoundDTO>, List<SessionEntity>?>>().also { data ->
            data.addSource(_coughsData) { coughs ->
                data.value = coughs to data.value?.second
            }
            // Before any cough list arrives, sessions are paired with an empty list, so the first
            // value of the pair is never null.
            data.addSource(_sessionsData) { sessions ->
                data.value = (data.value?.first ?: emptyList()) to sessions
            }
        }

    /**
     * Only setDateRange writes this, through setValue, so that call must come from the main
     * thread.
     */
    internal val _dateRangeDataLiveData = MutableLiveData<DateRangeDataModel>()
    val dateRangeDataLiveData: LiveData<DateRangeDataModel> get() = _dateRangeDataLiveData

    /**
     * Positions of playback rows whose items were already changed in place and now need redrawing.
     */
    internal val _playbackUpdatePositionsLiveData = EventLiveData<List<Int>>()
    val playbackUpdatePositionsLiveData: LiveData<List<Int>> get() = _playbackUpdatePositionsLiveData

    /**
     * Pending note removals keyed by adapter position; undoRemoveNote cancels the entry. A second
     * removal at the same position replaces the entry, so only the later one can then be undone.
     */
    private val deleteItemMapJobs = mutableMapOf<Int, Job>()
    /**
     * Pending cough removals keyed by adapter position, cancelled by undoRemoveCough.
     */
    private val deleteCoughMapJobs = mutableMapOf<Int, Job>()

    /**
     * All notes; they feed the chart data, the slot list and the chart note list.
     */
    internal val _notesData = MutableLiveData<List<NoteUIModel>>()

    /**
     * First value is a preset note time, or -1 when the user must choose one; second value holds
     * the note counts for each slot of the range.
     */
    private val _showNoteTimeChooserLiveData = EventLiveData<Pair<Long, List<NoteTimeItem>>>()
    val showNoteTimeChooserLiveData: LiveData<Pair<Long, List<NoteTimeItem>>> get() = _showNoteTimeChooserLiveData

    /**
     * Result of creating or editing a note; creation reports IncorrectTimeException when no
     * timestamp could be determined.
     */
    private val _actionNoteResult = EventLiveData<Resource<Unit>>()
    val actionNoteResult: LiveData<Resource<Unit>> get() = _actionNoteResult

    internal val _noteDeletedPositionSnackBarLiveData = EventLiveData<Int>()
    val noteDeletedPositionSnackBarLiveData: LiveData<Int> get() = _noteDeletedPositionSnackBarLiveData

    /**
     * Time range of the chart line the user selected, or null when none is selected.
     */
    internal val _lineTimeRangeLiveData = EventLiveData<ChartLineTimeRange?>()

    /**
     * Notes of the selected list row; rebuilt whenever the selected row changes, and also posted
     * directly by note actions so the list updates before the repository reports back.
     */
    internal val _notesList = MediatorLiveData<List<NoteViewItem>>().also { data ->
        data.addSource(_selectedCoughsListLiveData) {
            data.value = it.notes.toNoteViewItem()
        }
    }

    val notesList: LiveData<List<NoteViewItem>> get() = _notesList

    /**
     * Created on first use by MediaPlayerProvider, which is given this view model.
     */
    private val mediaPlayer by lazy(MediaPlayerProvider(this))

    /**
     * Set by the screen through updateAddNoteBtnVisibility; tells whether there is enough data to
     * add a note.
     */
    private val _createNotePossibility = EventLiveData<Boolean>()

    /**
     * First value: whether the add-note button is shown; second value: whether the note limit is
     * reached. Example: a DAY range with 5 note items gives (false, true).
     */
    val createNotePossibility: LiveData<Pair<Boolean, Boolean>> = CombinedLiveData(
        _dateRangeDataLiveData,
        _notesList,
        _createNotePossibility
    ) { data ->
        val isEnoughData = data[2] as? Boolean ?: false
        // The indexes follow the order of the sources passed above: 0 date range, 1 note list, 2
        // the enough-data flag.
        val dateRangeType =
            (data[0] as? DateRangeDataModel)?.dateRangeType ?: DateRangeType.DAY
        // Counts the whole item list, so notes that are hidden while waiting for deletion still
        // count toward the limit.
        val currentNotes = data[1] as? List<*> ?: emptyList<Any>()
        val isLimitReached = checkIsLimitReached(dateRangeType, currentNotes.size)

        val buttonVisibility = isEnoughData and !isLimitReached

        buttonVisibility to isLimitReached
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun updateAddNoteBtnVisibility(isVisible: Boolean) {
        _createNotePossibility.postValue(isVisible)
    }

    /**
     * Index in the selected playback list of the row that was last started or toggled; -1 when
     * there is none.
     */
    internal var currentPlayingPosition = -1

    /**
     * A notes update only takes effect once a chart value exists, because it copies the current
     * value. A cough or session change keeps the notes already in the chart.
     */
    val coughsChartData: LiveData<ChartData> = MediatorLiveData<ChartData>().also { data ->
        data.addSource(_coughsMediatorData) { (coughs, sessions) ->
            data.value = ChartData(coughs.map { it.timestamp }, sessions.orEmpty(), data.value?.notes.orEmpty())
        }
        data.addSource(_notesData) { notes ->
            data.value?.let { chartData -> data.value = chartData.copy(notes = notes) }
        }
    }

    /**
     * Every new chart value replaces the previous builder, so the dialog shows only if the chart
     * value stays unchanged for RATE_APP_DIALOG_DELAY (10 s).
     */
    val showRateUsDialogLiveData: LiveData<Boolean> = coughsChartData.switchMap { chartData ->
        liveData {
            // Example: 10 cough timestamps while the rating dialog has not been shown yet gives
            // true; 9 gives nothing.
            if (shouldShowRateDialog(chartData.coughData.size)) {
                delay(RATE_APP_DIALOG_DELAY)
                emit(true)
            }
        }
    }

    internal val _showResearchPermissionDialogLiveData = EventLiveData<Unit>()
    val showResearchPermissionDialogLiveData: LiveData<Unit> get() = _showResearchPermissionDialogLiveData

    /**
     * Earliest cough timestamp or session start; when both lists are empty this is the current
     * time. It is the lower bound for the slot sequences.
     */
    val absoluteStartTrackingDate: LiveData<Long> = _coughsMediatorData.map {
        calculateAbsoluteStartDate(it.first, it.second)
    }

    /**
     * Recomputed on Dispatchers.Default whenever any of the four sources changes; the cast indexes
     * below follow the source order.
     */
    val coughsListData: LiveData<CoughsListData> = CombinedCoroutineLiveData(
        viewModelScope + Dispatchers.Default,
        true,
        absoluteStartTrackingDate,
        _coughsMediatorData,
        _dateRangeDataLiveData,
        _notesData
    ) { params ->
        val absoluteDate = params[0] as? Long
        val coughsAndSessions = params[1] as? Pair<*, *>
        val selectedDateRange = params[2] as? DateRangeDataModel
        // Until the start date, the cough pair and the date range all exist, the list stays empty.
        if (absoluteDate == null || coughsAndSessions == null || selectedDateRange == null) {
            CoughsListData(emptyList())
        } else {
            val notes = params[3] as? List<NoteUIModel> ?: emptyList()
            val coughs = coughsAndSessions.first as List<SoundDTO>
            val sessions = coughsAndSessions.second as List<SessionEntity>? ?: emptyList()
            // Keeps sessions that overlap the range: they end after its start and begin before its
            // end. Example: for a range of 10:00–11:00, a session from 09:30 to 10:15 is kept and
            // one from 08:00 to 09:59 is dropped.
            val filteredBySelectedDateRangeSession = sessions.filter {
                it.lastHeartBeat > selectedDateRange.startDate && it.startTime < selectedDateRange.endDate
            }
            logd(TAG, "filteredBySelectedDateRangeSession count = ${filteredBySelectedDateRangeSession.size}")
            CoughsListData(
                generateCoughListItems(
                    absoluteDate,
                    coughs,
                    selectedDateRange,
                    filteredBySelectedDateRangeSession,
                    notes
                ),
                selectedDateRange,
                this.value?.selectedDateRange != selectedDateRange
            )
        }
    }

    val backloggedSoundsStateLiveData: LiveData<SyncBackloggedSoundsUseCase.SynchronizationState> =
        liveData<SyncBackloggedSoundsUseCase.SynchronizationState> {
            emitBackloggedSoundsState()
        }

    val backloggedSoundsSyncViewVisibilityLiveData: LiveData<Boolean> =
        liveData(viewModelScope.coroutineContext) {
            val connectionStatus = connectivityManager.getConnectionStatusAsync()
            val allSoundsCount = audioLocalDataSource.getAllSoundsCount()
            val isWorkerRunning = SamplesUploadWorker.isRunning
            logd(
                "showBackloggedSoundsSyncView connectionStatus = $connectionStatus, " +
                    "allSoundsCount = $allSoundsCount, isWorkerRunning = $isWorkerRunning"
            )
            // True is emitted only when the connection is not disconnected, at least one sound is
            // stored locally and the upload worker is not running; false is emitted afterwards in
            // every case.
            if (!connectionStatus.isDisconnected() && allSoundsCount > 0 && !isWorkerRunning) {
                emit(true)
            }
            emit(false)
        }

    /**
     * Rebuilt when either notes or the selected chart line change. With no line selected, the list
     * keeps its value; clearChartNotesData empties it.
     */
    private val _chartNotesList = MediatorLiveData<List<NoteViewItem>>().also { data ->
        data.addSource(_notesData, NotesListChangedObserver(data, this))
        data.addSource(_lineTimeRangeLiveData, TimeRangeObserver(data, this))
    }

    val chartNotesList: LiveData<List<NoteViewItem>> get() = _chartNotesList

    /**
     * False while no chart line is selected; otherwise true when the note limit is not reached and
     * the line starts in the past. Example: a WEEK range with 120 chart note items gives false.
     */
    val createChartNotePossibility: LiveData<Boolean> = CombinedLiveData(
        _dateRangeDataLiveData,
        _chartNotesList,
        _lineTimeRangeLiveData
    ) { data ->
        val selectedTime = data[2] as? ChartLineTimeRange
        if (selectedTime == null) {
            false
        } else {
            val dateRangeType =
                (data[0] as? DateRangeDataModel)?.dateRangeType ?: DateRangeType.DAY
            val currentNotes = data[1] as? List<*> ?: emptyList<Any>()
            // A line whose start is still in the future cannot take a note.
            val isPastTime = now().timeInMillis > selectedTime.startDate

            !checkIsLimitReached(dateRangeType, currentNotes.size) && isPastTime
        }
    }

    /**
     * Example: 9 coughs gives false; 10 coughs gives true unless the rating dialog was already
     * shown.
     */
    internal fun shouldShowRateDialog(requiredCoughtCount: Int): Boolean {
        return requiredCoughtCount >= RATE_APP_COUGHS_COUNT && !sp.isRateAppShowed
    }

    /**
     * Each start-up task runs in its own viewModelScope coroutine, so they run concurrently and
     * end when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            UserResearchPermissionCheck(this@HomeViewModel).run()
        }

        viewModelScope.launch {
            CoughCountSubscription(this@HomeViewModel, repository).run(this)
        }

        viewModelScope.launch {
            NotesCountSubscription(this@HomeViewModel, repository).run(this)
        }

        viewModelScope.launch {
            userRepository.updateUserLocale()
        }

        viewModelScope.launch {
            DateChangeSubscription(this@HomeViewModel).run()
        }
    }

    /**
     * Stops, resets and releases the player; after release it cannot be used again.
     */
    override fun onCleared() {
        mediaPlayer.apply {
            stop()
            reset()
            release()
        }
        super.onCleared()
    }

    /**
     * The analytics event is logged before the timestamp is known, so it is sent even when
     * creation then fails.
     */
    fun createNote(isChartView: Boolean, noteAndType: Pair<String, NotesType>) {
        analyticsHelper.logEvent(
            AnalyticEvent.Notes.CreateNote(
                getNotesEventScreen(isChartView),
                noteAndType.second.name.lowercase(Locale.getDefault())
            )
        )

        viewModelScope.launch {
            val noteUIModel = NoteUIModel(
                noteMessage = noteAndType.first,
                noteType = noteAndType.second,
                noteTimestamp = if (!isChartView) {
                    defineTimeStamp()
                } else {
                    defineChartTimeStamp()
                }
            )
            // -1 comes from defineTimeStamp or defineChartTimeStamp when no range or chart line is
            // selected.
            if (noteUIModel.noteTimestamp < 0) {
                _actionNoteResult.postValue(
                    Resource.Error(
                        Exceptions.IncorrectTimeException()
                    )
                )
                return@launch
            }

            // On success the new note is appended locally with the document id the repository
            // returned, without waiting for the notes subscription.
            when (val result = userRepository.createNote(noteUIModel.toModel()).toResource()) {
                is Resource.Success -> {
                    _actionNoteResult.postValue(Resource.Success(Unit))
                    // The new note goes into _notesList, the selected row's list, and not into
                    // _notesData.
                    val currentNotes = _notesList.value ?: emptyList()

                    val newNote = noteUIModel.copy(documentId = result.data)

                    _notesList.postValue(
                        currentNotes.toMutableList().apply {
                            add(newNote.toNoteViewItem())
                        })

                }
                is Resource.Error -> _actionNoteResult.postValue(Resource.Error(result.exception))
                else -> {}
            }
        }
    }

    /**
     * Nothing is posted when the chosen list has no value or the position has no note model.
     */
    fun editNoteSelected(isChartView: Boolean, position: Int) {
        viewModelScope.launch(SupervisorJob()) {
            if (!isActive) return@launch

            val currentNotes = (if (isChartView) _chartNotesList else _notesList).value
                ?: return@launch

            val selectedNote = currentNotes.getOrNull(position)?.getAsNoteModel()
                ?: return@launch

            // The first value is true for a DAY range.
            _editNoteLiveData.postValue(
                (_dateRangeDataLiveData.value?.dateRangeType == DateRangeType.DAY) to selectedNote
            )
        }
    }

    /**
     * Uses the tapped item's range or the selected row's range, looks for a free hour, remembers
     * it in selectedHour and posts the suggestion. Example: a WEEK slot with visible notes in
     * hours 0 and 1 suggests hour 2 of its start date.
     */
    fun createNoteSelected(selectedItem: CoughListItem? = null) {
        viewModelScope.launch {
            val dateRange = selectedItem?.dateRange ?: _selectedCoughsListLiveData.value?.dateRange
            ?: return@launch

            val notes = _notesList.value ?: emptyList()

            val timeStamp = defineCreatingNoteTime(notes, dateRange.startDate, dateRange, false)

            // Storing the hour lets defineNoteTime and createNoteSelectingTimeRange reuse it
            // later.
            timeStamp?.let { updateNoteHour(timeStamp.hour) }

            if (!isActive) return@launch

            _selectedCreateNoteLiveData.postValue(timeStamp to dateRange)
        }
    }

    /**
     * The edited note gets a timestamp recomputed from the current selection instead of keeping
     * its old one.
     */
    fun editNote(
        isChartView: Boolean, note: NoteUIModel,
        noteMessage: String?, newNoteType: NotesType,
    ) {
        analyticsHelper.logEvent(
            AnalyticEvent.Notes.UpdateNote(
                getNotesEventScreen(isChartView),
                newNoteType.name.lowercase(Locale.getDefault()),
                note.noteType != newNoteType
            )
        )
        viewModelScope.launch {
            val noteUIModel = note.copy(
                noteMessage = noteMessage.orEmpty(),
                noteType = newNoteType,
                noteTimestamp = if (!isChartView) {
                    defineTimeStamp()
                } else {
                    defineChartTimeStamp()
                }
            )

            val result = userRepository.editNote(noteUIModel.toModel()).toResource()
            // Checked after the suspending repository call, so a cancelled coroutine posts
            // nothing.
            if (!isActive) return@launch

            _actionNoteResult.postValue(result)

            when (result) {
                is Resource.Success -> {

                    // The result is already posted, so when no list is shown only the local update
                    // is skipped.
                    val filteredNotes = (_notesList.value ?: return@launch).toMutableList()
                    // The note is matched by documentId; when no item matches, the list is posted
                    // back unchanged.
                    val index =
                        filteredNotes.indexOfFirst { it is NoteViewItem.NoteContent && it.note.documentId == noteUIModel.documentId }

                    if (index >= 0) {
                        filteredNotes[index] = noteUIModel.toNoteViewItem()
                    }
                    _notesList.postValue(filteredNotes)
                }
                else -> {}
            }
        }
    }

    fun removeNoteSelected(isChartView: Boolean, position: Int) {
        analyticsHelper.logEvent(
            AnalyticEvent.Notes.DeleteNote(getNotesEventScreen(isChartView))
        )
        if (isChartView) {
            removeChartNoteSelected(position)
        } else {
            removeListNoteSelected(position)
        }
    }

    /**
     * Hides the chart item at once, then deletes the note in the repository after
     * REMOVE_ITEM_DELAY (3.5 s) unless undoRemoveNote cancels the job first. The hidden item stays
     * in the list.
     */
    private fun removeChartNoteSelected(position: Int) {
        val chartNotes = (_chartNotesList.value ?: emptyList()).toMutableList()
        chartNotes.getOrNull(position)?.let { item ->
            _chartNotesList.postValue(updateNoteVisibility(chartNotes, item, position))

            val itemDeleteJob = SupervisorJob()
            deleteItemMapJobs[position] = itemDeleteJob
            viewModelScope.launch(itemDeleteJob) {
                _noteDeletedPositionSnackBarLiveData.postValue(position)
                delay(REMOVE_ITEM_DELAY)
                userRepository.removeNote(item.id)
            }
        }
    }

    /**
     * Same flow as the chart version, but on _notesList and with the delayed removal on
     * Dispatchers.Default.
     */
    private fun removeListNoteSelected(position: Int) {
        val notes = (_notesList.value ?: emptyList()).toMutableList()
        notes.getOrNull(position)?.let { item ->
            _notesList.postValue(updateNoteVisibility(notes, item, position))

            val itemDeleteJob = SupervisorJob()
            deleteItemMapJobs[position] = itemDeleteJob
            viewModelScope.launch(Dispatchers.Default + itemDeleteJob) {
                _noteDeletedPositionSnackBarLiveData.postValue(position)
                delay(REMOVE_ITEM_DELAY)
                userRepository.removeNote(item.id)
            }
        }
    }

    /**
     * Cancels the pending removal at this position and makes the item visible again in the list it
     * came from.
     */
    fun undoRemoveNote(isChartView: Boolean, position: Int) {
        deleteItemMapJobs[position]?.cancel()
        val notes = if (isChartView) {
            _chartNotesList.value ?: emptyList()
        } else {
            _notesList.value ?: emptyList()
        }.toMutableList()

        notes.getOrNull(position)?.let { item ->
            notes[position] = item.getAsNoteContent().copy(isVisible = true)
            if (isChartView) {
                _chartNotesList.postValue(notes)
            } else {
                _notesList.postValue(notes)
            }
        }
    }

    /**
     * The item is swapped for a hidden copy instead of being removed, so the other items keep
     * their positions and undo can use the same position.
     */
    private fun updateNoteVisibility(
        notes: MutableList<NoteViewItem>,
        item: NoteViewItem,
        position: Int
    ): MutableList<NoteViewItem> {
        notes[position] = item.getAsNoteContent().copy(isVisible = false)
        return notes
    }

    /**
     * Logs the view event only when the list shown has notes; the list view checks the selected
     * row's notes.
     */
    fun onNewNotesListShown(isChartView: Boolean) {
        val isEmptyList = if (isChartView) {
            _chartNotesList.value.orEmpty().isEmpty()
        } else {
            _selectedCoughsListLiveData.value?.notes.orEmpty().isEmpty()
        }
        if (isEmptyList) {
            return
        }
        analyticsHelper.logEvent(
            AnalyticEvent.Notes.ViewNotesList(
                if (isChartView) {
                    AnalyticEvent.Notes.Screen.CoughChart
                } else {
                    AnalyticEvent.Notes.Screen.CoughList
                }
            )
        )
        logd("ViewNotes", "logViewNotesEvent isChartView = $isChartView")
    }

    /**
     * -1 means no hour was chosen, and DEFAULT_HOUR (9) is used instead. Only updateNoteHour
     * changes it, so the last choice carries over to later notes.
     */
    private var selectedHour: Int = -1
    fun updateNoteHour(hour: Int) {
        selectedHour = hour
    }

    /**
     * Takes the range from the pending create-note selection, then from the selected row; returns
     * -1 when neither exists.
     */
    private fun defineTimeStamp(): Long {

        val dateRangeSelected = _selectedCreateNoteLiveData.value?.second
            ?: _selectedCoughsListLiveData.value?.dateRange

        dateRangeSelected?.let {

            return defineNoteTime(it.dateRangeType, it.startDate)
        }

        return -1

    }

    /**
     * Returns -1 when no chart line is selected; a missing date range counts as DAY.
     */
    private fun defineChartTimeStamp(): Long {

        val dateRangeSelected = _dateRangeDataLiveData.value?.dateRangeType ?: DateRangeType.DAY

        val timeStamp = _lineTimeRangeLiveData.value?.startDate ?: return -1

        return defineNoteTime(dateRangeSelected, timeStamp)
    }

    /**
     * A DAY range uses the slot start unchanged. Other ranges place the note at selectedHour, or
     * at hour 9, of the start date through hoursOfDateToMillis. Example: a WEEK slot with
     * selectedHour -1 gives startDate.hoursOfDateToMillis(9).
     */
    private fun defineNoteTime(rangeType: DateRangeType, startDate: Long): Long {
        return if (rangeType == DateRangeType.DAY) {
            startDate
        } else {
            if (selectedHour >= 0) {
                startDate.hoursOfDateToMillis(selectedHour)
            } else {
                startDate.hoursOfDateToMillis(DEFAULT_HOUR)
            }
        }
    }

    /**
     * Besides storing the range, this empties the selected row and clears both the chart note
     * selection and the pending create-note selection, so nothing from the old range stays
     * selected.
     */
    fun setDateRange(dateRangeType: DateRangeType, from: Long, to: Long) {
        analyticsHelper.logEvent(dateRangeType.toAnalyticsEvent())
        _dateRangeDataLiveData.value = DateRangeDataModel(dateRangeType, from, to)
        _selectedCoughsListLiveData.postValue(
            SelectedPlaybackListData(playbackSounds = emptyList(), showNotesByDefault = false)
        )
        clearChartNotesData()
        clearCreateNoteListData()
    }

    /**
     * Builds the playback rows for the tapped list row off the main thread and posts them together
     * with its notes.
     */
    fun setItemSelected(selectedItem: CoughListItem) {
        selectedSoundsJob?.cancel()
        val job = SupervisorJob()
        selectedSoundsJob = job

        viewModelScope.launch(Dispatchers.Default + job) {
            // The sound type comes from the first item of the current slot list; when that list is
            // empty, nothing is posted.
            val soundType = coughsListData.value?.data?.firstOrNull()?.type
                ?: return@launch

            val playbackSounds =
                selectedItem.coughs.map { PlaybackSoundListUIModel(it, soundType) }

            if (!isActive) return@launch

            _selectedCoughsListLiveData.postValue(
                SelectedPlaybackListData(
                    playbackSounds = playbackSounds.groupPlaybackSounds(selectedItem.dateRange),
                    notes = selectedItem.notes,
                    showNotesByDefault = selectedItem.notes.isNotEmpty() && playbackSounds.isEmpty(),
                    clearView = true,
                    dateRange = selectedItem.dateRange
                )
            )

            // _notesList is posted directly as well, besides the copy its mediator makes from the
            // selected row.
            _notesList.postValue(selectedItem.notes.toNoteViewItem())
        }
    }

    /**
     * The order matters: decide whether to play, set the mute state, update the row flags, stop
     * the current sound, then start the new one. Example: tapping the row that is playing gives
     * false, so its flag is cleared and the player only stops.
     */
    fun playPause(position: Int) {
        val needToPlayNewSound = checkIsShouldPlayNewSound(position)
        onMuteStateChanged(needToPlayNewSound)

        updatePlayingState(position)

        // Cancelling ends the progress loop and sends playCoughSound into its catch branch, which
        // clears that row's playing flag.
        playbackJob?.cancel(CancellationException())
        mediaPlayer.stop()
        // reset returns the MediaPlayer to its idle state, which setDataSource needs before the
        // next sound.
        mediaPlayer.reset()

        if (needToPlayNewSound)
            playCoughSound(position)
    }

    private fun checkIsShouldPlayNewSound(position: Int): Boolean {
        // A different position always plays; the same position plays again unless it is playing now
        return (position != currentPlayingPosition)
                || (_selectedCoughsListLiveData.value?.playbackSounds
            ?.getOrNull(currentPlayingPosition)
            ?.getAsPlaybackContent()?.isPlaying != true)
    }

    fun onMuteStateChanged(isMicrophoneMute: Boolean) {
        muteMicHandler.onMuteStateChanged(isMicrophoneMute)
    }

    /**
     * The job is a child of viewModelScope's job, so clearing the view model also stops playback;
     * a failure inside it does not cancel the scope.
     */
    private fun playCoughSound(position: Int) {
        val job = SupervisorJob(viewModelScope.coroutineContext[Job])
        playbackJob = job

        viewModelScope.launch(job) {
            try {
                val item = _selectedCoughsListLiveData.value?.playbackSounds?.get(position)
                    ?.getAsPlaybackContent()?.soundDTO
                val audioUrl = item?.peakUrl
                if (item != null && audioUrl != null) {
                    // The sound's peakUrl is turned into a playable reference; playback starts
                    // only on Result.Success.
                    val result = audioRepository.getAudioReference(audioUrl)
                    if (result is Result.Success) {
                        mediaPlayer.setDataSource(result.data.toString())
                        mediaPlayer.prepareAwait()
                        mediaPlayer.start()

                        // This suspends until progress reaches 100 or the job is cancelled, so the
                        // listened flag and the analytics below come after the progress loop.
                        startUpdatingProgress(position)

                        // isListened from before this play decides between the first-play events
                        // and the played-again events.
                        if (item.annotation?.isListened == true) {
                            analyticsHelper.logEvent(AnalyticEvent.PlaybackSoundPlayedMoreThanOnce)
                            analyticsHelper.logEvent(AnalyticEvent.SoundIsPlayedMoreThanOnce)
                        } else {
                            analyticsHelper.logEvent(AnalyticEvent.PlaybackSoundPlayed)
                            analyticsHelper.logEvent(AnalyticEvent.SoundIsPlayed)
                        }
                        annotationsRepository.setIsListened(item.soundId, true)

                        _selectedCoughsListLiveData.value?.playbackSounds
                            ?.getOrNull(position)
                            ?.getAsPlaybackContent()?.isListened = true
                    }
                }
            } catch (e: CancellationException) {
                loge("Playback Canceled : $position")
                _selectedCoughsListLiveData.value?.playbackSounds
                    ?.getOrNull(position)
                    ?.getAsPlaybackContent()?.isPlaying = false
            }
            // Posted in both outcomes so the row always redraws.
            _playbackUpdatePositionsLiveData.postValue(listOf(position))
        }
    }

    /**
     * Cancels the pending removal and shows the row again; the list is not rebuilt.
     */
    fun undoRemoveCough(position: Int) {
        deleteCoughMapJobs[position]?.cancel()

        _selectedCoughsListLiveData.value?.playbackSounds?.getOrNull(position)
            ?.getAsPlaybackContent()?.isVisible = true
        _playbackUpdatePositionsLiveData.postValue(listOf(position))
    }

    fun onNotACoughClicked(position: Int) {
        setNotSomeCough(position) {
            analyticsHelper.logEvent(AnalyticEvent.SoundMarkedNotACough)
            annotationsRepository.setIsACough(it.soundId, false)
        }
    }

    fun onNotMyCoughClicked(position: Int) {
        setNotSomeCough(position) {
            analyticsHelper.logEvent(AnalyticEvent.SoundMarkedNotMyCough)
            annotationsRepository.setIsMyCough(it.soundId, false)
        }
    }

    /**
     * Hides the row right away, then after REMOVE_ITEM_DELAY runs the given action, removes the
     * row and regroups the list, unless undoRemoveCough cancels the job first.
     */
    private fun setNotSomeCough(
        position: Int,
        actionOnRemove: (suspend (soundDTO: SoundDTO) -> Unit)
    ) {
        val item = _selectedCoughsListLiveData.value
            ?.playbackSounds
            ?.getOrNull(position) ?: return
        // Rows without playback content are ignored.
        val content = item.getAsPlaybackContent() ?: return
        content.isVisible = false

        _playbackUpdatePositionsLiveData.postValue(listOf(position))

        val itemDeleteJob = SupervisorJob()
        deleteCoughMapJobs[position] = itemDeleteJob
        viewModelScope.launch(itemDeleteJob) {
            _coughDeletedPositionSnackBarLiveData.postValue(position)
            delay(REMOVE_ITEM_DELAY)
            actionOnRemove.invoke(content.soundDTO)

            // A removed row can no longer be the playing one. Later positions follow the regrouping.
            if (position == currentPlayingPosition) {
                currentPlayingPosition = -1
            }

            // Nothing is rebuilt when no row is selected.
            val selectedData = _selectedCoughsListLiveData.value ?: return@launch
            val dateRange = selectedData.dateRange ?: return@launch
            val playingSound = selectedData.playbackSounds.getOrNull(currentPlayingPosition)
                ?.getAsPlaybackContent()?.soundDTO
            // The item is removed by equality from the list as it is at this moment, which may
            // already differ from the list at the time of the tap.
            val playbackSounds = selectedData.playbackSounds.toMutableList().apply { remove(item) }
            val regrouped = playbackSounds.groupPlaybackViewItems(dateRange)
            // Example: the sound playing at position 5, with the removed row at 2 and no header
            // change, moves to position 4.
            currentPlayingPosition = playingSound?.let { sound ->
                regrouped.indexOfFirst { it.getAsPlaybackContent()?.soundDTO == sound }
            } ?: -1

            _selectedCoughsListLiveData.postValue(
                selectedData.copy(playbackSounds = regrouped)
            )
        }
    }

    /**
     * Example: earliest cough at 1000 and earliest session start at 800 gives 800; with both lists
     * empty or null, the current time is returned.
     */
    private fun calculateAbsoluteStartDate(
        coughs: List<SoundDTO>?,
        sessions: List<SessionEntity>?
    ): Long {

        val now = now().timeInMillis
        val coughStartDate = coughs?.minByOrNull { it.timestamp }?.timestamp ?: now

        val sessionStartDate = sessions?.minByOrNull { it.startTime }?.startTime ?: now

        return coughStartDate.coerceAtMost(sessionStartDate)
    }

    /**
     * Resets the current row's progress, then either toggles it (same position) or stops it and
     * starts the new row. Uses setValue, so it must run on the main thread. Example: current 3,
     * tapping 5 posts [3, 5]; with current -1, [-1, 5] is posted.
     */
    private fun updatePlayingState(position: Int) {
        val currentItem = _selectedCoughsListLiveData.value?.playbackSounds
            ?.getOrNull(currentPlayingPosition)?.getAsPlaybackContent()
        currentItem?.progress = 0

        if (currentPlayingPosition == position) {
            currentItem?.let { it.isPlaying = !it.isPlaying }
            _playbackUpdatePositionsLiveData.value = listOf(position)
        } else {
            currentItem?.isPlaying = false
            _selectedCoughsListLiveData.value?.playbackSounds?.getOrNull(position)
                ?.getAsPlaybackContent()?.apply {
                    isPlaying = true
                    progress = 0
                }
            _playbackUpdatePositionsLiveData.value = listOf(currentPlayingPosition, position)
        }
        currentPlayingPosition = position
    }

    /**
     * Keeps sounds whose timestamps fall in [start, end), sorts them by time, and then groups
     * them; hour headers appear only for ranges other than DAY.
     */
    private fun List<PlaybackSoundListUIModel>.groupPlaybackSounds(
        dateRange: DateRangeDataModel
    ): List<PlaybackViewItem> = filter {
        it.soundDTO.timestamp in dateRange.startDate until dateRange.endDate
    }.sortedBy {
        it.soundDTO.timestamp
    }.groupPlaybackSounds(dateRange.dateRangeType != DateRangeType.DAY)

    /**
     * Drops the headers, turns the content rows back into sound models and regroups them; there is
     * no range filter at this step.
     */
    internal fun List<PlaybackViewItem>.groupPlaybackViewItems(
        dateRange: DateRangeDataModel
    ): List<PlaybackViewItem> {
        return this.filterIsInstance<PlaybackViewItem.PlaybackContent>()
            .toPlaybackSoundListUIModel().groupPlaybackSounds(
                dateRange.dateRangeType != DateRangeType.DAY
            )
    }

    /**
     * groupBy keeps the order in which keys first appear, so sorted input gives ascending groups.
     * Example: hour values 9, 9 and 11 outside a DAY range give Header(9), two rows, Header(11),
     * one row.
     */
    private fun List<PlaybackSoundListUIModel>.groupPlaybackSounds(isHeaderVisible: Boolean) =
        mutableListOf<PlaybackViewItem>().apply {
            this@groupPlaybackSounds.groupBy {
                it.soundDTO.timestamp.hour.toLong()
            }.forEach { entry ->
                if (isHeaderVisible)
                    add(PlaybackViewItem.PlaybackHeader(entry.key))
                entry.value.forEach { add(PlaybackViewItem.PlaybackContent(it)) }
            }
        }

    /**
     * Advances the progress bar in 25 steps of 4 %, each after duration / 25 ms. The first step
     * lands at once. Example: a 5000 ms sound moves every 200 ms and reaches 100 after 25 steps.
     */
    private suspend fun startUpdatingProgress(position: Int) {
        withContext(Dispatchers.Default) {
            var progress = 0
            val duration = mediaPlayer.duration
            val stepProgress = 4
            val barsCount = 100 / stepProgress
            val dividedDuration = duration / barsCount
            while (isActive && progress < 100) {
                progress += stepProgress
                _selectedCoughsListLiveData.value?.playbackSounds?.getOrNull(position)
                    ?.getAsPlaybackContent()?.progress = progress
                _playbackUpdatePositionsLiveData.postValue(listOf(position))

                delay(dividedDuration.toLong())
            }
        }
    }

    /**
     * Builds one list item per slot of the range's sequence, with that slot's coughs, notes and
     * session line type.
     */
    private fun generateCoughListItems(
        absoluteMinDate: Long,
        soundDTOs: List<SoundDTO>,
        selectedDateRange: DateRangeDataModel,
        filteredSession: List<SessionEntity>,
        notes: List<NoteUIModel>,
    ): List<CoughListItem> {

        val listDateSequenceDataHelper = selectedDateRange.dateRangeType.toDateSequenceDataHelper(
            minDate = absoluteMinDate,
            startDate = selectedDateRange.startDate,
            endDate = selectedDateRange.endDate
        )

        // Sessions are first clamped to the range, so only the hours inside it produce session
        // entries.
        val cutSession = filteredSession.cutSessionsForSelectedDateRange(selectedDateRange)
        // Duplicate times from overlapping sessions are removed, and the list is sorted so the
        // neighbour checks in detectSessionLineType work.
        val sessionRangeTimeList = createSessionRangedList(cutSession)
            .distinct().sortedBy { it.hour }

        // A cough matches a slot from its start up to, but not including, its end. Notes match
        // with both ends inclusive, so a boundary note can appear in two adjacent rows.
        return listDateSequenceDataHelper.getDateSequenceValues().map {
            CoughListItem(
                time = it.startDate,
                coughs = soundDTOs.filter { soundDto ->
                    soundDto.timestamp >= it.startDate && soundDto.timestamp < it.endDate
                },
                sessions = emptyList(),
                type = selectedDateRange.toCoughListItemType(),
                sessionLineType = it.startDate.toLocalTime()
                    .detectSessionLineType(sessionRangeTimeList),
                notes = notes.filter { note ->
                    note.noteTimestamp >= it.startDate && note.noteTimestamp <= it.endDate
                },
                dateRange = it
            )
        }
    }

    /**
     * Adds one entry per hour of each session, keeping the start's minutes through withHour.
     * Example: a session from 10:15 to 12:40 gives 10:15, 11:15 and 12:15. A session inside one
     * hour adds only its start, and one whose last hour is below its start hour adds nothing.
     */
    private fun createSessionRangedList(filteredSessions: List<SessionEntity>): List<LocalTime> {
        val listWithRange = mutableListOf<LocalTime>()
        filteredSessions.forEach {
            val startTime = it.startTime.toLocalTime()
            val lastTime = it.lastHeartBeat.toLocalTime()
            if (
                lastTime.hour - startTime.hour == 0
            ) {
                listWithRange.add(startTime)
            } else {
                for (i in startTime.hour..lastTime.hour) {
                    listWithRange.add(startTime.withHour(i))
                }
            }
        }
        return listWithRange
    }


    /**
     * Classifies an entry by its hour gaps to its neighbours. Example: hours [8, 9, 10, 14] give 8
     * START, 9 MIDDLE, 10 FINISH, 14 QUICK.
     */
    private fun LocalTime.detectSessionLineType(sessionRangedList: List<LocalTime>): SessionLineType {
        val index = sessionRangedList.indexOf(this)
        if (index == -1) return SessionLineType.NONE
        val nextTimeValue = sessionRangedList.getOrNull(index + 1)
        // A first entry followed by a gap of more than one hour stands alone.
        if (nextTimeValue != null
            && index == 0
            && sessionRangedList.size > 1
            && nextTimeValue.hour - this.hour > 1
        ) {
            return SessionLineType.QUICK
        }

        if (index == 0 && sessionRangedList.size > 1) {
            return SessionLineType.START
        }

        if (index == 0 && sessionRangedList.size == 1) {
            return SessionLineType.QUICK
        }

        // index is at least 1 here, because every index 0 case has already returned.
        val prevHour = sessionRangedList[index - 1]
        val previousDifference = this.hour.minus(prevHour.hour)
        if (index == sessionRangedList.lastIndex && previousDifference > 1) {
            return SessionLineType.QUICK
        }

        if (index == sessionRangedList.lastIndex && previousDifference == 1) {
            return SessionLineType.FINISH
        }


        // The last entry gets here only when its hour equals the previous entry's hour, and the
        // result is NONE.
        val nextHour = sessionRangedList.getOrNull(index + 1) ?: return SessionLineType.NONE
        val nextDifference = nextHour.hour.minus(this.hour)
        if (previousDifference == 1 && nextDifference == 1) {
            return SessionLineType.MIDDLE
        }

        if (previousDifference > 1 && nextDifference == 1) {
            return SessionLineType.START
        }

        if (previousDifference > 1 && nextDifference > 1) {
            return SessionLineType.QUICK
        }

        if (previousDifference == 1 && nextDifference > 1) {
            return SessionLineType.FINISH
        }

        // Reached when an entry shares its hour with a neighbour, for example two sessions
        // starting at different minutes of the same hour.
        return SessionLineType.NONE
    }

    /**
     * Clamps the start time and the last heartbeat of every session to the selected date range.
     */
    private fun List<SessionEntity>.cutSessionsForSelectedDateRange(
        selectedDateRange: DateRangeDataModel
    ): List<SessionEntity> {
        return this.map { session ->
            var cutSession = session
            if (session.startTime < selectedDateRange.startDate) {
                cutSession = session.copy(startTime = selectedDateRange.startDate)
            }

            if (session.lastHeartBeat > selectedDateRange.endDate) {
                cutSession = cutSession.copy(lastHeartBeat = selectedDateRange.endDate)
            }
            cutSession
        }
    }

    /**
     * DAY ranges list hours, YEAR ranges list months, and every other range lists days.
     */
    private fun DateRangeDataModel.toCoughListItemType() = when (dateRangeType) {
        is DateRangeType.DAY -> CoughListItem.Type.HOUR
        is DateRangeType.YEAR -> CoughListItem.Type.MONTH
        else -> CoughListItem.Type.DAY
    }

    /**
     * Empties the chart notes and removes the line selection.
     */
    fun clearChartNotesData() {
        _chartNotesList.postValue(emptyList())
        _lineTimeRangeLiveData.postValue(null)
    }

    fun lineTimeRangeChanged(chartLineTimeRange: ChartLineTimeRange) {
        _lineTimeRangeLiveData.postValue(chartLineTimeRange)
    }

    /**
     * Takes notes in [start, end) of the chart line, sorts them by time and groups them by their
     * hour value; headers appear only outside DAY ranges.
     */
    internal fun loadChartNotesByTimeRange(chartLineTimeRange: ChartLineTimeRange): List<NoteViewItem> {

        val dateRangeDataModel = _dateRangeDataLiveData.value
        val dateRangeType = dateRangeDataModel?.dateRangeType ?: DateRangeType.DAY
        val isHeaderVisible = dateRangeType != DateRangeType.DAY

        val filteredNotes =
            (_notesData.value ?: emptyList()).filter {
                it.noteTimestamp in chartLineTimeRange.startDate until chartLineTimeRange.endDate
            }.sortedBy {
                it.noteTimestamp
            }

        val list = mutableListOf<NoteViewItem>().apply {
            filteredNotes.groupBy {
                it.noteTimestamp.hour.toLong()
            }.forEach { entry ->
                if (isHeaderVisible)
                    add(NoteViewItem.NoteHeader(entry.key))
                entry.value.forEach { add(NoteViewItem.NoteContent(it)) }
            }
        }
        return list
    }

    /**
     * Builds the time range from the selected chart line, or from the pending or selected list
     * range, and posts the chooser data; returns without posting when there is no range.
     */
    fun setTimeRange(isNeedSelectTime: Boolean, isChartView: Boolean) {
        val rangeTime = if (isChartView) {
            val lineTimeRange = _lineTimeRangeLiveData.value ?: return
            NoteTimeRange(
                notes = _chartNotesList.value?.filterIsInstance<NoteViewItem.NoteContent>()
                    ?.getAsNoteModel() ?: emptyList(),
                start = lineTimeRange.startDate,
                end = lineTimeRange.endDate
            )
        } else {
            val selectedRange = _selectedCreateNoteLiveData.value?.second
                ?: _selectedCoughsListLiveData.value?.dateRange ?: return

            NoteTimeRange(
                notes = _notesList.value?.filterIsInstance<NoteViewItem.NoteContent>()
                    ?.getAsNoteModel() ?: emptyList(),
                start = selectedRange.startDate,
                end = selectedRange.endDate
            )
        }

        _showNoteTimeChooserLiveData.postValue(
            createNoteSelectingTimeRange(isNeedSelectTime, rangeTime)
        )
    }

    /**
     * Splits the range with the DAY sequence helper and counts the notes in each slot, with both
     * ends inclusive.
     */
    private fun createNoteSelectingTimeRange(
        isNeedSelectTime: Boolean,
        noteTimeRange: NoteTimeRange
    ): Pair<Long, List<NoteTimeItem>> {

        val start = noteTimeRange.start
        val end = noteTimeRange.end
        val dateSequenceDataHelper = DateRangeType.DAY.toDateSequenceDataHelper(
            absoluteStartTrackingDate.value ?: -1, start, end
        )

        val notesTimeList =
            dateSequenceDataHelper.getDateSequenceValues().map { logEventDate ->
                val currentDateNotes =
                    noteTimeRange.notes.filter { it.noteTimestamp in logEventDate.startDate..logEventDate.endDate }

                NoteTimeItem(logEventDate, currentDateNotes.size)
            }

        // The preset time is used only when the user does not pick a time. Example: selectedHour
        // -1 gives hour 9 of start; otherwise the value is -1.
        val noteTime = if (!isNeedSelectTime) {
            if (selectedHour >= 0) {
                start.hoursOfDateToMillis(selectedHour)
            } else {
                start.hoursOfDateToMillis(DEFAULT_HOUR)
            }
        } else -1L

        return noteTime to notesTimeList
    }

    /**
     * Same flow as createNoteSelected, but the range is the selected chart line with the current
     * range type; it posts nothing while no line is selected.
     */
    fun createChartNoteSelected() {
        viewModelScope.launch {
            val timeRangeData =
                _lineTimeRangeLiveData.value ?: return@launch

            val dateRangeType = _dateRangeDataLiveData.value?.dateRangeType ?: DateRangeType.DAY

            val dateRange = DateRangeDataModel(
                dateRangeType = dateRangeType,
                startDate = timeRangeData.startDate,
                endDate = timeRangeData.endDate
            )

            val notes = _chartNotesList.value ?: emptyList()

            val startTime = timeRangeData.startDate

            val timeStamp = defineCreatingNoteTime(
                notes = notes,
                startDate = startTime,
                dateRange = dateRange,
                isChart = true
            )

            timeStamp?.let { updateNoteHour(timeStamp.hour) }

            _selectedCreateNoteLiveData.postValue(timeStamp to dateRange)
        }
    }

    /**
     * A DAY range returns startDate right away. Otherwise it returns the first hour from 0 to 23
     * that has no visible note. Example: visible notes in hours 0, 1 and 3 give hour 2 of
     * startDate.
     */
    private suspend fun defineCreatingNoteTime(
        notes: List<NoteViewItem>,
        startDate: Long,
        dateRange: DateRangeDataModel,
        isChart: Boolean
    ): Long? =
        withContext(Dispatchers.Default) {
            // Hidden notes that are waiting for deletion do not block their hour.
            val busyHours = notes.filterIsInstance<NoteViewItem.NoteContent>()
                .filter { it.isVisible }
                .map { it.note.noteTimestamp.hour }
            if (dateRange.dateRangeType == DateRangeType.DAY) {
                return@withContext startDate
            }
            for (hour in 0..23) {
                if (hour !in busyHours) {
                    return@withContext startDate.hoursOfDateToMillis(hour)
                }
            }
            // Every hour already has a note; the chart falls back to the start of the range
            if (isChart) startDate else null
        }

    // We do not allow more than five records per hour
    // We do not allow more than 120 records per 24 hours
    private fun checkIsLimitReached(dateRangeType: DateRangeType, notesSize: Int) =
        if (dateRangeType is DateRangeType.DAY) {
            // DAY ranges use the hourly cap, so 5 items already reach it; other ranges reach it at
            // 120.
            notesSize >= HOUR_MAX_NOTES
        } else {
            notesSize >= DAY_MAX_NOTES
        }

    fun clearCreateNoteListData() {
        // Posting null makes defineTimeStamp and setTimeRange fall back to the selected list row.
        _selectedCreateNoteLiveData.postValue(null)
    }

    private fun getNotesEventScreen(isChartView: Boolean): AnalyticEvent.Notes.Screen {
        return if (isChartView) {
            AnalyticEvent.Notes.Screen.CoughChart
        } else {
            AnalyticEvent.Notes.Screen.CoughList
        }
    }

    companion object {
        /**
         * Undo window before a hidden note or cough is really removed; the removal helpers in this
         * package use it too.
         */
        const val REMOVE_ITEM_DELAY = 3500L
        val TAG: String = HomeViewModel::class.java.name
        private const val RATE_APP_COUGHS_COUNT = 10
        const val LAUNCH_COUNT_DIVIDER = 3
        private const val RATE_APP_DIALOG_DELAY = 10000L

        private const val DAY_MAX_NOTES = 120
        private const val HOUR_MAX_NOTES = 5

        private const val DEFAULT_HOUR = 9

    }
}
