/*
 * Binds AgreementViewModel into Dagger's ViewModel map, keyed by its class, so a map-based factory
 * can create it.
 */
package com.dradavia.presentation.main.fragments.agreement.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AgreementViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(AgreementViewModel::class)
    fun bindAgreementViewModel(model: AgreementViewModel): ViewModel
}
