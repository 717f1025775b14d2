/*
 * Binds FriendsViewModel into Dagger's ViewModel map, keyed by its class, so a map-backed factory
 * can create it on request.
 */
package com.dradavia.presentation.main.fragments.share.pages.friends.viewmodel

import androidx.lifecycle.ViewModel

import com.dradavia.presentation.core.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface FriendsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(FriendsViewModel::class)
    fun bindFriendsViewModel(model: FriendsViewModel): ViewModel

}
