/*
 * Search request body that pairs required page parameters with a required title string.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRequestParams(
    @Json(name = "page")
    val page: PageParams,
    @Json(name = "title")
    val title: String
)
