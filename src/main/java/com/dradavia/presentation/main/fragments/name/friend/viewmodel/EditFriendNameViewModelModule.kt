/*
 * Registers EditFriendNameViewModel in Dagger's multibound ViewModel map under its class key, so a
 * map-backed factory can create it.
 */
package com.dradavia.presentation.main.fragments.name.friend.viewmodel

import androidx.lifecycle.ViewModel

import com.dradavia.presentation.core.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface EditFriendNameViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(EditFriendNameViewModel::class)
    fun bindEditFriendViewModel(viewModel: EditFriendNameViewModel): ViewModel
}
