/*
 * Declares Dagger Android injectors for the two pager pages, so each page gets its own
 * subcomponent, its own view model module and FragmentChildScope.
 */
package com.dradavia.presentation.main.fragments.share

import com.dradavia.di.scope.FragmentChildScope
import com.dradavia.presentation.main.fragments.share.pages.friends.FriendsFragment
import com.dradavia.presentation.main.fragments.share.pages.friends.viewmodel.FriendsViewModelModule
import com.dradavia.presentation.main.fragments.share.pages.shared.SharedWithFragment
import com.dradavia.presentation.main.fragments.share.pages.shared.viewmodel.SharedWithViewModelModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ShareFragmentsModule {
    /**
     * Each function exists only for Dagger to generate an injector from, and is never called
     * directly.
     */
    @FragmentChildScope
    @ContributesAndroidInjector(modules = [SharedWithViewModelModule::class])
    fun sharedWithFragment(): SharedWithFragment

    @FragmentChildScope
    @ContributesAndroidInjector(modules = [FriendsViewModelModule::class])
    fun friendsFragment(): FriendsFragment
}
