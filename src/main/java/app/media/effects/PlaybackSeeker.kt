/*
 * A single-method interface, so a lambda can act as a seeker to a millisecond position.
 */
package app.media.effects

fun interface PlaybackSeeker {
    fun seekTo(positionMs: Long)
}
