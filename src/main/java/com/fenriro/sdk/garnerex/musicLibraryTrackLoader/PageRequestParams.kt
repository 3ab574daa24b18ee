/*
 * Wraps PageParams under the JSON key page: {"page":{"number":1,"size":500}}.
 */
package com.fenriro.sdk.garnerex.musicLibraryTrackLoader

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageRequestParams(
    @Json(name = "page") val page: PageParams
)
