/*
 * Drives a multi-clip video trimmer screen. videoData holds the clip list and the transitions, and
 * the timeline, preview and trimmer LiveData are derived from it, while updateTrimmerState and
 * trimVideo move the screen between the TrimmerState modes and push the matching clips to the
 * player. Player positions come back through playerListener to a main-thread Handler. Thumbnails
 * come from two collectors whose listeners feed the shared flows and the one-shot thumbs events.
 * Edits such as split, delete, rotate, trim and transition choice each assign a new VideoData and
 * then call serializeVideoRanges to store the session. Final apply checks the duration and free
 * space, then either re-encodes high-resolution clips on a TrimmerThread or posts Success at once
 * through trimResult.
 */
package com.fenriro.sdk.veui.ui.trimmer

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLES30
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.ParcelUuid
import android.util.Log
import android.util.Range
import android.view.SurfaceHolder
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.core.AppDispatchers
import com.fenriro.sdk.core.HardwareClass
import app.media.HardwareClassProvider
import app.media.ResolutionProvider
import app.media.ResolutionCalculator
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.TrackData
import app.media.util.Playback
import app.media.util.DraftRepository
import com.fenriro.sdk.core.domain.Rational
import com.fenriro.sdk.core.ui.SelectableItem
import app.media.util.DurationFormatter
import app.media.util.VideoMetadataReader
import com.fenriro.sdk.core.domain.VideoSourceType
import gl.render.Identifiable
import gl.render.NamedEffectSource
import gl.render.EffectSource
import app.audio.encode.AudioEncodeData
import app.audio.encode.EncoderFactory
import app.audio.encode.AudioSource2
import app.audio.encode.MuxerWrapper
import app.audio.encode.sync.DualFlagSyncGate
import app.gl.EglCore
import app.gl.GlUtils
import app.gl.Viewport
import app.gl.FrameRenderer as WindowSurface
import app.media.audio.DurationProbe
import com.fenriro.sdk.core.media.MediaFileNameHelper
import app.media.audio.RecordingParams
import app.media.effects.PlaybackSeeker
import app.ui.ext.ConsumableEvent
import app.ui.ext.UiRequestHandler
import app.player.config.AlertDisplayer
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider
import app.camera.control2.secondsToNanos
import app.player.PlayerEvent
import com.fenriro.sdk.playback.PlayerState
import app.player.VideoPlayer
import app.player.PlayerPool
import com.fenriro.sdk.utils.durations
import com.fenriro.sdk.utils.pcmBufferSize
import com.fenriro.sdk.utils.totalDurationMs
import com.fenriro.sdk.ve.VETaskException
import com.fenriro.sdk.ve.data.EditorAspectSettings
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.data.aspect.AspectSettings
import app.editor.export.aspect.AspectSettingsSource
import app.ve.timeline.TimelineIndex
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import app.timeline.VisualTimedEffect
import app.render.effect.RenderTargetPair
import com.fenriro.sdk.ve.media.AudioDecodeWork
import app.media.decode.FrameDecodeEvent
import com.fenriro.sdk.ve.media.MediaDecoder
import app.media.decode.DecoderFactory
import app.thumb.collector.ThumbResultHandler as MainThreadThumbsListener
import app.thumb.collector.ThumbCollectorHandler
import app.thumb.collector.ThumbCollectorThread as ThumbsCollectorThread
import app.thumb.collector.ThumbConsumer
import app.thumb.collector.ThumbRequestParams
import com.fenriro.sdk.ve.trim.TrimTask
import app.editor.state.VideoTrimWork
import app.editor.model.EditorConfig
import app.editor.model.EditorSessionHelper
import com.fenriro.sdk.veui.data.InvalidTrimmerDurationException
import com.fenriro.sdk.veui.data.NoSpaceLeftException
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.data.StoppedTrimmerTaskException
import app.effects.transition.EmptyTransitionProvider
import app.effects.transition.EmptyTransitionEffect
import app.effects.transition.TransitionData
import app.editor.drafts.EditorEffects
import app.editor.observers.TrimmerActionsProvider
import app.editor.observers.TrimmerPlaybackHandler
import app.editor.drafts.EditorStateHolder
import app.editor.drafts.PipVolumeParamsFactory
import com.fenriro.sdk.veui.domain.SerializableTimedEffectParams
import app.editor.drafts.AspectRatioModeProvider
import app.editor.drafts.ThumbCollectorPool
import com.fenriro.sdk.veui.domain.TrimmerAction
import app.editor.drafts.TrimmerParams as TrimmerThumbsData
import com.fenriro.sdk.veui.ext.hasEnoughSpace
import app.editor.export2.AspectsViewModel
import app.di2.BaseViewModel
import com.fenriro.sdk.veui.ui.PlayState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.Stack
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Owns the player acquired in attachPlayer, a cached preview thumbnail collector, a trimmer
 * thumbnail collector on its own thread, and at most one TrimmerThread. onCleared shuts down the
 * trimmer collector and interrupts the thread. release() undoes the session only when isDraftsMode
 * was false at its first read.
 */
