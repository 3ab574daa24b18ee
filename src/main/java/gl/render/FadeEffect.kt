/*
 * Holds fade-in and fade-out durations in milliseconds; NONE sets both to zero.
 */
package gl.render

data class FadeEffect(
    val fadeInDurationMs: Long,
    val fadeOutDurationMs: Long,
) {
    companion object {
        val NONE = FadeEffect(0L, 0L)
    }
}
