/*
 * Dagger module that puts SharedWithViewModel into the multibound ViewModel map under its class
 * key, so it can be looked up by that class.
 */
package com.dradavia.presentation.main.fragments.share.pages.shared.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface SharedWithViewModelModule {

    @[Binds IntoMap ViewModelKey(SharedWithViewModel::class)]
    fun bindSharedWithViewModel(model: SharedWithViewModel): ViewModel
}
