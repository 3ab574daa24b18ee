package com.fenriro.sdk.veui.data

import android.content.Context
import android.net.Uri
import android.util.Log
import app.media.util.Playback
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import t.q.a.c.a2
import t.q.a.c.j2
import t.q.a.c.k3.h
import t.q.a.c.p3.s0
import t.q.a.c.q1
import t.q.a.c.r1
import t.q.a.c.t3.u

/**
 * Every player call is posted through doInPlayerScope to a main-thread scope, so these methods
 * return before the player has been touched.
 */
internal class ExoAudioPlayer(private val context: Context) : Playback {

    private var playerScope: CoroutineScope? = MainScope()
    private var exoPlayer: q1? = null
    private var positionListener: ((Long) -> Unit)? = null
    private var loopRange: LongRange? = null
    /**
     * Thread-unsafe lazy init is enough here because the value is only read inside doInPlayerScope
     * blocks, which run on the main thread.
     */
    private val extractorFactory: Lazy<s0.b> = lazy(LazyThreadSafetyMode.NONE) {
        val dataSourceFactory = u.a(context)
        val extractorsFactory = h().apply {
            d(true)
        }
        s0.b(dataSourceFactory, extractorsFactory)
    }
    private var updateJob: Job? = null

    private fun startUpdateJob() {
        // The loop ticks on Default but touches the player only through the player scope. It is
        // created lazy so that updateJob is assigned before the first tick runs.
        updateJob = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.LAZY) {
            // Keeps playback inside the loop range and reports the position while active
            while (isActive) {
                doInPlayerScope {
                    exoPlayer?.let { player ->
                        loopRange?.let {
                            // The range is checked every 33 ms, so playback can run a tick or more
                            // past the end before it jumps back to the start.
                            if (player.a() >= it.last)
                                player.seekTo(it.first)
                            else
                                player.a()
                        }

                        positionListener?.let {
                            // The position is read again when this runs on Main, not when it was
                            // queued.
                            launch(Dispatchers.Main) {
                                it(player.a())
                            }
                        }
                    }
                }
                delay(33)
            }
        }
        updateJob!!.start()
    }

    override fun setSpeed(speed: Float) {
        doInPlayerScope {
            exoPlayer?.f(j2(speed, 1.0f))
        }
    }

    override fun setPositionListener(listener: ((Long) -> Unit)) {
        positionListener = listener
        startUpdateJob()
    }

    /**
     * This reads the field directly, so it stays false until the block posted by prepareTrack has
     * run.
     */
    override fun isPrepared(): Boolean =
        exoPlayer?.run {
            playbackState != 1
        } ?: false

    override fun repeat(looping: Boolean) {
        doInPlayerScope {
            exoPlayer?.S(if (looping) 2 else 0)
        }
    }

    override fun play(loop: Boolean, pos: Long) {
        Log.d("ExoAudioPlayer", "play")
        doInPlayerScope {
            exoPlayer?.apply {
                S(if (loop) 2 else 0)
                seekTo(pos)
                play()
            }
        }
    }

    override fun reset(stop: Boolean) {
        Log.d("ExoAudioPlayer", "reset(stop=$stop)")
        doInPlayerScope {
            exoPlayer?.let { player ->
                if (stop) {
                    player.stop()
                } else {
                    player.pause()
                }
                player.i()
            }

        }
        // This is cleared at once, before the posted player block runs.
        loopRange = null
    }

    override fun playRangeInLoop(start: Long, end: Long) {
        Log.d("ExoAudioPlayer", "play")
        // If end is zero or less, any earlier loop range is kept.
        if (end > 0) {
            loopRange = LongRange(start, end)
        }
        doInPlayerScope {
            exoPlayer?.apply {
                S(2)
                seekTo(start)
                play()
            }
        }

        if (updateJob?.isActive != true) {
            startUpdateJob()
        }
    }

    override fun prepareTrack(uri: Uri) {
        Log.d("ExoAudioPlayer", "prepareTrack - ${uri.path}")
        doInPlayerScope {
            val mediaSource = extractorFactory.value.a(a2.b(uri))
            val player = exoPlayer
            if (player != null) {
                player.a0(mediaSource, true)
                player.seekTo(0)
                player.b()
            } else {
                val exoPlayer = q1.b(context).a()
                (exoPlayer as r1).apply {
                    b()
                    M0()
                    D0(Collections.singletonList(mediaSource), true)
                }
                this@ExoAudioPlayer.exoPlayer = exoPlayer
            }
        }
    }

    /**
     * The scope is created again if release dropped it.
     */
    private fun doInPlayerScope(block: () -> Unit) {
        if (playerScope == null) {
            playerScope = MainScope()
        }

        playerScope?.launch {
            block()
        }
    }

    override fun isPlaying(): Boolean {
        return exoPlayer?.F() ?: false
    }

    override fun pause() {
        Log.d("ExoAudioPlayer", "pause")
        doInPlayerScope {
            exoPlayer?.pause()
        }
    }

    override fun release() {
        Log.d("ExoAudioPlayer", "release")
        doInPlayerScope {
            positionListener = null
            updateJob?.cancel()
            updateJob = null
            exoPlayer?.release()
            exoPlayer = null
            // Cancelling the scope drops blocks that were queued but have not run. The current
            // block still finishes because it never suspends.
            playerScope?.cancel()
            playerScope = null
        }
    }

    override fun seekTo(pos: Long) {
        doInPlayerScope {
            exoPlayer?.seekTo(pos)
        }
    }
}
