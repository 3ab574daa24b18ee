/*
 * Pairs a numeric error code with its text; within this package it hides kotlin.Error.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @field:Json(name = "code")
    val code: Int,
    @field:Json(name = "text")
    val text: String
)
