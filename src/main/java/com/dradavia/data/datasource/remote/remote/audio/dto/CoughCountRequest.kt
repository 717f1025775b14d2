/*
 * Bundles the research-permission flag, a list of names and the sound descriptors into one
 * Gson-serialized object.
 */
package com.dradavia.data.datasource.remote.remote.audio.dto

import com.google.gson.annotations.SerializedName

class CoughCountRequest(
    @SerializedName("research_permission_granted") val researchPermissionGranted: Boolean,
    @SerializedName("name") val name: List<String>,
    @SerializedName("sounds") val sounds: List<CoughCountDTO>
)
