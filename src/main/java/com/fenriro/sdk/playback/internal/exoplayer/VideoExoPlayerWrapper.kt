/*
 * Plays a list of clipped video ranges back to back as one looping timeline through a single
 * ExoPlayer, decoding frames into a SurfaceTexture bound to a GL external texture. Two
 * MusicEffectsController instances run alongside it: one for per-clip additional audio and one for
 * music effects. prepare must run first to create the texture, surface and player; buildTimeline
 * then loads the ranges as a concatenated source and realigns the audio controllers. Positions are
 * kept both as a TimeBundle (clip index plus in-clip time) and as a global millisecond offset
 * summed from earlier clips. ExoPlayer states and errors are translated and forwarded to the
 * single registered listener.
 */
package com.fenriro.sdk.playback.internal.exoplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.util.Size
import android.view.Surface
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.media.DecodeParams
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.video.VideoSize
import java.io.IOException
import kotlin.math.abs
import kotlin.math.min
import com.fenriro.sdk.ve.ext.totalDuration
import app.gl.GlUtils
import app.player.PlayerEvent.PlayerError
import app.playback.FrameSink
import app.playback.PlaybackController
import app.playback.RenderCommandQueue
import app.playback.audioeffects.ExoPlayerAdditionalAudioSource
import app.playback.audioeffects.FrameAvailableListener
import app.playback.audioeffects.MusicEffectsController
import app.ve.timeline.TimelineIndex
import app.timeline.SpeedTimedEffect
import app.playback.audio.EffectInfo2

/**
 * Wrapper for ExoPlayer with single goal:
 *  seamless playback of video clips.
 */
