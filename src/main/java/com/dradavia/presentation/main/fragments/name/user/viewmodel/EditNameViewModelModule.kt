/*
 * Puts EditNameViewModel into Dagger's multibound map of ViewModel bindings, keyed by its class,
 * so a map-based ViewModel factory can create it.
 */
package com.dradavia.presentation.main.fragments.name.user.viewmodel

import androidx.lifecycle.ViewModel

import com.dradavia.presentation.core.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface EditNameViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(EditNameViewModel::class)
    fun bindEditNameViewModel(viewModel: EditNameViewModel): ViewModel
}
