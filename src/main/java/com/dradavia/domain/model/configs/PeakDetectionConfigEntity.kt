/*
 * Groups two integer thresholds with a double high-pass frequency value.
 */
package com.dradavia.domain.model.configs

data class PeakDetectionConfigEntity (
    val snrThreshold: Int,
    val loudnessThreshold: Int,
    val highPassFreq: Double
)
