/*
 * Moshi-generated adapter maps playlist JSON attributes. Only description may be null. Other
 * fields are non-nullable.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripePlaylistAttributes(
        @Json(name = "name") val name: String,
        @Json(name = "description") val description: String?,
        @Json(name = "image") val image: String,
        @Json(name = "duration") val duration: Double

)
