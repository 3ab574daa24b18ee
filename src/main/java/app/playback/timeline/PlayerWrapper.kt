/*
 * Adapts the AVPlayerVideo and AVPlayerMusic engines to PlaybackController, with one
 * AudioVideoSync clock handed to both and a SegmentTracker holding the segment layout. prepare
 * must run first, because it creates both engines and the notNull delegates throw
 * IllegalStateException on any earlier read. buildTimeline turns record ranges into
 * keyframe-snapped segments, their timeline start times, matching audio sources and a reused or
 * new decoder set, then seeks. Audio changes reach the music engine as commands on its queue, with
 * older commands of the same kind dropped first. Speed effects go to that queue and to the clock,
 * and the video rate is recomputed before each render command passes through.
 */
package app.playback.timeline

import android.content.Context
import android.net.Uri
import android.os.ParcelUuid
import android.util.Log
import android.util.Size
import gl.render.FadeEffect
import app.media.decode.DecoderFactory
import app.timeline.SpeedTimedEffect
import app.playback.audio.EffectInfo2
import app.playback.FrameSink
import app.playback.PlaybackController
import app.playback.RenderCommandQueue
import app.player.PlayerEvent
import app.playback.timeline.audio.AudioOutputFactory
import app.playback.timeline.audio.PlayerCommand
import playback.sync.AudioVideoSync
import playback.sync.SyncCallback
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerMusic
import com.fenriro.sdk.playback.internal.avplayer.video.AVPlayerVideo
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.processing.MediaPositionExtractor
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

