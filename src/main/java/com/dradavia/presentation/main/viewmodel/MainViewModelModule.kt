/*
 * Registers MainViewModel in the Dagger multibound ViewModel map under its class key.
 */
package com.dradavia.presentation.main.viewmodel

import androidx.lifecycle.ViewModel

import com.dradavia.presentation.core.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface MainViewModelModule {

    /**
     * Dagger binds the injected instance, so no body is needed.
     */
    @ViewModelKey(MainViewModel::class)
    @Binds
    @IntoMap
    fun bindMainViewModel(viewModel: MainViewModel): ViewModel
}
