/*
 * Holds the category references listed under the "data" key, read and written by its generated
 * Moshi adapter.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripePlaylistCategories(
        @field:Json(name = "data")
        val data: List<SoundstripePlaylistCategoriesData>
)
