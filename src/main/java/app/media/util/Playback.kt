/*
 * Player control contract covering seeking, speed, looping, fades, clip range and video source,
 * plus a position listener for progress and release of resources.
 */
package app.media.util

import android.net.Uri

interface Playback {
    fun seekTo(positionMs: Long)
    fun setSpeed(speed: Float)
    fun setPositionListener(listener: (positionMs: Long) -> Unit)
    fun isPrepared(): Boolean
    fun setLooping(looping: Boolean)
    fun setFade(fadeIn: Boolean, durationMs: Long)
    fun reset(stop: Boolean)
    fun setClipRange(startMs: Long, endMs: Long)
    fun setVideoSource(uri: Uri)
    fun release()
    val isPlaying: Boolean
    fun pause()
}
