/*
 * Puts WelcomeViewModel into Dagger's multibound ViewModel map, keyed by its class, so a factory
 * injected with that map can create it.
 */
package com.dradavia.presentation.main.fragments.welcome.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface WelcomeViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(WelcomeViewModel::class)
    fun bindWelcomeViewModel(model: WelcomeViewModel): ViewModel
}
