/*
 * Registers ShareWithFriendViewModel with Dagger in the map of ViewModel providers, keyed by its
 * class, so factories can build it by key.
 */
package com.dradavia.presentation.main.fragments.barcode.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.presentation.core.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ShareBarcodeViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(ShareWithFriendViewModel::class)
    fun bindShareViewModel(model: ShareWithFriendViewModel): ViewModel
}
