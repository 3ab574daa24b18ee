/*
 * Plays audio through ExoPlayer behind the Playback interface, and every call that touches the
 * player is posted as a coroutine on a main-thread scope by doInPlayerScope, so callers return
 * before the change takes effect. setVideoSource builds the player on first use and swaps the
 * media source after that; blocks that run before the player exists do nothing. A polling job,
 * started by setPositionListener or setClipRange, wakes every 33 ms. It seeks back to the loop
 * start once the end is reached and sends the position to the listener on the main thread. release
 * clears listener, job, player and scope, and the next call creates a new scope.
 */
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
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

internal class ExoAudioPlayer(private val context: Context) : Playback {

    /**
     * Nullable because release clears it; doInPlayerScope makes a new one when needed.
     */
    private var playerScope: CoroutineScope? = MainScope()
    private var exoPlayer: ExoPlayer? = null
    private var positionListener: ((Long) -> Unit)? = null
    /**
     * Set only by setClipRange with a positive end, and cleared by reset.
     */
    private var loopRange: LongRange? = null
    /**
     * Built on the first setVideoSource. Constant-bitrate seeking lets ExoPlayer estimate seek
     * positions in files that have no seek index.
     */
    private val extractorFactory: Lazy<ProgressiveMediaSource.Factory> = lazy(LazyThreadSafetyMode.NONE) {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val extractorsFactory = DefaultExtractorsFactory().apply {
            setConstantBitrateSeekingEnabled(true)
        }
        ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
    }
    private var updateJob: Job? = null

    private fun startUpdateJob() {
        // Cancelling first means repeated calls leave a single polling loop running.
        updateJob?.cancel()
        updateJob = CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.LAZY) {
            // Keeps playback inside the loop range and reports the position while active
            while (isActive) {
                doInPlayerScope {
                    exoPlayer?.let { player ->
                        loopRange?.let {
                            // For a range 1000..5000 and a position of 5010, the player seeks back
                            // to 1000; at 4990 nothing changes.
                            if (player.currentPosition >= it.last)
                                player.seekTo(it.first)
                            else
                                player.currentPosition
                        }

                        positionListener?.let {
                            // The listener runs on the main thread and reads the position at that
                            // moment, about 30 times a second.
                            launch(Dispatchers.Main) {
                                it(player.currentPosition)
                            }
                        }
                    }
                }
                delay(33)
            }
        }
        // The job is created lazily, so updateJob is assigned before its first iteration can run.
        updateJob!!.start()
    }

    override fun setSpeed(speed: Float) {
        doInPlayerScope {
            exoPlayer?.setPlaybackParameters(PlaybackParameters(speed, 1.0f))
        }
    }

    override fun setPositionListener(listener: ((Long) -> Unit)) {
        positionListener = listener
        startUpdateJob()
    }

    override fun isPrepared(): Boolean =
        exoPlayer?.run {
            // Returns false when no player has been created yet.
            playbackState != 1
        } ?: false

    override fun setLooping(looping: Boolean) {
        doInPlayerScope {
            exoPlayer?.repeatMode = if (looping) 2 else 0
        }
    }

    override fun setFade(loop: Boolean, pos: Long) {
        Log.d("ExoAudioPlayer", "play")
        doInPlayerScope {
            exoPlayer?.apply {
                repeatMode = if (loop) 2 else 0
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
                // Both branches rewind, while loopRange below is cleared at once, before the
                // queued player calls run.
                player.seekToDefaultPosition()
            }

        }
        loopRange = null
    }

    override fun setClipRange(start: Long, end: Long) {
        Log.d("ExoAudioPlayer", "play")
        // An end of zero or less keeps any earlier range, but playback still seeks, loops and
        // starts.
        if (end > 0) {
            loopRange = LongRange(start, end)
        }
        doInPlayerScope {
            exoPlayer?.apply {
                repeatMode = 2
                seekTo(start)
                play()
            }
        }

        // Reuses a polling loop that is already running instead of restarting it.
        if (updateJob?.isActive != true) {
            startUpdateJob()
        }
    }

    override fun setVideoSource(uri: Uri) {
        Log.d("ExoAudioPlayer", "prepareTrack - ${uri.path}")
        doInPlayerScope {
            val mediaSource = extractorFactory.value.createMediaSource(MediaItem.fromUri(uri))
            val player = exoPlayer
            if (player != null) {
                // Passing true resets the position, and the player is then rewound to 0 and
                // prepared again.
                player.setMediaSource(mediaSource, true)
                player.seekTo(0)
                player.prepare()
            } else {
                val exoPlayer = ExoPlayer.Builder(context).build()
                exoPlayer.apply {
                    prepare()
                    setMediaSources(Collections.singletonList<MediaSource>(mediaSource), true)
                }
                this@ExoAudioPlayer.exoPlayer = exoPlayer
            }
        }
    }

    private fun doInPlayerScope(block: () -> Unit) {
        if (playerScope == null) {
            playerScope = MainScope()
        }

        // Each call is a separate coroutine, so the blocks run in the order the main dispatcher
        // receives them.
        playerScope?.launch {
            block()
        }
    }

    override val isPlaying: Boolean
        get() = exoPlayer?.isPlaying ?: false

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
            // The scope is cancelled from inside its own running block; the block does not
            // suspend, so it finishes its steps.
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
