/*
 * Dagger module that supplies the injected ViewModelFactory wherever a ViewModelProvider.Factory
 * is requested.
 */
package com.dradavia.presentation.core.viewmodel

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
internal abstract class ViewModelModule {
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
