/*
 * Carries one profile's descriptive fields, each bound to its JSON key through JsonName.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep
import unnamed.JsonName

/**
 * Missing keys fall back to defaults: id -1, empty strings, and null for the nullable fields
 * except badge, which defaults to empty.
 */
@Keep
data class ProfileAttributesResponseV2(
    @JsonName("id") val id: Int = -1,
    @JsonName("name") val username: String = "",
    @JsonName("display_name") val displayName: String = "",
    @JsonName("image") val image: String = "",
    @JsonName("cover_image") val coverImage: String = "",
    @JsonName("bio_info") val bioInfo: String = "",
    @JsonName("badge") val badge: String? = "",
    @JsonName("badge_url") val badgeUrl: String? = null,
    @JsonName("categories") val categories: String? = null,
    @JsonName("website") val website: String? = null
)
