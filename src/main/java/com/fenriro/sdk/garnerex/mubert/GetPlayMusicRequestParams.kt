/*
 * Request body that pairs a method name, which defaults to "GetPlayMusic", with its BaseParams
 * under the key params.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPlayMusicRequestParams(
    @Json(name = "method")
    val method: String = "GetPlayMusic",
    @Json(name = "params")
    val params: BaseParams
)
