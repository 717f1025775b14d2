/*
 * A compound LinearLayout that lets the user choose a start day and an end day with Material date
 * pickers and hands the pair to a listener. Both values start as today's start and end edges.
 * Tapping a label opens a picker bounded by minDate and the current moment. The chosen day goes
 * through setTimeToStartEdge or setTimeToEndEdge before updateUI redraws both text fields. One
 * lazily built Calendar is shared by init, clearSelection and both label handlers, so each handler
 * resets it to now before using it. The OK button passes the current pair on.
 */
package com.dradavia.presentation.compound.daterangeselector.pickers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.dradavia.R
import com.dradavia.util.datetime.debugSDF
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.now
import com.dradavia.util.extension.resetToNow
import com.dradavia.util.extension.setTimeToEndEdge
import com.dradavia.util.extension.setTimeToStartEdge
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ManualDatePicker @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attributeSet, style) {

    /**
     * Lower bound for both pickers. It is read at click time, so a value set after construction
     * applies to the next picker opened; the default 0L leaves the start at the epoch.
     */
    var minDate: Long = 0L
    var onManualDateSelectedListener: OnManualDateSelectedListener? = null

    private val sdf by lazy {
        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    }

    /**
     * Shared scratch calendar that every caller mutates in place; its time is only meaningful
     * right after the caller sets it.
     */
    private val calendar: Calendar by lazy {
        now()
    }

    private var selectedStartDate: Long = 0L
    private var selectedEndDate: Long = 0L


    init {

        // The dates must be filled before updateUI formats them, so this block runs before
        // inflation and the first redraw.
        with(calendar) {
            setTimeToStartEdge()
            selectedStartDate = timeInMillis

            setTimeToEndEdge()
            selectedEndDate = timeInMillis
        }

        // Inflating with this as root attaches the views; before this, findViewById returns null
        // and the safe calls in setListeners and updateUI would do nothing.
        LayoutInflater.from(context).inflate(R.layout.layout_manual_date_picker, this)
        setListeners()
        updateUI()
    }

    internal fun setSelectedStartDate(newDate: Long) {
        selectedStartDate = newDate
        updateUI()
    }

    internal fun setSelectedEndDate(newDate: Long) {
        selectedEndDate = newDate
        updateUI()
    }

    /**
     * Restores today's start and end edges. Each setter redraws, so updateUI runs twice.
     */
    fun clearSelection() {
        with(calendar) {
            resetToNow()


            setTimeToStartEdge()
            setSelectedStartDate(timeInMillis)

            setTimeToEndEdge()
            setSelectedEndDate(timeInMillis)
        }
    }

    private fun setListeners() {
        findViewById<TextView>(R.id.tvManualDatePickerStartDateLabel)
            ?.setOnClickListener {
                with(calendar) {
                    // Resetting makes the picker's maxDate the current moment rather than whatever
                    // the calendar last held from an earlier pick.
                    resetToNow()
                    openDatePicker(minDate, timeInMillis) {
                        // The value is already local midnight from openDatePicker; the edge call
                        // then sets the time of day for the stored start.
                        timeInMillis = it
                        setTimeToStartEdge()
                        setSelectedStartDate(timeInMillis)
                    }
                }
            }
        findViewById<TextView>(R.id.tvManualDatePickerEndDateLabel)
            ?.setOnClickListener {
                with(calendar) {
                    resetToNow()
                    openDatePicker(minDate, timeInMillis) {
                        timeInMillis = it
                        setTimeToEndEdge()
                        setSelectedEndDate(timeInMillis)
                    }
                }
            }
        findViewById<MaterialButton>(R.id.btnManualDatePickerOk)
            ?.setOnClickListener {
                onManualDateSelectedListener?.onManualDateSelected(
                    manualStartDate = selectedStartDate,
                    manualEndDate = selectedEndDate
                )
                // Logs only after the listener has been called, and logs even when no listener is
                // set.
                logd(
                    "manualStartDate = ${debugSDF.format(selectedStartDate)}, " +
                            "manualEndDate = ${debugSDF.format(selectedEndDate)}"
                )
            }
    }

    private fun updateUI() {
        findViewById<TextView>(R.id.tvManualDatePickerStartDate)?.text =
            sdf.format(selectedStartDate)
        findViewById<TextView>(R.id.tvManualDatePickerEndDate)?.text = sdf.format(selectedEndDate)
    }

    /**
     * Builds a single-date picker limited to minDate..maxDate and calls onDateSelected with the
     * local-midnight millis of the confirmed day.
     */
    internal fun openDatePicker(minDate: Long, maxDate: Long, onDateSelected: (Long) -> Unit) {

        logd("DEBUG_TAG", "ManualDatePicker minDate = $minDate, maxDate = $maxDate")
        // One day earlier so that the min date itself stays selectable
        val minDatePreviousDayDate = minDate - TimeUnit.DAYS.toMillis(1)
        logd(
            "DEBUG_TAG",
            "ManualDatePicker minDatePreviousDayDate = $minDatePreviousDayDate"
        )
        // Example: with minDate = 172,800,000 (two days), the forward point is 86,400,000, so the
        // day at 172,800,000 itself still passes.
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setStart(minDate)
                        .setEnd(maxDate)
                        .setValidator(
                            CompositeDateValidator.allOf(
                                listOf(
                                    DateValidatorPointForward.from(minDatePreviousDayDate),
                                    // The picker's days are UTC midnights, so the local max
                                    // moment is read as the same wall-clock time in UTC.
                                    DateValidatorPointBackward.before(maxDate + TimeZone.getDefault().getOffset(maxDate))
                                )
                            )
                        )
                        .build()
                ).build()

        // A null selection counts as 0L. The picker's UTC midnight is passed on as the local
        // midnight of the same date.
        datePicker.addOnPositiveButtonClickListener { day ->
            (day ?: 0L).let { onDateSelected(it - TimeZone.getDefault().getOffset(it)) }
            // Dismissed after the callback, so the new date is stored and drawn before the dialog
            // closes.
            datePicker.dismiss()
        }

        (context as? AppCompatActivity)?.run {
            // If the context is not an AppCompatActivity, for instance a wrapped context, no
            // picker is shown and no callback fires.
            datePicker.show(supportFragmentManager, MaterialDatePicker::class.java.name)
        }
    }

    /**
     * Receives the pair stored when OK is pressed, both as epoch millis.
     */
    interface OnManualDateSelectedListener {
        fun onManualDateSelected(manualStartDate: Long, manualEndDate: Long)
    }
}
