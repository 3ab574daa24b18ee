/*
 * Defines a video player that renders onto a SurfaceHolder and plays record ranges with effects
 * applied. It reports metadata, frames, state, item ranges, position and PlayerEvent errors
 * through PlayerListener, and log and warning text through LogListener. PlayerPool uses isPlaying,
 * resize, updateSurfaceSize and the setters to reset and reuse instances.
 */
package app.player

import android.graphics.Bitmap
import android.util.Size
import android.view.SurfaceHolder
import app.gl.Viewport
import app.playback.audio.EffectInfo2
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects

interface VideoPlayer {

    interface PlayerListener {
        fun onMetadata(viewport: Viewport)
        fun onFrame(bitmap: Bitmap)
        fun onStateChanged(state: PlayerState)
        fun onItems(items: List<LongRange>)
        fun onPositionChanged(position: Int)
        fun onError(event: PlayerEvent)
    }

    fun attachSurface(holder: SurfaceHolder)
    fun detachSurface(holder: SurfaceHolder)

    fun setRecordRanges(ranges: List<VideoRecordRange>, duration: Int)

    fun play()
    fun pause()

    fun resize(size: Size)
    /**
     * Unlike resize, this returns a Boolean; PlayerPool ignores the result and calls this only
     * when the player is not playing.
     */
    fun updateSurfaceSize(size: Size): Boolean

    fun setCurrentPosition(position: Int)
    fun isPlaying(): Boolean

    fun applyEffects(effects: Effects)

    fun setMedia(media: List<EffectInfo2>)

    fun setDebugListener(listener: LogListener?)
    fun setListener(listener: PlayerListener?)
    fun setAutoplay(autoplay: Boolean)
    fun setMuted(muted: Boolean)
    fun setPreviewMode(previewMode: Boolean)
    fun setScaleType(scaleType: PlayerScaleType)
    fun setSpeed(speed: Float)

    fun setVolume(volume: Float)

    fun setLooping(looping: Boolean)

    interface LogListener {
        fun onLog(message: String)
        fun onWarning(message: String)
    }
}