internal class VideoExoPlayerWrapper(
    private val context: Context,
    private val durationHelper: TimelineIndex,
) : PlaybackController {

    /**
     * Null until prepare runs, and set back to null by runOnReady.
     */
    private var player: ExoPlayer? = null
    /**
     * Plays the additional audio sources built from the ranges in buildTimeline, which creates it
     * on first use.
     */
    private var videoRenderer: MusicEffectsController? = null
    /**
     * Plays the music effects passed to setMusicEffects, which creates it on first call.
     */
    private var secondaryRenderer: MusicEffectsController? = null
    /**
     * Remembered so that a player built later by prepare starts at this level; setVolume keeps it
     * within 0..1.
     */
    private var volume: Float = 0.0f
    /**
     * Mirrors the player flag so prepare, buildTimeline and setMusicEffects can apply it and align
     * the audio controllers only while playing.
     */
    private var playWhenReady: Boolean = false
    var videoListener: RenderCommandQueue? = null
    /**
     * GL external texture name that frames are decoded into; prepare replaces it each time it
     * runs.
     */
    var textureId: Int = 0
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    private var listener: PlaybackController.PlaybackListener? = null
    /**
     * Copy of the last ranges given to buildTimeline; list index equals the player's media item
     * index.
     */
    private val videoRanges = mutableListOf<VideoRecordRange>()
    private val effects = mutableListOf<EffectInfo2>()
    private var size: Size = Size(720, 1280)
    /**
     * Keyed by range mediaId and filled by updateDecodeParams, so each source is probed with
     * MediaExtractor only once.
     */
    val decodeParamsCache = mutableMapOf<ParcelUuid, DecodeParams>()
    private var speed = 1f
    /**
     * Toggled by setLooping; while false, applySpeed forces speed back to 1.
     */
    private var speedAdjustmentEnabled = true
    private var speedEffects: Iterable<SpeedTimedEffect> = listOf()
    /**
     * Limits automatic recovery to one re-prepare until the player reaches READY again or a new
     * timeline is set.
     */
    private var retriedAfterError = false

    /**
     * Shared by every player prepare builds. Playback waits until 5 s are buffered and the buffer
     * is kept between 5 and 10 s; time thresholds win over size targets.
     */
    private val loadControl by lazy(LazyThreadSafetyMode.NONE) {
        DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                /* minBufferMs = */ 5000,
                /* maxBufferMs = */ 10000,
                /* bufferForPlaybackMs = */ 5000,
                /* bufferForPlaybackAfterRebufferMs = */ 5000
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
    }

    /**
     * Registered on the surface texture in buildTimeline, on the calling thread's Looper.
     */
    private val onFrameAvailableListener = FrameAvailableListener(this)
    private val playerListener = object : Player.Listener {

        override fun onVideoSizeChanged(videoSize: VideoSize) {}

        // Maps the error type to a PlayerError subtype, carrying the error code name and the
        // message of the underlying source, renderer or unexpected exception.
        override fun onPlayerError(error: PlaybackException) {
            listener?.onStatus(
                when (error) {
                    is ExoPlaybackException -> {
                        when (error.type) {
                            ExoPlaybackException.TYPE_SOURCE -> PlayerError.Source(error.errorCodeName, error.sourceException.message)
                            ExoPlaybackException.TYPE_RENDERER -> PlayerError.Renderer(error.errorCodeName, error.rendererException.message)
                            ExoPlaybackException.TYPE_UNEXPECTED -> PlayerError.Unexpected(error.errorCodeName, error.unexpectedException.message)
                            ExoPlaybackException.TYPE_REMOTE -> PlayerError.Remote(error.errorCodeName, error.message)
                            else -> PlayerError.Other(error.errorCodeName, error.message)
                        }
                    }
                    else -> PlayerError.Other(error.errorCodeName, error.message)
                }
            )
            // After an error the player drops to idle; preparing again makes it retry the current
            // source once, until playback becomes ready again.
            if (!retriedAfterError) {
                retriedAfterError = true
                player?.prepare()
            }
        }

        // STATE_ENDED pauses both audio controllers so they do not run past the video.
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_ENDED) {
                secondaryRenderer?.pause()
                videoRenderer?.pause()
            }
            // Reaching READY re-arms the single retry in onPlayerError.
            if (state == Player.STATE_READY) {
                retriedAfterError = false
            }
            (when (state) {
                Player.STATE_BUFFERING -> PlayerState.LOADING
                Player.STATE_ENDED -> PlayerState.FINISHED
                Player.STATE_READY -> PlayerState.PLAYING
                // IDLE maps to null, so no state change is reported for it.
                Player.STATE_IDLE -> null
                else -> PlayerState.LOADING
            })?.let { listener?.onStateChanged(it) }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // When playback wraps automatically from the last clip back to index 0, both audio
            // controllers are restarted together with the video.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION
                && newPosition.mediaItemIndex == 0 // looping new position is 0
            ) {
                secondaryRenderer?.play()
                videoRenderer?.play()
            }
        }
    }

    /**
     * Resolves the clip index and in-clip time to a timeline position and returns true only when
     * it is at or past the total duration; without a player it returns false.
     */
    override fun isPlaying(): Boolean {
        val actualTime = getTimeBundle()
        return if (actualTime != null) {
            durationHelper.resolveWindow(actualTime.window, actualTime.time) >= durationHelper.totalDuration
        } else {
            false
        }
    }

    /**
     * The player seeks inside the clip, while both audio controllers seek to the absolute timeline
     * position durationHelper derives from the same bundle.
     */
    override fun setTimeBundle(timeBundle: TimeBundle) {
        player?.seekTo(timeBundle.window, timeBundle.time.toLong())
        videoRenderer?.seekTo2(durationHelper.toAbsolute(timeBundle).toLong())
        secondaryRenderer?.seekTo2(durationHelper.toAbsolute(timeBundle).toLong())
    }

    /**
     * The reported time is clamped to the current range's playToMs, e.g. a position of 4200 with
     * playToMs 4000 gives 4000; with no range at that index it is clamped to 0.
     */
    override fun getTimeBundle(): TimeBundle? = player?.let {
        TimeBundle(
            it.currentMediaItemIndex,
            min(
                it.currentPosition,
                videoRanges.getOrNull(it.currentMediaItemIndex)?.playToMs ?: 0L
            ).toInt()
        )
    }

    /**
     * Only video output is supported; a non-null audio listener throws IllegalArgumentException
     * before any state changes.
     */
    override fun prepare(videoListener: RenderCommandQueue, audioListener: FrameSink?) {
        if (audioListener != null) {
            throw IllegalArgumentException("Audio listener is not supported".toString())
        }
        this.videoListener = videoListener

        // Releases the previous player, texture and surface first, so calling prepare again does
        // not keep the old resources alive.
        player?.release()
        surfaceTexture?.release()
        surface?.release()
        GlUtils.deleteTextures(textureId)

        textureId = GlUtils.createExternalTexture()
        // The buffer size comes from the current size, 720x1280 until setSurfaceSize changes it.
        surfaceTexture = SurfaceTexture(textureId).apply {
            setDefaultBufferSize(size.width, size.height)
        }
        surface = Surface(surfaceTexture)

        val trackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
        val renderers = DefaultRenderersFactory(context).apply {
            setEnableDecoderFallback(true)
        }

        player = ExoPlayer.Builder(context, renderers)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
            .apply {
                // The player is prepared with no media; buildTimeline supplies the concatenated
                // source later.
                prepare()

                // Looping the whole timeline is what produces the auto transition back to index 0
                // handled in onPositionDiscontinuity.
                setRepeatMode(Player.REPEAT_MODE_ALL)

                setVideoSurface(surface)
                setVolume(this@VideoExoPlayerWrapper.volume)
                addListener(playerListener)
                playWhenReady = this@VideoExoPlayerWrapper.playWhenReady
                seekTo(0L)
            }
    }

    /**
     * Resets speed to 1, copies the ranges, loads them into the player, rebuilds the additional
     * audio and optionally seeks to bundle. Registering the frame listener needs a Looper on the
     * calling thread, or requireNotNull throws.
     */
    override fun buildTimeline(
        videoRanges: List<VideoRecordRange>,
        bundle: TimeBundle?
    ): List<LongRange> {
        speed = 1.0f
        player?.let { it.setPlaybackParameters(PlaybackParameters(speed, 1.0f)) }
        durationHelper.setRecordRanges(videoRanges)
        surfaceTexture?.setOnFrameAvailableListener(onFrameAvailableListener, Handler(
            requireNotNull(Looper.myLooper())
        ))
        this.videoRanges.clear()
        this.videoRanges.addAll(videoRanges)
        player?.let { p ->
            val seekToDefaultPosition = getGlobalPosition() >= videoRanges.totalDuration()
            val chunkSource = DefaultDataSource.Factory(context)
            val mediaSourceFactory = DefaultMediaSourceFactory(chunkSource)
            // Atomic, so the library treats the whole concatenation as one item for repeating and
            // shuffling.
            val concatenatedSource = ConcatenatingMediaSource(true)
            videoRanges.forEach { vr ->
                // each clip plays only its selected part of the source
                val clipping = MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(vr.playFromMs)
                    .setEndPositionMs(vr.playToMs)
                    .build()
                val mediaItem = MediaItem.Builder()
                    .setUri(vr.sourceUri)
                    .setClippingConfiguration(clipping)
                    .build()
                concatenatedSource.addMediaSource(mediaSourceFactory.createMediaSource(mediaItem))
            }
            p.setMediaSource(concatenatedSource, seekToDefaultPosition)
            retriedAfterError = false
            // Prepares again only if the player sits idle, for example after an error.
            if (p.playbackState == Player.STATE_IDLE) {
                p.prepare()
            }
            p.setPlayWhenReady(playWhenReady)
        }
        // One ExoPlayerAdditionalAudioSource per range whose additional audio URI is not
        // Uri.EMPTY, starting on the timeline at the offset durationHelper.sumBefore gives for its
        // index.
        val secondaryAudio = videoRanges
            .mapIndexed { index, videoRecordRange ->
                when (videoRecordRange.additionalAudioSourceUri) {
                    Uri.EMPTY -> null
                    else -> ExoPlayerAdditionalAudioSource(
                        uuid = videoRecordRange.mediaId,
                        sourceUri = videoRecordRange.additionalAudioSourceUri,
                        startOnSourceMs = videoRecordRange.playFromMs,
                        effectDurationMs = videoRecordRange.trimmedDurationMs,
                        startOnTimelineMs = durationHelper.sumBefore(index).toLong(),
                        volume = videoRecordRange.additionalAudioSourceVolume
                    )
                }
            }
            .filterNotNull()
        // Reuses the existing controller and only swaps its effects; otherwise creates one and
        // stores it.
        var finalVideoRenderer = videoRenderer
        if (finalVideoRenderer != null) {
            finalVideoRenderer.applyEffects(secondaryAudio)
        } else {
            finalVideoRenderer = MusicEffectsController(context).also { controller ->
                controller.applyEffects(secondaryAudio)
                videoRenderer = controller
            }
        }

        finalVideoRenderer?.setVolume(speed)

        // While playing, the controller is aligned to the current global position so the new audio
        // starts in sync.
        if (finalVideoRenderer != null && playWhenReady) {
            finalVideoRenderer.setStartOffset(getGlobalPosition())
        }

        // The music controller is realigned only when the player reports it is actually playing.
        secondaryRenderer?.takeIf { p -> player?.isPlaying ?: false }?.let { p ->
            p.setStartOffset(getGlobalPosition())
        }

        // The seek runs after the new source is set, so the clip index in bundle exists in the
        // player.
        if (bundle != null) {
            setTimeBundle(bundle)
        }
        // Returns each range's source-relative window, playFromMs..playToMs.
        return videoRanges.map { LongRange(it.playFromMs, it.playToMs) }
    }

    /**
     * The fold keeps the speed of the last effect containing the current time bundle, or 1 if none
     * does; e.g. overlapping 2x and 0.5x effects give 0.5. Changes of 0.1 or less are ignored, so
     * 1.0 to 1.05 is not applied.
     */
    fun applySpeed() {
        if (!speedAdjustmentEnabled) {
            if (speed != 1f) {
                speed = 1f
                player?.setPlaybackParameters(PlaybackParameters(speed, 1.0f))
                videoRenderer?.setVolume(speed)
            }
            return
        }

        val actual = getTimeBundle() ?: return
        val lastSpeed = 1f
        val newSpeed = speedEffects.fold(lastSpeed) { acc, effect ->
            if (effect.contains(actual)) {
                effect.getSpeed()
            } else {
                acc
            }
        }
        if (abs(newSpeed - speed) > 0.1f) {
            speed = newSpeed
            player?.setPlaybackParameters(PlaybackParameters(speed, 1.0f))
            videoRenderer?.setVolume(speed)
        }
    }

    /**
     * A cached entry is updated in place with the current size, draw params and rotation.
     * Otherwise the source is probed and the first track whose MIME starts with "video/" is used
     * to build new params.
     */
    fun updateDecodeParams() {
        val range = getCurrentRange() ?: return
        decodeParamsCache[range.mediaId]?.let {
            it.setViewSize(size)
            it.setDrawParams(range.drawParams)
            it.setRotation(range.rotation.angle)
            return
        }

        var format: MediaFormat? = null

        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(context, range.sourceUri, null)
            for (i in 0 until extractor.trackCount) {
                val f = extractor.getTrackFormat(i)
                // A track without a MIME type counts as non-video.
                val m = f.getString(MediaFormat.KEY_MIME) ?: ""
                if (m.startsWith("video/")) {
                    format = f
                    break
                }
            }
        } catch (e: IOException) {
            // the format stays unknown, no decode params are cached
        } finally {
            // Released on every path; exceptions other than IOException still propagate after
            // this.
            extractor.release()
        }

        if (format != null) {
            decodeParamsCache[range.mediaId] = DecodeParams(format, range.drawParams, size).apply {
                setRotation(range.rotation.angle)
            }
        }
    }

    /**
     * Replaces the stored effects and hands them to the music controller, creating it on first
     * call.
     */
    override fun setMusicEffects(effects: List<EffectInfo2>) {
        this.effects.clear()
        this.effects.addAll(effects)

        var currentSecondaryRenderer = secondaryRenderer
        if (currentSecondaryRenderer != null) {
            currentSecondaryRenderer.applyEffects(this.effects)
        } else {
            secondaryRenderer = MusicEffectsController(context).apply {
                this.applyEffects(this@VideoExoPlayerWrapper.effects)
            }
            currentSecondaryRenderer = secondaryRenderer
        }

        // Realigned only when there are effects and playback is requested.
        if (this.effects.isNotEmpty() && playWhenReady) {
            currentSecondaryRenderer?.setStartOffset(getGlobalPosition())
        }
    }

    /**
     * Besides choosing the repeat mode, this always resumes playback and realigns both audio
     * controllers to the global position; it does nothing without a player.
     */
    override fun setMuted(muted: Boolean) {
        player?.let { it ->
            it.setRepeatMode(if (muted) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF)
            it.setPlayWhenReady(true)
            playWhenReady = true

            secondaryRenderer?.setStartOffset(getGlobalPosition())

            videoRenderer?.setStartOffset(getGlobalPosition())
        }
    }

    override fun addListener(listener: PlaybackController.PlaybackListener) {
        this.listener = listener
    }

    /**
     * Releases the player before the surface it renders into, clears music effects, deletes the
     * texture and drops both surfaces, then calls onReleased.
     */
    override fun runOnReady(onReleased: () -> Unit) {
        player?.release()
        setMusicEffects(emptyList())
        player = null
        GlUtils.deleteTextures(textureId)
        surfaceTexture?.release()
        surfaceTexture = null

        surface?.release()
        surface = null

        onReleased()
    }

    /**
     * Applied at once for the current position through applySpeed.
     */
    override fun setAudioEffects(effects: Iterable<SpeedTimedEffect>) {
        speedEffects = effects
        applySpeed()
    }

    override fun setVolume(newVolume: Float) {
        // Clamped to 0..1, e.g. 1.4 becomes 1.0 and -0.2 becomes 0.
        val volume = newVolume.coerceIn(0f, 1f)
        player?.setVolume(volume)
        this.volume = volume
    }

    /**
     * Also refreshes the cached decode params of the current clip with the new size.
     */
    override fun setSurfaceSize(size: Size) {
        this.size = size
        surfaceTexture?.setDefaultBufferSize(size.width, this.size.height)
        updateDecodeParams()
    }

    /**
     * Seeks to the start of the first clip and resumes both audio controllers; playWhenReady is
     * left unchanged.
     */
    override fun stop() {
        player?.seekTo(0, 0L)
        secondaryRenderer?.play()
        videoRenderer?.play()
    }

    /**
     * Gates speed effects: when disabled, applySpeed resets speed to 1.
     */
    override fun setLooping(enabled: Boolean) {
        speedAdjustmentEnabled = enabled
        applySpeed()
    }

    override fun setViewport(repeatMode: Int, second: Int) {
        // Forwards the repeat mode to both audio controllers.
        secondaryRenderer?.setRepeatMode(repeatMode)
        videoRenderer?.setRepeatMode(repeatMode)
        player?.currentMediaItemIndex
    }

    /**
     * IDLE is reported only when a player exists; the audio controllers are paused in either case.
     */
    override fun pause() {
        player?.let { p ->
            p.setPlayWhenReady(false)
            playWhenReady = false
            listener?.onStateChanged(PlayerState.IDLE)
        }
        secondaryRenderer?.pause()
        videoRenderer?.pause()
    }

    /**
     * Sums the durations of all clips before the current one and adds the in-clip position; e.g.
     * if earlier clips total 7000 ms, clip index 2 at 500 ms gives 7500. Returns 0 without a
     * player.
     */
    fun getGlobalPosition(): Long = player?.let {
        val pos = videoRanges.take(it.currentMediaItemIndex).totalDuration()
        pos + it.currentPosition
    } ?: 0L

    /**
     * Null without a player or when the current index lies beyond the stored ranges.
     */
    fun getCurrentRange(): VideoRecordRange? = player?.let { videoRanges.getOrNull(it.currentMediaItemIndex) }
}
