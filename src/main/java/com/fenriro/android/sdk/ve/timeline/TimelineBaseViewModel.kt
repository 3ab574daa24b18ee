/*
 * Base ViewModel for an effect timeline drawn over a video preview: it keeps the effect list, the
 * selected effect and the play state in LiveData, drives one pooled VideoPlayer and collects
 * thumbnails for the track. attachPlayer takes a player from the pool and registers
 * playerCallback, which posts position, viewport and errors back into LiveData. Seeks from
 * setVideoPosition go through a one-slot channel that is collected in viewModelScope, and
 * positionObserver pauses playback at the end of the video. Subclasses supply the timeline count,
 * the removal rules, the current action and how an effect is selected. Player calls are no-ops
 * until attachPlayer runs and again after release.
 */
package com.fenriro.android.sdk.ve.timeline

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelUuid
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.editor.model.EditorSessionHelper
import app.editor.drafts.AspectRatioMode
import app.editor.drafts.AspectRatioModeProvider
import app.editor.drafts.EditorStateHolder
import app.editor.drafts.ThumbCollectorPool
import app.jallalio.timeline.TimelineEffect
import app.di2.BaseViewModel
import app.playback.audio.EffectInfo2
import app.effects.gl.RendererFactory
import app.thumb.collector.ThumbCollectorHandler
import app.thumb.collector.ThumbCollectorThread
import app.thumb.collector.ThumbConsumer
import app.thumb.collector.ThumbRequestParams
import app.thumb.collector.ThumbResultHandler
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.PlaybackSeeker
import app.ui.ext.ConsumableEvent
import app.media.util.DurationFormatter
import app.gl.Viewport
import app.player.PlayerEvent
import app.player.PlayerPool
import app.player.VideoPlayer
import app.timeline.editor.action.EditorAction
import java.io.File
import java.util.SortedSet
import kotlin.math.abs
import kotlin.math.min

/**
 * T is the timeline effect type; the lookups, the removal and the replacement below all match
 * effects by uuid.
 */
