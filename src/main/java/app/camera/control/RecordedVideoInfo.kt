/*
 * Describes a recorded video file, optional extra audio file, duration and audio flag.
 */
package app.camera.control

import java.io.File

data class RecordedVideoInfo(
    val videoSource: File,
    val additionalAudioSource: File?,
    val durationMs: Long,
    val containsAudio: Boolean
)
