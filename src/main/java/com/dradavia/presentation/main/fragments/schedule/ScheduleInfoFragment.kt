/*
 * Shows the entry screen of the schedule flow, which offers two choices. Each choice logs its own
 * analytics event and then navigates: Start opens the bed time picker, and Later returns to home.
 */
package com.dradavia.presentation.main.fragments.schedule

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.extension.navigateSafe

class ScheduleInfoFragment : BaseDaggerFragment(R.layout.schedule_info_fragment) {
  override fun initView(savedInstanceState: Bundle?) {
    initListeners()
  }

  private fun initListeners() {
    // Both listeners are attached once, in initView. If findViewById returns null for a button,
    // that button is simply left without a handler.
    requireView().findViewById<MaterialButton>(R.id.mbScheduleInfoScreenStart)?.setOnClickListener {
      analyticsHelper.logEvent(AnalyticEvent.ScheduleReminderOpen)
      findNavController().navigateSafe(ScheduleInfoFragmentDirections.actionScheduleInfoFragmentToScheduleBedTimeFragment())
    }
    requireView().findViewById<MaterialButton>(R.id.mbScheduleInfoScreenLater)?.setOnClickListener {
      analyticsHelper.logEvent(AnalyticEvent.ScheduleReminderLater)
      findNavController().navigateSafe(ScheduleInfoFragmentDirections.actionGlobalScheduleToHomeFragment())
    }
  }
}
