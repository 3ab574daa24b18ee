/*
 * Keeps recorded segments in a stack and sums their durations, with segments coming out in push
 * order. Construction requires a non-negative minimum, and hasMinimumDuration compares the sum
 * with it.
 */
package app.camera.controls

import app.media.audio.MediaSourceInfo
import java.util.Stack

data class VideoRecordingTimeline(
    val stack: Stack<MediaSourceInfo> = Stack(),
    private val minDurationMs: Long,
) {

    init {
        require(minDurationMs >= 0) {
            "Invalid 'minDuration' = ${minDurationMs}, cannot be negative!"
        }
    }

    fun isEmpty() = stack.isEmpty()

    fun hasMinimumDuration(): Boolean = stack.toList().sumOf { it.durationMs.toInt() } >= minDurationMs

    fun getSegments(): List<MediaSourceInfo> = stack.toList()

    fun getTotalDuration(): Long = getSegments().sumOf { it.durationMs.toInt() }.toLong()
}
