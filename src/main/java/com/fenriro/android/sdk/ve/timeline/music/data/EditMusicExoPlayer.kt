/*
 * Plays one music effect through ExoPlayer for the music editor and applies trim and fade by
 * polling. load builds a progressive media source from the effect's play uri, prepares a new
 * player and resolves the source duration, which trim ranges and percentage seeks are scaled
 * against. Until load runs, calls that drive the player do nothing because the player is null. The
 * volume and fade setters only store values, and the position-update loop applies them while
 * keeping playback inside the trim range and reporting the position. prepare cancels that loop,
 * and release stops and drops the player.
 */
package com.fenriro.android.sdk.ve.timeline.music.data

import android.content.Context
import android.util.Log
import android.util.Range
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import java.io.IOException
import java.util.Objects
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.media.audio.DurationProbe
import gl.render.FadeEffect
import app.export.util.getFadeVolume
import app.music.editor.MusicPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

class EditMusicExoPlayer(
    context: Context,
    private val audioDurationExtractor: DurationProbe
) : MusicPlayer {
    /**
     * Null before load and after release, and every player call goes through a null check.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Stays 0 when neither the effect nor the probe yields a duration, and then trim and seek map
     * every input to 0 ms.
     */
    private var sourceDurationMs: Long = 0L
    private var volume: Float = 0f
    private var fadeEffect: FadeEffect = FadeEffect.NONE
    /**
     * Playback window in ms; the update loop seeks back to first whenever the position leaves it.
     */
    private var playbackRange: LongRange = LongRange(0L, 0L)
    private var positionUpdateJob: Job? = null

    override fun isPlaying(): Boolean =
        exoPlayer?.isPlaying ?: false

    override fun load(
        context: Context,
        musicEffect: EditorMusicEffect
    ) {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val extractorsFactory = DefaultExtractorsFactory()
        // Allows seeking by bitrate estimate in files that carry no seek index.
        extractorsFactory.setConstantBitrateSeekingEnabled(true)
        val extractorFactory = ProgressiveMediaExtractor.Factory { BundledExtractorsAdapter(extractorsFactory) }
        val drmSessionManagerProvider = DefaultDrmSessionManagerProvider()
        val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        val mediaItem = MediaItem.fromUri(musicEffect.playUri)
        // Fails fast with a NullPointerException if the item built from the uri has no local
        // configuration.
        Objects.requireNonNull(mediaItem.localConfiguration)
        // Progressive media source reading the effect's play uri
        val mediaSource: ProgressiveMediaSource =
            ProgressiveMediaSource.Factory(
                dataSourceFactory,
                extractorFactory,
                drmSessionManagerProvider,
                loadErrorHandlingPolicy,
                1048576
            ).createMediaSource(mediaItem)
        val player =
            ExoPlayer.Builder(
                context,
                DefaultRenderersFactory(context),
                DefaultMediaSourceFactory(context)
            )
                .build()

        val playerImpl = player
        val mediaSources = listOf(mediaSource)
        // true resets playback to the default start position.
        playerImpl.setMediaSources(mediaSources, true)
        playerImpl.prepare()
        exoPlayer = player
        volume = musicEffect.volume
        // A positive duration stored on the effect wins; otherwise the uri is probed, and either
        // probe exception is logged and yields 0.
        sourceDurationMs =
            if (musicEffect.sourceDurationMs > 0) {
                musicEffect.sourceDurationMs
            } else {
                try {
                    audioDurationExtractor.getDurationMillis(context, musicEffect.playUri)
                } catch (e: IllegalArgumentException) {
                    Log.w(  TAG, "DurationExtractor exception: ${e.message}")
                    0L
                } catch (e: IOException) {
                    Log.w(  TAG, "DurationExtractor exception: ${e.message}"  )
                    0L
                }
            }

        // Covers the whole source until setTrimRange narrows it.
        playbackRange = LongRange(0, sourceDurationMs)
    }

    override fun prepare() {
        positionUpdateJob?.cancel()
    }

    override fun start() {
        exoPlayer?.apply {
            playWhenReady = true
        }
    }

    override fun pause() {
        exoPlayer?.apply {
            playWhenReady = false
        }
    }

    override fun setVolume(volume: Float) {
        this.volume = volume
    }

    override fun setFadeEffect(fadeEffect: FadeEffect ) {
        this.fadeEffect = fadeEffect
    }

    /**
     * Bounds are percentages of the source, so 10..50 on 60000 ms gives 6000..30000 ms; it relies
     * on load having set the duration first.
     */
    override fun setTrimRange(playRange: Range<Float>) {
        val startTime = playRange.lower * sourceDurationMs / 100f
        val endTime = playRange.upper * sourceDurationMs / 100f
        playbackRange = LongRange(startTime.roundToLong(), endTime.roundToLong())
    }

    override fun seekToPercent(percent: Int) {
        exoPlayer?.apply {
            // Seeks to that percentage of the source, by integer division; 25 on 60000 ms
            // gives 15000 ms.
            seekTo((percent*sourceDurationMs / 100))
        }
    }

    /**
     * Nulling the field turns later player calls into no-ops until load creates a new player.
     */
    override fun release() {
        exoPlayer?.apply {
            stop ()
            clearMediaItems()
            release ()
        }
        exoPlayer = null
    }

    /**
     * intervalMs is the poll interval. The loop runs until prepare cancels the job.
     */
    override fun startPositionUpdates(intervalMs: Long, tick: (time: Long) -> Unit) {
        // Each call stores a new job in the same field, so prepare cancels the most recently
        // started loop.
        positionUpdateJob = CoroutineScope(Dispatchers.IO).launch{
            while (coroutineContext[Job]?.isCancelled == false && isActive) {
                exoPlayer?.let {
                    // The player is read and driven on the main thread
                    launch(Dispatchers.Main) {
                        // The range start has 100 ms of slack: with 6000..30000, position 5950 is
                        // kept, while 5800 or 30000 seeks back to 6000.
                        val currentPos = if (it.currentPosition < playbackRange.last && it.currentPosition >= playbackRange.first - 100) {
                            it.currentPosition
                        } else {
                            exoPlayer?.seekTo(playbackRange.first)
                            playbackRange.first
                        }
                        // Volume is recomputed on every tick from the stored volume and fade, so
                        // setter changes apply at the next tick.
                        exoPlayer?.setVolume(
                            playbackRange.getFadeVolume(
                                volume,
                                fadeEffect,
                                currentPos.toInt()
                            )
                        )
                        // The callback runs on the main thread and receives the clamped position
                        // rather than the raw one.
                        tick(currentPos)
                    }
                    // Sets the polling period; the main-thread work is launched separately, so it
                    // does not extend the wait.
                    delay(intervalMs)
                }
            }
        }
    }

    companion object {
        private const val TAG = "EditMusicExoPlayer"
    }
}
