/*
 * Holds a track status reply in which "data" and "error" may each be absent or null.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackStatusResponse(
    @field:Json(name = "data")
    val data: RequestTrackData?,
    @field:Json(name = "error")
    val error: Error?
)
