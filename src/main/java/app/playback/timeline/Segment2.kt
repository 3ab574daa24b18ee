/*
 * Holds a microsecond span. durationUs is computed once as endUs minus startUs.
 */
package app.playback.timeline

class Segment2(val startUs: Long, val endUs: Long) {
    val durationUs = endUs - startUs
}
