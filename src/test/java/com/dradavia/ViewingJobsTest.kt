/*
 * Checks what a signed-in user sees: home's chart, counters, list and date ranges, cough playback
 * and labelling, notes, the cough map and the hidden diagnosis screen. Each test writes coughs,
 * sessions, notes or locations relative to dayStart into the test Firestore before launching
 * MainActivity, then waits on views. waitFor advances the main looper's clock by 20 ms per check,
 * so layouts, animations and posted delays make progress while it polls. waitForValue turns a
 * failed wait into an assertion showing the last value seen. The recorder source set by the
 * diagnosis test is cleared after every test.
 */
package com.dradavia

import android.Manifest
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.presentation.compound.fastdateswitcher.FastDateSwitcherAdapter
import com.dradavia.presentation.compound.newchart.data.CoughsChartEntry
import com.dradavia.presentation.main.MainActivity
import com.dradavia.presentation.main.fragments.home.labelinglist.CoughListItem
import com.dradavia.presentation.main.fragments.home.labelinglist.adapter.CoughsListAdapter
import com.dradavia.util.TimeFormatter
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Jobs 13–17: home chart and list, playback, labels, notes, cough map. */
@RunWith(RobolectricTestRunner::class)
class ViewingJobsTest : AppTestBase() {

    private val uid = "u1"
    /**
     * Rebuilt on each access; reads through it go to the same user document that readyUser writes.
     */
    private val user get() = FirebaseFirestore.getInstance().collection("user_sounds").document(uid)
    /**
     * One hour in milliseconds; list slots and seeded timestamps are measured in it.
     */
    private val hour = 3_600_000L
    /**
     * Today's local midnight in the default time zone, computed when the test instance is built,
     * before any test changes the zone.
     */
    private val dayStart = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** A signed-in, agreed, calibrated user with the microphone granted, as the app stores them. */
    private fun readyUser() {
        // Also marks first launch and the rate prompt as done, so the launch goes straight to
        // home.
        signIn(uid)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("Logged", true)
            .putBoolean("key_sp_is_agreement_complete", true)
            .putBoolean("key_sp_is_calibration_complete", true)
            .putBoolean("key_sp_first_launch", false)
            .putBoolean("key_sp_is_rate_app_showed", true)
            .commit()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        user.set(mapOf("calibration_completed" to true, "research_permission_granted" to true, "locale_language" to "en"))
    }

    /**
     * url_peak defaults to a path with no file behind it; the playback test passes a path it has
     * written.
     */
    private fun cough(id: String, at: Long, urlPeak: String = "samples/$uid/$id.wav") =
        user.collection("sounds").document(id).set(mapOf("timestamp" to at, "is_cough" to true, "url_peak" to urlPeak))

    /**
     * note_type is stored as an upper-case name such as FOOD, OTHER or MEDICATION.
     */
    private fun note(id: String, at: Long, message: String, type: String = "OTHER") =
        user.collection("user_notes").document(id).set(mapOf("note_message" to message, "note_type" to type, "note_timestamp" to at))

    /**
     * "sounds/c1" splits at the first slash into the collection "sounds" and the document "c1".
     * The result is read directly, without waiting on the task.
     */
    private fun doc(path: String) = FirebaseFirestore.getInstance().collection("user_sounds").document(uid).collection(path.substringBefore('/'))
        .document(path.substringAfter('/')).get().result

