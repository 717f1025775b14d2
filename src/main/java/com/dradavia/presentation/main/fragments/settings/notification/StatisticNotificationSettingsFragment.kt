/*
 * Shows three switches for daily, weekly and monthly statistic notifications and keeps them in
 * step with NotificationsSettingsViewModel. A user change flows from a switch's checked-change
 * listener into the matching view model setter. State flows back through LiveData, where either
 * the full model or a single flag is written into the switches with setIsCheckedNoEvent. Tapping a
 * row container toggles its switch, which reaches the same listener, and the back icon pops the
 * navigation back stack. Errors from the view model are shown as short messages.
 */
package com.dradavia.presentation.main.fragments.settings.notification

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.settings.notification.viewmodel.NotificationsSettingsViewModel
import com.dradavia.util.extension.showShort
import com.dradavia.util.extension.setIsCheckedNoEvent

import javax.inject.Inject

class StatisticNotificationSettingsFragment :
    BaseDaggerFragment(R.layout.statistic_notification_settings_fragment) {

  @Inject
  lateinit var factory: ViewModelProvider.Factory
  /**
   * The factory lambda runs when viewModel is first read, so factory must be injected by then;
   * reading an uninitialized lateinit property throws UninitializedPropertyAccessException.
   */
  internal val viewModel: NotificationsSettingsViewModel by viewModels { factory }

  /**
   * Each listener is created lazily and then kept, so the instance attached in initListeners is
   * the same one later passed to setIsCheckedNoEvent for its switch.
   */
  private val onDailyCheckedChangeListener: CompoundButton.OnCheckedChangeListener by lazy {
    CompoundButton.OnCheckedChangeListener { _, isChecked ->
      viewModel.setDailyNotificationsEnabled(isChecked)
    }
  }

  private val onWeeklyCheckedChangeListener: CompoundButton.OnCheckedChangeListener by lazy {
    CompoundButton.OnCheckedChangeListener { _, isChecked ->
      viewModel.setWeeklyNotificationsEnabled(isChecked)
    }
  }

  private val onMonthlyCheckedChangeListener: CompoundButton.OnCheckedChangeListener by lazy {
    CompoundButton.OnCheckedChangeListener { _, isChecked ->
      viewModel.setMonthlyNotificationsEnabled(isChecked)
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    // Listeners are attached first; the writes from notificationsEnabledLiveData go through
    // setIsCheckedNoEvent, so loading does not call the view model setters.
    initListeners()
    subscribeObservables()
  }

  private fun subscribeObservables() {
    // context?.run skips the message when the fragment has no context, and observing with
    // viewLifecycleOwner stops delivery once the view is destroyed.
    viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { error ->
      context?.run {
        showShort(errorsHandler.getErrorMessage(error))
      }
    })

    // Writes all three flags at once from one model, while each per-period LiveData below updates
    // a single switch.
    viewModel.notificationsEnabledLiveData.observe(viewLifecycleOwner, Observer { model ->
      requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsDaily)?.setIsCheckedNoEvent(
          model.dailyEnabled, onDailyCheckedChangeListener)
      requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsWeekly)?.setIsCheckedNoEvent(
          model.weeklyEnabled, onWeeklyCheckedChangeListener)
      requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsMonthly)?.setIsCheckedNoEvent(
          model.monthlyEnabled, onMonthlyCheckedChangeListener)
    })

    // Like the writes above, these updates go through setIsCheckedNoEvent with the
    // matching listener.
    viewModel.setDailyEnabledLiveData.observe(viewLifecycleOwner, Observer { enabled ->
      requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsDaily)?.setIsCheckedNoEvent(
          enabled,
          onDailyCheckedChangeListener
      )
    })

    viewModel.setWeeklyEnabledLiveData.observe(viewLifecycleOwner, Observer { enabled ->
      requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsWeekly)?.setIsCheckedNoEvent(
          enabled,
          onWeeklyCheckedChangeListener
      )
    })

    viewModel.setMonthlyEnabledLiveData.observe(viewLifecycleOwner, Observer { enabled ->
      requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsMonthly)?.setIsCheckedNoEvent(
          enabled,
          onMonthlyCheckedChangeListener
      )
    })
  }

  /**
   * Every lookup goes through requireView(), which throws IllegalStateException if the view has
   * not been created. The safe calls skip any id the layout does not contain.
   */
  private fun initListeners() {
    requireView().findViewById<AppCompatImageView>(R.id.ivStatisticSettingsBack)?.setOnClickListener {
      findNavController().popBackStack()
    }

    requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsDaily)?.setOnCheckedChangeListener(
        onDailyCheckedChangeListener)

    requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsWeekly)?.setOnCheckedChangeListener(
        onWeeklyCheckedChangeListener)

    requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsMonthly)?.setOnCheckedChangeListener(
        onMonthlyCheckedChangeListener)

    // toggle() flips the checked state through setChecked, which fires the switch's checked-change
    // listener, so tapping the row has the same effect as tapping the switch itself.
    requireView().findViewById<LinearLayout>(R.id.llStatisticSettingsDailyContainer)?.setClickListenerWithAnalytics {
      requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsDaily)?.toggle()
    }

    requireView().findViewById<LinearLayout>(R.id.llStatisticSettingsWeeklyContainer)?.setClickListenerWithAnalytics {
      requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsWeekly)?.toggle()
    }

    requireView().findViewById<LinearLayout>(R.id.llStatisticSettingsMonthlyContainer)?.setClickListenerWithAnalytics {
      requireView().findViewById<SwitchCompat>(R.id.scStatisticSettingsMonthly)?.toggle()
    }
  }
}
