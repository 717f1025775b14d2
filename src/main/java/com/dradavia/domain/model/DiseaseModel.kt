/*
 * One disease entry with its score, status text and name, copied unchanged from the DTO.
 */
package com.dradavia.domain.model

data class DiseaseModel(
    val score: Double,
    val status: String,
    val name: String,
)
