/*
 * Makes Dagger supply AnalyticsHelper wherever IAnalyticsHelper is injected.
 */
package com.dradavia.util.analytics

import dagger.Binds
import dagger.Module

@Module
interface AnalyticsModule {

    @Binds
    fun bindAnalyticsModule(helper: AnalyticsHelper): IAnalyticsHelper
}