class VideoTrimmerViewModel(
    private val context: Context,
    private val editorConfig: EditorConfig,
    private val confirmationDialogProvider: AlertDisplayer,
    private val timelineDurationFormatter: DurationFormatter,
    private val videoDecoderFactory: DecoderFactory,
    private val editorSessionHelper: EditorSessionHelper,
    private val draftManager: DraftRepository,
    val mediaSizeResolver: ResolutionCalculator,
    val mediaResolutionProvider: ResolutionProvider,
    private val mediaContentProvider: UiRequestHandler<List<Uri>, Fragment>,
    val audioPlayer: Playback,
    private val aspectsProvider: AspectSettingsSource,
    private val hardwareClassProvider: HardwareClassProvider,
    private val vibrationManager: PlaybackSeeker,
    private val sessionProvider: AspectsViewModel,
    private val videoPlayerProvider: PlayerPool,
    private val audioDurationExtractor: DurationProbe,
    private val videoDurationExtractor: DurationProbe,
    private val draftsModeEnabled: Boolean,
    private val thumbAspectProvider: AspectRatioModeProvider,
    private val thumbCollectorsCache: ThumbCollectorPool,
    private val trimmerActionsProvider: TrimmerActionsProvider,
    private val editorEffects: EditorEffects,
    private val effectsRepository: EditorStateHolder,
    private val pipVolumeParamsProvider: PipVolumeParamsFactory,
) : BaseViewModel() {

    /**
     * Every edit builds a new instance and assigns it to a LiveData, so observers fire; the lists
     * are not changed in place.
     */
    data class VideoData(
        val ranges: List<VideoRecordRange>,
        val transitions: List<TransitionData>,
        /** The playback position to seek if it has changed, otherwise {@code -1} */
        val posToSeek: Long = -1L,
    )

    /**
     * Set only by thumbListener.onMetaReady, with the metadata of the preview collector's
     * thumbnails.
     */
    val volumeChangeEvent = MutableLiveData<ConsumableEvent<ThumbsCollectorThread.ResultVideoThumbsMeta>>()
    /**
     * Set only by trimThumbListener.onMetaReady with the layout the single-clip trimmer needs:
     * total length, frame interval in microseconds, thumb count, capped duration and visible trim
     * window.
     */
    val thumbsEvent = MutableLiveData<ConsumableEvent<TrimmerThumbsData>>()
    /**
     * The committed clip list and its transitions. videoRanges(), buildTransitions and the
     * serializers all read it; starts empty with posToSeek 0.
     */
    val videoData = MutableLiveData(VideoData(emptyList(), emptyList(), 0L))
    /**
     * Set only in the Transitions state with two short pieces around the chosen boundary, so the
     * player shows just that transition.
     */
    val previewVideoData = MutableLiveData<VideoData>()
    /**
     * Filled when the Thumbs state opens, with the committed clips and no transitions; trimVideo
     * copies its ranges back into videoData when Thumbs is applied.
     */
    val trimmerVideoData = MutableLiveData<VideoData>()

    /**
     * Only videoData changes the value, so the timeline always shows the full clip list; the
     * preview and trimmer sources just pass through applyVideoData to the player and thumb index.
     */
    val timelineVideoData = MediatorLiveData<VideoData>().apply {
        addSource(videoData) {
            value = it
            applyVideoData(it)
        }
        addSource(previewVideoData) { applyVideoData(it) }
        addSource(trimmerVideoData) { applyVideoData(it) }
    }

    /**
     * The clip the actions work on; null means no selection. checkActiveRange clears it when the
     * playhead leaves the clip's span.
     */
    val activeVideoRecordRange = MutableLiveData<VideoRecordRange?>(null)
    /**
     * Read as a position on the whole timeline in milliseconds by splitRange, attachPlayer and the
     * thumbnail window updates.
     */
    val playerPosition = MutableLiveData<Long>()
    val trimmerState: MutableLiveData<TrimmerState> = MutableLiveData(TrimmerState.Preview())
    /**
     * Recomputed by updateDurations after each state change, trim or list edit.
     */
    val durationResult: MutableLiveData<DurationResult> = MutableLiveData()
    val playState: MutableLiveData<PlayState> = MutableLiveData(PlayState.PAUSED)
    val playerEvent: MutableLiveData<ConsumableEvent<PlayerEvent>> = MutableLiveData()
    val actionError: MutableLiveData<ConsumableEvent<ActionError>> = MutableLiveData()
    val trimResult: MutableLiveData<ConsumableEvent<TrimResult>> = MutableLiveData()
    /**
     * Mirrors trimRange's rotation while trimming, so the UI can show the working rotation before
     * it is saved.
     */
    var rotation = MutableLiveData<Rotation>()

    /**
     * Kotlin runs initializers in declaration order, so this loads the session state before the
     * aspects initializer below reads currentAspectSettings() from it.
     */
    init {
        sessionProvider.loadState()
    }

    /**
     * An aspect is selected when its class matches the current settings or when it is the only
     * one. The selected entry is replaced by the current settings object so its stored values are
     * kept; e.g. with [Original, Square] and a current Square, the Square slot holds the current
     * instance.
     */
    val aspects = MutableLiveData<List<SelectableItem<AspectSettings>>>(
        aspectsProvider.provide().allAspects.let { list ->
            list.map {
                // Class equality, not value equality: two settings of the same kind count as the
                // same aspect.
                val isSelected = (it::class == currentAspectSettings()::class) || list.size == 1
                SelectableItem(if (isSelected) currentAspectSettings() else it, isSelected)
            }
        }
    )

    /**
     * Rebuilt on each trimmerVideoData change, marking the clip at selectedThumbIndex; selectThumb
     * later changes the marks directly.
     */
    val checkableVideoThumbs = MediatorLiveData<List<SelectableItem<VideoRecordRange>>>().apply {
        addSource(trimmerVideoData) { data ->
            value = data.ranges.mapIndexed { index, range -> SelectableItem(range, index == selectedThumbIndex) }
        }
    }

    /**
     * Enable flag for the actions: checkActiveRange sets it to whether the playhead is inside the
     * active clip, and setTrack re-sends it.
     */
    val volumeChangeLive: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Whichever source fired last decides the flag. buildTrimmerActions keeps ADJUST_VOLUME
     * enabled in any case.
     */
    val trimmerActions = MediatorLiveData<List<SelectableItem<TrimmerAction>>>().apply {
        // distinctUntilChanged stops a rebuild when the same clip is reassigned, for example by
        // replaceRange.
        addSource(activeVideoRecordRange.distinctUntilChanged()) { value = buildTrimmerActions(it != null) }
        addSource(volumeChangeLive) { value = buildTrimmerActions(it) }
    }

    /**
     * The no-transition entry comes first and starts selected, followed by the editor's transition
     * providers.
     */
    val transitions = MutableLiveData(
        mutableListOf<TransitionEffectProvider<Identifiable>>().apply {
            add(EmptyTransitionProvider())
            addAll(editorEffects.transitions)
        }.map {
            SelectableItem(it, it is EmptyTransitionProvider)
        }
    )

    /**
     * Latest preview thumbnails grouped by range id
     */
    val thumbsByUuid = MutableSharedFlow<Map<ParcelUuid, List<Bitmap?>>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Store list of thumbnails used for trimming mode
     */
    val thumbsList = MutableSharedFlow<List<Bitmap?>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Duration limits of the trimmer
     */
    val trimmerParams = TrimmerParams(
        editorConfig.minTotalVideoDurationMs,
        editorConfig.maxTotalVideoDurationMs,
        editorConfig.trimmerMinSourceVideoDurationMs
    )

    /**
     * True while the timeline holds fewer clips than maxMediaSources; e.g. with a limit of 10,
     * nine clips give true and ten give false.
     */
    val isAddVideoAvailable: LiveData<Boolean> = timelineVideoData.map {
        it.ranges.size < editorConfig.maxMediaSources
    }

    internal var videoRanges: List<VideoRecordRange> = emptyList()
        private set

    /**
     * Speed factor applied to the thumbnails window in preview mode
     */
    private var audioVolumeFactor = 1.0

    /**
     * Listener for the preview collector. Errors are dropped, thumbnails go to thumbsByUuid, and
     * metadata goes to volumeChangeEvent.
     */
    private val thumbListener = object : ThumbConsumer {
        override fun onError(error: Throwable) = Unit

        override fun onThumbsReady(data: Map<ParcelUuid, List<Bitmap?>>) {
            thumbsByUuid.tryEmit(data)
        }

        override fun onMetaReady(result: ThumbsCollectorThread.ResultVideoThumbsMeta) {
            volumeChangeEvent.value = ConsumableEvent(result)
            // Assigning the same position again makes playerPosition observers run again, so they
            // redraw with the new metadata.
            playerPosition.value = playerPosition.value
        }
    }

    /**
     * Listener for the single-clip trimmer collector; its results drive thumbsList and
     * thumbsEvent.
     */
    private val trimThumbListener = object : ThumbConsumer {
        override fun onError(error: Throwable) = Unit

        override fun onThumbsReady(data: Map<ParcelUuid, List<Bitmap?>>) {
            // Keeps only the map's first entry; while a trimRange exists the request holds only
            // that clip. An empty map gives an empty list.
            thumbsList.tryEmit(data.entries.firstOrNull()?.value ?: emptyList())
        }

        override fun onMetaReady(result: ThumbsCollectorThread.ResultVideoThumbsMeta) {
            // The visible window starts at the trim start and is capped at the trimmer's longest
            // duration. E.g. trim 2000..20000 with a 15000 limit gives 2000..17000; with no trim
            // range it is 0..limit.
            val currentTrimRange = trimRange
            val trimViewRange = if (currentTrimRange != null) {
                Range(
                    currentTrimRange.playFromMs,
                    min(currentTrimRange.playToMs, currentTrimRange.playFromMs + trimmerParams.maxDurationMs)
                )
            } else {
                Range(0L, trimmerParams.maxDurationMs)
            }
            // The window is applied only while the clip being trimmed is still in the list. It is
            // placed at the window start, and playback is paused only when it was not already
            // playing.
            val index = videoRanges().indexOfFirst { it.mediaId == activeRange?.mediaId }
            if (index > -1) {
                applyTrimRange(trimViewRange, trimViewRange.lower, !isPlaying(), false)
            }
            // The shorter of the clip's full source duration and the limit; 0 when nothing is
            // being trimmed.
            val maxDurationMs = activeRange?.let { min(it.durationMs, trimmerParams.maxDurationMs) } ?: 0L
            val sourceUri = activeRange?.sourceUri ?: Uri.EMPTY
            // Reads the first clip's lastThumbRemainderPart; with one source that is the trimmed
            // clip.
            thumbsEvent.value = ConsumableEvent(
                TrimmerThumbsData(
                    result.totalDurationMicroSec,
                    TimeUnit.MILLISECONDS.toMicros(trimmerParams.frameIntervalMs),
                    result.totalThumbsCount,
                    maxDurationMs,
                    trimViewRange,
                    result.durationScreenScaleMicroSec,
                    sourceUri,
                    result.videoRangesThumbsMeta.first().lastThumbRemainderPart
                )
            )
        }
    }

    /**
     * Timeline index of the clips; applyVideoData refreshes it for every video data change,
     * including preview and trimmer lists.
     */
    val thumbRequestHandler = TimelineIndex()

    /**
     * Tolerance window in milliseconds for checkActiveRange, split half before and half after the
     * clip's span.
     */
    internal var playerPositionDurationMs = editorConfig.positionToleranceMs

    /**
     * Player positions are handled on the main looper by a TrimmerPlaybackHandler built around
     * this view model.
     */
    private val mainHandler = Handler(Looper.getMainLooper(), TrimmerPlaybackHandler(this))

    /** The index of the clip that the last position falls in (TrimmerPlaybackHandler keeps it). */
    @JvmField
    var currentRangeIndex = 0

    /** The clip being played: the one being trimmed, else the clip at [currentRangeIndex]. */
    val currentRange: VideoRecordRange?
        get() = if (isTrimming()) trimRange else videoRanges().getOrNull(currentRangeIndex)

    /**
     * Only errors and positions are acted on; every other player callback is ignored.
     */
    private val playerListener = object : VideoPlayer.PlayerListener {
        override fun onItems(durationsMs: List<LongRange>) = Unit

        override fun onFrame(bmp: Bitmap) = Unit

        override fun onError(error: PlayerEvent) {
            Log.e("VideoTrimmerViewModel", "Playback error: $error")

            // postValue allows the error to be raised from a thread other than main.
            playerEvent.postValue(ConsumableEvent(error))
        }

        override fun onMetadata(viewport: Viewport) = Unit

        override fun onStateChanged(state: PlayerState) = Unit

        override fun onPositionChanged(positionMs: Int) {
            // Pending messages are cleared first, so a burst of position updates collapses into
            // one message carrying the latest value in arg1 with what = 0.
            mainHandler.run {
                removeCallbacksAndMessages(null)
                sendMessage(Message.obtain(this, 0, positionMs, 0))
            }
        }
    }

    /**
     * Duration of the external audio track, -1 if unknown
     */
    private var seekPosOffset: Long = -1L

    /**
     * Whenever the aspect list changes and something is selected, the choice is written to the
     * session, except in Idle.
     */
    private val volumeObserver = Observer<List<SelectableItem<AspectSettings>>> { items ->
        if (items.any { it.isSelected } && trimmerState.value !is TrimmerState.Idle) {
            applySelectedAspect()
        }
    }

    /**
     * NONE thread mode: read once on the first release() call and fixed from then on.
     */
    private val isDraftsMode by lazy(LazyThreadSafetyMode.NONE) {
        sessionProvider.aspectsState.isLoaded.value
    }

    /**
     * Set in attachPlayer. Every player call in this class is null-safe, so calls before a player
     * exists are skipped.
     */
    var player: VideoPlayer? = null

    /**
     * Copy of the range that is being trimmed
     */
    internal var activeRange: VideoRecordRange? = null

    /**
     * Audio track info of external audio file.
     */
    var trackData: TrackData? = null

    /**
     * Working copy of the range being trimmed, holds the trim bounds chosen by the user
     */
    var trimRange: VideoRecordRange? = null

    /**
     * Keeps the index of selected thumb
     */
    private var selectedThumbIndex = 0

    /**
     * Keeps the collector to request thumbnails before trim was started
     */
    private var thumbCollectorBeforePreview: ThumbCollectorHandler? = null

    /**
     * Keeps the Collector to request thumbnails after trim is started
     */
    private var trimThumbCollector: ThumbCollectorHandler? = null

    /**
     * Parameters of thumbnails collecting in preview mode
     */
    private var previewThumbCollectorParams: ThumbRequestParams.ThumbsConfig? = null

    /**
     * Parameters of thumbnails collecting in trim mode
     */
    private var trimThumbParams: ThumbRequestParams.ThumbsConfig? = null

    /**
     * Keeps the latest invocation of a trimmer task
     */
    private var trimmerThread: TrimmerThread? = null

    private var trimmerStartOffsetMs = 0L
    private var positionBeforeStateChange = 0L

    private var volumeChangeInProgress = false

    /**
     * Current adjusted volume params.
     */
    internal var pipVolumeParams: AdvancedAudioVolumeBottomSheet.PipVolumeParams? = null

    /**
     * Whether playback was running when the volume change started
     */
    internal var isVolumeChangeSavePending: Boolean? = null

    /**
     * The latest session save; serializeVideoRanges cancels it before starting another, so only
     * the newest save is left running.
     */
    private var serializeJob: Job? = null

    // Selected transition which will be applied
    private var selectedTransition: TransitionData? = null

    /**
     * Must follow the declarations of volumeObserver and trimmerActions. observeForever has no
     * lifecycle, so onCleared removes the observer.
     */
    init {
        aspects.observeForever(volumeObserver)
        trimmerActions.value = buildTrimmerActions(true)
    }

    /**
     * Screen modes. updateTrimmerState performs each mode's entry work, and trimVideo commits the
     * mode's edits and returns to Preview.
     */
    sealed class TrimmerState {
        /**
         * Player performs preview using {@link videoRanges}
         */
        data class Preview(val offsetMs: Long = 0L, val aspectVisibility: Boolean = false) : TrimmerState()

        /**
         * Thumbs selection
         */
        data class Thumbs(val selectedRange: VideoRecordRange) : TrimmerState()

        /**
         * Player performs preview using selected range from {@link videoRanges}
         */
        data class Trimmer(val recordToTrim: VideoRecordRange) : TrimmerState()

        /**
         * Opens transition editing mode
         */
        data class Transitions(val selectedTransition: TransitionData) : TrimmerState()

        /**
         * No playback: entering it pauses, and trimVideo from here applies the aspect and goes to
         * Preview.
         */
        object Idle : TrimmerState()
    }

    /**
     * Delivered once through trimResult to tell the screen how the final apply ended.
     */
    sealed class TrimResult {
        /**
         * Result of successful trimming
         */
        data class Success(val videoRecordRanges: List<VideoRecordRange>, val trackData: TrackData?) : TrimResult()

        /**
         * Result of failing trimming
         */
        data class Failure(val reason: Exception? = null) : TrimResult()

        /**
         * Also the placeholder event trimVideo sets when an apply starts. The real Success follows
         * later, posted by either the direct path or the TrimmerThread.
         */
        object Cancelled : TrimResult()
    }

    /**
     * changedVideoDurationMs is the trimmed clip's length while trimming, 0 when no clip is found,
     * and -1 in every other mode.
     */
    data class DurationResult(val durationList: List<Long>, val changedVideoDurationMs: Long)

    /**
     * Sent through actionError when deleteRange or splitRange refuses the edit.
     */
    enum class ActionError {
        DELETE,
        SPLIT
    }

    /**
     * Background re-encoder used by trimVideo on low-end hardware. run() picks the high-resolution
     * clips, trimRanges renders each into its own file, and the result is posted to trimResult.
     */
    inner class TrimmerThread : Thread() {

        /**
         * The task of the clip now being encoded, so interrupt() can flag it cancelled mid-way.
         */
        var task: TrimTask? = null

        /**
         * A flag to check current trimming task
         */
        var isCancelled = false

        /**
         * Each (clip, file) pair gets its own TrimTask, EGL context and muxer, and yields one new
         * full-length range that keeps the clip's mediaId. Cancellation is checked between clips,
         * before the request and before each range. It throws VETaskException or
         * InterruptedException, which run() turns into Failure.
         */
        @Throws(VETaskException::class, InterruptedException::class)
        fun trimRanges(list: List<Pair<VideoRecordRange, File>>): List<VideoRecordRange> {
            val trimmedLists = list.map { (range, outputFile) ->
                if (isCancelled) {
                    // Checked before each clip starts, so an interrupt stops the remaining clips.
                    throw InterruptedException()
                }
                val trimTask = TrimTask(context, videoDecoderFactory, videoDurationExtractor)
                task = trimTask
                val ranges = listOf(range)
                // An Original aspect built from this one clip sets the output aspect ratio, sized
                // against the high resolution.
                val original = EditorAspectSettings.Original()
                original.setVideoRanges(listOf(range))
                val resolution = mediaResolutionProvider.getHighResolution()
                val outputSize = mediaSizeResolver.computeSize(resolution, original.aspectRatio)
                val requests = listOf(TrimTask.Request(ranges, outputFile, false, outputSize, false))
                val trimmedRanges = ArrayList<VideoRecordRange>(requests.size)
                val eglEnvironment = EglCore(null, 2)
                for (request in requests) {
                    if (trimTask.isCancelled) {
                        eglEnvironment.releaseEgl()
                        throw VETaskException("Canceled", null)
                    }
                    val size = request.size
                    val outputPath = request.outputFile.absolutePath
                    val withoutAudio = request.withoutAudio
                    val requestRanges = request.ranges
                    // One sync gate shared by the muxer and the trim work of this request.
                    val encoderSync = DualFlagSyncGate()
                    GlUtils.logGlError("Prepare GL in Export Thread")
                    // With audio, the muxer gets a single silent source; without audio, it gets no
                    // sources.
                    val audioConfig = if (withoutAudio) {
                        AudioEncodeData(emptyList(), Uri.EMPTY)
                    } else {
                        AudioEncodeData(listOf(AudioSource2.SilentSource()), Uri.EMPTY)
                    }
                    // If the muxer cannot be created or prepared, the EGL context is released
                    // before the error is wrapped.
                    val encoder = try {
                        val mixer: EncoderFactory? = null
                        val format = RecordingParams.createDefaultFormat(request.isOptimized, size, 1.0f)
                        MuxerWrapper(
                            null,
                            mixer,
                            outputPath,
                            audioConfig,
                            encoderSync,
                            0L,
                            1.0f,
                            format,
                            size,
                            request.isOptimized
                        ).also { it.prepare() }
                    } catch (e: Exception) {
                        eglEnvironment.releaseEgl()
                        throw VETaskException("Cannot create video!", e)
                    }
                    // The encoder's input surface is wrapped as an EGL window surface and made
                    // current, so GL draws go straight into the encoder.
                    val surface = encoder.getInputSurface()
                    val windowSurface = WindowSurface(eglEnvironment, surface, true)
                    encoder.start()
                    windowSurface.makeCurrent()
                    // Plain 2D drawing state: no culling, depth test or blending, a viewport of
                    // the output size, and clear to transparent black.
                    GLES20.glDisable(GLES20.GL_CULL_FACE)
                    GLES20.glDisable(GLES20.GL_DEPTH_TEST)
                    GLES20.glDisable(GLES20.GL_BLEND)
                    GLES20.glViewport(0, 0, size.width, size.height)
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
                    val renderer = RenderTargetPair()
                    // Running output time. Each decoded clip is placed after the ones before it,
                    // and the offset grows by that clip's processed length.
                    var timeOffsetNs = 0L
                    for (requestRange in requestRanges) {
                        if (trimTask.isCancelled) {
                            eglEnvironment.releaseEgl()
                            renderer.release()
                            windowSurface.release()
                            encoder.release()
                            throw VETaskException("Canceled", null)
                        }
                        val sourceUri = requestRange.sourceUri
                        // Milliseconds to nanoseconds, e.g. playFromMs 1500 gives 1_500_000_000.
                        val startNs = requestRange.playFromMs * 1_000_000L
                        val endNs = 1_000_000L * requestRange.playToMs
                        val work = VideoTrimWork(
                            trimTask.context,
                            trimTask.decoderFactory,
                            timeOffsetNs,
                            startNs,
                            endNs,
                            audioConfig,
                            sourceUri,
                            encoder,
                            windowSurface,
                            encoderSync,
                            renderer,
                            size,
                            requestRange.rotation,
                            requestRange.drawParams
                        )
                        // Decode the audio of the trimmed part, failures leave the buffer empty
                        try {
                            if (work.audioSource2 != null) {
                                val mode = AudioDecodeWork.Mode.NORMALIZED
                                // The trim bounds as fractions with secondsToNanos(1.0) as the
                                // denominator, as the audio decoder takes them.
                                val start = Rational(work.trimStart, secondsToNanos(1.0))
                                val end = Rational(work.trimEnd, secondsToNanos(1.0))
                                work.audioBuffer = AudioDecodeWork.decode(trimTask.context, sourceUri, mode, start, end)?.byteBuffer
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // If decoding gave no buffer, a zero-filled direct buffer stands in. It is
                        // sized by pcmBufferSize for the trimmed span (arguments 2 and 48000),
                        // made 1% larger and rounded down to even: a base of 1001 becomes
                        // round(1011.01) = 1011, then 1010 bytes.
                        if (work.audioBuffer == null) {
                            val bufferSize = Math.round(pcmBufferSize(work.trimEnd - work.trimStart, 2, 48000) * 1.01)
                            work.audioBuffer = ByteBuffer.allocateDirect((bufferSize - bufferSize % 2).toInt())
                                .order(ByteOrder.nativeOrder())
                        }
                        // The decoder reports frames and state to the work's callbacks, which
                        // render into the encoder surface.
                        val decoder = work.decoderFactory.createDecoder(
                            work.context,
                            work.sourceUri,
                            FrameDecodeEvent(work.decodeCallback),
                            work.decoderCallback
                        )
                        work.decoder = decoder
                        // Starts at the trim start divided by 1000. play() returns its PlayResult
                        // when the run ends, and clear() is called right after.
                        decoder.seekTo(work.trimStart / 1000L)
                        val result = decoder.play()
                        decoder.clear()
                        // A run that did not finish, or that the work marked failed, clears
                        // firstSampleTime; that forces processedNs to null and the throw below.
                        if (result != MediaDecoder.PlayResult.FINISHED || work.failed) {
                            Log.e("VideoTrimWork", "Cannot create video. Reason: cannot decode video")
                            work.firstSampleTime = null
                        }
                        // The work's textures are deleted after every decode, whether it succeeded
                        // or not.
                        val textures = work.textureIds
                        GLES30.glDeleteTextures(textures.size, textures, 0)
                        GlUtils.checkGlError("Clear YUV Textures")
                        val firstFrameTimeNs = work.firstSampleTime
                        // The processed span is the first-to-last sample time plus one frame. E.g.
                        // at 30 fps with samples from 0 to 2_966_666_666 ns it is 33_333_333 +
                        // 2_966_666_666 = 3_000_000_000 ns.
                        val processedNs = if (firstFrameTimeNs == null) {
                            null
                        } else {
                            val elapsedNs = work.lastSampleTime - firstFrameTimeNs
                            TimeUnit.SECONDS.toNanos(1L) / work.frameRate + elapsedNs
                        }
                        if (processedNs == null) {
                            encoder.release()
                            windowSurface.release()
                            renderer.release()
                            eglEnvironment.releaseEgl()
                            throw VETaskException("Could not process video = $sourceUri", null)
                        }
                        timeOffsetNs += processedNs
                    }
                    // The muxer is finished before release. The EGL context stays alive until the
                    // output's duration has been read.
                    encoder.finishMuxing()
                    encoder.release()
                    windowSurface.release()
                    renderer.release()
                    // The output becomes a full-length range (0..duration) with rotation 0, since
                    // the rotation and draw params were applied while rendering. It keeps the
                    // source mediaId so run() can match it back to its slot.
                    val trimmedRange = try {
                        val uri = Uri.fromFile(File(outputPath))
                        val durationMs = trimTask.durationExtractor.getDurationMillis(trimTask.context, uri, null)
                        VideoRecordRange(
                            range.mediaId,
                            durationMs,
                            1.0f,
                            uri,
                            "video/mp4",
                            0L,
                            durationMs,
                            Rotation.ROTATION_0,
                            org.koin.java.KoinJavaComponent.get(VideoDrawParams::class.java),
                            VideoSourceType.GALLERY,
                            null,
                            false,
                            Uri.EMPTY,
                            1.0f,
                            true
                        )
                    } catch (e: IOException) {
                        eglEnvironment.releaseEgl()
                        throw VETaskException("Cannot create video!", e)
                    } catch (e: IllegalArgumentException) {
                        eglEnvironment.releaseEgl()
                        throw VETaskException("Cannot create video!", e)
                    }
                    trimmedRanges.add(trimmedRange)
                }
                // Normal path: the EGL context of this clip is released and the clip's one-element
                // list is returned.
                eglEnvironment.releaseEgl()
                trimmedRanges
            }
            return trimmedLists.flatten()
        }

        /**
         * The flags are set before the base interrupt, so both the clip loop and the running
         * TrimTask see the cancellation; the base call also interrupts a blocking wait.
         */
        override fun interrupt() {
            isCancelled = true

            task?.isCancelled = true

            super.interrupt()
        }

        /**
         * Only high-resolution clips are re-encoded. Each goes to a working-dir file named from
         * the current date and the range's hash.
         */
        override fun run() {
            val trimPairs = videoRanges()
                .filter { isHighResolution(it) }
                .map { range ->
                    val fileName = MediaFileNameHelper().formatCurrentDate() + "_" + range.hashCode() + ".mp4"
                    val fileUri = editorSessionHelper.getWorkingDir().toUri()
                        .buildUpon()
                        .appendPath(fileName)
                        .build()
                    range to fileUri.toFile()
                }
            // Trimmed clips are adjusted by the session helper and then swapped in by mediaId; the
            // other clips are kept as they are, in their original order.
            val result = runCatching {
                val trimmedRanges = trimRanges(trimPairs).map { editorSessionHelper.adjustRecordRange(it) }
                videoRanges().map { range ->
                    trimmedRanges.firstOrNull { it.mediaId == range.mediaId } ?: range
                }
            }
            // On success the volume and effect serialization is launched, the recordings are
            // saved, and Success is posted with the current track.
            val trimmerResult = if (result.exceptionOrNull() == null) {
                val ranges = result.getOrThrow()
                // Volume and effect serialization run on IO and are not awaited before Success is posted.
                viewModelScope.launch(Dispatchers.IO) {
                    TrimmerThreadLaunch(this@VideoTrimmerViewModel).run()
                }
                editorSessionHelper.saveCameraRecordings(ranges, selectedTransitionsList())
                TrimResult.Success(ranges, trackData)
            } else {
                // Any exception, including cancellation, becomes a Failure with no reason
                // attached.
                TrimResult.Failure(null)
            }
            trimPairs.forEach { (_, file) -> file.delete() }
            // postValue is used because run() executes on this background thread.
            trimResult.postValue(ConsumableEvent(trimmerResult))
        }
    }

    /**
     * The effects are rebuilt from the committed clips and transitions. Each one is stored as its
     * drawable's simple class name, start, length, type, and uri for named sources (else an empty
     * string).
     */
    internal suspend fun serializeTransitions() {
        val effects = videoData.value?.let { buildEffects(it.ranges, it.transitions) } ?: emptyList()
        val params = effects.map { effect ->
            val drawable = effect.drawable
            SerializableTimedEffectParams(
                drawable::class.java.simpleName,
                effect.startTotal.toLong(),
                (effect.endTotal - effect.startTotal).toLong(),
                drawable.type,
                if (drawable is NamedEffectSource) drawable.uri.toString() else ""
            )
        }
        SessionJsonSerializer.serializeTimedEffects(editorSessionHelper.getDirectory(), params)
    }

    /**
     * getVideoLength holds the clips' own volume (changeOriginalVolume stores it with
     * setVideoLength), and getVolume holds the added sound's volume. The stored editor effects are
     * read first and passed to the callback that writes the new file.
     */
    internal suspend fun serializeVolumeChanges() {
        val originalVolume = effectsRepository.getVideoLength()
        val additionalVolume = effectsRepository.getVolume()
        Log.d("VideoTrimmerViewModel", "saveVolumeChanges: original = $originalVolume, additional = $additionalVolume")
        val file = editorSessionHelper.getDirectory()
        val storedState = SessionJsonSerializer.readEditorEffects(file)
        SessionJsonSerializer.serializeEditorEffects(file) {
            SerializeVolumeChangesCallback(storedState, originalVolume, additionalVolume).invoke()
        }
    }

    /**
     * The thumbnail index always follows the new clips. The player is reloaded, seeking to
     * posToSeek, only while it is playing, and the transition effects are rebuilt only when
     * transitions are supported.
     */
    private fun applyVideoData(data: VideoData) {
        thumbRequestHandler.setRecordRanges(data.ranges)
        val currentPlayer = player
        if (currentPlayer != null && currentPlayer.isPlaying()) {
            currentPlayer.setRecordRanges(data.ranges, data.posToSeek.toInt())
            thumbRequestHandler.setRecordRanges(data.ranges)
            if (editorConfig.supportsTransitions) {
                val effects = buildEffects(data.ranges, data.transitions)
                currentPlayer.applyEffects(Effects(Stack<VisualTimedEffect>().apply { addAll(effects) }))
            }
        }
    }

    /**
     * Converts the player position into the position inside the external audio track
     */
    @JvmOverloads
    fun calculateAudioPosition(positionMs: Long, range: VideoRecordRange? = activeOrLastRange()): Long {
        // The offset moves a player position onto the music track. While trimming it adds the
        // durations() of the CAMERA clips before this one and subtracts the trim start; otherwise
        // it subtracts the durations() of the non-CAMERA clips before it.
        val rangeOffset = if (range != null) {
            val rangesBefore = videoRanges().takeWhile { it.mediaId != range.mediaId }
            val durationBefore = rangesBefore.filter {
                if (isTrimming()) it.type == VideoSourceType.CAMERA else it.type != VideoSourceType.CAMERA
            }.durations().sum()
            if (isTrimming()) {
                durationBefore - (trimRange?.playFromMs?.toInt() ?: 0)
            } else {
                -durationBefore
            }
        } else {
            0L
        }
        // Positions past the track length wrap around. With a 10000 ms track, 25000 / 10000 = 2,
        // so the result is 25000 % 10000 = 5000 plus fromMs, while 4000 maps to 4000 plus fromMs.
        // While seekPosOffset is still -1, non-negative positions take the second branch.
        val position = rangeOffset + positionMs
        val trackStartMs = trackData?.fromMs ?: 0L
        return if (position / seekPosOffset >= 1L) {
            abs(position % seekPosOffset) + trackStartMs
        } else {
            trackStartMs + position
        }
    }

    /**
     * The current value of the session's aspect flow, which applySelectedAspect replaces.
     */
    internal fun currentAspectSettings(): AspectSettings {
        return sessionProvider.aspectsState.aspectSettingsFlow.value
    }

    fun isPreviewing() = trimmerState.value is TrimmerState.Preview
    fun isTrimming() = trimmerState.value is TrimmerState.Trimmer
    fun isPlaying() = playState.value == PlayState.PLAYING

    /**
     * An empty list while videoData has no value.
     */
    fun videoRanges() = videoData.value?.ranges ?: emptyList()

    /**
     * The trimming working copy comes first, else the clip at selectedThumbIndex, or null when
     * that index is out of range.
     */
    internal fun activeOrLastRange(): VideoRecordRange? {
        return trimRange ?: videoRanges().getOrNull(selectedThumbIndex)
    }

    /**
     * Applies trim range and modify video clip
     *
     * @param position playback position to set
     * @param fromUser if true then playback is paused after applying trim
     * @param isCancelOrSave if true the player ranges are not reloaded
     */
    fun applyTrimRange(range: Range<Long>, position: Long, fromUser: Boolean, isCancelOrSave: Boolean) {
        // Only the working copy changes; activeRange and the list keep the old bounds until
        // trimVideo commits. With no trimRange, it stays null.
        trimRange = trimRange?.copy(
            playFromMs = range.lower,
            playToMs = range.upper
        )

        // Show result on preview player
        val offset = position.toInt() - (trimRange?.playFromMs?.toInt() ?: 0)
        val currentTrimRange = trimRange
        // The player is reloaded with the trimmed clip alone, except on cancel or save, where the
        // caller restores the full list.
        if (!isCancelOrSave && currentTrimRange != null) {
            player?.setRecordRanges(listOf(currentTrimRange), offset)
        }
        // Reset preview position anyway
        player?.setCurrentPosition(offset)
        if (fromUser) {
            pausePlayback()
        }

        // The thumbnail window and the duration readout follow the new bounds.
        updateTrimmerRanges(position)
        updateDurations()
    }

    /**
     * Pauses both the video and the music player and marks the state paused.
     */
    internal fun pausePlayback() {
        player?.pause()
        audioPlayer.pause()
        playState.value = PlayState.PAUSED
    }

    /**
     * Only the video player is started here; audioPlayer is not resumed.
     */
    internal fun startPlayback() {
        player?.play()
        playState.value = PlayState.PLAYING
    }

    /**
     * Asks for the preview thumbnails in a window around the position. It does nothing until
     * setPreviewThumbsConfig has given a config.
     */
    fun updatePreviewRanges(position: Long) {
        val collectorParams = previewThumbCollectorParams ?: return
        val ranges = buildRanges(position, collectorParams, videoRanges(), isTrimming = false)
        thumbCollectorBeforePreview?.let { collector ->
            // 2 is the id of the pending thumbs request message
            collector.removeMessages(2)
            // Sent after the pending request is dropped, so only the latest window is collected.
            collector.send(ThumbCollectorHandler.ThumbMessage.CollectRange(ranges))
        }
    }

    /**
     * Same as updatePreviewRanges, but for the single trimmed clip on the trimmer's own collector.
     */
    fun updateTrimmerRanges(position: Long) {
        val collectorParams = trimThumbParams ?: return
        val ranges = buildRanges(position, collectorParams, listOfNotNull(trimRange), isTrimming = true)
        trimThumbCollector?.let { collector ->
            // 2 is the id of the pending thumbs request message
            collector.removeMessages(2)
            collector.send(ThumbCollectorHandler.ThumbMessage.CollectRange(ranges))
        }
    }

    private fun updateDurations() {
        // While trimming, the list holds only the trimmed clip and its length (bounds 2000..8000
        // give 6000); otherwise it holds all clips and -1.
        val (durationList, changedDuration) = if (trimmerState.value is TrimmerState.Trimmer) {
            val range = activeOrLastRange()
            if (range != null) {
                listOf(range).durations() to (range.playToMs - range.playFromMs)
            } else {
                emptyList<Long>() to 0L
            }
        } else {
            videoRanges().durations() to -1L
        }
        durationResult.value = DurationResult(durationList, changedDuration)
    }

    /**
     * Applies the current mode. Idle, Thumbs, Transitions and Trimmer each commit their edits and
     * return to Preview, and Preview falls to the else branch, which starts the final export.
     */
    fun trimVideo() {
        when (trimmerState.value) {
            is TrimmerState.Idle -> {
                // Stores the selected aspect in the session before showing the preview.
                applySelectedAspect()
                updateTrimmerState(TrimmerState.Preview())
            }
            is TrimmerState.Thumbs -> {
                val thumbs = checkableVideoThumbs.value ?: emptyList()
                // The marked thumb becomes the active clip, and the player moves to that clip's
                // start.
                activeVideoRecordRange.value = thumbs.firstOrNull { it.isSelected }?.item
                if (activeVideoRecordRange.value != null) {
                    updateVolumeDisplay()
                }
                // The thumb list's clips become the committed list, with transitions rebuilt so
                // existing choices are kept by left clip id.
                trimmerVideoData.value?.let { data ->
                    val ranges = data.ranges
                    videoData.value = VideoData(ranges, buildTransitions(ranges), -1L)
                    serializeVideoRanges()
                    selectAspectFromList()
                    requestPreviewThumbs()
                }
                updateTrimmerState(TrimmerState.Preview())
            }
            is TrimmerState.Transitions -> {
                // Only the transition whose left clip matches gets the new provider. The seek
                // lands 500 ms before the end of the left clip: with clips of 4000 and 3000 ms and
                // the first as left, the seek is 3500.
                selectedTransition?.let { transition ->
                    val ranges = videoRanges()
                    val updatedTransitions = selectedTransitionsList().map {
                        if (it.leftRangeId == transition.leftRangeId) it.copy(effectProvider = transition.effectProvider) else it
                    }
                    val index = ranges.indexOfFirst { it.mediaId == transition.leftRangeId }
                    val transitionPosition = ranges.take(index + 1).sumOf { it.trimmedDurationMs }
                    videoData.value = VideoData(ranges, updatedTransitions, transitionPosition - 500L)
                    serializeVideoRanges()
                }
                updateTrimmerState(TrimmerState.Preview())
            }
            is TrimmerState.Trimmer -> {
                // Both copies exist whenever the Trimmer state was entered with a clip from the
                // list.
                val newRange = trimRange ?: throw IllegalStateException("New trim range must exist!")
                val rangeToSave = activeRange ?: throw IllegalStateException("VideoRecordRage to save must exist!")
                // The saved copy takes the working bounds and rotation, and then replaces the list
                // entry with the same mediaId.
                rangeToSave.playFromMs = newRange.playFromMs
                rangeToSave.playToMs = newRange.playToMs
                rangeToSave.rotation = newRange.rotation
                val index = videoRanges().indexOfFirst { it.mediaId == rangeToSave.mediaId }
                if (index > -1) {
                    replaceRange(index, rangeToSave)
                }
                serializeVideoRanges()
                updateTrimmerState(TrimmerState.Preview())
            }
            else -> {
                // 33 ms of slack on each side: with limits 3000..60000, totals from 2967 to 60033
                // are accepted.
                val totalDurationMs = videoRanges().totalDurationMs()
                val minDurationMs = trimmerParams.minDurationMs - 33
                val maxDurationMs = trimmerParams.maxDurationMs + 33
                val event = if (totalDurationMs in minDurationMs..maxDurationMs) {
                    val playbackDurationMs = videoRanges().sumOf { it.trimmedDurationMs }
                    // The free-space check uses the total trimmed playback length.
                    if (editorSessionHelper.hasEnoughSpace(playbackDurationMs)) {
                        val startedEvent = ConsumableEvent<TrimResult>(TrimResult.Cancelled)
                        // Playback is paused and any earlier trim thread is stopped without a
                        // stopped event.
                        pausePlayback()
                        stopTrimming(false)
                        // On weak hardware, any clip above 1080x1080 sends the whole job to
                        // TrimmerThread.
                        val isLowPerformance =
                            hardwareClassProvider.getHardwareClass() < HardwareClass.PERF_C3_MEDIUM
                        if (isLowPerformance && videoRanges().any { isHighResolution(it) }) {
                            trimmerThread = TrimmerThread().apply { start() }
                        } else {
                            // Otherwise serialization is launched and Success is posted at once
                            // with the clips as they are.
                            viewModelScope.launch(Dispatchers.IO) {
                                TrimVideoCoroutine(this@VideoTrimmerViewModel).run()
                            }
                            editorSessionHelper.saveCameraRecordings(videoRanges(), selectedTransitionsList())
                            trimResult.postValue(ConsumableEvent(TrimResult.Success(videoRanges(), trackData)))
                        }
                        startedEvent
                    } else {
                        ConsumableEvent<TrimResult>(TrimResult.Failure(NoSpaceLeftException()))
                    }
                } else {
                    ConsumableEvent<TrimResult>(TrimResult.Failure(InvalidTrimmerDurationException()))
                }
                // This is set before the posted Success is delivered, so observers get the
                // Cancelled placeholder first and Success afterwards.
                trimResult.value = event
            }
        }
    }

    /**
     * Takes a player sized for the current aspect and clears the repository's effects. The rest of
     * the setup runs only when the acquired player reports isPlaying(); otherwise an IdleEvent is
     * sent.
     */
    fun attachPlayer(surfaceHolder: SurfaceHolder, trackData: TrackData?) {
        val resolution = mediaResolutionProvider.getHighResolution()
        val newPlayer = videoPlayerProvider.acquire(
            mediaSizeResolver.computeSize(resolution, currentAspectSettings().aspectRatio)
        )
        player = newPlayer
        effectsRepository.clearEffects()
        if (newPlayer.isPlaying()) {
            // The clips' own volume goes to the player; the added sound's volume is written into
            // every clip before the clips are loaded at the current position.
            val originalAudioVolumeFactor = effectsRepository.getVideoLength()
            val additionalAudioVolumeFactor = effectsRepository.getVolume()

            player?.setVolume(originalAudioVolumeFactor)
            val samplingRange = applyAudioVolume(videoRanges(), additionalAudioVolumeFactor)
            player?.setRecordRanges(samplingRange, playerPosition.value?.toInt() ?: 0)
            newPlayer.attachSurface(surfaceHolder)
            newPlayer.setListener(playerListener)
            newPlayer.applyEffects(Effects(Stack<VisualTimedEffect>().apply { addAll(buildEffects(videoRanges(), selectedTransitionsList())) }))
            newPlayer.setMedia(emptyList())

            // The track's length comes from its end time, or failing that from probing the local
            // file. A probe error is logged and leaves the music player untouched.
            if (trackData != null) {
                this.trackData = trackData
                val audioTrackDurationMs = try {
                    if (trackData.hasEndTime()) {
                        trackData.getDurationMs()
                    } else {
                        audioDurationExtractor.getDurationMillis(trackData.localUri.toFile().path)
                    }
                } catch (exception: IllegalArgumentException) {
                    Log.w("VideoTrimmerViewModel", "DurationExtractor exception: ${exception.message}")
                    null
                } catch (exception: IOException) {
                    Log.w("VideoTrimmerViewModel", "DurationExtractor exception: ${exception.message}")
                    null
                }
                if (audioTrackDurationMs != null) {
                    // The track length becomes the wrap length used by calculateAudioPosition.
                    seekPosOffset = audioTrackDurationMs

                    audioPlayer.setVideoSource(trackData.localUri)
                    audioPlayer.seekTo(playerPosition.value ?: 0L)
                    audioPlayer.setFade(true, playerPosition.value ?: 0L)
                }
            }
            updateTrimmerState(TrimmerState.Preview())
        } else {
            playerEvent.value = ConsumableEvent(PlayerEvent.IdleEvent)
        }
    }

    /**
     * Timeline start of a clip: the sum of trimmed durations before it. If the id is not in the
     * list, this is the sum of all clips.
     */
    private fun durationBefore(list: List<VideoRecordRange>, recordId: ParcelUuid): Long {
        return list.takeWhile { it.mediaId != recordId }.sumOf { it.trimmedDurationMs }
    }

    /**
     * Moves the player one millisecond past the selected thumb's start. With clips of 4000 and
     * 3000, selecting the second gives 4001.
     */
    private fun updateVolumeDisplay() {
        val thumbs = checkableVideoThumbs.value ?: emptyList()
        val position = thumbs.takeWhile { !it.isSelected }.sumOf { it.item.trimmedDurationMs }
        player?.setCurrentPosition(position.toInt() + 1)
    }

    /**
     * The list is rebuilt only when the choice changes, or always for Original, whose clip list is
     * refreshed. The index found in the old list is reused for the new one, and an unknown class
     * leaves nothing selected unless only one aspect exists.
     */
    internal fun selectAspect(aspect: AspectSettings) {
        val currentAspects = aspects.value ?: emptyList()
        val currentAspect = currentAspects.indexOfFirst { it.isSelected }
        val selected = currentAspects.indexOfFirst { it.item::class == aspect::class }
        if (currentAspect != selected || aspect is EditorAspectSettings.Original) {
            val newAspects = aspectsProvider.provide().allAspects
            val transformed = newAspects.mapIndexed { index, item ->
                val isSelected = (index == selected) || newAspects.size == 1
                if (isSelected && item is EditorAspectSettings.Original) {
                    item.setVideoRanges(videoRanges())
                }
                SelectableItem(item, isSelected)
            }

            aspects.value = transformed
        }
    }

    /**
     * Writes the given value as every clip's additional-source volume, reloads the player at the
     * current position and stores the value in the repository's volume.
     */
    fun changeSpeed(speedMultiple: Float) {
        val track = videoData.value ?: return
        val ranges = applyAudioVolume(track.ranges, speedMultiple)
        videoData.value = track.copy(ranges = ranges)
        player?.setRecordRanges(ranges, playerPosition.value?.toInt() ?: 0)

        effectsRepository.setVolume(speedMultiple)
    }

    /** The music track chosen before the trimmer (attachPlayer takes it with the player): with one, the actions offer its volume. */
    fun setTrack(track: TrackData?) {
        trackData = track
        // re-sent as it is, so that the actions are built again with the track
        volumeChangeLive.value = volumeChangeLive.value
    }

    /** The volume sheet's start: the clips' own and added sounds' volumes, and whether each is there. */
    fun computeVolumeParams(): AdvancedAudioVolumeBottomSheet.PipVolumeParams =
        pipVolumeParamsProvider.computePipVolumeParams(videoRanges()).also { pipVolumeParams = it }

    /** The clips' own sound's volume (the added sound's is [changeSpeed]'s). */
    fun changeOriginalVolume(volume: Float) {
        effectsRepository.setVideoLength(volume)
        player?.setVolume(volume)
    }

    /** The volumes are written to the session. */
    fun saveVolumeChanges() {
        viewModelScope.launch(Dispatchers.Main) { SaveVolumeChangesCoroutine(this@VideoTrimmerViewModel).run() }
    }

    /** The clip the actions work on: the selected one, else the one being trimmed or picked. */
    private fun actionRange(): VideoRecordRange? = activeVideoRecordRange.value ?: activeOrLastRange()

    /** Turns the clip by 90 degrees: the one being trimmed in its working copy (saved on apply), else the selected clip. */
    fun rotateRange() {
        // While trimming, only the working copy turns and the player restarts it from 0; the list
        // changes when trimVideo commits.
        val trimmed = trimRange
        if (isTrimming() && trimmed != null) {
            trimRange = trimmed.copy(rotation = trimmed.rotation.rotate())
            rotation.value = trimRange?.rotation
            player?.setRecordRanges(listOfNotNull(trimRange), 0)
            return
        }
        // Otherwise the list entry with the clip's id is replaced by a turned copy and saved;
        // nothing happens if the id is missing.
        val range = actionRange() ?: return
        val index = videoRanges().indexOfFirst { it.mediaId == range.mediaId }
        if (index > -1) {
            replaceRange(index, videoRanges()[index].let { it.copy(rotation = it.rotation.rotate()) })
            serializeVideoRanges()
        }
    }

    /**
     * Splits the selected clip at the player position into two clips; each part must be at least the trimmer's
     * shortest clip, and the clips may not pass their most, else the split is refused ([ActionError.SPLIT]).
     */
    fun splitRange() {
        val range = actionRange()
        val ranges = videoRanges()
        val index = ranges.indexOfFirst { it.mediaId == range?.mediaId }
        if (range == null || index < 0) return
        // A timeline position becomes a source time. E.g. clip A trimmed to 4000 and clip B at
        // 1000..7000 with the playhead at 6500 give 1000 + 6500 - 4000 = 3500, so B splits into
        // 1000..3500 and 3500..7000.
        val splitMs = range.playFromMs + (playerPosition.value ?: 0L) - durationBefore(ranges, range.mediaId)
        val minMs = editorConfig.trimmerMinSourceVideoDurationMs
        // The count is checked with >= because a split adds one clip.
        if (splitMs - range.playFromMs < minMs || range.playToMs - splitMs < minMs || ranges.size >= editorConfig.maxMediaSources) {
            actionError.value = ConsumableEvent(ActionError.SPLIT)
            return
        }
        val first = ranges[index].copy(playToMs = splitMs)
        // The first part keeps the mediaId, so its transition choice survives; the second gets a
        // new id.
        val second = ranges[index].copy(mediaId = ParcelUuid(UUID.randomUUID()), playFromMs = splitMs)
        val newRanges = ranges.toMutableList().apply { set(index, first); add(index + 1, second) }
        videoData.value = VideoData(newRanges, buildTransitions(newRanges), -1)
        activeVideoRecordRange.value = first
        serializeVideoRanges()
        updateDurations()
    }

    /** Deletes the selected clip; the last clip is kept ([ActionError.DELETE]). */
    fun deleteRange() {
        val range = actionRange() ?: return
        val ranges = videoRanges()
        if (ranges.size <= 1) {
            actionError.value = ConsumableEvent(ActionError.DELETE)
            return
        }
        // Clips are removed by id, and the thumb selection and action target are reset to the
        // start.
        val newRanges = ranges.filter { it.mediaId != range.mediaId }
        selectedThumbIndex = 0
        activeVideoRecordRange.value = null
        videoData.value = VideoData(newRanges, buildTransitions(newRanges), -1)
        serializeVideoRanges()
        updateDurations()
    }

    /**
     * Runs the entry work for the new mode, then publishes it. isTrimming() inside the branches
     * still sees the old mode, because trimmerState is assigned only at the end.
     */
    fun updateTrimmerState(state: TrimmerState) {
        var newState = state
        positionBeforeStateChange = playerPosition.value ?: 0L
        when (state) {
            is TrimmerState.Trimmer -> {
                val recordToTrim = state.recordToTrim
                // Two copies of the list entry are made: activeRange is the one that gets saved,
                // and trimRange is the working copy that applyTrimRange edits.
                activeRange = videoRanges().firstOrNull { it.mediaId == recordToTrim.mediaId }?.copy()
                trimRange = activeRange?.copy()
                rotation.value = trimRange?.rotation
                activeVideoRecordRange.value = recordToTrim
                val offsetMs = durationBefore(videoRanges(), recordToTrim.mediaId)
                // The playhead's position within the clip at the moment trimming starts.
                trimmerStartOffsetMs = playerPosition.value?.let { it - offsetMs } ?: 0L
                val indexedRange = videoRanges().withIndex().firstOrNull { it.value.mediaId == activeRange?.mediaId }
                if (indexedRange != null) {
                    // The player shows only this clip from its start with no effects, begins
                    // playing and asks for the trimmer thumbnails.
                    player?.setRecordRanges(listOf(indexedRange.value), 0)
                    player?.applyEffects(Effects())
                    startPlayback()
                    requestTrimmerThumbs()
                }
            }
            is TrimmerState.Preview -> {
                // When leaving the trimmer, its collector is shut down and the full list is
                // restored at the active clip's timeline position plus offsetMs (-1 when there is
                // no active clip).
                if (isTrimming()) {
                    trimThumbCollector?.shutdown()
                    trimThumbCollector = null
                    val offsetMs = state.offsetMs
                    val ranges = videoRanges()
                    val seekPosition = activeVideoRecordRange.value?.let { globalPosition(it, offsetMs) } ?: -1L
                    player?.setRecordRanges(ranges, seekPosition.toInt())
                    player?.applyEffects(Effects(Stack<VisualTimedEffect>().apply { addAll(buildEffects(ranges, buildTransitions(ranges))) }))
                    activeVideoRecordRange.value?.let {
                        player?.setCurrentPosition(globalPosition(it, offsetMs).toInt())
                    }
                    // The position is fed to the listener directly, so the main-thread handler
                    // processes it as if the player had reported it.
                    playerListener.onPositionChanged(seekPosition.toInt())
                    activeRange = null
                    trimRange = null
                }
                pausePlayback()
                val aspectsCount = aspects.value?.size ?: 0
                // The aspect picker is shown only when there is more than one aspect to choose
                // from.
                newState = TrimmerState.Preview(state.offsetMs, aspectsCount > 1)
            }
            is TrimmerState.Idle -> pausePlayback()
            is TrimmerState.Thumbs -> {
                // The thumb view starts from the committed clips without transitions; posToSeek
                // keeps its default of -1.
                videoData.value?.let {
                    trimmerVideoData.value = VideoData(it.ranges, emptyList())
                }
                val position = globalPosition(state.selectedRange, 0L)
                player?.setCurrentPosition(position.toInt())
                pausePlayback()
            }
            is TrimmerState.Transitions -> {
                val transition = state.selectedTransition
                selectedTransition = transition
                transitions.value = markSelectedTransition(transition.effectProvider)
                selectedTransition?.let { current ->
                    val firstRangeId = current.leftRangeId
                    val secondRangeId = current.rightRangeId
                    val first = videoData.value?.ranges?.firstOrNull { it.mediaId == firstRangeId }
                    if (first != null) {
                        val firstDurationMs = first.trimmedDurationMs
                        val firstEndMs = first.playToMs
                        // Up to 1250 ms on each side of the boundary. A 0..5000 left clip shows
                        // 3750..5000; if the clip is only 800 ms long, the whole clip is shown.
                        val firstPart = first.copy(playFromMs = max(firstEndMs - 1250L, firstEndMs - firstDurationMs))
                        val second = videoData.value?.ranges?.firstOrNull { it.mediaId == secondRangeId }
                        if (second != null) {
                            val secondDurationMs = second.trimmedDurationMs
                            val secondStartMs = second.playFromMs
                            val secondPart = second.copy(
                                playToMs = min(1250L + secondStartMs, secondStartMs + secondDurationMs)
                            )
                            previewVideoData.value = VideoData(listOf(firstPart, secondPart), listOf(current), -1L)
                        }
                    }
                }
                // The preview plays for a real transition and stays paused for the no-transition
                // entry.
                if (transition.effectProvider.clazz != EmptyTransitionEffect::class.java) {
                    startPlayback()
                } else {
                    pausePlayback()
                }
            }
        }
        // Published after the player has been set up, so observers see the new mode with the
        // player already in place.
        trimmerState.value = newState
        updateDurations()
    }

    /**
     * Tries the select the range (preview or trim).
     *
     * @return false is range was not changed.
     */
    fun selectThumb(position: Int): Boolean {
        // The index is stored even when nothing changes, so activeOrLastRange follows the latest
        // tap.
        selectedThumbIndex = position

        val ranges = checkableVideoThumbs.value ?: emptyList()
        // Compared with the marked entry; the list is re-marked only when the index differs, and
        // the player moves in either case.
        val isRangeChanged = position != ranges.indexOfFirst { it.isSelected }

        if (isRangeChanged) {
            checkableVideoThumbs.value =
                ranges.mapIndexed { index, item -> item.copy(isSelected = (index == position)) }
        }
        updateVolumeDisplay()
        return isRangeChanged
    }

    /**
     * Replaces the entry by mediaId. It saves and refreshes the durations even when the id is not
     * found.
     */
    fun updateRange(range: VideoRecordRange) {
        val index = videoRanges().indexOfFirst { it.mediaId == range.mediaId }
        if (index > -1) {
            replaceRange(index, range)
        }
        serializeVideoRanges()
        updateDurations()
    }

    /**
     * Re-selects the marked aspect, so Original gets the current clips, and stores it unless the
     * mode is Idle.
     */
    private fun selectAspectFromList() {
        val selectedItem = aspects.value.orEmpty().firstOrNull { it.isSelected } ?: return
        selectAspect(selectedItem.item)
        if (trimmerState.value !is TrimmerState.Idle) {
            applySelectedAspect()
        }
    }

    /** The timeline's thumbnail size and count per screen: the preview's thumbnails are asked for with them. */
    fun setPreviewThumbsConfig(config: ThumbRequestParams.ThumbsConfig) {
        previewThumbCollectorParams = config
        requestPreviewThumbs()
    }

    /** The single trimmer's thumbnail size and count per screen (set by nothing before); while trimming, its thumbnails are asked for again. */
    fun setTrimmerThumbsConfig(config: ThumbRequestParams.ThumbsConfig) {
        trimThumbParams = config
        if (isTrimming()) requestTrimmerThumbs()
    }

    /**
     * The preview collector is taken from the cache under a fixed key once per view model. Every
     * clip is requested over its full source span with rotation 0. Collection starts only when
     * submitParams accepts the request, and the window is then narrowed to the playhead while
     * previewing.
     */
    fun requestPreviewThumbs() {
        val collectorParams = previewThumbCollectorParams ?: return
        if (thumbCollectorBeforePreview == null) {
            thumbCollectorBeforePreview = thumbCollectorsCache.getThumbCollector("trimmerPreview", MainThreadThumbsListener(thumbListener), null)
        }
        val sources = videoRanges().map { range ->
            ThumbRequestParams.ThumbVideoRequestParams(range.mediaId, range.sourceUri, LongRange(0L, range.durationMs), Rotation.ROTATION_0)
        }
        val request = ThumbRequestParams(collectorParams, sources)
        if (thumbCollectorBeforePreview?.submitParams(request) == true) {
            thumbCollectorBeforePreview?.let { collector ->
                collector.requestCollectAll()
            }
        }
        if (isPreviewing()) {
            updatePreviewRanges(playerPosition.value ?: 0L)
        }
    }

    /**
     * The trimmer collector runs on a thread started here once and is shut down on leaving the
     * trimmer. Only the working clip is requested while one exists, otherwise all clips.
     */
    fun requestTrimmerThumbs() {
        if (trimThumbCollector == null) {
            trimThumbCollector = ThumbsCollectorThread(context, MainThreadThumbsListener(trimThumbListener))
                .startAndGetHandler() as ThumbCollectorHandler
        }
        val collectorParams = trimThumbParams ?: return
        val sourceRanges = trimRange?.let { listOf(it) } ?: videoRanges()
        val sources = sourceRanges.map { range ->
            ThumbRequestParams.ThumbVideoRequestParams(range.mediaId, range.sourceUri, LongRange(0L, range.durationMs), Rotation.ROTATION_0)
        }
        val request = ThumbRequestParams(collectorParams, sources)
        if (trimThumbCollector?.submitParams(request) == true) {
            trimThumbCollector?.let { collector ->
                collector.requestCollectAll()
            }
        }
        if (isTrimming()) {
            updateTrimmerRanges(playerPosition.value ?: 0L)
        }
    }

    /**
     * Replaces the clip at the index and rebuilds the transitions. The active selection is
     * refreshed when it is the same clip.
     */
    fun replaceRange(position: Int, range: VideoRecordRange) {
        val ranges = videoRanges().toMutableList().apply {
            set(position, range)
        }
        videoData.value = VideoData(ranges, buildTransitions(ranges), -1)
        if (activeVideoRecordRange.value?.mediaId == range.mediaId) {
            activeVideoRecordRange.value = range
        }
    }

    /**
     * Needs a selected aspect, since first() throws otherwise. The choice is written to the
     * session file and read back into the aspect flow, falling back to the provider's default.
     */
    private fun applySelectedAspect() {
        val selected = aspects.value.orEmpty().first { it.isSelected }.item
        SessionJsonSerializer.writeAspect(sessionProvider.getSessionFile(), selected)
        sessionProvider.aspectsState.aspectSettingsFlow.value =
            SessionJsonSerializer.readAspectSettings(sessionProvider.getSessionFile())
                ?: sessionProvider.aspectsProvider.provide().default
    }

    /**
     * Builds the transitions between neighbouring ranges, keeping previously chosen providers.
     */
    fun buildTransitions(ranges: List<VideoRecordRange>): List<TransitionData> {
        if (editorConfig.supportsTransitions.not()) return emptyList()
        val transitionMap: List<TransitionData> = videoData.value?.transitions.orEmpty()
        // One transition per neighbouring pair, so 3 clips give 2. The provider chosen earlier is
        // kept when the left clip id is unchanged.
        return ranges.windowed(2, 1) { (range1, range2) ->
            val defaultTransition = transitionMap.find { it.leftRangeId == range1.mediaId }
            // A transition is applied only when both neighbouring ranges are longer than 500 ms
            val isTransitionApplied = range1.trimmedDurationMs > 500 && range2.trimmedDurationMs > 500
            TransitionData(
                range1.mediaId,
                range2.mediaId,
                isTransitionApplied,
                defaultTransition?.effectProvider ?: EmptyTransitionProvider()
            )
        }
    }

    /**
     * The clip's span is widened by half the tolerance on each side. With a tolerance of 100 and a
     * span of 4000..7000, position 3960 keeps the clip but disables the actions, 5000 enables
     * them, and 3900 clears the selection.
     */
    fun checkActiveRange(position: Long) {
        val range = activeVideoRecordRange.value ?: return
        val startMs = durationBefore(videoRanges(), range.mediaId)
        val endMs = range.trimmedDurationMs + startMs
        if (startMs <= playerPositionDurationMs / 2 + position && endMs >= position - playerPositionDurationMs / 2) {
            volumeChangeLive.value = position in startMs..endMs
        } else {
            activeVideoRecordRange.value = null
        }
    }

    /**
     * Outside drafts mode, the session and the cached collectors are discarded. The repository
     * volumes are always reset to -1.
     */
    fun release() {
        if (isDraftsMode.not()) {
            effectsRepository.undo()
            editorSessionHelper.clearRecordRanges(emptyList())
            editorSessionHelper.discard()
            editorSessionHelper.reset()
            thumbCollectorsCache.releaseAll()
        }
        effectsRepository.setVideoLength(-1.0f)
        effectsRepository.setVolume(-1.0f)
    }

    /**
     * Uses its own TimelineIndex so building effects for a preview list leaves the shared index
     * untouched.
     */
    fun buildEffects(
        ranges: List<VideoRecordRange>,
        transitions: List<TransitionData>
    ): List<VisualTimedEffect> {
        val localDurationHelper = TimelineIndex()
        localDurationHelper.setRecordRanges(ranges)
        val effects = ArrayList<VisualTimedEffect>()
        for (transition in transitions) {
            var effect: VisualTimedEffect? = null
            // EmptyTransitionProvider stands for no transition, so it produces no effect.
            if (transition.effectProvider !is EmptyTransitionProvider && transition.isAvailable) {
                // The boundary is the sum of clips up to and including the left clip. With clips
                // of 4000 and 3000 it is 4000, and the effect spans 3750..4250. A left id not in
                // the list gives index 0.
                val rangeIndex = ranges.indexOfFirst { it.mediaId == transition.leftRangeId } + 1
                val transitionPositionMs = localDurationHelper.sumBefore(rangeIndex)
                val startBundle = localDurationHelper.bundleAt(transitionPositionMs - 250)
                val endBundle = localDurationHelper.bundleAt(transitionPositionMs + 250)
                val drawable = transition.effectProvider.provide() as EffectSource
                effect = VisualTimedEffect(
                    drawable,
                    startBundle,
                    localDurationHelper.toAbsolute(startBundle),
                    endBundle,
                    localDurationHelper.toAbsolute(endBundle)
                )
            }
            if (effect != null) {
                effects.add(effect)
            }
        }
        return effects
    }

    /**
     * The action set depends on whether a music track is present; ADJUST_VOLUME stays enabled when
     * the others are off.
     */
    fun buildTrimmerActions(isEnabled: Boolean): List<SelectableItem<TrimmerAction>> {
        return trimmerActionsProvider.getActions(trackData != null).map { action ->
            SelectableItem(action, isEnabled || action == TrimmerAction.ADJUST_VOLUME)
        }
    }

    /**
     * Marks the item whose effect class matches the provider's; instances are not compared.
     */
    fun markSelectedTransition(
        provider: TransitionEffectProvider<Identifiable>
    ): List<SelectableItem<TransitionEffectProvider<Identifiable>>> {
        val items = transitions.value ?: emptyList()
        return items.map { SelectableItem(it.item, it.item.clazz == provider.clazz) }
    }

    /**
     * Returns list of transitions that are selected by the end user
     */
    private fun selectedTransitionsList(): List<TransitionData> = videoData.value?.transitions ?: emptyList()

    /**
     * Positions after the first clip get one extra millisecond, so they fall past the boundary:
     * with a first clip of 4000, the second clip's start is 4001.
     */
    fun globalPosition(range: VideoRecordRange, offsetMs: Long): Long {
        val durationBeforeMs = durationBefore(videoRanges(), range.mediaId)
        return (if (durationBeforeMs != 0L) 1L + durationBeforeMs else 0L) + offsetMs
    }

    private fun buildRanges(
        startPositionMs: Long,
        params: ThumbRequestParams.ThumbsConfig,
        ranges: List<VideoRecordRange>,
        isTrimming: Boolean
    ): List<LongRange> {
        // In preview, the span is divided by audioVolumeFactor, raised to at least 60000, and
        // searched 1.5 times that on each side. E.g. 30000 gives 60000 and a delta of 90000, so a
        // position of 10000 gives -80000..100000.
        val speedMultiple = if (!isTrimming) 1.0 / audioVolumeFactor else 1.0
        val adjustedDuration = ceil(params.maxTotalDurationMs * speedMultiple).toLong().coerceAtLeast(60000L)
        val timeDelta = (adjustedDuration * 1.5f).roundToLong()
        val startMs = startPositionMs - timeDelta
        val endMs = startPositionMs + timeDelta

        var startMsInRange = 0L
        return ranges.map { range ->
            val endMsInRange = if (isTrimming) range.durationMs else range.trimmedDurationMs + startMsInRange
            val outRange = if (endMsInRange >= startMs && startMsInRange <= endMs) {
                // The overlap becomes clip-local time. In preview it is shifted by playFromMs: a
                // clip at 0..4000 with playFrom 1000 fully inside the window gives 1000..5000.
                // Clips outside the window get EMPTY.
                val left = (startMs.coerceAtLeast(startMsInRange) - startMsInRange)
                val right = (endMs.coerceAtMost(endMsInRange) - startMsInRange)
                // In preview mode borders are shifted by the trim start of the range
                val offset = if (isTrimming) 0L else range.playFromMs
                LongRange((left + offset), (right + offset))
            } else {
                LongRange.EMPTY
            }

            // Calc start position for the next range
            startMsInRange += range.trimmedDurationMs
            outRange
        }
    }

    /**
     * The first call of a gesture records whether playback was running, and playback pauses while
     * the user drags. When the drag ends, a running playback saves the volumes and then runs
     * HandleVolumeChangesCoroutine on Main, and the record is cleared for the next gesture.
     */
    internal fun handleVolumeChanges(isVolumeChangeInProgress: Boolean) {
        Log.d("VideoTrimmerViewModel", "handleVolumeChanges. User is changing = $isVolumeChangeInProgress")
        if (isVolumeChangeSavePending == null) {
            isVolumeChangeSavePending = isPlaying()
        }

        if (isVolumeChangeInProgress) {
            pausePlayback()
        } else {
            if (isVolumeChangeSavePending == true) {
                viewModelScope.launch(Dispatchers.Main) {
                    SaveVolumeChangesCoroutine(this@VideoTrimmerViewModel).run()
                    HandleVolumeChangesCoroutine(this@VideoTrimmerViewModel).run()
                }
            }
            isVolumeChangeSavePending = null
        }
    }

    /**
     * An unreadable source counts as 0x0 and is not high resolution. E.g. 1920x1080 = 2073600 is
     * above the limit, and 1280x720 = 921600 is not.
     */
    private fun isHighResolution(range: VideoRecordRange): Boolean {
        val retriever = MediaMetadataRetriever()
        val metadata = runCatching {
            retriever.setDataSource(context, range.sourceUri)
            VideoMetadataReader(retriever)
        }.onFailure { runCatching { retriever.release() } }.getOrNull()
        val (width, height) = metadata?.use { it.getWidth() to it.getHeight() } ?: (0 to 0)
        // 1080 x 1080 pixels
        return height * width > 1166400
    }

    /**
     * Runs on a sequential dispatcher: the recordings are saved, then the transition effects. A
     * newer call cancels the previous save first.
     */
    fun serializeVideoRanges() {
        serializeJob?.cancel()
        serializeJob = viewModelScope.launch(AppDispatchers.sequential()) {
            editorSessionHelper.saveCameraRecordings(videoRanges(), selectedTransitionsList())
            serializeTransitions()
        }
    }

    /**
     * The thread's interrupt sets its cancel flags. Passing true also reports the stop as a
     * Failure with StoppedTrimmerTaskException.
     */
    fun stopTrimming(notifyStopped: Boolean) {
        if (notifyStopped) {
            trimResult.value = ConsumableEvent(TrimResult.Failure(StoppedTrimmerTaskException()))
        }
        trimmerThread?.interrupt()
        trimmerThread = null
    }

    /**
     * Removes the forever observer, shuts down the trimmer collector's thread and stops any trim
     * thread; the preview collector is left to release().
     */
    override fun onCleared() {
        super.onCleared()
        aspects.removeObserver(volumeObserver)
        trimThumbCollector?.shutdown()
        trimThumbCollector = null
        stopTrimming(false)
    }

    /** The clips with [volume] as the volume of their additional sound (the music or picture-in-picture track). */
    private fun applyAudioVolume(ranges: List<VideoRecordRange>, volume: Float): List<VideoRecordRange> =
        ranges.map { it.copy(additionalAudioSourceVolume = volume) }
}
