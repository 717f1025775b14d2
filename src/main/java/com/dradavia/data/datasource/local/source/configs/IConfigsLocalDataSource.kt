/*
 * Default values for audio thresholds, filtering, encryption resolution and location collection.
 */
package com.dradavia.data.datasource.local.source.configs

interface IConfigsLocalDataSource {

    val LOUDNESS_THRESHOLD_DEFAULT: Int

    val SNR_THRESHOLD_DEFAULT: Int

    val HIGH_PASS_FILTER_FREQ_DEFAULT: Double

    val ENCRYPTION_RESOLUTION_DEFAULT: Int

    val LOCATION_DATA_ENABLED_DEFAULT: Boolean
}
