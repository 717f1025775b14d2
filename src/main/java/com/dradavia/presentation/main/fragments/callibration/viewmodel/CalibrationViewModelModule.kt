/*
 * Dagger module that adds CalibrationViewModel to the multibound ViewModel map under its class
 * key, so code injecting that map can look it up by that class.
 */
package com.dradavia.presentation.main.fragments.callibration.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
public interface CalibrationViewModelModule {
  @Binds
  @IntoMap
  @ViewModelKey(value = CalibrationViewModel::class)
  public fun bindCalibrationViewModel(model: CalibrationViewModel): ViewModel
}
