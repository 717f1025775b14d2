package com.dradavia

import com.dradavia.data.datasource.local.source.configs.IConfigsLocalDataSource

/**
 * Built-in defaults, used until Remote Config or a cohort config gives a value.
 */
object Configs : IConfigsLocalDataSource {

    override val LOUDNESS_THRESHOLD_DEFAULT: Int = 50

    override val SNR_THRESHOLD_DEFAULT: Int = 10

    override val HIGH_PASS_FILTER_FREQ_DEFAULT: Double = 100.0

    // H3 resolution of the uploaded location hexagon (7 is about 5 km²).
    override val ENCRYPTION_RESOLUTION_DEFAULT: Int = 7

    override val LOCATION_DATA_ENABLED_DEFAULT: Boolean = true
}
