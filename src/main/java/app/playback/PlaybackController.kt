/*
 * Declares the controls for a playback engine. It is prepared with a render command queue and an
 * optional frame sink. It then takes volume, mute, looping, surface and viewport settings, a time
 * position, music and speed-timed audio effects, and timeline ranges. Registered listeners receive
 * player events and state changes.
 */
package app.playback

import android.util.Size
import app.player.PlayerEvent
import app.playback.audio.EffectInfo2
import app.timeline.SpeedTimedEffect
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange

interface PlaybackController {
    /**
     * frameSink is nullable, so implementations must support preparing without a frame receiver.
     */
    fun prepare(commandQueue: RenderCommandQueue, frameSink: FrameSink?)
    fun pause()
    fun stop()

    fun setVolume(volume: Float)
    fun setMuted(muted: Boolean)
    fun setLooping(looping: Boolean)
    fun setSurfaceSize(size: Size)
    fun setViewport(width: Int, height: Int)

    fun setTimeBundle(timeBundle: TimeBundle)
    fun getTimeBundle(): TimeBundle?

    fun setMusicEffects(musicEffects: List<EffectInfo2>)

    /**
     * currentPosition is nullable, so a timeline can be built from the ranges alone without a
     * position.
     */
    fun buildTimeline(ranges: List<VideoRecordRange>, currentPosition: TimeBundle?): List<LongRange>

    fun setAudioEffects(effects: Iterable<SpeedTimedEffect>)
    fun isPlaying(): Boolean
    fun addListener(listener: PlaybackListener)
    fun runOnReady(callback: () -> Unit)

    interface PlaybackListener {
        fun onStatus(playerEvent: PlayerEvent)
        fun onStateChanged(state: PlayerState)
    }
}
