/*
 * Declares cohort-keyed lookups of the SNR, loudness, H3 zoom, location and high-pass settings,
 * plus a per-cohort refresh, and allows each call to throw RuntimeException.
 */
package com.dradavia.data.datasource.remote.remote.config.cohort

interface ICohortRemoteConfigDataSource {
    @Throws(RuntimeException::class)
    suspend fun invalidateConfigs(cohortId: String)

    @Throws(RuntimeException::class)
    suspend fun getSnrThreshold(cohortId: String): Int
    @Throws(RuntimeException::class)
    suspend fun getLoudnessThreshold(cohortId: String): Int
    @Throws(RuntimeException::class)
    suspend fun getH3ZoomLevel(cohortId: String): Int
    /**
     * This is nullable, unlike the general source, so an implementation can report that a cohort
     * has no value.
     */
    @Throws(RuntimeException::class)
    suspend fun getLocationDataEnabled(cohortId: String): Boolean?
    @Throws(RuntimeException::class)
    suspend fun getHighPassFreq(cohortId: String): Double

    companion object {
        const val NOT_SPECIFIED_NUMERIC_VALUE = 0
        const val INVALID_INT = -1
    }
}
