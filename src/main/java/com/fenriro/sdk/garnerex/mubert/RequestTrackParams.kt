/*
 * Holds the seven string settings of a track request, each bound to a JSON key; the "pat" value is
 * passed to BaseParams rather than kept as a property here.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RequestTrackParams(
  @Json(name = "pat") mubertPAT: String,
  @Json(name = "playlist") val playlist: String,
  @Json(name = "duration") val duration: String,
  @Json(name = "format") val format: String,
  @Json(name = "intencity") val intencity: String,
  @Json(name = "bitrate") val bitrate: String,
  @Json(name = "tracks_count") val tracksCount: String
) : BaseParams(mubertPAT)
