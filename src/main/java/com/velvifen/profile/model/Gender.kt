/*
 * Serializable gender record whose fields, including datein and timein, are all strings.
 */
package com.velvifen.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class Gender(
    val id: String,
    val gender: String,
    val status: String,
    val datein: String,
    val timein: String
)
