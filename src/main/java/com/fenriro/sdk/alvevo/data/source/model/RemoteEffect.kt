/*
 * Describes one effect as read from JSON; URL, Preview and ETag are required strings, while type
 * may be absent or null.
 */
package com.fenriro.sdk.alvevo.data.source.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteEffect(
    @Json(name = "URL") val url: String,
    @Json(name = "Preview") val preview: String,
    @Json(name = "ETag") val eTag: String,
    @Json(name = "type") val arType: String?
)
