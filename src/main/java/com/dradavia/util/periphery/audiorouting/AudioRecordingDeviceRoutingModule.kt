/*
 * Dagger module binding BluetoothRecordingDeviceRouter as the singleton AudioRecordingDeviceRouter
 * under the Bluetooth recording router qualifier.
 */
package com.dradavia.util.periphery.audiorouting

import com.dradavia.di.qualifiers.BluetoothRecordingDeviceRouterQualifier

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface AudioRecordingDeviceRoutingModule {
    @Binds
    @Singleton
    @BluetoothRecordingDeviceRouterQualifier
    fun bindRecordingDeviceRouter(router: BluetoothRecordingDeviceRouter): AudioRecordingDeviceRouter
}
