/*
 * Contract for reading global tuning values and forcing a refresh of them; each call may throw
 * RuntimeException.
 */
package com.dradavia.data.datasource.remote.remote.config.general

interface IConfigRemoteDataSource {
    /**
     * The default is true, so a bare call runs the two-round refresh in
     * GeneralConfigRemoteDataSource.
     */
    @Throws(RuntimeException::class)
    suspend fun invalidateConfigs(doubleInvalidation: Boolean = true)

    @Throws(RuntimeException::class)
    suspend fun getSnrThreshold(): Int
    @Throws(RuntimeException::class)
    suspend fun getLoudnessThreshold(): Int
    @Throws(RuntimeException::class)
    suspend fun getH3ZoomLevel(): Int
    @Throws(RuntimeException::class)
    suspend fun getLocationDataEnabled(): Boolean
    @Throws(RuntimeException::class)
    suspend fun getHighPassFreq(): Double
}
