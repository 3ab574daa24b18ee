/*
 * Response with nullable data and error parts, either of which may be missing from the JSON.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPlayMusicResponse(
    @Json(name = "data")
    val data: Data?,
    @Json(name = "error")
    val error: Error?
)
