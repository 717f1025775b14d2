/*
 * Holds a timestamp and a map center point, with companion constants naming the document fields
 * they come from.
 */
package com.dradavia.data.datasource.remote.remote.user.dto

import com.google.android.gms.maps.model.LatLng

data class LocationDataDTO(
    val timestamp: Long,
    val centerLatLng: LatLng) {

    companion object {
        const val LOCATION_DATA_TIMESTAMP = "timestamp"
        const val LOCATION_DATA_CENTER_KEY = "location_center"
    }
}
