/*
 * Carries two location settings as one immutable value.
 */
package com.dradavia.domain.model.configs

data class LocationConfigsEntity(
    val locationDataEnabled: Boolean,
    val h3ZoomLevel: Int,
) {
    /**
     * Renders one name = value pair per line, with the indentation removed.
     */
    override fun toString(): String {
        return """
            locationDataEnabled = $locationDataEnabled
            h3ZoomLevel = $h3ZoomLevel
        """.trimIndent()
    }
}
