/*
 * Declares a suspending lookup of the device position that yields null when none is obtained.
 */
package com.dradavia.util.location

import com.google.android.gms.maps.model.LatLng

interface ILocationManager {
    suspend fun getLastLocation(): LatLng?
}
