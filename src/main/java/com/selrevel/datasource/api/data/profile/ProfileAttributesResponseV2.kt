/*
 * Carries one profile's descriptive fields, each bound to its JSON key through JsonName.
 */
package com.selrevel.datasource.api.data.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
/**
 * Missing keys fall back to defaults: id -1, empty strings, and null for the nullable fields
 * except badge, which defaults to empty.
 */
@Keep
data class ProfileAttributesResponseV2(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("name") val username: String = "",
    @SerializedName("display_name") val displayName: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("cover_image") val coverImage: String = "",
    @SerializedName("bio_info") val bioInfo: String = "",
    @SerializedName("badge") val badge: String? = "",
    @SerializedName("badge_url") val badgeUrl: String? = null,
    @SerializedName("categories") val categories: String? = null,
    @SerializedName("website") val website: String? = null
)
