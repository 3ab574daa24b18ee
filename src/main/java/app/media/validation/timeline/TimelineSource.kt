package app.media.validation.timeline

/**
 * The timeline's capacity in milliseconds, and whether the chosen videos and audio tracks fit in it.
 */
interface TimelineSource {
    val capacityMs: Long
    fun hasCapacityFor(videoDurations: List<Long>, audioTracksSize: Int): Boolean
}
