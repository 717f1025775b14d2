/*
 * Binds DiagnosisViewModel into Dagger's multibound ViewModel map under its class key, so a
 * map-reading factory can create it.
 */
package com.dradavia.presentation.main.fragments.diagnosis.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface DiagnosisViewModelModule {

	@Binds
	@IntoMap
	@ViewModelKey(DiagnosisViewModel::class)
	fun bindCalibrationViewModel(model: DiagnosisViewModel): ViewModel
}
