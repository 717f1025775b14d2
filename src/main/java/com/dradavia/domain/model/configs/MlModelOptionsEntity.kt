/*
 * Pairs a model version and name, either of which may be null.
 */
package com.dradavia.domain.model.configs

data class MlModelOptionsEntity (
    val modelVersion: String?,
    val modelName: String?
)
