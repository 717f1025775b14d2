/*
 * Contract for remote configuration: refresh the stored values, then read the location and peak
 * detection settings as typed entities.
 */
package com.dradavia.domain.repository

import com.dradavia.domain.model.configs.LocationConfigsEntity
import com.dradavia.domain.model.configs.PeakDetectionConfigEntity

interface IRemoteConfigRepository {
    suspend fun refreshLatestData(doubleInvalidation: Boolean = false)

    suspend fun getLocationConfigs(): LocationConfigsEntity
    suspend fun getPeakDetectionConfigs(): PeakDetectionConfigEntity

}
