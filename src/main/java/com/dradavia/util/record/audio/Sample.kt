/*
 * Holds one recording's file path with its timestamp, decibel and length figures.
 */
package com.dradavia.util.record.audio

data class Sample(
    val timestamp: Long,
    val decibelAverage: Int,
    val decibelPeak: Int,
    val sd: Float,
    val length: Float,
    val path: String
)
