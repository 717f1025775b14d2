/*
 * Declares Dagger Android injectors for the home chart and list child fragments. Each one is under
 * FragmentChildScope, so its scoped bindings are shared within that fragment's subcomponent.
 */
package com.dradavia.presentation.main.fragments.home

import com.dradavia.di.scope.FragmentChildScope
import com.dradavia.presentation.main.fragments.home.fragments.HomeChartFragment
import com.dradavia.presentation.main.fragments.home.fragments.HomeListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface HomeChildFragmentsModule {

    @FragmentChildScope
    @ContributesAndroidInjector
    fun homeChartFragment(): HomeChartFragment

    @FragmentChildScope
    @ContributesAndroidInjector
    fun homeListFragment(): HomeListFragment
}
