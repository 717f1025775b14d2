/*
 * Dagger module that generates an AndroidInjector for each listed service, so that
 * AndroidInjection.inject in a service's onCreate, as in CoroutineJobService, can fill its fields.
 * A service class that is not listed here cannot be injected that way.
 */
package com.dradavia.util.service

import com.dradavia.util.service.cough.CoughTrackingService
import com.dradavia.util.service.statistic.DayStatisticJobService
import com.dradavia.util.service.statistic.MonthStatisticJobService
import com.dradavia.util.service.statistic.WeekStatisticJobService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface ServiceBindingModule {
    @ContributesAndroidInjector
    fun bindCoughTrackingService(): CoughTrackingService

    @ContributesAndroidInjector
    fun bindDayStatisticService(): DayStatisticJobService

    @ContributesAndroidInjector
    fun bindWeekStatisticService(): WeekStatisticJobService

    @ContributesAndroidInjector
    fun bindMonthStatisticService(): MonthStatisticJobService
}
