/*
 * Groups the JSON shapes of one service call. GetPatRequestParams wraps RequestPATParams under a
 * method name that defaults to "GetServiceAccess", and GetPatResponse holds an optional Data with
 * code, text and pat plus an optional Error, so callers must check which one is set.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class GetPATRequest {

    @JsonClass(generateAdapter = true)
    data class Data(
        @field:Json(name = "code")
        val code: String,
        @field:Json(name = "text")
        val text: String,
        @field:Json(name = "pat")
        val pat: String)

    /**
     * Because method has a default, its adapter builds instances through a reflective constructor
     * whenever the key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class GetPatRequestParams(
        @field:Json(name = "method")
        val method: String = "GetServiceAccess",
        @field:Json(name = "params")
        val params: RequestPATParams
    )

    @JsonClass(generateAdapter = true)
    data class GetPatResponse(
        @field:Json(name = "data")
        val data: Data?,
        @field:Json(name = "error")
        val error: Error?
    )

    /**
     * A plain class rather than a data class, so two instances with equal fields still compare
     * unequal.
     */
    @JsonClass(generateAdapter = true)
    class RequestPATParams(
        @field:Json(name = "custom_id")
        val customId: String,
        @field:Json(name = "license")
        val license: String,
        @field:Json(name = "token")
        val token: String
    )
}
