/*
 * Serializable response that pairs an integer error flag and a message with a list of genders.
 */
package com.velvifen.profile.service.model

import com.velvifen.profile.model.Gender
import kotlinx.serialization.Serializable

@Serializable
data class GenderRes(
    val isError: Int,
    val message: String,
    val genders: List<Gender>
)
