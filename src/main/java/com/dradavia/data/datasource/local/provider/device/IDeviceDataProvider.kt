/*
 * Exposes read-only device identity and OS version values to other layers.
 */
package com.dradavia.data.datasource.local.provider.device

interface IDeviceDataProvider {

    val deviceModel: String
    val deviceVendor: String
    val deviceUUID: String

    val osVersionCode: Int
}
