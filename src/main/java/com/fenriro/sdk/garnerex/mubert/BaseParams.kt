/*
 * Open request body holding one string, serialized under the JSON key pat.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseParams(@Json(name = "pat") val mubertPAT: String)
