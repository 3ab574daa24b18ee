/*
 * Implements VideoPlayer by turning each call into a message for the RenderThreadHandler of a
 * VideoPlayerThread. updateSurfaceSize creates and starts that thread and stores both the thread
 * and its handler. Until then, every message-sending method does nothing, because the handler is
 * null. setMuted clears the queue, sends a stop message, can wait for the thread to end, and then
 * drops both references. setRecordRanges and setLooping send their messages only from inside a
 * license-state callback.
 */
package com.fenriro.sdk.playback.internal

import android.content.Context
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import app.player.VideoPlayer
import app.playback.LicenseCallback
import app.playback.PlaybackProvider
import app.playback.RenderThreadHandler
import app.effects.gl.RendererFactory
import app.playback.audio.EffectInfo2
import app.ve.timeline.TimelineIndex
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects

internal class FenriroVideoPlayer(
    private val maskRendererFactory: RendererFactory,
    private val durationHelper: TimelineIndex,
    private val playerWrapperFactory: PlaybackProvider,
    private val context: Context
) : VideoPlayer {
    init {
        // The license check only logs a warning; construction goes ahead either way.
        if (!FenriroLicenseManager.getLicense().supportsPlaybackApi) {
            Log.w("EditorLicense", "The token doesn't support the Playback API!")
        }
    }

    /**
     * This field and the handler are set together in updateSurfaceSize and cleared together in
     * setMuted.
     */
    private var playerThread: VideoPlayerThread? = null
    private var handler: RenderThreadHandler? = null

    override fun isPlaying(): Boolean {
        // This reports whether the worker thread is running with a handler, not whether media is
        // advancing.
        return playerThread?.isAlive == true && handler != null
    }

    override fun updateSurfaceSize(surfaceSize: Size): Boolean {
        return try {
            // The thread is built with a player from the provider. It is stored through also
            // before startAndGetHandler returns, so the thread and the handler belong to the same
            // thread.
            handler = VideoPlayerThread(
                maskRendererFactory,
                durationHelper,
                context,
                playerWrapperFactory.getPlayer(),
                surfaceSize
            ).also { playerThread = it }.startAndGetHandler()
            true
        } catch (e: Throwable) {
            Log.w("FenriroVideoPlayer", "Error during VideoPlayer initialization", e)
            false
        }
    }

    override fun setMedia(effects: List<EffectInfo2>) {
        handler?.apply {
            sendMessage(obtainMessage(50, effects))
        }
    }

    override fun setCurrentPosition(positionMs: Int) {
        handler?.apply {
            // Dropping queued messages with the same code means fast repeated seeks leave only the
            // latest position waiting.
            removeMessages(14)
            sendMessage(obtainMessage(14, positionMs))
        }
    }

    override fun setRecordRanges(videoRanges: List<VideoRecordRange>, volume: Int) {
        FenriroLicenseManager.getLicenseState(LicenseCallback {
            handler?.apply {
                // The volume goes in arg1 and the ranges list in obj.
                sendMessage(obtainMessage(11, volume, 0, videoRanges))
            }
        })
    }

    override fun setAutoplay(enable: Boolean) {
        handler?.apply {
            sendMessage(obtainMessage(32, enable))
        }
    }

    override fun setPreviewMode(enable: Boolean) {
        handler?.apply {
            sendMessage(obtainMessage(33, enable))
        }
    }

    override fun setListener(listener: VideoPlayer.PlayerListener?) {
        handler?.apply {
            sendMessage(obtainMessage(10, listener))
        }
    }

    override fun resize(size: Size) {
        handler?.apply {
            sendMessage(obtainMessage(6, size))
        }
    }

    override fun attachSurface(holder: SurfaceHolder) {
        // Before updateSurfaceSize there is no thread, so no callback is registered.
        playerThread?.let { holder.addCallback(it.surfaceCallback) }
    }

    override fun detachSurface(holder: SurfaceHolder) {
        playerThread?.let { holder.removeCallback(it.surfaceCallback) }
    }

    override fun applyEffects(effects: Effects) {
        // When all three stacks are empty, an argument-less message is sent instead of the stacks.
        if (effects.visualStack.isEmpty() && effects.speedStack.isEmpty() && effects.autocutStack.isEmpty()) {
            handler?.apply {
                sendMessage(obtainMessage(31))
            }
        } else {
            handler?.apply {
                sendMessage(obtainMessage(30, effects.copyStacks()))
            }
        }
    }

    override fun setLooping(looping: Boolean) {
        FenriroLicenseManager.getLicenseState(LicenseCallback {
            handler?.apply {
                // The boolean goes into arg1 as 1 or 0, because obtainMessage's int overload
                // carries no object.
                sendMessage(obtainMessage(12, if (looping) 1 else 0, 0))
            }
        })
    }

    override fun pause() {
        handler?.apply {
            sendMessage(obtainMessage(13))
        }
    }

    override fun play() {
        handler?.apply {
            sendMessage(obtainMessage(60))
        }
    }

    override fun setDebugListener(listener: VideoPlayer.LogListener?) {
        handler?.apply {
            sendMessage(obtainMessage(34, listener))
        }
    }

    override fun setScaleType(scaleType: PlayerScaleType) {
        handler?.apply {
            sendMessage(obtainMessage(18, scaleType))
        }
    }

    override fun setVolume(volume: Float) {
        handler?.apply {
            sendMessage(obtainMessage(15, volume))
        }
    }

    override fun setSpeed(speed: Float) {
        // Speeds are clamped to 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
        val validSpeed = speed.coerceIn(0.0f, 1.0f)
        handler?.apply {
            sendMessage(obtainMessage(45, validSpeed))
        }
    }

    // Stops the player thread and optionally waits until it has finished.
    override fun setMuted(ensureThreadFinished: Boolean) {
        handler?.apply {
            // Clearing every pending callback and message puts the stop message at the front
            // instead of behind queued work.
            removeCallbacksAndMessages(null)
            sendMessage(obtainMessage(1))
        }
        if (ensureThreadFinished) {
            // join blocks the caller until the worker thread has exited.
            playerThread?.join()
        }

        // After this, the message methods do nothing until updateSurfaceSize creates a new thread.
        handler = null
        playerThread = null
    }
}
