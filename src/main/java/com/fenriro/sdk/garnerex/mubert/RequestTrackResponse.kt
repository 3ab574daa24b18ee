/*
 * Response body with optional track data and an optional error, both nullable.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RequestTrackResponse(
  @Json(name = "data") val data: RequestTrackData?,
  @Json(name = "error") val error: Error?
)
