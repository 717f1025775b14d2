/*
 * Runtime-retained qualifier that tells apart bindings which share a type.
 */
package com.dradavia.di.qualifiers

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BluetoothRecordingDeviceRouterQualifier
