/*
 * Holds the diseases of one diagnosis detail, mapped element by element from the DTO.
 */
package com.dradavia.domain.model

data class DiagnosisDetailsModel(
    val diseases: List<DiseaseModel>,
)
