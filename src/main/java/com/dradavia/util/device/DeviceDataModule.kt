/*
 * Dagger module that binds DeviceDataProvider as the single app-wide IDeviceDataProvider
 * implementation.
 */
package com.dradavia.util.device

import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal interface DeviceDataModule {
    @Binds
    @Singleton
    fun bindDeviceDataProvider(provider: DeviceDataProvider): IDeviceDataProvider
}
