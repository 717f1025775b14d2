/*
 * Registers HomeViewModel in the Dagger ViewModel map under its class key, so a map-based factory
 * can build it through its injected constructor.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface HomeViewModelModule {
    @Binds
    @ViewModelKey(HomeViewModel::class)
    @IntoMap
    fun bindHomeViewModel(model: HomeViewModel): ViewModel
}
