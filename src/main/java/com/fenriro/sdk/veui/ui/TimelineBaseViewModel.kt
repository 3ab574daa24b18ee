/*
 * Keeps a list of timeline effects, the playhead and one preview player in sync for an editor
 * screen, with subclasses supplying how effects are placed, selected and validated. Seek requests
 * go through a one-slot channel and are throttled before they reach the player, and play and pause
 * requests go through setPlayState, which also clears the selection when playback starts. The
 * player's listener feeds the viewport, total duration and playhead back into LiveData, and the
 * thumbnail collector feeds its results into a replaying flow. attachPlayer must run before any
 * playback call has an effect, and release or onCleared stops the thumbnail handler.
 */
package com.fenriro.sdk.veui.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelUuid
import android.util.Log
import android.util.Size
import android.view.SurfaceHolder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenriro.sdk.core.ResolutionProvider
import com.fenriro.sdk.core.SizeCalculator
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.thumbs.ThumbCollector
import com.fenriro.sdk.ve.thumbs.ThumbCollectorListener
import com.fenriro.sdk.ve.thumbs.ThumbsListener
import com.fenriro.sdk.ve.thumbs.ThumbsRequest
import com.fenriro.sdk.veui.ui.music.MusicEditorViewModel

import java.util.SortedSet

import kotlin.math.abs
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import unnamed.AspectRatioProvider
import unnamed.EditorError
import unnamed.EditorPlayer
import unnamed.EditorStorage
import unnamed.EffectsStore
import unnamed.LiveDataUtils
import unnamed.LoggerHolder
import unnamed.MediaInfoProvider
import unnamed.MusicEffect
import unnamed.PlaybackController
import unnamed.PlaybackSource
import unnamed.PlayerError
import unnamed.PlayerFactory
import unnamed.PlayheadObserver
import unnamed.ScreenProvider
import unnamed.SharedFlowWrapper
import unnamed.SingleEvent
import unnamed.ThumbCollectorFactory
import unnamed.ThumbCollectorHandler
import unnamed.ThumbOutputParams
import unnamed.TimeRange
import unnamed.TimelineEffect
import unnamed.Viewport

/**
 * Base view model for editors that show effects on timelines together with a video player.
 */
