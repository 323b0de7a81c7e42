/*
 * Describes a saved post as a kotlinx.serialization record whose snake_case JSON keys map to
 * camelCase properties through @SerialName.
 */
package com.velvifen.profile.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a default must be present when decoding or it fails; source, verifiedBadge,
 * profilePic and savedFlag may be missing, and savedFlag, the only mutable one, starts true under
 * its own name as key.
 */
@Serializable
data class SavedPost(
    @SerialName("saved_timestamp")
    val savedTimeStamp: Long,
    val timestamp: Long,
    @SerialName("post_id")
    val postId: String,
    @SerialName("place_id")
    val placeId: String,
    val category: String,
    val location: String,
    val title: String,
    val body: String,
    val source: String? = null,
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("is_community_post")
    val isCommunityPost: Boolean,
    @SerialName("verified_badge")
    val verifiedBadge: String? = null,
    @SerialName("profile_pic")
    val profilePic: String? = null,
    var savedFlag: Boolean = true,
)
