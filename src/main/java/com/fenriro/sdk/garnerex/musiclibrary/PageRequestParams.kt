/*
 * Wraps PageParams under the key page, giving {"page":{"number":1,"size":500}}.
 */
package com.fenriro.sdk.garnerex.musiclibrary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageRequestParams(
    @Json(name = "page")
    val page: PageParams
)
