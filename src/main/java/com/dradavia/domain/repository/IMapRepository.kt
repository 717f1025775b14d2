package com.dradavia.domain.repository

import com.google.android.gms.maps.model.LatLng
import com.dradavia.data.Result

/**
 * Interface for MapRepository.
 */
interface IMapRepository {

    /**
     * Get a list of [LatLng] coordinates for the heatmap.
     */
    suspend fun getHeatMap(): Result<List<LatLng>>

}
