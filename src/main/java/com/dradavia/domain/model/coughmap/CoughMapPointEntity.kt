/*
 * Pairs a LatLng position with a Long dateTime value.
 */
package com.dradavia.domain.model.coughmap

import com.google.android.gms.maps.model.LatLng

data class CoughMapPointEntity(
    val latLng: LatLng,
    val dateTime: Long
)
