/*
 * Response that carries a presigned URL and a file URL, with key mappings for both Gson and
 * kotlinx.serialization.
 */
package com.velvifen.profile.service.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the JSON key error into isError, but kotlinx.serialization ignores SerializedName and
 * uses the property names.
 */
@Serializable
data class PreSignedProfileMediaRes(
    @SerializedName("error")
    val isError: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("presignedURL")
    val presignedURL: String? = null,
    @SerializedName("fileURL")
    val fileURL: String? = null,
)
