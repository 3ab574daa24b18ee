/*
 * Wraps RequestTrackParams in an envelope whose "method" key defaults to "RequestTrack" when not
 * given.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestTrackRequestParams(
  @Json(name = "method") val method: String = "RequestTrack",
  @Json(name = "params") val params: RequestTrackParams
)
