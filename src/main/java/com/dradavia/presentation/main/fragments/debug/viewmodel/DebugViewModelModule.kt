/*
 * A Dagger binding that puts DebugViewModel into the ViewModel multibinding map, keyed by its
 * class through ViewModelKey.
 */
package com.dradavia.presentation.main.fragments.debug.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface DebugViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(DebugViewModel::class)
    fun bindDebugViewModel(model: DebugViewModel): ViewModel
}