abstract class TimelineBaseViewModel<T : TimelineEffect>(
    context: Context,
    private val videoPlayerProvider: PlayerPool,
    private val maskRenderFactory: RendererFactory,
    val effectsRepository: EditorStateHolder,
    internal val sessionHelper: EditorSessionHelper,
    private val mediaSizeResolver: ResolutionCalculator,
    val vibrationManager: PlaybackSeeker,
    val timelineDurationFormatter: DurationFormatter,
    private val mediaResolutionProvider: ResolutionProvider,
    private val playerScaleType: PlayerScaleType,
    private val aspectRatioProvider: AspectRatioProvider,
    private val thumbAspectProvider: AspectRatioModeProvider,
    private val thumbCollectorsCache: ThumbCollectorPool
) : BaseViewModel(), ThumbConsumer {

    /**
     * Stays null until attachPlayer and after release, and every use goes through a safe call.
     */
    var player: VideoPlayer? = null
    private var thumbCollector: ThumbCollectorHandler? = null

    var positionSec: Long = 0L
        private set

    /**
     * Written from the player listener in onItems and read by positionObserver and setPlayState,
     * so the value must be visible across threads.
     */
    @Volatile
    private var totalDurationMs: Long = 0L

    /**
     * Playback position in milliseconds, fed both by the player callback and by the throttled seek
     * collector.
     */
    val positionData: MutableLiveData<Int> = MutableLiveData()

    private val metaData: MutableLiveData<ThumbCollectorThread.ResultVideoThumbsMeta?> = MutableLiveData()

    protected var videoRanges: List<VideoRecordRange> = mutableListOf()

    val viewportData: MutableLiveData<Viewport> = MutableLiveData()

    private val thumbCollectorListener = ThumbResultHandler(this)
    /**
     * With replay 1 and DROP_OLDEST, a late collector still gets the latest thumbnail map, and
     * tryEmit never fails for lack of buffer space.
     */
    private val thumbsSharedFlow = MutableSharedFlow<Map<ParcelUuid, List<Bitmap?>>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val thumbsFlow = thumbsSharedFlow.asSharedFlow()

    val playingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    @JvmField
    val effectsData: MutableLiveData<List<T>> =
        MutableLiveData<List<T>>(emptyList())

    val selectedEffectData: MutableLiveData<T?> =
        MutableLiveData<T?>(null)

    val selectedEffectEvent: MutableLiveData<ConsumableEvent<EditorAction>> =
        MutableLiveData<ConsumableEvent<EditorAction>>()

    private val emptyState = MutableStateFlow(true)


    /**
     * Holds at most one pending seek; further sends suspend in their own coroutines until the
     * collector takes the value, so seeks stay in order.
     */
    private val positionChannel = Channel<Int>(1)

    val errorData: MutableLiveData<ConsumableEvent<PlayerEvent>> =
        MutableLiveData<ConsumableEvent<PlayerEvent>>()

    /**
     * Pauses playback once the position reaches the total duration; it ignores positions until the
     * duration is known, and handledPosition skips the repeats that setEffects re-posts.
     */
    private val positionObserver: Observer<Int> = object : Observer<Int> {
        private var handledPosition: Int? = null
        override fun onChanged(position: Int) {
            if (position != handledPosition && totalDurationMs > 0) {
                // For example, with totalDurationMs 12000 a reported position of 12000 counts as
                // the end and stops play.
                val isEndOfVideo = (position >= totalDurationMs)
                if (isEndOfVideo) {
                    setPlayState(false)
                }
                handledPosition = position
            }
        }
    }

    private val playerCallback: VideoPlayer.PlayerListener = object : VideoPlayer.PlayerListener {
        override fun onItems(durationsMs: List<LongRange>) {
            // Sums last minus first of each range, so ranges 0..5000 and 2000..4000 give 5000 +
            // 2000 = 7000.
            this@TimelineBaseViewModel.totalDurationMs = durationsMs.sumOf { it.last - it.first }
        }

        override fun onFrame(bmp: Bitmap) {
        }

        override fun onError(error: PlayerEvent) {
            Log.e("TimelineBaseViewModel", "Playback error: $error")
            // Uses postValue because the listener may be called off the main thread, and the
            // ConsumableEvent wrapper lets the error be handled once.
            errorData.postValue(ConsumableEvent(error))
        }

        override fun onMetadata(viewport: Viewport) {
            viewportData.postValue(viewport)
        }

        override fun onStateChanged(state: PlayerState) {
            if (state === PlayerState.FINISHED) {
                this@TimelineBaseViewModel.setPlayState(false)
            }
            this@TimelineBaseViewModel.updateEmptyState()
        }

        override fun onPositionChanged(timeMs: Int) {
            positionData.postValue(timeMs)
        }
    }


    val thumbAspect: Float
        get() {
            // Returns the aspect of the fixed mode as a Float; this is the only branch the when
            // has.
            return when (val mode = thumbAspectProvider.provide()) {
                is AspectRatioMode.Fixed -> mode.aspectRatio.aspect.toFloat()
            }
        }

    /**
     * A value of -1 means no seek has been applied yet; resetPlayback restores it.
     */
    private var lastPosition = -1

    /**
     * Kept as a field so the same lambda instance is given to the effects repository.
     */
    private val effectsCallback: (Effects) -> Unit = { effects ->
        player?.applyEffects(effects)
    }

    init {
        // The collector lives in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            positionChannel.receiveAsFlow()
                .flowOn(Dispatchers.Default)
                .collect(
                    object : FlowCollector<Int> {
                        override suspend fun emit(value: Int) {
                            updateEmptyState()

                            // Seek only when the position moved by at least one frame at 30 fps
                            if (abs(value - lastPosition) >= 1000 / 30) {
                                player?.setCurrentPosition(value)
                                lastPosition = value

                                // Posting the value that was applied lets observers,
                                // positionObserver included, see the new position.
                                positionData.postValue(value)
                            }
                        }
                    }
                )
        }
        // observeForever must be called on the main thread and has no lifecycle, so onCleared
        // removes the observer.
        positionData.observeForever(positionObserver)

    }

    /**
     * Returns the player to the pool, clears the selection, cancels thumbnail work and empties the
     * effects with setValue, so it must run on the main thread.
     */
    open fun release() {
        effectsRepository.observeEffects(effectsCallback)

        player?.let {
            videoPlayerProvider.release(it)
        }
        player = null

        clearSelectedEffect()

        thumbCollector?.cancel()
        effectsData.value = emptyList()
    }

    fun setSurfaceHolder(surfaceHolder: SurfaceHolder) {
        player?.attachSurface(surfaceHolder)
    }

    abstract fun getTimelineId(): String

    /**
     * Takes a player sized to previewSize; when the player reports isPlaying it gets the listener,
     * the surface, the ranges from index 0, the current effects, the effect subscription and the
     * music. Otherwise an IdleEvent is published with setValue and the player stays assigned but
     * unconfigured.
     */
    open fun attachPlayer(surfaceHolder: SurfaceHolder, videoRanges: List<VideoRecordRange>) {
        val videoPlayer = videoPlayerProvider.acquire(previewSize)
        val volume = effectsRepository.getVolume()
        // Copies each range and builds a new list, so later changes to the caller's list do not
        // reach the stored ranges.
        this.videoRanges = videoRanges.map { it.copy(speed = volume) }.toMutableList()
        this.player = videoPlayer
        if (videoPlayer.isPlaying()) {
            videoPlayer.setPreviewMode(isLoopEnabled())
            videoPlayer.setScaleType(playerScaleType)
            videoPlayer.setListener(playerCallback)
            videoPlayer.attachSurface(surfaceHolder)
            videoPlayer.setVolume(effectsRepository.getVideoLength())
            videoPlayer.setRecordRanges(this.videoRanges, 0)
            effectsRepository.getEffects()?.let { videoPlayer.applyEffects(it) }

            effectsRepository.subscribeEffects(effectsCallback)
            setMusicEffects(effectsRepository.getMusic().filterNotNull().toList())
        } else {
            errorData.setValue(ConsumableEvent<PlayerEvent>(PlayerEvent.IdleEvent))
        }
    }

    open fun setMusicEffects(musicEffects: List<EffectInfo2>) {
        player?.setMedia(musicEffects)
    }

    protected abstract fun getTimelineCount(): Int
    abstract fun applyEffect(effect: T)

    protected abstract fun canRemoveEffect(effect: T): Boolean

    /**
     * The file is deleted only when the subclass allows it, but the effect is dropped from the
     * list either way, together with every entry that shares its uuid.
     */
    fun removeEffect(effect: T) {
        val effects = getEffects()
        if (canRemoveEffect(effect)) {
            deleteEffectFile(effect)
        }
        setEffects(effects.filter { it.uuid != effect.uuid })
    }

    open fun deleteEffectFile(effect: TimelineEffect) {
        val effectName: String = effect.uuid.toString()
        // Matches session files by name without extension, so a file named after the uuid is
        // removed whatever its extension.
        sessionHelper.removeFilesIf { file: File -> file.nameWithoutExtension == effectName }
    }

    fun getEmptyStateLiveData(): LiveData<Boolean> {
        // Builds a new LiveData on each call, and distinctUntilChanged suppresses repeated equal
        // values.
        return emptyState.asLiveData().distinctUntilChanged()
    }

    /**
     * Posts the current action as an event if there is one.
     *
     * @return true if there is no current action
     */
    fun checkReadyState(): Boolean {
        val action = getCurrentEffect()
        if (action != null) {
            // Uses setValue, so this must be called on the main thread.
            selectedEffectEvent.value = ConsumableEvent(action)
        }
        return action == null
    }

    val previewSize: Size
        get() {
            val resolution = mediaResolutionProvider.getHighResolution()
            val aspectRatio = aspectRatio
            // The highest resolution from the provider, fitted to the current aspect ratio.
            return mediaSizeResolver.computeSize(resolution, aspectRatio)
        }

    val aspectRatio: AspectRatio
        get() {
            // Aspect settings from the session take precedence over the provider default.
            return sessionHelper.getAspectSettings()?.aspectRatio ?: aspectRatioProvider.provide()
        }

    /**
     * The one path that replaces the whole effect list; setValue makes it main-thread only.
     */
    fun setEffects(newEffects: List<T>, byProject: Boolean = false) {
        val excessLines = calculateExcessLines(newEffects, byProject)

        if (excessLines.total > 0) {
            effectsData.value = adjustEffectsForExcess(excessLines.top, newEffects)
        } else {
            effectsData.value = newEffects
        }
        updateEmptyState()
        // Re-assigning the same position makes observers recompute against the new list, while
        // positionObserver ignores it because the value equals handledPosition.
        positionData.value?.let { positionData.value = it }
    }

    /**
     * By default there is no excess, so adjustEffectsForExcess runs only when a subclass overrides
     * this method.
     */
    protected open fun calculateExcessLines(newEffects: List<T>, byProject: Boolean): ExcessLines {
        return ExcessLines(0, 0)
    }

    protected abstract fun adjustEffectsForExcess(excess: Int, effects: List<T>): List<T>

    /**
     * For example, top 1 and bottom 2 give a total of 3, and only top is passed to
     * adjustEffectsForExcess.
     */
    data class ExcessLines(val top: Int, val bottom: Int) {
        val total = top + bottom
    }

    fun getEffects(): List<T> {
        return effectsData.value ?: emptyList()
    }

    fun getSelectedEffect(): T? {
        return selectedEffectData.value
    }

    fun setSelectedEffect(effect: T) {
        // Pauses first, because starting playback clears the selection.
        setPlayState(false)

        selectedEffectData.value = effect
    }

    /**
     * Selects the given effect, or clears the selection when it is null or already selected.
     */
    fun toggleEffectSelection(effect: T?) {
        setPlayState(false)
        // The subclass does the selecting through applyEffect; passing the effect that is already
        // selected, or null, clears the selection instead.
        if (effect != null && getSelectedEffect() != effect) {
            applyEffect(effect)
        } else {
            clearSelectedEffect()
        }
    }

    open fun clearSelectedEffect() {
        // postValue delivers the null later, so getSelectedEffect can still return the old effect
        // right after this call.
        selectedEffectData.postValue(null)
    }

    fun togglePlayState() {
        val currentState = playingState.value
        if (currentState != null) {
            setPlayState(!currentState)
        }

    }

    fun setPlayState(state: Boolean, byUser: Boolean = false) {
        Log.d("TimelineBaseViewModel", "setPlayState current = ${playingState.value}, playing = $state")
        // The early return keeps a repeated request from pausing again or posting again.
        if (playingState.value == state) {
            return
        }
        // A request from the user sets the value at once on the main thread; any other request is
        // posted, so playingState.value reads the old state until the post is delivered.
        if (byUser) {
            playingState.value = state
        } else {
            playingState.postValue(state)
        }
        if (state) {
            clearSelectedEffect()
            // Rewinds when playback starts within 100 ms of the end: with a duration of 12000 and
            // a position of 11950 the gap is 50, so it seeks to 0.
            if (abs(totalDurationMs - (positionData.value ?: 0)) <= 100) {
                player?.setCurrentPosition(0)
            }
            player?.setLooping(false)
        } else {
            player?.pause()
        }
    }

    open fun resetPlayback() {
        setPlayState(false)
        // After this reset the next channel seek is applied whatever its distance from the last
        // one.
        lastPosition = -1
    }

    fun logError(throwable: Throwable, text: String) {
        Log.e("TimelineBaseViewModel", text, throwable)
    }

    protected fun updateEmptyState() {
        // True exactly when the subclass reports no current action.
        emptyState.value = getCurrentEffect() == null
    }

    override fun onError(error: Throwable) {
    }

    override fun onMetaReady(meta: ThumbCollectorThread.ResultVideoThumbsMeta) {
        // Divides by 1000, so a meta value of 5000000 gives 5000.
        positionSec = meta.totalDurationMicroSec / 1000
        // Uses setValue, so the thumb handler must deliver this callback on the main thread.
        metaData.value = meta
        updateEmptyState()
    }

    fun startThumbCollection(
        thumbParams: TimelineVideoContainerView.ThumbParams, videos: List<VideoRecordRange>,
    ) {
        // The number per screen is multiplied by the view scale, and the total duration is capped
        // at a fixed 10000 ms.
        val config = ThumbRequestParams.ThumbsConfig(
            width = thumbParams.imageWidth,
            height = thumbParams.imageHeight,
            numPerScreen = thumbParams.numImagesPerScreen * thumbParams.scale,
            maxTotalDurationMs = 10000L,
        )
        // One request per video, limited to its play window from playFromMs to playToMs.
        val videoParams = videos.map {
            ThumbRequestParams.ThumbVideoRequestParams(
                uuid = it.mediaId,
                uri = it.sourceUri,
                videoTimeRangeMs = it.playFromMs..it.playToMs,
                rotation = it.rotation,
            )
        }
        val request = ThumbRequestParams(config, videoParams)

        // The collector comes from a pool keyed by the timeline id; the lambda given to the pool
        // sets the meta LiveData to null when it is invoked.
        thumbCollector = thumbCollectorsCache.getThumbCollector(
            getTimelineId(),
            thumbCollectorListener
        ) {
            metaData.setValue(null)
        }
        // The parameters are submitted before all thumbnails are requested.
        thumbCollector?.submitParams(request)
        thumbCollector?.requestCollectAll()

    }

    fun getMetaLiveData(): LiveData<ThumbCollectorThread.ResultVideoThumbsMeta?> {
        return metaData.distinctUntilChanged()
    }

    open fun isLoopEnabled(): Boolean {
        return false
    }

    /**
     * Cancels thumbnail work and detaches the forever observer; the player goes back to the pool
     * only through release().
     */
    override fun onCleared() {
        super.onCleared()
        thumbCollector?.cancel()
        positionData.removeObserver(positionObserver)
    }

    /**
     * Calculate the number of milliseconds that the current effect can be extended without
     * conflicting with the next one. It is calculated in the same timeline
     *
     * @param timelineIndex effect timeline
     * @param position start position in video (ms) or its right border
     * @param maxDuration upper limit of the duration
     * @return max available effect duration
     */
    fun getAvailableDurationMs(timelineIndex: Int, position: Long, maxDuration: Long): Long {
        // Example: the selected effect is skipped, the others on the timeline start at 3000 and
        // 8000, the position is 2000 and the limit is 5000, so the result is min(1000, 5000) =
        // 1000. An effect that starts exactly at the position gives 0.
        val effect = selectedEffectData.value
        val effectId = effect?.uuid
        val others = getEffects()
                .filter { it.uuid != effectId && it.timelineIndex == timelineIndex }
                .filter { position <= it.startOnTimelineMs }
                .minByOrNull { it.startOnTimelineMs }
        return if (others == null) maxDuration else min(others.startOnTimelineMs - position, maxDuration)
    }

    /**
     * Find the timeline number in which the effect does not overlap with others.
     * Among those, choose the timeline whose next effect starts the latest.
     *
     * @param position        start position in video (ms)
     * @param maxDuration     duration of added effect
     * @return timelineIndex, or null if there is no such timeline
     */
    open fun findFreeTimelineIndex(
            currentEffects: List<T>,
            position: Long,
            maxDuration: Long
    ): Int? {
        // For each free index it finds the next effect starting after the position; a timeline
        // with none gets Long.MAX_VALUE, so empty timelines win.
        val timelineIndices = getOverlappingTimelineIndices(currentEffects, position, maxDuration).map {
            val nextEffect = currentEffects
                    .filter { effect ->
                        effect.timelineIndex == it
                                && effect.startOnTimelineMs > position
                    }.minByOrNull { effect -> effect.startOnTimelineMs }
                    ?: return@map (it to Long.MAX_VALUE)
            it to nextEffect.startOnTimelineMs
        }
        // Among ties, maxByOrNull keeps the first entry, and since the set is ascending that is
        // the lowest index; with no free timeline the result is null.
        return timelineIndices.maxByOrNull { (_, nextEffectPos) -> nextEffectPos }?.first
    }

    /** Collect the indexes of timelines where the item does not overlap with others.
     * @return empty set if the item overlaps with others on every timeline.
     */
    protected fun getOverlappingTimelineIndices(
            currentEffects: List<T>,
            position: Long,
            maxDuration: Long
    ): SortedSet<Int> {
        // An effect blocks its timeline when the position lies within [start - maxDuration, start
        // + duration]: for start 5000, duration 2000 and maxDuration 3000, positions 2000 through
        // 7000 are blocked.
        val usedIndices = currentEffects
                .filter { effect ->
                    position <= effect.startOnTimelineMs + effect.effectDurationMs
                            && effect.startOnTimelineMs - maxDuration <= position
                }
                .map { effect -> effect.timelineIndex }
                .toSet()
        // Returns every index from 0 to the timeline count minus one, except the blocked ones, in
        // ascending order.
        return (0 until getTimelineCount()).toSet()
                .subtract(usedIndices)
                .toSortedSet()
    }

    fun setVideoPosition(position: Int, byUser: Boolean) {
        // A drag by the user pauses playback; any other call requests the playing state.
        setPlayState(!byUser);

        viewModelScope.launch(Dispatchers.Default) {
            // The send runs on Default, and the channel collector applies the 33 ms throttle.
            positionChannel.send(position)
        }
    }

    fun seekTo(position: Int) {
        // A direct seek that skips the throttle and updates neither lastPosition nor positionData.
        player?.setCurrentPosition(position)
    }

    abstract fun getCurrentEffect(): EditorAction?

    override fun onThumbsReady(thumbs: Map<ParcelUuid, List<Bitmap?>>) {
        // Always succeeds, because the oldest map is dropped when the buffer is full.
        thumbsSharedFlow.tryEmit(thumbs)
    }


    open fun removeSelectedEffect() {
        val effect = getSelectedEffect()
        if (effect == null) return
        removeEffect(effect);
        // Clears the selection after removal, through postValue.
        clearSelectedEffect();
    }

    open fun replaceEffect(effect: T): Boolean {
        var replaced = false
        // Keeps the list order and swaps in each entry whose uuid matches.
        val newEffects = getEffects().map {
            if (it.uuid == effect.uuid) {
                replaced = true
                effect
            } else {
                it
            }
        }
        setEffects(newEffects)
        // When the replaced effect is selected, applyEffect runs again so the subclass sees the
        // new version.
        if (getSelectedEffect()?.uuid == effect.uuid) {
            applyEffect(effect)
        }
        positionData.value?.let { positionData.value = it }
        // Returns false when no uuid matched; the list is still written back unchanged in that
        // case.
        return replaced
    }
}
