/*
 * Envelope pairing BaseParams with a "method" key that defaults to "TrackStatus" when omitted.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackStatusRequestParams(
  @Json(name = "method") val method: String = "TrackStatus",
  @Json(name = "params") val params: BaseParams
)
