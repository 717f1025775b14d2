/*
 * Supplies device facts through IDeviceDataProvider: a per-install identifier kept in private
 * SharedPreferences, plus vendor, model and SDK level read straight from Build. The preferences
 * and identifier are resolved lazily on first use, so no disk access happens at construction.
 */
package com.dradavia.util.device

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider
import java.util.UUID
import javax.inject.Inject

internal class DeviceDataProvider @Inject constructor(
    context: Context,
) : IDeviceDataProvider {

    companion object {
        private const val DEVICE_DATA_PREFERENCES = "com.hyfe.hyfeair" + "_DEVICE_DATA_PREFERENCES"
        private const val PREFS_KEY_DEVICE_UUID = "PREFS_KEY_DEVICE_UUID"
    }

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(DEVICE_DATA_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Resolved once per instance: reuse the stored UUID, or on first launch generate a random one
     * and save it asynchronously with apply. Because the instance is a singleton, callers see one
     * stable value that survives restarts until app data is cleared.
     */
    private val deviceId: String by lazy {
        prefs.getString(PREFS_KEY_DEVICE_UUID, null) ?: UUID.randomUUID().toString()
            .also {
                prefs.edit()
                    .putString(PREFS_KEY_DEVICE_UUID, it)
                    .apply()
            }
    }

    override val deviceUUID: String
        get() {
            return deviceId
        }

    /**
     * Build fields are fixed for the process, so each getter just reads them on every call.
     */
    override val deviceVendor: String
        get() {
            return Build.MANUFACTURER
        }

    override val deviceModel: String
        get() {
            return Build.MODEL
        }

    override val osVersionCode: Int
        get() {
            return Build.VERSION.SDK_INT
        }
}
