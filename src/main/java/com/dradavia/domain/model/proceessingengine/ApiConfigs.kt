/*
 * Holds an API version plus optional flags, with two presets.
 */
package com.dradavia.domain.model.proceessingengine

data class ApiConfigs(
    val apiVersion: Int,
    val onlinePredict: Boolean? = null,
    val deleteOriginalFile: Boolean? = null,
    val saveMetadata: Boolean? = null,
    val diagnostics: Boolean? = null,
) {
    companion object {
        /**
         * Only apiVersion is set, so every flag stays null.
         */
        val defaultConfigs = ApiConfigs(
            apiVersion = 1,
        )
        /**
         * Differs from defaultConfigs only by setting onlinePredict.
         */
        val processAudioConfigs = ApiConfigs(
            apiVersion = 1,
            onlinePredict = true
        )
    }
}