    /** Runs the main looper with its clock moving, so layout passes and posted delays run. */
    private fun settle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each poll advances 20 ms of looper time before checking.
     */
    private fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) = waitUntil(timeoutMs) { settle(20); condition() }

    /** Waits until [actual] gives [expected], failing with the last value seen. */
    private fun <T> waitForValue(expected: T, timeoutMs: Long = 10_000, actual: () -> T) {
        // Holds the most recent read so a failed wait can report it.
        var last: T? = null
        try {
            waitFor(timeoutMs) { actual().also { last = it } == expected }
        } catch (e: IllegalStateException) {
            // Reached only when the wait throws; comparing against the last value read makes the
            // failure show what was there instead.
            assertEquals(expected, last)
        }
    }

    /**
     * findViewById is not null-checked, so a missing view fails the test at this point.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads every entry of the chart's first data set. The data!! fails if the chart has none.
     */
    private fun MainActivity.chartEntries(): List<CoughsChartEntry> =
        findViewById<LineChart>(R.id.lcDateChart).data!!.dataSets[0].let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) as CoughsChartEntry } }

    /**
     * The tab indexes used below are 0 for a single day, 1 for a range listed day by day, 3 for a
     * range of 12 chart entries, and 4 for manual start and end dates.
     */
    private fun MainActivity.selectRangeTab(index: Int) {
        findViewById<View>(R.id.ivHomeFragmentPickDate).performClick()
        findViewById<TabLayout>(R.id.tbDateRange).getTabAt(index)!!.select()
        settle()
    }

    /**
     * The adapter's currentList, the items the list is showing.
     */
    private fun MainActivity.listItems(): List<CoughListItem> =
        (findViewById<RecyclerView>(R.id.rvHomeListFragment).adapter as CoughsListAdapter).currentList

    /**
     * Scrolls and lets layout run so the holder is bound; the !! fails if the position was not
     * laid out.
     */
    private fun RecyclerView.itemAt(position: Int): View {
        scrollToPosition(position)
        settle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun MainActivity.showList() {
        findViewById<SwitchCompat>(R.id.swHomeFragment).isChecked = true
        // The switch shows home's list; waits until it has items.
        waitFor { findViewById<RecyclerView>(R.id.rvHomeListFragment)?.adapter?.itemCount ?: 0 > 0 }
    }

    /** Opens the playback sheet of the list slot that holds [at]. */
    private fun MainActivity.openSlot(at: Long) {
        // Picks the slot that contains a cough at exactly at, or else the hour slot whose hour
        // covers it, because && binds tighter than ||. If nothing matches, position is −1 and
        // itemAt fails.
        val position = listItems().indexOfFirst { it.coughs.any { c -> c.timestamp == at } || it.time <= at && at < it.time + hour && it.type == CoughListItem.Type.HOUR }
        findViewById<RecyclerView>(R.id.rvHomeListFragment).itemAt(position).performClick()
        settle()
    }

    /** Home's list, with the playback sheet of the slot holding [at] open on its notes tab. */
    private fun openNotesOf(at: Long): MainActivity = launch().get().apply {
        homeReady()
        showList()
        openSlot(at)
        // Tab 1 of the playback sheet holds the notes.
        findViewById<TabLayout>(R.id.tbCoughsNotesFragmentTabs).getTabAt(1)!!.select()
        settle()
    }

    /** Taps "+" and waits for the note sheet to open. */
    private fun MainActivity.openCreateNote() {
        findViewById<View>(R.id.mpCreateNote).performClick()
        // The create-note form is a bottom sheet; inputs are only set once it is fully expanded.
        waitFor { BottomSheetBehavior.from(findViewById<View>(R.id.flBsbFragmentHomeCreateNote)).state == BottomSheetBehavior.STATE_EXPANDED }
    }

    /**
     * Moves the home fast date switcher [by] pages once it has settled: its day list from [firstCough] (the tracking
     * start) is in place and scrolled to the selected page holding [shown]. A new list is diffed off the main thread and
     * the selection it makes is kept from the view model, so a page chosen before that would be taken back.
     */
    private fun MainActivity.fastSwitch(firstCough: Long, shown: Long, by: Int) {
        val pager = findViewById<ViewPager2>(R.id.vpFastDateSwitcher)
        waitFor {
            val pages = (pager.adapter as FastDateSwitcherAdapter).currentList
            // Three conditions must hold: the first page's range covers firstCough; the current
            // page is selected, is a day range and covers shown; and the pager's first child has
            // no layout pending.
            pages.firstOrNull()?.data?.let { firstCough in it.startDate..it.endDate } == true &&
                pages.getOrNull(pager.currentItem)?.takeIf { it.isSelected }?.data
                    ?.let { it.dateRangeType == DateRangeType.DAY && shown in it.startDate..it.endDate } == true &&
                !pager.getChildAt(0).isLayoutRequested
        }
        // false moves without animation, so the new page is selected immediately.
        pager.setCurrentItem(pager.currentItem + by, false)
    }

    private fun MainActivity.homeReady() {
        // Home counts as ready only once the chart has data, since chartEntries reads that data
        // without checking.
        waitFor { destination() == R.id.homeFragment && findViewById<LineChart>(R.id.lcDateChart)?.data != null }
    }

    @Test
    fun homeChartCountsCoughsSessionsAndNotesPerRange() {
        readyUser()
        // c1 at 00:01, c2 at 00:02, c3 at 01:30, and "old" at 22:00 the day before.
        cough("c1", dayStart + 60_000)
        cough("c2", dayStart + 120_000)
        cough("c3", dayStart + hour + 30 * 60_000)
        cough("old", dayStart - 2 * hour)
        // A session from midnight to a heartbeat two hours later, which the hours counter shows as
        // 2:00.
        user.collection("sessions").document("s1").set(mapOf("recording_start_time" to dayStart, "latest_heartbeat_time" to dayStart + 2 * hour))
        note("n1", dayStart + 30 * 60_000, "Tea", "FOOD")
        val activity = launch().get()
        activity.homeReady()

        // Today's range counts c1, c2 and c3 but not "old", which falls on the previous day.
        waitForValue("3") { activity.text(R.id.tvCoughCounterCoughs) }
        assertEquals(TimeFormatter.format(2, 0), activity.text(R.id.tvCoughCounterHours))
        waitFor { activity.chartEntries().any { it.isNoteExist } }
        val day = activity.chartEntries()
        // The entries add up to three coughs.
        assertEquals(3f, day.sumOf { it.y.toDouble() }.toFloat())
        // The first entry holds c1 and c2, and its note mark comes from the 00:30 note; c3 at
        // 01:30 lands in a later entry.
        assertEquals(2f, day[0].y)
        assertTrue(day[0].isNoteExist)

        activity.selectRangeTab(3)
        // "old" falls in the previous year only when today is the first of January. Then the year
        // range counts 3 instead of 4.
        val sameYear = Calendar.getInstance().apply { timeInMillis = dayStart - 2 * hour }.get(Calendar.YEAR) ==
            Calendar.getInstance().get(Calendar.YEAR)
        waitForValue(if (sameYear) "4" else "3") { activity.text(R.id.tvCoughCounterCoughs) }
        // One chart entry per month.
        assertEquals(12, activity.chartEntries().size)

        activity.selectRangeTab(0)
        waitForValue("3") { activity.text(R.id.tvCoughCounterCoughs) }

        // Tracking started with "old", so the switcher's days begin there; one page back from
        // today is yesterday, which holds "old" alone.
        activity.fastSwitch(dayStart - 2 * hour, dayStart, -1)
        waitForValue("1") { activity.text(R.id.tvCoughCounterCoughs) }
        waitForValue(1f) { activity.chartEntries().sumOf { it.y.toDouble() }.toFloat() }
        // From yesterday's page, one step forward returns to today and its three coughs.
        activity.fastSwitch(dayStart - 2 * hour, dayStart - 2 * hour, 1)
        waitForValue("3") { activity.text(R.id.tvCoughCounterCoughs) }
    }

    @Test
    fun dateRangeEdgesAndGroupingByTime() {
        readyUser()
        // One millisecond before midnight, which must fall outside today.
        cough("before", dayStart - 1)
        cough("start", dayStart)
        cough("early", dayStart + 60_000)
        cough("noon", dayStart + 12 * hour + 60_000)
        // The next midnight, which must also fall outside today; only start, early and noon count.
        cough("next", dayStart + 24 * hour)
        val activity = launch().get()
        activity.homeReady()
        waitForValue("3") { activity.text(R.id.tvCoughCounterCoughs) }

        activity.showList()
        val hours = activity.listItems()
        // One slot per hour of the day, with empty hours included.
        assertEquals(24, hours.size)
        assertTrue(hours.all { it.type == CoughListItem.Type.HOUR })
        // The midnight hour holds both start, exactly at 00:00, and early at 00:01.
        assertEquals(listOf("early", "start"), hours.first { it.time == dayStart }.coughs.map { it.soundId }.sorted())
        assertEquals(listOf("noon"), hours.first { it.time == dayStart + 12 * hour }.coughs.map { it.soundId })

        activity.selectRangeTab(1)
        waitFor { activity.listItems().all { it.type == CoughListItem.Type.DAY } }
        // In day slots, today's item gathers start, early and noon.
        assertEquals(listOf("early", "noon", "start"), activity.listItems().first { it.time == dayStart }.coughs.map { it.soundId }.sorted())
    }

    @Test
    fun customRangeStartsOnThePickedDayWestOfUtc() {
        val zone = TimeZone.getDefault()
        // A zone west of UTC, where a day's UTC midnight is still the previous evening locally.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            readyUser()
            cough("c1", System.currentTimeMillis() - 60_000)
            val activity = launch().get()
            activity.homeReady()
            activity.selectRangeTab(4)
            activity.findViewById<View>(R.id.tvManualDatePickerStartDateLabel).performClick()
            settle()
            // The picker's days are UTC midnights: tap today's date in its month grid, then OK.
            val today = Calendar.getInstance()
            // The UTC midnight of today's local date, the value the picker's grid cells hold for
            // today.
            val utcToday = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                clear(); set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
            }.timeInMillis
            val root = (activity.supportFragmentManager.findFragmentByTag(MaterialDatePicker::class.java.name) as DialogFragment).dialog!!.window!!.decorView
            // Lists a view and all its descendants depth-first.
            fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
            // The picker can show several month grids, so it takes the one whose items include
            // today.
            val grid = root.all().filterIsInstance<GridView>().first { g -> (0 until g.count).any { g.adapter.getItem(it) == utcToday } }
            val day = (0 until grid.count).first { grid.adapter.getItem(it) == utcToday }
            // getChildAt takes an index among visible children, so the adapter position is offset
            // by the first visible one.
            grid.performItemClick(grid.getChildAt(day - grid.firstVisiblePosition), day, grid.adapter.getItemId(day))
            root.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            settle()
            // In New York a day's UTC midnight reads as 19:00 or 20:00 on the previous day; the
            // label has to show today's local date anyway.
            assertEquals(SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(today.time), activity.text(R.id.tvManualDatePickerStartDate))
        } finally {
            // The default zone is process-wide, so it is restored even if the test fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun listSlotPlaysCoughAndMarksItListened() {
        readyUser()
        val path = "samples/$uid/c1.wav"
        // Writes the sample where the app's storage reads from, at the same path the cough's
        // url_peak names.
        val file = File(FirebaseStorage.storageDir, path).apply { parentFile!!.mkdirs(); writeBytes(wav()) }
        // Registers a 200 ms duration with no preparation delay for this file's URI with
        // ShadowMediaPlayer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()), ShadowMediaPlayer.MediaInfo(200, 0))
        cough("c1", dayStart + 60_000, path)
        val activity = launch().get()
        activity.homeReady()
        activity.showList()

        activity.openSlot(dayStart + 60_000)
        val playback = activity.findViewById<RecyclerView>(R.id.rvPlaybackList)
        waitFor { playback.adapter?.itemCount ?: 0 > 0 }
        // Skips rows that have no play button.
        val position = (0 until playback.adapter!!.itemCount).first { playback.itemAt(it).findViewById<View>(R.id.btnItemCoughPlaybackPlayPause) != null }
        playback.itemAt(position).findViewById<View>(R.id.btnItemCoughPlaybackPlayPause).performClick()

        // Firestore reads a dotted name as a field path, so this reads listened inside the
        // self_annotation map.
        waitForValue(true) { doc("sounds/c1")["self_annotation.listened"] }
    }

    @Test
    fun labelNotACoughIsWrittenAfterUndoWindowAndUndoWritesNothing() {
        readyUser()
        cough("c1", dayStart + 60_000)
        cough("c2", dayStart + 120_000)
        val activity = launch().get()
        activity.homeReady()
        activity.showList()
        activity.openSlot(dayStart + 60_000)
        val playback = activity.findViewById<RecyclerView>(R.id.rvPlaybackList)
        waitFor { playback.adapter?.itemCount ?: 0 > 1 }
        // Positions of the cough rows; which one holds c1 and which c2 is not fixed, so the checks
        // below count across both.
        val rows = (0 until playback.adapter!!.itemCount).filter { playback.itemAt(it).findViewById<View>(R.id.tvItemCoughPlaybackNotACough) != null }

        // Labels the first row "not a cough".
        playback.itemAt(rows[0]).findViewById<View>(R.id.tvItemCoughPlaybackNotACough).performClick()
        settle()
        val undone = rows[1]
        playback.itemAt(undone).findViewById<View>(R.id.tvItemCoughPlaybackNotMyCough).performClick()
        settle()
        // The snackbar's action undoes the latest label, "not my cough", on the second row.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()

        val labelled = listOf("c1", "c2")
        // Waits for the first label's write, which only happens after its undo window.
        waitFor { labelled.any { doc("sounds/$it")["self_annotation.is_cough"] == false } }
        // A further real second plus looper time lets any write from the undone label appear if
        // one had been made.
        Thread.sleep(1_000)
        settle()
        assertEquals(1, labelled.count { doc("sounds/$it")["self_annotation.is_cough"] == false })
        // The undone "not my cough" label was never written, on either cough.
        assertTrue(labelled.none { doc("sounds/$it")["self_annotation.is_my_cough"] != null })

        // The labelled cough leaves its slot; the one whose label was undone stays.
        val kept = labelled.filter { doc("sounds/$it")["self_annotation.is_cough"] != false }
        // Only that cough stays in the midnight slot.
        waitForValue(kept) { activity.listItems().first { it.time == dayStart }.coughs.map { it.soundId } }
    }

    @Test
    fun notesAreCreatedEditedAndDeletedWithUndo() {
        readyUser()
        cough("c1", dayStart + 60_000)
        val activity = openNotesOf(dayStart + 60_000)
        activity.openCreateNote()
        activity.findViewById<TextInputEditText>(R.id.etUserNote).setText("Took syrup")
        // The medication chip is stored as the note type MEDICATION.
        activity.findViewById<ChipGroup>(R.id.chipGroup).check(R.id.chipNoteMedication)
        activity.findViewById<View>(R.id.tvCreateNoteBtn).performClick()
        val notes = user.collection("user_notes")
        waitForValue(1) { notes.get().result.size() }
        val created = notes.get().result.documents[0]
        assertEquals("Took syrup", created.getString("note_message"))
        assertEquals("MEDICATION", created.getString("note_type"))
        // The note is dated within the hour slot whose sheet is open, 00:00 to 01:00.
        assertTrue(created.getLong("note_timestamp")!! in dayStart until dayStart + hour)

        val list = activity.findViewById<RecyclerView>(R.id.rvNotesList)
        waitFor { list.adapter?.itemCount ?: 0 > 0 }
        // The first row with an edit button.
        val row = (0 until list.adapter!!.itemCount).first { list.itemAt(it).findViewById<View>(R.id.ivEditNoteBtn) != null }
        list.itemAt(row).findViewById<View>(R.id.ivEditNoteBtn).performClick()
        // Editing prefills the form with the stored text.
        waitForValue("Took syrup") { activity.findViewById<TextInputEditText>(R.id.etUserNote).text.toString() }
        activity.findViewById<TextInputEditText>(R.id.etUserNote).setText("Took two spoons")
        activity.findViewById<View>(R.id.tvCreateNoteBtn).performClick()
        waitFor { doc("user_notes/${created.id}").getString("note_message") == "Took two spoons" }

        // Removes the note, then the snackbar action undoes the removal.
        list.itemAt(row).findViewById<View>(R.id.ivRemoveNoteBtn).performClick()
        settle()
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        // Real time and looper time both pass, and the note must still exist after that.
        Thread.sleep(4_000)
        settle()
        assertTrue(doc("user_notes/${created.id}").exists())

        // A removal without undo deletes the document.
        list.itemAt(row).findViewById<View>(R.id.ivRemoveNoteBtn).performClick()
        waitFor { !doc("user_notes/${created.id}").exists() }
    }

    @Test
    fun noteTextMustHoldOneTo280Characters() {
        readyUser()
        cough("c1", dayStart + 60_000)
        val activity = openNotesOf(dayStart + 60_000)
        activity.openCreateNote()
        val text = activity.findViewById<TextInputEditText>(R.id.etUserNote)
        val button = activity.findViewById<View>(R.id.tvCreateNoteBtn)

        // The limits are inclusive: 1 and 280 characters enable the button, while 0 and 281
        // disable it.
        text.setText("a")
        assertTrue(button.isEnabled)
        text.setText("")
        assertFalse(button.isEnabled)
        text.setText("a".repeat(280))
        assertTrue(button.isEnabled)
        text.setText("a".repeat(281))
        assertFalse(button.isEnabled)
    }

    @Test
    fun fifthNoteInAnHourHidesTheAddButton() {
        readyUser()
        cough("c1", dayStart + 60_000)
        (1..4).forEach { note("n$it", dayStart + it * 60_000, "note $it") }
        // Four notes already share the 00:00 hour, so the add button is still visible.
        val activity = openNotesOf(dayStart + 60_000)
        waitFor { activity.findViewById<View>(R.id.flAddBtnBackground).visibility == View.VISIBLE }

        activity.openCreateNote()
        activity.findViewById<TextInputEditText>(R.id.etUserNote).setText("fifth")
        activity.findViewById<View>(R.id.tvCreateNoteBtn).performClick()
        // Saving the fifth note in the hour hides the add button.
        waitFor { activity.findViewById<View>(R.id.flAddBtnBackground).visibility != View.VISIBLE }
        waitFor { user.collection("user_notes").get().result.size() == 5 }
    }

    @Test
    fun coughMapShowsCoughsWithALocationNearTheirTime() {
        readyUser()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Coughs at 01:00, at 05:00, and at 22:00 the day before.
        cough("near", dayStart + 60 * 60_000)
        cough("far", dayStart + 5 * hour)
        cough("yesterday", dayStart - 2 * hour)
        val locations = FirebaseFirestore.getInstance().collection("location_data")
        // 20 minutes after "near", for this user; its marker is expected.
        locations.document("l1").set(mapOf("uid" to uid, "timestamp" to dayStart + 80 * 60_000, "location_center" to GeoPoint(52.5, 13.4)))
        // 40 minutes after "far"; no marker is expected, so the accepted gap lies between 20 and
        // 40 minutes.
        locations.document("l2").set(mapOf("uid" to uid, "timestamp" to dayStart + 5 * hour + 40 * 60_000, "location_center" to GeoPoint(48.1, 11.6)))
        // Another user's location at the same time as "far", which must not appear.
        locations.document("l3").set(mapOf("uid" to "other", "timestamp" to dayStart + 5 * hour, "location_center" to GeoPoint(40.0, 3.0)))
        // One minute after "yesterday"; it shows once the switcher moves back a day.
        locations.document("l4").set(mapOf("uid" to uid, "timestamp" to dayStart - 2 * hour + 60_000, "location_center" to GeoPoint(50.0, 8.0)))
        val activity = launch().get()
        activity.homeReady()

        activity.findViewById<View>(R.id.ivHomeFragmentProfile).performClick()
        settle()
        activity.findViewById<View>(R.id.tvSettingsFragmentCoughsMap).performClick()
        waitFor { activity.destination() == R.id.coughMapFragment }
        val mapFragment = currentFragment(activity).childFragmentManager.findFragmentById(R.id.fcvFragmentCoughMapMap) as SupportMapFragment
        var map: GoogleMap? = null
        // The callback hands over the map so its markers can be read.
        mapFragment.getMapAsync { map = it }
        waitFor { map?.markers?.isNotEmpty() == true }
        // Today's only marker is the one next to "near".
        assertEquals(listOf(52.5 to 13.4), map!!.markers.map { it.position.latitude to it.position.longitude })

        activity.findViewById<ViewPager2>(R.id.vpFastDateSwitcher).apply { setCurrentItem(currentItem - 1, false) }
        // One page back, yesterday's single marker replaces today's.
        waitFor { map!!.markers.map { it.position.latitude } == listOf(50.0) }
    }

    @Test
    fun hiddenDiagnosisRecordsUploadsAndListsTheAnswer() {
        readyUser()
        // Feeds a loud burst every five seconds for the diagnosis recording.
        ShadowAudioRecord.setSource(Coughing())
        val activity = launch().get()
        activity.homeReady()
        activity.findViewById<View>(R.id.ivHomeFragmentProfile).performClick()
        waitFor { activity.destination() == R.id.settingsFragment }

        val version = activity.findViewById<View>(R.id.llSettingsFragmentVersionContainer)
        // Three ACTION_DOWN touches on the version row open the hidden diagnosis screen.
        repeat(3) {
            val time = SystemClock.uptimeMillis()
            // The arguments are down time, event time, action, x, y and meta state.
            version.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        }
        waitFor { activity.destination() == R.id.diagnosisInfoFragment }
        activity.findViewById<View>(R.id.mbDiagnosisInfoFragmentStart).performClick()
        waitFor { activity.destination() == R.id.diagnosisFragment }

        val answers = activity.findViewById<RecyclerView>(R.id.rvDiagnosisFragmentDone)
        val error = activity.findViewById<TextView>(R.id.tvDiagnosisFragmentErrorMessage)
        // Waits up to a minute for an answer row or a visible error.
        waitFor(60_000) { answers.adapter?.itemCount ?: 0 > 0 || error.isShown }
        // If the error is showing, this fails and prints its text; otherwise it compares two empty
        // strings.
        assertEquals("", if (error.isShown) error.text.toString() else "")
        val titles = (0 until answers.adapter!!.itemCount).map { answers.itemAt(it).findViewById<TextView>(R.id.tvDiagnosisItemTitle).text.toString() }
        assertEquals(listOf("Cough frequency", "Cough duration"), titles)
        // Exactly one recording file is uploaded under diagnostics/<uid>.
        assertEquals(1, File(FirebaseStorage.storageDir, "diagnostics/$uid").listFiles().orEmpty().size)
    }

    @After
    fun clearRecorderSource() = ShadowAudioRecord.clearSource()

    /** 44.1 kHz 16-bit mono recorder input: a quiet hum with a loud 0.5 s burst two seconds into every five. */
    private class Coughing : ShadowAudioRecord.AudioRecordSource {
        // Runs on across reads, so the bursts keep their five-second rhythm from one call to the
        // next.
        private var sample = 0L

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            // A 5 ms pause per read stops the recorder thread from spinning.
            Thread.sleep(5)
            for (i in 0 until sizeInBytes / 2) {
                val t = sample++
                val burst = (t % (RATE * 5)) in (RATE * 2) until (RATE * 5 / 2)
                // A 440 Hz tone at amplitude 20,000 during the burst; otherwise a 200 Hz hum at
                // amplitude 30.
                val v = (if (burst) 20000 * sin(2 * PI * 440 * t / RATE) else 30 * sin(2 * PI * 200 * t / RATE)).toInt()
                // Low byte first. For a negative v, shr keeps the sign bits and the mask takes the
                // high byte's two's-complement bits.
                audioData[offsetInBytes + 2 * i] = (v and 0xff).toByte()
                audioData[offsetInBytes + 2 * i + 1] = (v shr 8 and 0xff).toByte()
            }
            // Always fills the whole request.
            return sizeInBytes
        }

        private companion object {
            const val RATE = 44100L
        }
    }

    private fun currentFragment(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fMainActivityNavHost)!!.childFragmentManager.primaryNavigationFragment!!

    /** A short silent 16 kHz mono WAV. */
    private fun wav(samples: Int = 1600): ByteArray {
        // 1600 samples at 16 kHz make 0.1 s; ByteBuffer.allocate zeroes them, so the sound is
        // silent.
        val data = samples * 2
        // The standard 44-byte RIFF/WAVE header, followed by the samples.
        return java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size excludes the first 8 bytes: 36 + data equals 44 + data − 8.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            // In order: format chunk size 16, PCM format 1, one channel, a 16,000 Hz sample rate,
            // 32,000 bytes per second (16,000 × 2), block align 2, and 16 bits per sample.
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(16000); putInt(32000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array()
    }
}
