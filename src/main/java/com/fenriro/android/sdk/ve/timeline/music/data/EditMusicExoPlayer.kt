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
import app.export.util.EditorUtilsKt
import app.music.editor.MusicPlayer
import t.q.a.c.a2
import t.q.a.c.o1
import t.q.a.c.q1
import t.q.a.c.r1
import t.q.a.c.k3.h
import t.q.a.c.p3.r
import t.q.a.c.p3.s0
import t.q.a.c.t3.u
import t.q.a.c.t3.x

/**
 * One player per load. Volume, fade and trim are only stored here and take effect on the next
 * position tick.
 */
class EditMusicExoPlayer(
    context: Context,
    private val audioDurationExtractor: DurationProbe
) : MusicPlayer {
    private var exoPlayer: q1? = null
    private var sourceDurationMs: Long = 0L
    private var volume: Float = 0f
    private var fadeEffect: FadeEffect = FadeEffect.NONE
    private var playbackRange: LongRange = LongRange(0L, 0L)
    private var positionUpdateJob: Job? = null

    override val isPlaying: Boolean
        get() = exoPlayer?.isPlaying ?: false

    override fun load(
        context: Context,
        musicEffect: EditorMusicEffect
    ) {
        val dataSourceFactory = u.a(context)
        val extractorsFactory = h()
        extractorsFactory.d(true)
        val extractorFactory = r(extractorsFactory)
        val drmSessionManagerProvider = t.q.a.c.i3.r()
        val loadErrorHandlingPolicy = x()
        val mediaItem = a2.b(musicEffect.playUri)
        Objects.requireNonNull(mediaItem.b)
        // Progressive media source reading the effect's play uri
        val mediaSource: s0 =
            s0(
                mediaItem,
                dataSourceFactory,
                extractorFactory,
                drmSessionManagerProvider.a(mediaItem),
                loadErrorHandlingPolicy,
                1048576,
                null
            )
        val player =
            q1.b(
                context,
                { o1(context) },
                t.q.a.c.i(context)
            )
                .a()

        val playerImpl = player as r1
        playerImpl.M0()
        val mediaSources = listOf(mediaSource)
        playerImpl.M0()
        playerImpl.D0(mediaSources, true)
        playerImpl.b()
        exoPlayer = player
        volume = musicEffect.volume
        // A positive duration on the effect wins; otherwise the file is probed. A failed probe
        // gives 0, leaving the trim range at 0..0.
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

        // Each load resets the trim to the whole source.
        playbackRange = LongRange(0, sourceDurationMs)
    }

    override fun prepare() {
        // Only stops the position loop; the player itself is left as is.
        positionUpdateJob?.cancel()
    }

    override fun start() {
        exoPlayer?.apply {
            q (true)
        }
    }

    override fun pause() {
        exoPlayer?.apply {
            q (false)
        }
    }

    override fun setVolume(volume: Float) {
        // Stored only; the loop applies it through the fade volume.
        this.volume = volume
    }

    override fun setPosition(fadeEffect: FadeEffect ) {
        this.fadeEffect = fadeEffect
    }

    override fun setTrimRange(playRange: Range<Float>) {
        // Bounds are percentages of the source; 10..50 on a 60000 ms source gives 6000..30000 ms.
        val startTime = playRange.lower * sourceDurationMs / 100f
        val endTime = playRange.upper * sourceDurationMs / 100f
        playbackRange = LongRange(startTime.roundToLong(), endTime.roundToLong())
    }

    override fun setPlaybackSpeed(speedPercent: Int) {
        exoPlayer?.apply {
            // Seeks to speedPercent percent of the source, by integer division; 25 on 60000 ms
            // gives 15000 ms.
            seekTo((speedPercent*sourceDurationMs / 100))
        }
    }

    override fun release() {
        exoPlayer?.apply {
            stop ()
            i()
            release ()
        }
        // Cleared so later calls do nothing and isPlaying reports false.
        exoPlayer = null
    }

    /**
     * position is the poll interval in ms. The loop runs until prepare cancels the job.
     */
    override fun requestCurrentPositionUpdates(position: Long, tick: (time: Long) -> Unit) {
        positionUpdateJob = CoroutineScope(Dispatchers.IO).launch{
            while (positionUpdateJob?.isCancelled == false && isActive) {
                exoPlayer?.let {
                    // The player is read and driven on the main thread
                    launch(Dispatchers.Main) {
                        // Positions inside the trim range, with 100 ms slack before its start, are
                        // reported as they are. Any other position seeks back to the start, so
                        // playback loops within the range. With 6000..30000, 5950 is kept and
                        // 30000 jumps to 6000.
                        val currentPos = if (it.a() < playbackRange.last && it.a() >= playbackRange.first - 100) {
                            it.a()
                        } else {
                            exoPlayer?.seekTo(playbackRange.first)
                            playbackRange.first
                        }
                        exoPlayer?.setVolume(
                            EditorUtilsKt.getFadeVolume(
                                playbackRange,
                                volume,
                                fadeEffect,
                                currentPos.toInt()
                            )
                        )
                        // Called on the main thread, after the volume for this position is set.
                        tick(currentPos)
                    }
                    delay(position)
                }
            }
        }
    }

    companion object {
        private const val TAG = "EditMusicExoPlayer"
    }
}