abstract class TimelineBaseViewModel<T : TimelineEffect> internal constructor(
    context: Context,
    playerFactory: PlayerFactory,
    protected val effectsStore: EffectsStore,

    protected val playbackController: PlaybackController,
    protected val fileStorage: EditorStorage,
    private val sizeCalculator: SizeCalculator,
    protected val playbackSource: PlaybackSource,
    protected val mediaInfo: MediaInfoProvider,
    protected val resolutionProvider: ResolutionProvider,
    protected val playerScaleType: PlayerScaleType,
    private val aspectRatioProvider: AspectRatioProvider,
    private val screenProvider: ScreenProvider,
    private val thumbCollectorFactory: ThumbCollectorFactory,
) : ViewModel(), ThumbsListener {

    private val playerFactory = playerFactory

    /**
     * Null until attachPlayer runs and again after release, so every use goes through a safe call
     * and does nothing while no player is attached.
     */
    protected var player: EditorPlayer? = null
    abstract val timelineCount: Int
    protected var thumbHandler: ThumbCollectorHandler? = null
    /**
     * Whole seconds of the thumbnail source duration, set in onThumbsInfo by integer division, so
     * 12500 ms becomes 12.
     */
    protected var timeSec: Long = 0

    @Volatile
    protected var totalDurationMs: Long = 0

    protected val playheadPosition = MutableLiveData<Int>()
    protected val thumbs = MutableLiveData<ThumbCollector.Info?>()

    protected var videoRanges: MutableList<VideoRecordRange> = ArrayList()
    val viewportState = MutableLiveData<Viewport>()

    /**
     * Passes this view model to the thumbnail collector as its ThumbsListener, so collector
     * results arrive in onThumbsLoaded, onThumbsInfo and onThumbsError.
     */
    protected val thumbCollector = ThumbCollectorListener(this)

    /**
     * Replays the latest thumbnail map to each new collector and drops the oldest on overflow, so
     * tryEmit in onThumbsLoaded never has to suspend.
     */
    private val thumbsFlow = MutableSharedFlow<Map<ParcelUuid, List<Bitmap>>>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    protected val thumbsFlowSource = SharedFlowWrapper(thumbsFlow)
    protected val playing = MutableLiveData(false)
    val effects = MutableLiveData<List<T>>(emptyList())
    protected val selectedEffect = MutableLiveData<T?>(null)

    protected abstract fun getThumbCollectorTag(): String
    val pendingError = MutableLiveData<SingleEvent<EditorError>>()

    /**
     * Holds true only while getCurrentError returns null, and updateNoSelection recomputes it
     * after each seek, state, thumbnail or effect change.
     */
    val isNoSelectionFlow = MutableStateFlow(true)

    /**
     * With capacity 1, a send from setVideoPosition waits while an earlier position is still
     * unread, so seeks reach the player in order.
     */
    private val seekChannel = Channel<Int>(1)
    private val playheadObserver = PlayheadObserver(this, 5)

    private val playerListener = object : EditorPlayer.Listener {

        override fun onViewportChanged(viewport: Viewport) {
            viewportState.postValue(viewport)
        }

        override fun onError(error: PlayerError) {
            val msg = "Playback error: $error"
            Log.w("TimelineBaseViewModel", msg, null)
            LoggerHolder.logger?.log("TimelineBaseViewModel", msg)
        }

        override fun onDurationsChanged(durationsMs: List<TimeRange>) {
            // Adds up the length of every range, so ranges 0..3000 and 1000..4000 give 6000 ms;
            // setPlayState uses the total to detect the end.
            totalDurationMs = durationsMs.sumOf { it.endMs - it.startMs }
        }

        override fun onBitmapReady(bitmap: Bitmap) {
            // Not interested
        }

        override fun onStateChanged(state: PlayerState) {
            if (state == PlayerState.FINISHED) {
                // On FINISHED the play flag is posted as false without pausing the player again,
                // so the next play request passes the equality check in setPlayState.
                setPlayState(playing = false, notify = false)
            }
            updateNoSelection()
        }

        override fun onPositionChanged(position: Int) {
            playheadPosition.postValue(position)
        }
    }

    /**
     * Kept as one stored lambda so the same instance registered in attachPlayer can be
     * unregistered in release.
     */
    private val effectsChangedCallback: (Effects) -> Unit = {
        player?.setEffects(it)
    }

    /**
     * Last position actually sent to the player; it starts at -1, before any seek.
     */
    private var lastPosition = -1

    init {
        viewModelScope.launch {
            seekChannel.receiveAsFlow()
                .flowOn(Dispatchers.Default)
                .collect { position ->
                    updateNoSelection()
                    // Skips a seek that moves less than 33 ms from the last one: after 1000, a
                    // request for 1020 is dropped, and one for 1040 seeks and becomes the new
                    // reference.
                    if (abs(position - lastPosition) >= 33) {
                        // More than 1 frame since last update (for 30fps video)
                        player?.seekTo(position, false)
                        lastPosition = position
                        LiveDataUtils.updateValue(playheadPosition, position)
                    }
                }
        }
        // Observed forever, not tied to a lifecycle, so onCleared has to remove this observer.
        playheadPosition.observeForever(playheadObserver)
    }

    override fun onThumbsError(e: Throwable) {}

    override fun onThumbsLoaded(map: Map<ParcelUuid, List<Bitmap>>) {
        thumbsFlow.tryEmit(map)
    }

    override fun onThumbsInfo(info: ThumbCollector.Info) {
        timeSec = info.durationMs / 1000

        thumbs.value = info
        updateNoSelection()
    }

    fun setEffects(effects: List<T>, adjustOverlapping: Boolean) {
        // The base computeExcessLines returns zero lines, so insertEffects only runs when a
        // subclass reports extra top or bottom lines.
        val excessLinesWithOverlapping = computeExcessLines(effects, adjustOverlapping)
        val updatedItems = if (excessLinesWithOverlapping.total > 0) {
            insertEffects(excessLinesWithOverlapping.top, effects)
        } else {
            effects
        }
        this.effects.value = updatedItems
        updateNoSelection()
        // Re-sends the playhead so its observers redraw against the new effect list.
        refreshPosition()
    }

    open fun computeExcessLines(effects: List<T>, adjustOverlapping: Boolean): ExcessLines {
        return ExcessLines(0, 0)
    }

    protected abstract fun insertEffects(
        overlapExcessTopLines: Int, items: List<T>
    ): ArrayList<T>


    protected open fun applyMusicEffects(musicEffects: List<MusicEffect>) {
        player?.setMusicEffects(musicEffects)
    }

    /**
     * [notify] == true if [playing] should be set immediately instead of being posted.
     */
    fun setPlayState(playing: Boolean, notify: Boolean) {
        val logMsg = "setPlayState current = ${this.playing.value}, playing = $playing"
        Log.d("TimelineBaseViewModel", logMsg)
        LoggerHolder.logger?.log("TimelineBaseViewModel", logMsg)
        // Compares with the stored value; with notify false the new value is only posted, so it is
        // not visible here until the main thread applies it.
        if (this.playing.value == playing) {
            return
        }
        if (notify) {
            this.playing.value = playing
        } else {
            this.playing.postValue(playing)
        }
        if (playing) {
            clearSelection()
            val pos = playheadPosition.value ?: 0
            // If playhead has reached the end -> replay from the beginning
            if (abs(totalDurationMs - pos) <= 100) {
                player?.seekTo(0, false)
            }
            player?.play(false)
        } else {
            player?.pause()
        }
    }

    protected open fun clearSelection() {
        // Posted rather than set, so setPlayState can clear the selection from any thread.
        selectedEffect.postValue(null)
    }

    fun selectEffect(effect: T) {
        // Pauses before selecting, so playback never runs with a selected effect.
        setPlayState(playing = false, notify = false)
        selectedEffect.value = effect
    }

    fun setVideoPosition(pos: Int) {
        setPlayState(playing = false, notify = false)
        // Pauses at once and sends the position on the main dispatcher, in call order, to the
        // collector started in init, which applies the throttle.
        viewModelScope.launch {
            seekChannel.send(pos)
        }
    }

    protected fun updateNoSelection() {
        val noError = getCurrentError() == null
        isNoSelectionFlow.value = noError
    }

    fun replaceEffect(effect: T): Boolean {
        // Rebuilds the list in its original order, putting the given effect in place of any entry
        // with the same uuid; with no match, the list is set again unchanged.
        val list = ArrayList<T>(getEffects().size)
        var replaced = false
        getEffects().forEach {
            if (it.uuid == effect.uuid) {
                replaced = true
                list.add(effect)
            } else {
                list.add(it)
            }
        }
        setEffects(list, false)
        // Re-applies the selection so selection state refers to the new object for the same uuid.
        if (getSelectedEffect()?.uuid == effect.uuid) {
            applySelection(effect)
        }
        refreshPosition()
        return replaced
    }

    protected abstract fun applySelection(fx: T)

    protected fun reportError(reason: RuntimeException, logMsg: String) {
        Log.w("TimelineBaseViewModel", logMsg, reason)
        LoggerHolder.logger?.log("TimelineBaseViewModel", logMsg)
    }

    fun findDelayToNextEffect(
        tlIndex: Int, playhead: Long, maxDelay: Long
    ): Long {
        val candidates = getEffects()
            .filter {
                // Leaves out the selected effect and keeps effects that start at or after the
                // playhead, so an effect starting exactly at the playhead gives a delay of 0.
                it.uuid != selectedEffect.value?.uuid && it.timelineIndex == tlIndex && it.startOnTimelineMs >= playhead
            }

        val nextEffect = candidates.minByOrNull { it.startOnTimelineMs }

        // Align to the next effect if it would start sooner than in `maxDelay` ms
        return nextEffect?.let { min(it.startOnTimelineMs - playhead, maxDelay) } ?: maxDelay
    }

    open fun findTimelineWithNextEffect(
        playhead: Long, lookAhead: Long, currentEffects: List<T>
    ): Int? {
        // Looks only at timelines that collectActiveTimelines returns, meaning those with no
        // effect around the playhead, and picks the one whose next effect starts latest; a
        // timeline with nothing ahead scores Long.MAX_VALUE and wins.
        return collectActiveTimelines(rangeMs = playhead, lookAheadMs = lookAhead, currentEffects = currentEffects)
            .map { tlIndex ->
                // Find the next effect
                val nextEffect =
                    currentEffects.filter { it.timelineIndex == tlIndex && it.startOnTimelineMs > playhead }
                        .minByOrNull { it.startOnTimelineMs }

                val startTime = nextEffect?.startOnTimelineMs ?: Long.MAX_VALUE
                tlIndex to startTime
            }.maxByOrNull { it.second }?.first
    }

    protected fun collectActiveTimelines(
        rangeMs: Long,
        lookAheadMs: Long,
        currentEffects: List<T>
    ): SortedSet<Int> {
        // All timelines that have effects visible in rangeMs
        val activeTimelines = currentEffects.filter {
            // Widens each effect backwards by lookAheadMs: starting at 5000, lasting 2000, with
            // look-ahead 500, it counts for rangeMs from 4500 to 7000 inclusive.
            val aroundStart = it.startOnTimelineMs - lookAheadMs
            val aroundEnd = it.effectDurationMs + it.startOnTimelineMs
            rangeMs in aroundStart..aroundEnd
        }.map { it.timelineIndex }.toSet()

        // Timelines without any effect visible in rangeMs
        val emptyTailTimelines = (0 until timelineCount).toSet() subtract activeTimelines
        // Returns the complement, the timeline indexes from 0 to timelineCount - 1 with no effect
        // in that window, in ascending order.
        return emptyTailTimelines.toSortedSet()
    }

    fun onEffectClicked(fx: T?) {
        setPlayState(playing = false, notify = false)
        // Clicking the effect that is already selected, or clicking with null, clears the
        // selection instead of selecting.
        if (fx != null && selectedEffect.value != fx) {
            applySelection(fx)
        } else {
            clearSelection()
        }
    }

    fun togglePlayState() {
        // Does nothing while the play flag is still null.
        setPlayState(playing = !(playing.value ?: return), notify = false)
    }

    fun removeEffect(effect: T) {
        val all = ArrayList(getEffects())

        // The file is deleted only for removable effects, but the effect is taken off the list
        // either way.
        if (isRemovable(effect)) {
            deleteEffectFile(effect)
        }

        setEffects(all.filterNot { it.uuid == effect.uuid }, false)
    }

    protected abstract fun isRemovable(fx: T): Boolean

    protected open fun deleteEffectFile(effect: TimelineEffect) {
        val uuid = effect.uuid.toString()
        // Deletes every stored file whose base name equals the effect uuid, whatever its
        // extension.
        fileStorage.deleteFiles { it.nameWithoutExtension == uuid }
    }

    fun getEffects(): List<T> {
        return effects.value ?: emptyList()
    }

    override fun onCleared() {
        super.onCleared()
        // Removes queued work and releases the collector, the same steps release performs, so
        // thumbnail work stops even if release was never called.
        thumbHandler?.let {
            it.removeCallbacksAndMessages(null)
            it.collector()?.release()
        }

        playheadPosition.removeObserver(playheadObserver)
    }

    fun getPreviewSize(): Size {
        val targetResolution = resolutionProvider.provideResolution()
        // Stored aspect settings take precedence, and the provider is used only when none are
        // saved.
        val aspectRatio = fileStorage.aspectSettings()?.aspectRatio ?: aspectRatioProvider.provide()
        return sizeCalculator.calculate(targetResolution, aspectRatio)
    }

    fun getSelectedEffect(): T? {
        return selectedEffect.value
    }

    fun refreshPosition() {
        // Positions are updated via livedata -> trigger update by posting the same value
        val oldPosition = playheadPosition.value
        // Setting the current value again, or 0 when none exists, makes LiveData dispatch it
        // again; being a direct set, it needs the main thread.
        playheadPosition.value = oldPosition ?: 0
    }

    open fun attachPlayer(holder: SurfaceHolder, videoRanges: List<VideoRecordRange>) {
        val newPlayer = playerFactory.create(getPreviewSize())

        val playbackSpeed = playbackController.playbackSpeed()

        // Each range is copied with the controller's current playback speed before it is stored
        // and handed to the player.
        this.videoRanges = videoRanges.map { out ->
            out.copy(playbackSpeed = playbackSpeed)
        }.toMutableList()
        this.player = newPlayer

        // Only a prepared player gets its listener, surface, ranges and effects and the effects
        // subscription; otherwise the player is kept unconfigured and only a warning is logged.
        if (newPlayer.isPrepared()) {
            // Music mode is on only when this instance is a MusicEditorViewModel.
            newPlayer.setMusicMode(this is MusicEditorViewModel)
            newPlayer.setScaleType(playerScaleType)
            newPlayer.setListener(playerListener)
            newPlayer.setSurfaceHolder(holder)
            newPlayer.setVolume(playbackController.volume())
            newPlayer.setVideoRanges(0, this.videoRanges)
            newPlayer.setEffects(playbackController.effects())

            playbackController.addEffectsListener(effectsChangedCallback)
            applyMusicEffects(playbackController.musicEffects().toList())
        } else {
            val msg = "Player error: Player is not prepared"
            Log.w("TimelineBaseViewModel", msg, null)
            LoggerHolder.logger?.log("TimelineBaseViewModel", msg)
        }
    }


    protected abstract fun getCurrentError(): EditorError?

    fun getAspect(): Float {
        return screenProvider.provide().aspectRatio.aspect.toFloat()
    }

    open fun release() {
        playbackController.removeEffectsListener(effectsChangedCallback)

        player?.let { playerFactory.release(it) }
        player = null
        clearSelection()
        thumbHandler?.let {
            it.removeCallbacksAndMessages(null)
            it.collector()?.release()
        }
        // Empties the effect list with a direct set, so release has to be called on the main
        // thread.
        this.effects.value = emptyList()
    }

    protected fun checkAndNotifyError(): Boolean {
        val error = getCurrentError()
        if (error != null) {
            // Wraps the error in a SingleEvent for observers of pendingError; the result is true
            // only when no error exists.
            pendingError.value = SingleEvent(error)
        }
        return error == null
    }

    fun loadThumbnails(outputParams: ThumbOutputParams, videos: List<VideoRecordRange>) {
        // The thumbnail step is the product of the two step values, so stepBase 40 with stepScale
        // 2 asks for a thumbnail every 80 units.
        val frameWidth = outputParams.stepBase * outputParams.stepScale
        val collectorParams = ThumbsRequest.Params(
            width = outputParams.width,
            height = outputParams.height,
            thumbStep = frameWidth,
            defaultVideoDurationMs = 10_000,
            determineTimeLimitOnLoadingError = true,
        )

        val loadingParams = videos.map {
            ThumbsRequest.Video(

                mediaUUID = it.mediaId,
                sourceUri = it.sourceUri,
                trimTimeRange = TimeRange(
                    it.playFromMs, it.playToMs
                ),
                rotation = it.rotation
            )
        }

        // The trailing callback clears the thumbs LiveData, which observers get as a null value.
        val handler = thumbCollectorFactory.create(getThumbCollectorTag(), thumbCollector) {
            thumbs.value = null
        }
        // Stored before loading so that release and onCleared can stop this handler even while it
        // is still loading.
        thumbHandler = handler
        handler.load(ThumbsRequest(collectorParams, loadingParams))
        thumbHandler?.let { ThumbCollectorHandler.start(it) }
    }

    /**
     * Counts the extra timeline lines a subclass needs above and below for overlapping effects;
     * total is fixed when the object is built.
     */
    class ExcessLines(val top: Int, val bottom: Int) {
        val total = top + bottom

        override fun toString(): String {
            return "ExcessLines(top=$top, bottom=$bottom)"
        }

        /**
         * Equality and hash use only top and bottom, so two instances with the same counts are
         * interchangeable as keys.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExcessLines) return false

            if (top != other.top) return false
            if (bottom != other.bottom) return false

            return true
        }

        override fun hashCode(): Int {
            var result = top
            result = 31 * result + bottom
            return result
        }
    }
}
