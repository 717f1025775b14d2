/*
 * Binds LocationManager as a singleton ILocationManager, so one client and HandlerThread serve all
 * injections.
 */
package com.dradavia.util.location

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface LocationModule {

    @Singleton
    @Binds
    fun bindLocationManager(locationManager: LocationManager): ILocationManager
}
