/*
 * Per-format strings for one audio item: a required mp3 value and an optional wav value.
 */
package com.fenriro.sdk.garnerex.soundstripe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundstripeAudioVersions(
    @Json(name = "mp3")
    val mp3: String,
    @Json(name = "wav")
    val wav: String?
)
