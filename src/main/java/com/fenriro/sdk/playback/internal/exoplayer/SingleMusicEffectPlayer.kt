package com.fenriro.sdk.playback.internal.exoplayer

import android.content.Context
import android.util.Log
import app.playback.audioeffects.MusicEffect
import app.playback.audio.EffectInfo2
import app.video.sdk.util.getEffectVolumeAt
import app.video.sdk.util.timeRangeIntersectOneSpeedAudioTimeline
import kotlin.LazyThreadSafetyMode
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

/**
 * Drives one ExoPlayer for a single music effect, mapping timeline positions in ms onto positions
 * in the effect's source; started and finished decide whether setRepeatMode may start or stop
 * playback.
 */
class SingleMusicEffectPlayer(
    context: Context,
    musicEffect: EffectInfo2
) : MusicEffect {

    private var effect: EffectInfo2 = musicEffect

    private val player: ExoPlayer = ExoPlayer.Builder(context).build()

    /**
     * Built lazily without synchronisation; constant-bitrate seeking lets the exact seeks below
     * work in streams that have no seek index.
     */
    private val extractorFactory: ProgressiveMediaSource.Factory by lazy(LazyThreadSafetyMode.NONE) {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        DefaultExtractorsFactory()
            .apply { setConstantBitrateSeekingEnabled(true) }
            .let { ProgressiveMediaSource.Factory(dataSourceFactory, it) }
    }

    private var started = false
    private var finished = false

    init {
        // playUri must be non-null here, otherwise construction throws a NullPointerException.
        val mediaSource = extractorFactory.createMediaSource(MediaItem.fromUri(effect.playUri!!))

        // Inside apply the receiver is the ExoPlayer, so setVolume and seekTo call the player's
        // own methods, not this class's overrides; the player is left prepared and paused at the
        // effect's source start, with the volume for position 0.
        player.apply {
            stop()
            setMediaSource(mediaSource)
            prepare()
            setRepeatMode(Player.REPEAT_MODE_ALL)
            setSeekParameters(SeekParameters.EXACT)
            setVolume(effect.getEffectVolumeAt(0))
            seekTo(effect.startOnSourceMs)
            playWhenReady = false
            finished = false
        }
    }

    override fun setVolume(volume: Float) {
        player.setPlaybackParameters(PlaybackParameters(volume, 1f))
    }

    override fun setStartOffset(offset: Long) {
        Log.d("SingleMusicEffectPlayer", "videoHasStarted at $offset")
        started = true

        // Before the range the effect waits for setRepeatMode to start it, inside the range it
        // seeks and plays, and after the range it is marked finished.
        val range = effect.timeRangeIntersectOneSpeedAudioTimeline
        if (offset < range.first) {
            finished = false
        } else if (offset <= range.last && range.first <= offset) {
            finished = false

            // Timeline time is scaled to source time: with startOnTimelineMs 1000,
            // effectDurationMs 2000, normalSpeedEffectDurationMs 4000 and offset 1500, the
            // fraction is 0.25, giving 1000 ms past startOnSourceMs.
            val offsetFractionFromEffectStart =
                (offset - effect.startOnTimelineMs).toDouble() / effect.effectDurationMs
            val offsetOnSource =
                offsetFractionFromEffectStart * effect.normalSpeedEffectDurationMs

            player.apply {
                seekTo(effect.startOnSourceMs + offsetOnSource.toLong())
                setVolume(effect.getEffectVolumeAt(offset.toInt()))
                playWhenReady = true
            }
        } else if (offset > range.last) {
            finished = true
        }
    }

    override fun seekTo(pos: Long) {
        Log.d("SingleMusicEffectPlayer", "seekTo $pos")

        val range = effect.timeRangeIntersectOneSpeedAudioTimeline
        // Uses the same mapping as setStartOffset, but the player is always left paused
        // afterwards, inside or outside the range.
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
        player.playWhenReady = false
    }

    /**
     * Rewinds to the effect's source start, paused, and clears finished; started is unchanged, so
     * playback waits for setRepeatMode.
     */
    override fun play() {
        Log.d("SingleMusicEffectPlayer", "restart")
        player.playWhenReady = false
        finished = false
        player.seekTo(effect.startOnSourceMs)
    }

    override fun pause() {
        Log.d("SingleMusicEffectPlayer", "stop")
        // With started false, setRepeatMode does nothing until setStartOffset runs again.
        started = false
        player.playWhenReady = false
    }

    /**
     * mode is used as the current timeline position in ms: playback starts once it reaches
     * startOnTimelineMs and stops for good at startOnTimelineMs + effectDurationMs (3000 for start
     * 1000, duration 2000), while the volume is refreshed on every call.
     */
    override fun setRepeatMode(mode: Int) {
        if (started && !finished) {
            if (!player.isPlaying && mode >= effect.startOnTimelineMs) {
                player.playWhenReady = true
            }
            if (player.isPlaying && (mode >= effect.startOnTimelineMs + effect.effectDurationMs)) {
                player.playWhenReady = false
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
