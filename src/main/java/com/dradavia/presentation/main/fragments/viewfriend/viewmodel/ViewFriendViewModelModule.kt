/*
 * Binds ViewFriendViewModel into Dagger's ViewModel map under its class key, so code injecting
 * that map can create it by class.
 */
package com.dradavia.presentation.main.fragments.viewfriend.viewmodel

import androidx.lifecycle.ViewModel

import com.dradavia.presentation.core.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ViewFriendViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(ViewFriendViewModel::class)
    fun bindViewFriendViewModel(model: ViewFriendViewModel): ViewModel
}
