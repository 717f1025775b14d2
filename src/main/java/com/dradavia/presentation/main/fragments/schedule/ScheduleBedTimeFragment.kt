/*
 * Lets the user pick a bed time as the first step of the schedule flow, storing it through a
 * BedTimeHandler. initView first fills the TimePicker with the saved hour and minute, then wires
 * the two buttons. Next writes the picker's hour and minute to the same handler and then opens the
 * wake-up screen. Later goes home without saving anything.
 */
package com.dradavia.presentation.main.fragments.schedule

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.presentation.compound.TimePicker
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.setTextPartColor

class ScheduleBedTimeFragment : BaseDaggerFragment(R.layout.schedule_bed_time_fragment) {

    /**
     * Created on first access, which is setSelectedTime during initViews; the Next click reuses
     * that same instance.
     */
    private val timeHandler by lazy { IPreferences.TimeHandler.BedTimeHandler(sp) }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        initListeners()
    }

    private fun initViews() {
        setSelectedTime()
        requireView().findViewById<TextView>(R.id.tvScheduleBedTimeStep)
            ?.setTextPartColor(0, 1, R.color.onahau)
    }

    private fun initListeners() {
        requireView().findViewById<MaterialButton>(R.id.mbScheduleBedTimeFragmentLater)?.setOnClickListener {
            findNavController().navigateSafe(ScheduleBedTimeFragmentDirections.actionGlobalScheduleToHomeFragment())
        }
        requireView().findViewById<MaterialButton>(R.id.mbScheduleBedtimeNext)?.setOnClickListener {
            // If the picker is not found in the view, the let block is skipped, so nothing is
            // saved and there is no navigation.
            requireView().findViewById<TimePicker>(R.id.tpScheduleFragmentBedTime)?.let { tp ->
                timeHandler.setDateTime(tp.hour, tp.minute)
                findNavController().navigateSafe(ScheduleBedTimeFragmentDirections.actionScheduleBedTimeFragmentToScheduleWakeUpFragment())
            }
        }
    }

    private fun setSelectedTime() {
        requireView().findViewById<TimePicker>(R.id.tpScheduleFragmentBedTime)
            ?.setSelectedHour(timeHandler.hour)
        requireView().findViewById<TimePicker>(R.id.tpScheduleFragmentBedTime)
            ?.setSelectedMinute(timeHandler.minute)
    }
}
