/*
 * Domain result of a cough diagnosis: the count plus its diagnosis details.
 */
package com.dradavia.domain.model

data class CoughsDiagnosisModel(
    val coughCount: Int,
    val diagnosisDetails: List<DiagnosisDetailsModel>,
)