class PlayerWrapper(
    private val context:             Context,
    private val videoDecoderFactory: DecoderFactory,
    private val audioOutputProvider: AudioOutputFactory,
) : PlaybackController {

    // ── Output listener ──────────────────────────────────────────────────────
    private var listener: PlaybackController.PlaybackListener? = null

    /**
     * Holds a single listener, so a later call replaces the earlier one rather than adding to it.
     */
    override fun addListener(listener: PlaybackController.PlaybackListener) { this.listener = listener }

    // ── Playback clock callbacks ──────────────────────────────────────────────
    private val playerListener = object : SyncCallback {
        // Rewinds to offset 0 of the first range; setTimeBundle does nothing while no ranges have
        // been built.
        override fun onFlush() {
            Log.d("AVPlayerWrapper", "Restart -> rewind")
            setTimeBundle(TimeBundle(0, 0))
        }
        // The stored state is what isPlaying reads.
        override fun onStateChanged(state: PlayerState) {
            currentState = state
            listener?.onStateChanged(state)
        }
        // Track changes are not forwarded to the listener.
        override fun onTrackChanged(index: Int, offset: Int) {}
    }

    // ── Core components ───────────────────────────────────────────────────────
    private val timeline      = SegmentTracker(context)
    /**
     * Property initializers run in declaration order, so playerListener and timeline must be
     * declared above this line to be non-null here.
     */
    private val playbackClock = AudioVideoSync(playerListener, timeline)

    // ── Player engine delegates (created in prepare()) ────────────────────────
    private var videoPlayer: AVPlayerVideo by Delegates.notNull()
    private var musicPlayer: AVPlayerMusic by Delegates.notNull()

    // ── Runtime state ─────────────────────────────────────────────────────────
    private var paused:              Boolean           = false
    /**
     * Written only by the clock's onStateChanged callback.
     */
    private var currentState:        PlayerState       = PlayerState.IDLE
    /**
     * Copies of the ranges last accepted by buildTimeline; setTimeBundle indexes this list by
     * window to turn range-relative offsets into source positions.
     */
    private var videoRanges:         List<VideoRecordRange> = emptyList()
    /**
     * Recorded and ambient audio for videoRanges, rebuilt by buildTimeline and setVolume.
     */
    private var musicSources:        List<AVPlayerMusic.AudioSource> = emptyList()
    /**
     * Sources from setMusicEffects, appended after musicSources in updateAVPlayerMusic.
     */
    private var effectMusicSources:  List<AVPlayerMusic.AudioSource> = emptyList()
    /**
     * Passed as the volume of each range's recorded audio in buildMusicTracks.
     */
    private var playbackSpeed:       Float             = 1f
    /**
     * When false, speed effects are withheld from the music engine and the clock, and the video
     * rate falls back to 1.
     */
    private var effectsEnabled:      Boolean           = true
    private var speedTimedEffects:   Iterable<SpeedTimedEffect> = emptyList()
    /**
     * Given to the video engine in prepare; setSurfaceSize changes it afterwards.
     */
    private var videoSize:           Size              = Size(720, 1280)
    /**
     * Target of videoRenderListenerProxy; it stays null until prepare, and commands enqueued
     * before then are dropped.
     */
    private var videoRenderListener: RenderCommandQueue? = null

    // ── PlaybackController ───────────────────────────────────────────────────

    override fun prepare(videoListener: RenderCommandQueue, frameSink: FrameSink?) {
        // The real queue is kept here, while the video engine receives the proxy, so the playback
        // rate is refreshed before each command.
        videoRenderListener = videoListener
        musicPlayer         = AVPlayerMusic(context, frameSink, playbackClock, audioOutputProvider)
        videoPlayer         = AVPlayerVideo(
            context,
            videoRenderListenerProxy,
            videoSize,
            videoDecoderFactory,
            playbackClock,
        ).apply {
            looping  = true
            listener = videoErrorListener
            // The engine starts in whatever state the paused flag already holds.
            setPlaying(paused)
        }
    }

    override fun buildTimeline(videoRanges: List<VideoRecordRange>, bundle: TimeBundle?): List<LongRange> {
        // Decoders later get these copies as their videoRange, never the caller's objects.
        val validRanges = videoRanges.map { it.copy() }
        // If the engine refuses the ranges, nothing changes and the previous timeline's segments
        // are returned.
        if (videoPlayer.canUpdateRanges(validRanges).not()) return buildSegments()

        this.videoRanges = validRanges

        // Segment bounds in microseconds, snapped by one position extractor per source
        val extractors = validRanges.associateBy { it.sourceUri }
            .mapValues { (uri, _) -> MediaPositionExtractor(timeline.context, uri, true) }
        // associateBy leaves one extractor per distinct sourceUri, so ranges of one file share it.
        // A segment runs from the sync point after playFromMs to the one before playToMs + 1 ms,
        // e.g. 1000 and 2999 ms query 1,000,000 and 3,000,000 us; if the lookup throws, the
        // unsnapped bounds are used.
        timeline.segments = validRanges.map { range ->
            runCatching {
                val extractor = extractors.getValue(range.sourceUri)
                Segment2(extractor.getSyncTimeAfter(range.playFromMs * 1000L), extractor.getSyncTimeBefore((range.playToMs + 1L) * 1000L))
            }.getOrNull() ?: Segment2(range.playFromMs * 1000L, range.playToMs * 1000L)
        }
        // Closed only after every segment exists, since ranges can share an extractor. The start
        // times below are a running sum with the last duration dropped: segments of 2000, 3000 and
        // 1000 ms start at 0, 2000 and 5000, while one segment or none gives just 0.
        extractors.values.forEach { it.close() }
        // Start of each segment on the timeline, in milliseconds
        timeline.sampleTimes = listOf(0L) + timeline.segments.dropLast(1)
            .map { it.durationUs / 1000L }
            .runningReduce { total, duration -> total + duration }
        playbackClock.resetPositions()

        // buildMusicTracks reads timeline.segments by index, so it must follow the assignment
        // above.
        musicSources = buildMusicTracks(validRanges)
        updateAVPlayerMusic()

        // Audio is stopped before the decoders are rearranged and the video engine seeks.
        musicPlayer.stopAndWait()
        // The bundle time is range-relative; adding that range's playFromMs makes it a source
        // position, e.g. window 1, time 250, playFromMs 4000 gives 4250. A window outside the
        // ranges adds 0.
        val updatedBundle = bundle?.let {
            TimeBundle(
                it.window,
                it.time + (validRanges.getOrNull(it.window)?.playFromMs ?: 0L).toInt(),
            )
        }

        val video = videoPlayer
        if (video.canUpdateRanges(validRanges)) {
            video.ranges = validRanges
            val current = video.decoders.getOrNull(video.currentDecoderIndex)
            // Grouping by mediaId lets a range keep the decoders it had before under the same
            // mediaId.
            val decodersByRange = video.decoders.groupBy { it.videoRange.mediaId }
            var rangeDecoders = validRanges.map { range -> range to (decodersByRange[range.mediaId] ?: emptyList()) }
            // With several ranges, a range keeps a decoder only if exactly one matched; otherwise
            // it gets a new one. A lone range keeps all its matches.
            if (rangeDecoders.size > 1) {
                rangeDecoders = rangeDecoders.map { (range, decoders) -> range to listOfNotNull(decoders.singleOrNull()) }
            }
            // Matched decoders are given the new range object; ranges with no match get a fresh
            // decoder.
            val decoders = rangeDecoders.flatMap { (range, existing) ->
                if (existing.isEmpty()) {
                    listOf(video.createDecoder(range, false))
                } else {
                    existing.onEach { it.videoRange = range }
                }
            }
            // A lone decoder gets a second one for the same range
            val single = decoders.singleOrNull()
            // One range with decoder D yields D plus a new decoder for D's range; toSet removes a
            // decoder matched by two ranges sharing a mediaId.
            val kept = (if (single != null) listOf(single, video.createDecoder(single.videoRange, false)) else decoders).toSet()
            // Decoders not kept are handed to keepSubmitted.
            val released = video.decoders - kept
            video.decoders.clear()
            video.decoders.addAll(kept)
            video.keepSubmitted(released)
            // A restart is needed when there was no current decoder or the decoder now at the
            // current index is a different one.
            val restart = current == null || video.decoders.getOrNull(video.currentDecoderIndex) != current
            // A valid bundle window wins, with its time already made absolute above; otherwise a
            // restart goes to the first range's start; otherwise the engine keeps its own range
            // and position.
            val (index, position) = when {
                updatedBundle != null && updatedBundle.window in 0 until video.ranges.size ->
                    updatedBundle.window to updatedBundle.time.toLong()
                restart -> 0 to (video.ranges.firstOrNull()?.playFromMs ?: 0L)
                else -> video.rangeIndex to video.positionMs
            }
            video.switchRange(index, position)
            if (video.decoders.isNotEmpty()) {
                video.prefetchDecoders()
            }
        }
        // Applied even when the decoder branch was skipped.
        videoPlayer.setPlaying(paused)
        musicPlayer.setPlaying(paused)
        return buildSegments()
    }

    override fun setMuted(muted: Boolean) {
        // When paused is already true this returns at once and looping is left as it was.
        if (paused) return
        paused = true
        videoPlayer.looping = muted
        musicPlayer.setPlaying(paused)
        videoPlayer.setPlaying(paused)
    }

    override fun isPlaying(): Boolean = currentState == PlayerState.FINISHED

    override fun runOnReady(onReleased: () -> Unit) {
        pause()
        // Pending pause, prepare, seek and frame commands are dropped, then Stop is queued behind
        // whatever remains.
        musicPlayer.player.apply {
            dropCommands(
                PlayerCommand.Pause::class,
                PlayerCommand.Prepare::class,
                PlayerCommand.SeekTo::class,
                PlayerCommand.OnFrameReceived::class,
            )
            commandQueue.put(PlayerCommand.Stop)
        }
        val video = videoPlayer
        // onReleased is registered before the decoders are handed to keepSubmitted, so it is in
        // place once their release begins.
        video.ranges = emptyList()
        video.onDrained = onReleased
        val released = video.decoders.toList()
        video.decoders.clear()
        video.keepSubmitted(released)
        // Nothing left to release asynchronously: shut down and report at once
        if (video.stopping.isEmpty()) {
            video.scheduler.priorities.clear()
            video.scheduler.executor.shutdown()
            // In this case onReleased runs on the calling thread before runOnReady returns.
            video.onDrained?.invoke()
        }
    }

    override fun pause() {
        if (!paused) return
        paused = false
        videoPlayer.setPlaying(paused)
        musicPlayer.setPlaying(paused)
    }

    override fun setMusicEffects(effects: List<EffectInfo2>) {
        // A missing uuid or playUri throws NullPointerException before the assignment, leaving
        // effectMusicSources unchanged; a missing fade becomes FadeEffect.NONE.
        effectMusicSources = effects.map {
            AVPlayerMusic.AudioSource(
                it.uuid!!,
                it.playUri!!,
                it.startOnSourceMs,
                it.normalSpeedEffectDurationMs,
                it.startOnTimelineMs,
                it.volume,
                it.fadeEffect ?: FadeEffect.NONE,
                false,
            )
        }
        updateAVPlayerMusic()
    }

    override fun getTimeBundle(): TimeBundle =
        TimeBundle(playbackClock.trackIndex, playbackClock.pendingOffset)

    override fun setTimeBundle(timeBundle: TimeBundle) {
        // Nothing is set yet, and videoRanges[window] below would throw. An index past the list still
        // throws.
        if (videoRanges.isEmpty()) return
        // If paused is set, both engines are stopped for the seek and restarted afterwards, music
        // before video.
        val wasPlaying = paused
        if (wasPlaying) {
            videoPlayer.setPlaying(false)
            musicPlayer.setPlaying(false)
        }
        // Clock positions are reset and audio stopped before the video engine switches range.
        playbackClock.resetPositions()
        musicPlayer.stopAndWait()
        // The offset is range-relative: time=300 in a range with playFromMs=4000 seeks to 4300.
        videoPlayer.switchRange(
            timeBundle.window,
            timeBundle.time + videoRanges[timeBundle.window].playFromMs,
        )
        if (wasPlaying) {
            musicPlayer.setPlaying(true)
            videoPlayer.setPlaying(true)
        }
    }

    override fun setAudioEffects(speedEffects: Iterable<SpeedTimedEffect>) {
        // Copied to a list so the effects stay fixed; each update below applies effectsEnabled
        // itself.
        speedTimedEffects = speedEffects.toList()
        updateAudioPlayerEffects()
        updateSegmentTrackerEffects()
        updateVideoPlayerSpeed()
    }

    override fun setVolume(volume: Float) {
        // An equal value returns early, so audio sources are only rebuilt on a change; it becomes
        // the volume of each range's recorded audio.
        if (playbackSpeed == volume) return
        playbackSpeed = volume
        musicSources  = buildMusicTracks(videoRanges)
        updateAVPlayerMusic()
    }

    override fun stop() {
        // Seeks to offset 0 of the first range, so it does nothing before buildTimeline.
        setTimeBundle(TimeBundle(0, 0))
    }

    /**
     * The dimensions are ignored; only setSurfaceSize reaches the video engine.
     */
    override fun setViewport(veSurfaceWidth: Int, veSurfaceHeight: Int) {}

    override fun setSurfaceSize(size: Size) {
        if (videoSize == size) return
        videoSize     = size
        // drawSize always follows the surface, while the decoder's view size is only set when it
        // differs.
        val video     = videoPlayer
        video.drawSize = size
        // Keep the current decoder's view size in step with the surface
        video.decoders.getOrNull(video.currentDecoderIndex)?.decodeParams?.let { params ->
            if (size != params.viewSize) {
                params.setViewSize(size)
            }
        }
    }

    override fun setLooping(enabled: Boolean) {
        // Switches the speed effects on or off in all three places that use them.
        effectsEnabled = enabled
        updateAudioPlayerEffects()
        updateSegmentTrackerEffects()
        updateVideoPlayerSpeed()
    }

    // ── Internal helpers ──────────────────────────────────────────────────────

    private val videoErrorListener = object : AVPlayerVideo.Listener {
        // Player events reach the single listener as status, if one is set.
        override fun onPlayerEvent(event: PlayerEvent) { listener?.onStatus(event) }
    }

    /**
     * The proxy recomputes the video rate from the clock position before passing each command to
     * the real queue, which may still be null.
     */
    private val videoRenderListenerProxy = object : RenderCommandQueue {
        override fun prepare()                { videoRenderListener?.prepare() }
        override fun enqueue(command: RenderCommandQueue.Command?) {
            updateVideoPlayerSpeed()
            videoRenderListener?.enqueue(command)
        }
    }

    /**
     * Integer division to milliseconds, e.g. 1,033,333..2,999,000 us becomes 1033..2999.
     */
    private fun buildSegments(): List<LongRange> =
        timeline.segments.map { it.startUs / 1000L..it.endUs / 1000L }

    /**
     * Ranges and segments are walked by the same index, so there must be at least as many segments
     * as ranges. currentPos is each range's timeline start in ms, e.g. two 2,000,000 us segments
     * start at 0 and 2000.
     */
    private fun buildMusicTracks(ranges: List<VideoRecordRange>): List<AVPlayerMusic.AudioSource> {
        val sources = mutableListOf<AVPlayerMusic.AudioSource>()
        var currentPos = 0L
        ranges.forEachIndexed { index, range ->
            val segment  = timeline.segments[index]
            val segStart = segment.startUs
            val segEnd   = segment.endUs
            // A range's own audio uses its mediaId as id and playbackSpeed as volume.
            val recordedAudio = createMusicAudio(range.sourceUri, range.mediaId, segStart, segEnd, currentPos, playbackSpeed)
            val ambientAudio = if (range.additionalAudioSourceUri != Uri.EMPTY) {
                // A name-based UUID gives the same id for the same uri and mediaId on every rebuild.
                val id = UUID.nameUUIDFromBytes((range.additionalAudioSourceUri.toString() + "_" + range.mediaId).toByteArray())
                createMusicAudio(range.additionalAudioSourceUri, ParcelUuid(id), segStart, segEnd, currentPos, range.additionalAudioSourceVolume)
            } else null

            currentPos += (segEnd - segStart) / 1000L
            // A source that could not be built is null and left out.
            sources += listOfNotNull(recordedAudio, ambientAudio)
        }
        return sources
    }

    private fun createMusicAudio(
        uri:            Uri,
        id:             ParcelUuid,
        startPartialUs: Long,
        endPartialUs:   Long,
        startPlayingUs: Long,
        volume:         Float,
    ): AVPlayerMusic.AudioSource? {
        // Any failure, opening the file included, yields null instead of a source.
        return try {
            val extractor   = MediaPositionExtractor(context, uri, false)
            try {
            // The start is clamped to the file's first sync point: a segment at 0 with a first
            // sync point at 20,000 us starts at 20,000 and is placed 20 ms later on the timeline.
            val start       = max(startPartialUs, extractor.getSyncTimeAfter(Long.MIN_VALUE))
            // The length runs from the clamped start to the segment end, capped by the file's last
            // sync time.
            val effectiveUs = min(endPartialUs - start, extractor.getSyncTimeBefore(Long.MAX_VALUE))
            AVPlayerMusic.AudioSource(
                id,
                uri,
                start / 1000L,
                effectiveUs / 1000L,
                startPlayingUs + (start - startPartialUs) / 1000L,
                volume,
                FadeEffect.NONE,
                true,
            )
            } finally {
                // Runs whether the source was built or an exception is on its way to the outer
                // catch.
                extractor.close()
            }
        } catch (t: Throwable) { null }
    }

    private fun updateAVPlayerMusic() {
        val music  = musicPlayer
        val audios = musicSources + effectMusicSources
        // An equal combined list is skipped, so repeated calls queue no further Prepare.
        if (music.sources != audios) {
            music.sources = audios
            // Older pause, prepare and frame commands are dropped so only the newest Prepare is
            // queued; SeekTo commands stay.
            music.player.dropCommands(
                PlayerCommand.Pause::class,
                PlayerCommand.Prepare::class,
                PlayerCommand.OnFrameReceived::class,
            )
            music.player.commandQueue.put(PlayerCommand.Prepare(audios))
        }
    }

    private fun updateAudioPlayerEffects() {
        val music   = musicPlayer
        val effects = if (effectsEnabled) speedTimedEffects else emptyList()
        // Only the latest SetSpeedEffects stays queued; an empty list is sent when effects are
        // off.
        music.player.dropCommands(PlayerCommand.SetSpeedEffects::class)
        music.player.commandQueue.put(PlayerCommand.SetSpeedEffects(effects))
    }

    private fun updateSegmentTrackerEffects() {
        playbackClock.segments = if (effectsEnabled) speedTimedEffects else emptyList()
    }

    /**
     * Later matches win: two effects containing the position, at speeds 2 then 0.5, give 0.5. With
     * effects off or none matching, the rate is 1.
     */
    private fun updateVideoPlayerSpeed() {
        var speed = 1f
        if (effectsEnabled) {
            val timeBundle = TimeBundle(playbackClock.trackIndex, playbackClock.pendingOffset)
            for (effect in speedTimedEffects) {
                if (effect.contains(timeBundle)) speed = effect.getSpeed()
            }
        }
        videoPlayer.playbackRate = speed
    }
}
