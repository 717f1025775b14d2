package com.dradavia.data.datasource.remote.remote.user.dto

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.GeoPoint

/**
 * Throws if the timestamp is missing or is a non-numeric string, or if location_center is absent
 * or not a GeoPoint.
 */
fun LocationDataDTO.Companion.ofDocumentSnapshot(snapshot: DocumentSnapshot) =
    LocationDataDTO(
        // The timestamp may be stored either as a number or as a string
        timestamp = snapshot.get(LocationDataDTO.LOCATION_DATA_TIMESTAMP).let {
            (it as? Long) ?: (it as String).toLong()
        },
        centerLatLng = (snapshot.get(LocationDataDTO.LOCATION_DATA_CENTER_KEY) as GeoPoint)
            .run {
                LatLng(latitude, longitude)
            }
    )
