/*
 * Dagger module that binds DeviceDateTimeProvider as the singleton implementation of
 * IDateTimeProvider.
 */
package com.dradavia.util.datetime

import com.dradavia.data.datasource.local.provider.timezone.IDateTimeProvider
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface TimezoneProviderModule {
    @Singleton
    @Binds
    fun bindDeviceDataProvider(provider: DeviceDateTimeProvider): IDateTimeProvider
}
