/*
 * Connects the video editor to a VideoPlayer. Editor requests for play, seek, surface, effects,
 * music, ranges and volume go to the player, and each one is logged to Logcat and to
 * AppLogHolder.logger when that logger is set. Player callbacks flow back the other way: positions
 * are posted to a main-thread Handler, viewports are handed to viewport, and a finished state
 * clears isPlaying. Surface, range and volume calls go through withPlayer, so they are dropped
 * until the player reports prepared. The other calls use the nullable player directly and do
 * nothing while it is null.
 */
package com.fenriro.sdk.veui.ui.editing

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.Range
import android.view.SurfaceHolder

import com.fenriro.sdk.core.CoreSettings
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects

import kotlinx.coroutines.flow.MutableStateFlow

import unnamed.AppLogHolder
import unnamed.MainHandlerCallback
import unnamed.MusicEffect
import unnamed.PlaybackError
import unnamed.Timeline
import unnamed.Viewport
import unnamed.VideoPlayer
import unnamed.Duration
import unnamed.t61

internal class VideoPlayerStateHelper(
    val playerFactory: Timeline,
    val coreSettings: CoreSettings,
    val coreConfig: SdkConfig,
) {
    var player: VideoPlayer? = null
    /**
     * Read only by play. Its bounds are compared with playbackPosition and passed to seekTo, so
     * they share the millisecond units of seekTo. Null skips the restart check.
     */
    var playbackRange: Range<Int>? = null
    /**
     * Starts at 0. play compares it with the upper end of playbackRange to decide whether playback
     * must restart from the range start.
     */
    val playbackPosition: MutableStateFlow<Long> = MutableStateFlow(0L)
    /**
     * Messages sent here are handled by MainHandlerCallback on the main looper. onPosition uses
     * this to move player positions onto the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper(), MainHandlerCallback(this))
    val isPlaying = t61(false)
    val viewport = t61<Viewport>()
    /**
     * Assigned only inside withPlayer, so it keeps the previous list when setVideoRanges runs
     * before the player is prepared.
     */
    var videoRanges: List<VideoRecordRange> = emptyList()

    val playerListener: VideoPlayer.Listener = object : VideoPlayer.Listener {
        override fun onError(error: PlaybackError?) {
            val message = "Playback error: $error"
            Log.w("VideoEditorV2", message, null)
            AppLogHolder.logger?.run {
                log("VideoEditorV2", message)
            }
        }

        override fun onBitmap(bmp: Bitmap?) {}

        override fun onDurations(durationsMs: MutableList<Duration>) {}

        override fun onViewport(viewport: Viewport) {
            this@VideoPlayerStateHelper.viewport.j(viewport)
        }

        override fun onStateChanged(state: PlayerState?) {
            // Only FINISHED is handled, and it clears isPlaying so the play state no longer
            // reports playback. All other states are ignored.
            if (state == PlayerState.FINISHED) {
                val message = "Video playback finished"
                Log.d("VideoEditorV2", message)
                AppLogHolder.logger?.run {
                    log("VideoEditorV2", message)
                }
                isPlaying.j(false)
            }
        }

        // Any message still pending is removed first, so only the newest position is delivered.
        // For example, if 100 and 133 arrive before the main thread runs, only 133 is handled. The
        // position travels in arg1 with what set to 0.
        override fun onPosition(position: Int) {
            mainHandler.run {
                removeCallbacksAndMessages(null)
                sendMessage(Message.obtain(this, 0, position, 0))
            }
        }
    }

    /**
     * Effects reach the player only when it is prepared. Otherwise they are discarded, not queued.
     */
    val onEffectsChangedCallback: (Effects) -> Unit = { effects: Effects ->
        val message = "Effects changed!"
        Log.d("VideoEditorV2", message)
        AppLogHolder.logger?.run {
            log("VideoEditorV2", message)
        }
        if (player?.isPrepared() == true) {
            player?.setEffects(effects)
        }
    }


    /**
     * Clear [SurfaceHolder].
     */
    internal fun clearSurface(holder: SurfaceHolder) {
        val message = "Clear surface"
        Log.d("VideoEditorV2", message)
        AppLogHolder.logger?.run {
            log("VideoEditorV2", message)
        }
        player?.clearSurface(holder)
    }

    /**
     * Runs the block with the player as receiver. When the player is null or not prepared, the
     * block is skipped and only a warning is logged.
     */
    private fun withPlayer(ns: VideoPlayer.() -> Unit) {
        if (player?.isPrepared() == true) {
            requireNotNull(player).ns()
        } else {
            val message = "Cannot interact with player: not prepared!"
            Log.w("VideoEditorV2", message, null)
            AppLogHolder.logger?.run {
                log("VideoEditorV2", message)
            }
        }
    }

    internal fun play(play: Boolean, repeat: Boolean) {
        val message = "VideoPlayer play = $play, repeat = $repeat, range = $playbackRange"
        Log.d("VideoEditorV2", message)
        AppLogHolder.logger?.run {
            log("VideoEditorV2", message)
        }
        if (play) {
            // For example, with range 1000..5000 and position 5000, playback seeks back to 1000
            // before looping is set.
            playbackRange?.run {
                /* Start again from the beginning of the range when the position has reached its end */
                if (playbackPosition.value >= upper) {
                    player?.seekTo(lower, true)
                }
            }

            player?.setLooping(repeat)
            player?.play()
        } else {
            player?.pause()
        }
        // Updated with the requested value even when player is null.
        isPlaying.j(play)
    }

    internal fun seekToPosition(positionMs: Int) {
        val message = "seekToPosition positionMs = $positionMs"
        Log.d("VideoEditorV2", message)
        AppLogHolder.logger?.run {
            log("VideoEditorV2", message)
        }
        player?.seekTo(positionMs, true)
    }

    internal fun setMusicEffects(musicEffects: List<MusicEffect>) {
        val message = "setMusicEffects, count = ${musicEffects.size}"
        Log.d("VideoEditorV2", message)
        AppLogHolder.logger?.run {
            log("VideoEditorV2", message)
        }
        // Skips the prepared check that withPlayer applies, so music effects are sent whenever a
        // player exists.
        player?.setMusicEffects(musicEffects)
    }

    internal fun setSurface(holder: SurfaceHolder) {
        withPlayer {
            setSurface(holder)
        }
    }

    internal fun setTimelinePosition(positionMs: Long, pauseVideo: Boolean) {
        val message = "setTimelinePosition, pauseVideo = $pauseVideo, positionMs = $positionMs"
        Log.d("VideoEditorV2", message)
        AppLogHolder.logger?.run {
            log("VideoEditorV2", message)
        }
        // toInt keeps only the low 32 bits of the Long, so the seek happens first and the pause
        // follows.
        seekToPosition(positionMs.toInt())
        if (pauseVideo) {
            play(play = false, repeat = false)
        }
    }

    internal fun setVideoRanges(totalPosition: Int, newRanges: List<VideoRecordRange>) {
        val message = "setVideoRanges, count = ${newRanges.size}, totalPosition = $totalPosition"
        Log.d("VideoEditorV2", message)
        AppLogHolder.logger?.run {
            log("VideoEditorV2", message)
        }
        withPlayer {
            videoRanges = newRanges
            setVideoRanges(totalPosition, videoRanges)
        }
    }

    internal fun setVideoVolume(volume: Float) {
        val message = "setVideoVolume = $volume"
        Log.d("VideoEditorV2", message)
        AppLogHolder.logger?.run {
            log("VideoEditorV2", message)
        }
        withPlayer {
            setVolume(volume)
        }
    }
}
