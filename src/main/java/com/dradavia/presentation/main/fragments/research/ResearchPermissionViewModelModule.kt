/*
 * Binds ResearchPermissionViewModel into Dagger's multibound ViewModel map under its class key, so
 * a map-backed factory can create it by type.
 */
package com.dradavia.presentation.main.fragments.research

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ResearchPermissionViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ResearchPermissionViewModel::class)
    fun bindResearchPermissionViewModel(viewModel: ResearchPermissionViewModel): ViewModel

}
