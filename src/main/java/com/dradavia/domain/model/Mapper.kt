/*
 * Converts between storage entities, remote DTOs and domain models. Following and follower records
 * map in both directions field by field, with the follower type stored in the entity as its enum's
 * value string. Cough diagnosis DTOs map in one direction only, converting each nested diagnosis
 * detail and disease in its original order; empty lists stay empty.
 */
package com.dradavia.domain.model

import com.dradavia.data.datasource.local.entity.FollowerEntity
import com.dradavia.data.datasource.local.entity.FollowingEntity
import com.dradavia.data.datasource.remote.remote.audio.dto.CoughsDiagnosis
import com.dradavia.data.datasource.remote.remote.audio.dto.DiagnosisDetails
import com.dradavia.data.datasource.remote.remote.audio.dto.Disease
import com.dradavia.domain.model.user.FollowerModel
import com.dradavia.domain.model.user.FollowingModel

fun FollowingEntity.toModel(): FollowingModel = FollowingModel(id = id, label = label, email = email, displayName = displayName)

fun FollowingModel.toEntity(): FollowingEntity = FollowingEntity(id = id, label = label, email = email, displayName = displayName)

fun FollowerEntity.toModel(): FollowerModel {
    return FollowerModel(
        id = id,
        displayName = display_name,
        email = email,
        label = label,
        type = when (type) {
            // An entity type that matches neither enum value falls back to FRIEND, so saving it
            // again through toEntity stores FRIEND's value.
            FollowerModel.Type.FRIEND.value -> FollowerModel.Type.FRIEND
            FollowerModel.Type.DOCTOR.value -> FollowerModel.Type.DOCTOR
            else -> FollowerModel.Type.FRIEND
        },
    )

}
fun CoughsDiagnosis.toModel(): CoughsDiagnosisModel {
   return CoughsDiagnosisModel(
       diagnosisDetails = this.diagnosisDetails.map { it.toModel() },
       coughCount = this.coughCount,
   )
}
fun DiagnosisDetails.toModel(): DiagnosisDetailsModel {
    return DiagnosisDetailsModel(
      diseases = this.diseases.map { it.toModel() },
    )
}
fun Disease.toModel(): DiseaseModel {
    return DiseaseModel(
        score = this.score,
        status = this.status,
        name = this.name,
    )
}
fun FollowerModel.toEntity(): FollowerEntity {
    return FollowerEntity(
        id = id,
        display_name = displayName,
        email = email,
        label = label,
        type = when (type) {
            // With no else branch the when must be exhaustive, so adding a Type constant stops
            // compilation until it is mapped here.
            FollowerModel.Type.FRIEND -> FollowerModel.Type.FRIEND.value
            FollowerModel.Type.DOCTOR -> FollowerModel.Type.DOCTOR.value
        },
    )
}
