/*
 * Holds one generation task's id, its status and its file url.
 */
package app.garnerex.mubert

import com.fenriro.sdk.garnerex.mubert.GenerateStatus

data class GenerateTrackTask(
    val id: String,
    val status: GenerateStatus,
    val url: String
)
