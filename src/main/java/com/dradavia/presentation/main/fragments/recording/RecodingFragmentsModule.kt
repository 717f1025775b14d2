/*
 * Registers the three recording page fragments with Dagger's Android injection, each getting its
 * own subcomponent in FragmentChildScope when injected.
 */
package com.dradavia.presentation.main.fragments.recording

import com.dradavia.di.scope.FragmentChildScope
import com.dradavia.presentation.main.fragments.recording.pages.RecordingChartPageFragment
import com.dradavia.presentation.main.fragments.recording.pages.RecordingCoughsPageFragment
import com.dradavia.presentation.main.fragments.recording.pages.RecordingTimerPageFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface RecodingFragmentsModule {

    /**
     * Each method only names a fragment type and Dagger generates its injector, so a new page
     * needs another such method.
     */
    @FragmentChildScope
    @ContributesAndroidInjector
    fun recordingTimerPageFragment(): RecordingTimerPageFragment

    @FragmentChildScope
    @ContributesAndroidInjector
    fun recordingCoughsPageFragment(): RecordingCoughsPageFragment

    @FragmentChildScope
    @ContributesAndroidInjector
    fun recordingChartPageFragment(): RecordingChartPageFragment
}
