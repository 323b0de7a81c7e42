/*
 * Serializable wrapper around a single mutable media URL.
 */
package com.velvifen.profile.service.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileMedia(
    var url: String
) {
    /**
     * These body properties are always empty and are left out of the data class equals, hashCode,
     * copy and toString.
     */
    val title: String = ""
    val description: String = ""
    val keys: String = ""
    val timestamp: String = ""
    val location: String = ""
}
