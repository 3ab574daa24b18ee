/*
 * One page of a paged request, written as number and size, where size defaults to 500.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageParams(
    @Json(name = "number")
    val pageNumber: Int,
    @Json(name = "size")
    val size: Int = 500
)
