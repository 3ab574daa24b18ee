/*
 * Declares a source from which the PlaybackController is obtained.
 */
package app.playback

interface PlaybackProvider {
    fun getPlayer(): PlaybackController
}
