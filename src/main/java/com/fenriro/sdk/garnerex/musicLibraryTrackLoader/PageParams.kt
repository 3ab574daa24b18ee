package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Use the number and size parameter to page through results.
 */
@JsonClass(generateAdapter = true)
data class PageParams(
    @Json(name = "number") val pageNumber: Int,
    @Json(name = "size") val size: Int = 500
)
