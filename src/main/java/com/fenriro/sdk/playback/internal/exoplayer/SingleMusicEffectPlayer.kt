package com.fenriro.sdk.playback.internal.exoplayer

import android.content.Context
import android.util.Log
import app.playback.audioeffects.MusicEffect
import app.playback.audio.EffectInfo2
import app.video.sdk.util.getEffectVolumeAt
import app.video.sdk.util.timeRangeIntersectOneSpeedAudioTimeline
import kotlin.LazyThreadSafetyMode
import t.q.a.c.a2
import t.q.a.c.i
import t.q.a.c.j2
import t.q.a.c.o1
import t.q.a.c.q1
import t.q.a.c.v2
import t.q.a.c.k3.h
import t.q.a.c.p3.s0
import t.q.a.c.t3.u_2

class SingleMusicEffectPlayer(
    context: Context,
    musicEffect: EffectInfo2
) : MusicEffect {

    private var effect: EffectInfo2 = musicEffect

    private val player: q1 = q1.b(
        context,
        { o1(context) },
        i(context)
    ).a()

    private val extractorFactory: s0.b by lazy(LazyThreadSafetyMode.NONE) {
        val dataSourceFactory = u_2.a(context)
        h()
            .apply { d(true) }
            .let { s0.b(dataSourceFactory, it) }
    }

    private var started = false
    private var finished = false

    /**
     * Property initializers and init blocks run in textual order, so player and extractorFactory
     * must stay declared above this block.
     */
    init {
        val mediaSource = extractorFactory.a(a2.b(effect.playUri))

        player.apply {
            stop()
            e(mediaSource)
            b()
            S(2)
            H(v2.c)
            setVolume(effect.getEffectVolumeAt(0))
            seekTo(effect.startOnSourceMs)
            q(false)
            finished = false
        }
    }

    override fun setVolume(volume: Float) {
        player.f(j2(volume, 1f))
    }

    override fun setStartOffset(offset: Long) {
        Log.d("SingleMusicEffectPlayer", "videoHasStarted at $offset")
        started = true

        val range = effect.timeRangeIntersectOneSpeedAudioTimeline
        if (offset < range.first) {
            finished = false
        } else if (offset <= range.last && range.first <= offset) {
            finished = false

            // Maps a timeline position to a source position by the fraction of the effect already
            // elapsed. E.g. offset 3000, startOnTimelineMs 1000, effectDurationMs 4000,
            // normalSpeedEffectDurationMs 8000: fraction 0.5, so the seek lands at startOnSourceMs
            // + 4000.
            val offsetFractionFromEffectStart =
                (offset - effect.startOnTimelineMs).toDouble() / effect.effectDurationMs
            val offsetOnSource =
                offsetFractionFromEffectStart * effect.normalSpeedEffectDurationMs

            player.apply {
                seekTo(effect.startOnSourceMs + offsetOnSource.toLong())
                setVolume(effect.getEffectVolumeAt(offset.toInt()))
                q(true)
            }
        } else if (offset > range.last) {
            finished = true
        }
    }

    override fun seekTo(pos: Long) {
        Log.d("SingleMusicEffectPlayer", "seekTo $pos")

        val range = effect.timeRangeIntersectOneSpeedAudioTimeline
        if (pos <= range.last && range.first <= pos) {
            val offsetFractionFromEffectStart =
                (pos - effect.startOnTimelineMs).toDouble() / effect.effectDurationMs
            val offsetOnSource =
                offsetFractionFromEffectStart * effect.normalSpeedEffectDurationMs

            player.apply {
                seekTo(effect.startOnSourceMs + offsetOnSource.toLong())
                setVolume(effect.getEffectVolumeAt(pos.toInt()))
            }
        }
        // nothing to do when pos > range.last || pos < range.first
        player.q(false)
    }

    override fun play() {
        Log.d("SingleMusicEffectPlayer", "restart")
        player.q(false)
        finished = false
        player.seekTo(effect.startOnSourceMs)
    }

    override fun pause() {
        Log.d("SingleMusicEffectPlayer", "stop")
        // Clearing started makes setRepeatMode ignore calls until the next setStartOffset.
        started = false
        player.q(false)
    }

    override fun setRepeatMode(mode: Int) {
        // Acts only after setStartOffset and before finished is set. mode is compared with
        // timeline positions in ms.
        if (started && !finished) {
            if (!player.isPlaying && mode >= effect.startOnTimelineMs) {
                player.q(true)
            }
            if (player.isPlaying && (mode >= effect.startOnTimelineMs + effect.effectDurationMs)) {
                player.q(false)
                finished = true
            }
            player.setVolume(effect.getEffectVolumeAt(mode))
        }
    }

    override fun release() {
        Log.d("SingleMusicEffectPlayer", "release()")
        player.release()
    }
}
