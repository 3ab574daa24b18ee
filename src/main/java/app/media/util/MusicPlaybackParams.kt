package app.media.util

/** How the camera plays the chosen music track while recording: looped over the clips or once. */
interface MusicPlaybackParams {
    fun isLooping(): Boolean
}
