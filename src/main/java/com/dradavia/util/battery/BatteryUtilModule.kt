/*
 * Binds BatteryUtil as the singleton IBatteryUtil for Dagger.
 */
package com.dradavia.util.battery

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface BatteryUtilModule {
    @Singleton
    @Binds
    fun bindBatteryUtil(util: BatteryUtil) : IBatteryUtil
}
