package com.velvifen.profile.service.model

import com.velvifen.profile.model.SavedPost
import kotlinx.serialization.Serializable

/**
 * One page of the user's saved posts, newest save first; hasMore tells whether an older page
 * exists.
 */
@Serializable
data class SavedPostsRes(
    val savedPosts: List<SavedPost> = emptyList(),
    val hasMore: Boolean = false
)
