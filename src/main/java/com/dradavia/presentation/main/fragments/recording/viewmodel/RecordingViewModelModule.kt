/*
 * Puts RecordingViewModel into the Dagger map of view models, keyed by its class, for the injected
 * ViewModelProvider.Factory to create it.
 */
package com.dradavia.presentation.main.fragments.recording.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface RecordingViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(RecordingViewModel::class)
    fun bindRecordingViewModel(viewModel: RecordingViewModel): ViewModel
}
