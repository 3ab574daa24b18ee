/*
 * Plays one music effect through a player built from its URI and keeps the trim window, volume and
 * fade as shared state. setSource must run first: it builds the player, stores the volume and
 * resolves the duration. setTrimRange and seekTo use that duration to turn percentages into
 * milliseconds. startPositionUpdates polls on an IO coroutine and switches to the main thread on
 * each tick. There it keeps the position inside the trim window, sends the current trim, volume
 * and fade to the player and reports the position. release drops the player, so later calls do
 * nothing.
 */
package com.fenriro.sdk.veui.data.music

import android.content.Context
import android.util.Log
import android.util.Range
import androidx.media3.exoplayer.source.m
import androidx.media3.exoplayer.upstream.a
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.ui.music.MusicPlayer
import java.io.IOException
import java.util.Collections
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppLogHolder
import unnamed.DurationExtractor
import unnamed.FadeEffect
import unnamed.MY
import unnamed.MusicEffectParams
import unnamed.RL
import unnamed.SY
import unnamed.TrimRange
import unnamed.ag0
import unnamed.fZ
import unnamed.ug0
import unnamed.v11

class EditMusicExoPlayer(
    context: Context,
    private val durationReader: DurationExtractor
) : MusicPlayer {
    private var player: ug0? = null
    private var positionJob: Job? = null
    private var trimRange = TrimRange(0L, 0L)
    private var volume = 0.0f
    private var fadeEffect = FadeEffect.DEFAULT

    /**
     * Source length in milliseconds; it stays 0 when it cannot be read, which turns every
     * percentage conversion into 0.
     */
    private var duration: Long = 0L

    override fun setSource(context: Context, musicEffect: EditorMusicEffect) {
        val dataSourceFactory = MY.a(context)
        val extractorsFactory = fZ()
        synchronized(extractorsFactory) {
            extractorsFactory.a = true
        }
        val extractorFactory = RL(extractorsFactory, 6)

        val drmProvider = SY()
        val loadErrorPolicy = a()
        val mediaItem = v11.a(musicEffect.playUri)
        // checkNotNull throws IllegalStateException when mediaItem.b is null, so setSource stops
        // before any player is built.
        checkNotNull(mediaItem.b)
        val mediaSource = m(
            mediaItem,
            dataSourceFactory,
            extractorFactory,
            drmProvider.b(mediaItem),
            loadErrorPolicy,
            1024 * 1024,
        )

        release()
        player = ag0(context).a().apply {
            V()
            val mediaSources = Collections.singletonList(mediaSource)
            V()
            J(mediaSources, true)
            F()
        }

        volume = musicEffect.volume

        // A positive sourceDurationMs is used as is; otherwise the duration is read from the URI,
        // and an IllegalArgumentException or IOException is logged and becomes 0.
        duration = if (musicEffect.sourceDurationMs > 0) {
            musicEffect.sourceDurationMs
        } else try {
            durationReader.readDuration(context, musicEffect.playUri, null)
        } catch (e: IllegalArgumentException) {
            Log.w("EditMusicExoPlayer", "setSource: cannot extract duration", e)
            AppLogHolder.logger?.log("EditMusicExoPlayer", "setSource: cannot extract duration")
            0L
        } catch (e: IOException) {
            Log.w("EditMusicExoPlayer", "setSource: cannot extract duration", e)
            AppLogHolder.logger?.log("EditMusicExoPlayer", "setSource: cannot extract duration")
            0L
        }

        // Every new source resets the trim window to the whole track, which discards any earlier
        // trim.
        trimRange = TrimRange(start = 0, end = duration)
    }

    override fun setTrimRange(range: Range<Float>) {
        val duration = duration
        // The range bounds are percentages: for a 200000 ms track, 25f..75f gives a window of
        // 50000 to 150000 ms.
        trimRange = TrimRange(
            (range.lower * duration / 100f).roundToLong(),
            (range.upper * duration / 100f).roundToLong()
        )
    }

    override fun seekTo(part: Int) {
        // part is a percentage converted with integer math: for a 200000 ms duration, 30 maps to
        // 60000 ms, and any remainder is truncated.
        player?.u(part * duration / 100)
    }

    override fun setVolume(volume: Float) {
        this.volume = volume
    }

    override fun setFadeEffect(fadeEffect: FadeEffect) {
        this.fadeEffect = fadeEffect
    }

    override fun startPositionUpdates(HzFrequency: Long, updatePosition: (Long) -> Unit) {
        positionJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                player?.let { player ->
                    // main/ui thread
                    this.launch(Dispatchers.Main) {
                        // A position at or past the end, or more than 100 ms before the start,
                        // makes the player seek back to trimRange.start. For a 5000–10000 window,
                        // 4950 is kept, while 4800 and 10000 are replaced by 5000.
                        val checkedCurrentPosition =
                            if (!(player.a() < trimRange.end && player.a() >= trimRange.start - 100)) {
                                // seek to trim start position
                                this@EditMusicExoPlayer.player?.u(trimRange.start)
                                trimRange.start
                            } else {
                                player.a()
                            }

                        this@EditMusicExoPlayer.player?.O(
                            MusicEffectParams.createEffectParams(
                                trimRange,
                                volume,
                                fadeEffect,
                                checkedCurrentPosition.toInt()
                            )
                        )

                        updatePosition(checkedCurrentPosition)
                    }

                    // Waits HzFrequency milliseconds before the next tick.
                    delay(HzFrequency)
                }
            }
        }
    }

    override fun stopPositionUpdates() {
        // Cancelling stops the loop at its next suspension or isActive check, and also cancels
        // main-thread ticks launched as children of this job that have not started yet.
        positionJob?.cancel()
    }

    override fun start() {
        player?.K(true)
    }

    override fun pause() {
        player?.K(false)
    }

    override fun isPlaying(): Boolean {
        return player?.c() ?: false
    }

    override fun release() {
        player?.apply {
            P()
            b()
            G()
        }
        // Clearing the field makes every later call on this instance do nothing until setSource
        // builds a new player.
        player = null
    }
}
