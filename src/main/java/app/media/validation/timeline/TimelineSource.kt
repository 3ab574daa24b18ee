package app.media.validation.timeline

/**
 * Position is a Long, while the selection index is an Int.
 */
interface TimelineSource {
    val position: Long
    fun isValidSelection(timestamps: List<Long>, position: Int): Boolean
}
