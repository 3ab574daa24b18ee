/*
 * Describes one track task by its id, numeric and text status, and download link; all four are
 * required and non-null.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackTask(
    @field:Json(name = "task_id")
    val taskId: String,
    @field:Json(name = "task_status_code")
    val statusCode: Int,
    @field:Json(name = "task_status_text")
    val statusName: String,
    @field:Json(name = "download_link")
    val url: String
)
