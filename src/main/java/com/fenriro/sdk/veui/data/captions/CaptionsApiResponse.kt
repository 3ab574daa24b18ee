/*
 * Moshi-parsed captions reply holding the full text and its segment list.
 */
package com.fenriro.sdk.veui.data.captions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptionsApiResponse(
	@Json(name = "text") val text: String,
	@Json(name = "segments") val segments: List<Segment>,
)
