/*
 * Binds ShareWithDoctorViewModel into Dagger's ViewModel map, keyed by its class, so code that
 * injects that map can create it with its injected dependencies.
 */
package com.dradavia.presentation.main.fragments.sharedoctor.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ShareWithDoctorViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ShareWithDoctorViewModel::class)
    fun bindShareWithDoctorViewModel(shareWithDoctorViewModel: ShareWithDoctorViewModel): ViewModel
}
