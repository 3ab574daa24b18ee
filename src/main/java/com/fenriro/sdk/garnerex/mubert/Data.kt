/*
 * Top-level JSON wrapper whose categories key holds a list of Category.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "categories") val categories: List<Category>
)
