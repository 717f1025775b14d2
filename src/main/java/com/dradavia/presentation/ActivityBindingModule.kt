/*
 * A Dagger module that generates an activity-scoped injector for MainActivity. That injector
 * includes the fragment and view-model modules, so their bindings are available when MainActivity
 * is injected.
 */
package com.dradavia.presentation

import com.dradavia.di.scope.ActivityScope
import com.dradavia.presentation.main.MainActivity
import com.dradavia.presentation.main.MainActivityFragmentsModule
import com.dradavia.presentation.main.viewmodel.MainViewModelModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ActivityBindingModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [
        MainActivityFragmentsModule::class,
        MainViewModelModule::class
    ])
    fun mainActivity() : MainActivity
}
