/*
 * Adds CoughMapViewModel to a Dagger multibound map of ViewModels, keyed by its class.
 */
package com.dradavia.presentation.main.fragments.coughmap.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface CoughMapModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(CoughMapViewModel::class)
    fun bindDebugViewModel(model: CoughMapViewModel): ViewModel
}
