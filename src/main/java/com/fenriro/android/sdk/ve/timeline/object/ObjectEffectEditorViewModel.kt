/*
 * Backs the object-effect editor, which keeps text, sticker, interaction and blur effects on a
 * timeline over the video. initPlayer reads the saved effects from the session JSON file and keeps
 * them as the baseline that discardChanges returns to. applyChanges writes the current effects
 * back and moves that baseline forward. Captions take their own path. startCaptions uploads the
 * video ranges and collects status and progress flows, and a Success status turns every returned
 * caption into a text effect added to the timeline. The remaining state serves the text-style
 * sheet and the captions sheets, which redraw text bitmaps whenever a style, colour or font
 * changes.
 */
package com.fenriro.android.sdk.ve.timeline.`object`

import android.content.Context
import app.editor.captions.CaptionsModule
import app.editor.drafts.AspectRatioModeProvider
import app.editor.drafts.EditorStateHolder
import app.editor.drafts.ThumbCollectorPool
import app.editor.model.EditorConfig
import app.editor.model.EditorSessionHelper
import app.editor.model.StickerDataSource
import app.effects.gl.RendererFactory
import app.effects.ui.EffectListProvider
import app.effects.ui.ListPositionProvider
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.PlaybackSeeker
import app.media.util.DurationFormatter
import app.player.PlayerPool
import app.player.config.AlertDisplayer
import app.timeline.objectconfig.ObjectEditorConfig
import app.timeline.objectconfig.ActionProvider
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.veui.data.captions.CaptionsProcess
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.Size
import android.view.Gravity
import android.view.SurfaceHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.captions.CaptionsData
import app.editor.captions.CaptionSplitter
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import java.nio.ByteBuffer
import app.jallalio.timeline.TimelineEffect
import app.editor.util.createCoordinatesParams
import app.gl.Viewport
import app.thumb.collector.ThumbCollectorThread
import app.timeline.editor.action.EditorAction
import app.ui.ext.ConsumableEvent
import app.ui.ext.createTextBitmap
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import android.net.Uri
import android.os.ParcelUuid
import android.util.Log
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import app.captions.CaptionsState
import app.editor.util.isAnimatedEffect
import app.media.util.CheckableData
import app.timeline.captions.models.CaptionsState as CaptionsSheetState
import app.captions.model.CaptionsDefaults
import app.captions.model.CaptionsEditingData
import app.captions.model.CaptionsLanguageSelectionItem
import app.captions.model.CaptionsStyle
import app.captions.model.DiscardCaptionsEvent
import app.captions.model.PlayableCaptionSegment
import app.jallalio.typeface.JallaLioTypeface
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import com.fenriro.sdk.veui.ui.JallaLioAlignment
import kotlinx.coroutines.Job
import com.fenriro.android.sdk.ve.timeline.`object`.saveEffects as saveEffectsToSession
import com.fenriro.android.sdk.ve.timeline.TimelineBaseViewModel
import com.fenriro.sdk.veui.data.StickerLoadingException
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.timeline.captions2.EffectListMapper

/**
 * Works on the timeline base class typed to ObjectEffect. Most constructor arguments go straight
 * to that base class; the configs, providers and captions objects are kept here for the editor's
 * own features.
 */
class ObjectEffectEditorViewModel internal constructor(
    context: Context,
    videoPlayerProvider: PlayerPool,
    maskRenderFactory: RendererFactory,
    effectsRepository: EditorStateHolder,
    mediaSizeResolver: ResolutionCalculator,
    vibrationManager: PlaybackSeeker,
    timelineDurationFormatter: DurationFormatter,
    sessionHelper: EditorSessionHelper,
    mediaResolutionProvider: ResolutionProvider,
    playerScaleType: PlayerScaleType,
    aspectRatioProvider: AspectRatioProvider,
    thumbAspectProvider: AspectRatioModeProvider,
    val editorConfig: EditorConfig,
    val actionsProvider: ActionProvider,
    val objectEditorConfig: ObjectEditorConfig,
    private val stickerLoader: StickerDataSource,
    val alertDisplayer: AlertDisplayer,
    thumbCollectorsCache: ThumbCollectorPool,
    private val listPositionProvider: ListPositionProvider,
    private val effectListProvider: EffectListProvider,
    internal val captionsProcess: CaptionsProcess,
    private val captionsModule: CaptionsModule
) : TimelineBaseViewModel<ObjectEffect>(
    context, videoPlayerProvider, maskRenderFactory, effectsRepository, sessionHelper, mediaSizeResolver,
    vibrationManager, timelineDurationFormatter, mediaResolutionProvider, playerScaleType, aspectRatioProvider,
    thumbAspectProvider, thumbCollectorsCache
) {

    /**
     * Restores the effects captured in initialEffects, which initPlayer fills and applyChanges
     * replaces. viewModelScope runs on the main dispatcher, and the body has no suspending call,
     * so on the main thread it finishes before launch returns.
     */
    fun discardChanges() {
        viewModelScope.launch {
            // Files of the current effects that are not among the saved ones are deleted before the
            // saved effects are applied again.
            val unselectedEffects = getEffects().filter { effect -> initialEffects.none { it.uuid == effect.uuid } }
            unselectedEffects.forEach { deleteEffectFile(it) }
            // Text effects go through onEffectUpdated, which forwards to updateEffect, so both
            // branches end the same way. A saved effect that is still on the timeline is replaced
            // in place; one removed since opening is appended again.
            initialEffects.onEach {
                if (it is ObjectEffect.TextEffect) {
                    onEffectUpdated(it)
                } else {
                    updateEffect(it)
                }
            }
        }
    }

    /**
     * Loading runs on the Default dispatcher. Only StickerLoadingException is caught, and it is
     * just logged, so the sticker keeps its current state.
     */
    fun loadHiResGif(uuid: ParcelUuid, uri: Uri, filter: String) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // androidx toFile accepts only file-scheme URIs.
                val file = uri.toFile()
                stickerLoader.loadSticker(file, filter)

                // The switch to Main is needed because updateEffect sets LiveData values, which
                // must happen on the main thread.
                withContext(Dispatchers.Main) {
                    // The effect is looked up again by uuid after loading, so an effect removed in
                    // the meantime, or one that is not a sticker, is left alone.
                    getEffects().firstOrNull { it.uuid == uuid }?.let {
                        (it as? ObjectEffect.StickerEffect)?.let { stickerEffect ->
                            val newSticker = stickerEffect.copy(isHiRes = true)
                            // The copy with isHiRes set replaces the old sticker through
                            // updateEffect, which matches it on the timeline.
                            updateEffect(newSticker)
                        }
                    }
                }
            } catch (e: StickerLoadingException) {
                Log.w(TAG, e)
            }
        }
    }

    /**
     * Returns the caption list and the timeline captions to the snapshot in captionEffects, which
     * initPlayer and editCaptions set.
     */
    fun discardCaptionChanges() {
        viewModelScope.launch {
            // The list is rebuilt from the snapshot first, so the sheet shows the kept captions
            // even while the timeline is still being changed below.
            captionItems.value = captionEffects.toCaptionItems()

            // remove animated effects together with their files
            val allCaptionEffects = (getEffects() + captionEffects).filter { it.isAnimatedEffect() }
            // Every animated effect is taken off, both on the timeline and in the snapshot, so no
            // caption added after the snapshot survives.
            allCaptionEffects.onEach { effect ->
                deleteEffectFile(effect)
                removeEffect(effect)
            }

            // Each kept caption whose timeline copy differs from it, or is missing, goes back
            // through updateOrAddCaptionEffect; a copy that is still there is removed first.
            captionEffects.onEach { captionEffect ->
                val currentCaptionEffect = getEffects().firstOrNull { it.uuid == captionEffect.uuid }
                if (captionEffect != currentCaptionEffect) {
                    currentCaptionEffect?.let { removeEffect(it) }
                    updateOrAddCaptionEffect(captionEffect)
                }
            }

            // The screen is asked to close only when no captions were kept, for example when
            // discarding captions that were made in this session.
            captionsChannel.emit(DiscardCaptionsEvent(closeCaptionsScreen = captionEffects.isEmpty()))
        }
    }


    /** The effects as they were when the editor opened; discarding changes goes back to them. */
    var initialEffects: List<ObjectEffect> = emptyList()

    /** What the fragment was opened for: the effect to select (if any) and the effect type. */
    data class ObjectEffectData(val selectedUuid: ParcelUuid?, val effectType: Class<out ObjectEffect>)

    /**
     * Set by the screen before initPlayer. Its selectedUuid is selected once the saved effects
     * load, and only if one of them has that uuid.
     */
    var effectData: ObjectEffectData? = null

    /** Set when the editor is opened from the editor's captions button. */
    var isCaptionsEditor: Boolean = false

    /**
     * Renamed for the JVM because the property's default getter, getTimelineCount(), would clash
     * with the overriding getTimelineCount() function below.
     */
    @get:JvmName("getTimelineCountValue")
    var timelineCount: Int = objectEditorConfig.objectInitialTimelineCount

    /** -1 until a seek is requested; reset whenever the screen stops. */
    var lastSeekPosition: Int = -1

    /** The object editor's timeline limits, from its config. */
    data class TimelineConfig(
        val maxVisibleTimelineCount: Int,
        val minEffectDurationMs: Long,
        val vibrationDurationMs: Long
    )

    /**
     * Built once at construction, so it holds the config values as they were at that moment.
     */
    val timelineConfig = TimelineConfig(
        objectEditorConfig.objectMaxVisibleTimelineCount,
        objectEditorConfig.objectEffectMinDurationMs,
        objectEditorConfig.objectEditorVibrateActionDurationMs
    )

    /**
     * The same formatter passed to the base class, exposed for the timeline views.
     */
    val timeFormat: DurationFormatter = timelineDurationFormatter

    /** The app's vibration helper (its seekTo vibrates for the given milliseconds). */
    val vibrator: PlaybackSeeker = vibrationManager

    /**
     * These getters expose the base class's mutable holders as read-only LiveData.
     */
    val effects: LiveData<List<ObjectEffect>> get() = effectsData
    val selectedEffect: LiveData<ObjectEffect?> get() = selectedEffectData
    val playerPosition: LiveData<Int> get() = positionData
    val screenViewport: LiveData<Viewport> get() = viewportData
    val thumbsMeta: LiveData<ThumbCollectorThread.ResultVideoThumbsMeta?> get() = getMetaLiveData()
    val editorEvent: LiveData<ConsumableEvent<EditorAction>> get() = selectedEffectEvent
    /**
     * A fresh ConsumableEvent is set on every add and update, so observers see repeated updates
     * even though the payload is always Unit.
     */
    val effectsUpdatedEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val actionsEnabled = MutableStateFlow(true)

    /** Size of the board the effects are laid out on, in pixels. */
    private var boardSize: Size? = null

    // captions
    val captionItems = MutableLiveData<List<CheckableData<CaptionsData>>>(emptyList())
    /**
     * Caption text effects captured at load or at editCaptions. discardCaptionChanges goes back to
     * them.
     */
    var captionEffects: List<ObjectEffect.TextEffect> = emptyList()
    /**
     * With no replay, an event emitted while nothing collects is lost. The one-slot buffer lets
     * tryEmit succeed without suspending while a collector is still busy with one earlier event.
     */
    val captionsChannel = MutableSharedFlow<DiscardCaptionsEvent>(extraBufferCapacity = 1)
    /**
     * Written by StatusCollector with each status from captionsProcess.
     */
    var captionsState: CaptionsState = CaptionsState.Idle
    val captionsSheetState = MutableLiveData<CaptionsSheetState>()
    val captionsScrollerEnabled = MutableLiveData(false)
    val playableSegment = MutableLiveData<PlayableCaptionSegment>(CaptionsDefaults.DEFAULT)
    /**
     * Set by startCaptions, so stopCaptionsProcess calls stop only after a start and only once per
     * start.
     */
    private var captionsStarted = false

    override fun getTimelineId(): String = "objectEffectTimeline"

    /**
     * Read from the mutable timelineCount, so changing that field changes the row count the base
     * class sees.
     */
    override fun getTimelineCount(): Int = timelineCount

    /**
     * Here, applying an effect means only selecting it.
     */
    override fun applyEffect(effect: ObjectEffect) {
        setSelectedEffect(effect)
    }

    override fun canRemoveEffect(effect: ObjectEffect): Boolean = true

    /**
     * Moves every effect up by excess rows, for example index 5 with excess 2 becomes 3. The when
     * covers all four ObjectEffect subtypes, so a new subtype fails to compile until it gets a
     * branch.
     */
    override fun adjustEffectsForExcess(excess: Int, effects: List<ObjectEffect>): List<ObjectEffect> =
        effects.map { effect ->
            when (effect) {
                is ObjectEffect.TextEffect -> effect.copy(timelineIndex = effect.timelineIndex - excess)
                is ObjectEffect.StickerEffect -> effect.copy(timelineIndex = effect.timelineIndex - excess)
                is ObjectEffect.InteractionEffect -> effect.copy(timelineIndex = effect.timelineIndex - excess)
                is ObjectEffect.BlurEffect -> effect.copy(timelineIndex = effect.timelineIndex - excess)
            }
        }

    /**
     * This editor reports no current editor action.
     */
    override fun getCurrentEffect(): EditorAction? = null

    /**
     * The player and surface are attached first. The session file is then read on IO, and the
     * results are applied back on the main dispatcher of viewModelScope.
     */
    fun initPlayer(holder: SurfaceHolder, ranges: List<VideoRecordRange>) {
        attachPlayer(holder, ranges)
        setSurfaceHolder(holder)
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) { readSavedEffects() }
            // This list becomes the baseline for discardChanges and the comparison set for
            // deleting the files of new effects.
            initialEffects = saved
            // Only animated text effects count as captions for the captions sheets.
            captionEffects = saved.filterIsInstance<ObjectEffect.TextEffect>().filter { it.isAnimatedEffect() }
            captionItems.value = captionEffects.toCaptionItems()
            setEffects(saved, byProject = true)
            // Nothing is selected when no saved effect carries the requested uuid.
            effectData?.selectedUuid?.let { uuid -> saved.firstOrNull { it.uuid == uuid }?.let { setSelectedEffect(it) } }
        }
    }

    /** The object effects kept in the session's JSON file. */
    private fun readSavedEffects(): List<ObjectEffect> {
        // A missing or absent session file yields an empty list, so a first open starts with no
        // effects.
        val file = sessionHelper.getSessionFile()?.takeIf { it.exists() } ?: return emptyList()
        // mapNotNull drops each text entry whose bitmap cannot be loaded and every blur entry. A
        // text effect needs its bitmap, so it is rebuilt from bitmapUri.
        return SessionJsonSerializer.readEditorEffects(file).objectEffects.mapNotNull { params ->
            when (params) {
                is SerializableObjectEffectParams.Text -> sessionHelper.loadBitmap(params.bitmapUri)?.let { bitmap ->
                    ObjectEffect.TextEffect(
                        params.uuid, params.startOnTimelineMs, params.effectDurationMs, params.timelineIndex,
                        params.coordinatesParams, params.creationTimestampMs, params.appearanceParams, bitmap,
                        params.appearanceParams.isCaption
                    )
                }
                is SerializableObjectEffectParams.Sticker -> ObjectEffect.StickerEffect(
                    params.uuid, params.startOnTimelineMs, params.effectDurationMs, params.timelineIndex,
                    params.coordinatesParams, params.creationTimestampMs, params.uri, params.isHiRes, params.title,
                    params.hiResUrl
                )
                is SerializableObjectEffectParams.Blur -> null
            }
        }
    }

    /**
     * Does nothing while no player is attached.
     */
    fun detachSurface(holder: SurfaceHolder) {
        player?.detachSurface(holder)
    }

    fun getCurrentEffects(): List<ObjectEffect> = getEffects()

    fun getDefaultEffectDurationMs(): Long = objectEditorConfig.objectEffectDefaultDuration

    /**
     * A mapper is built for the type, and the mapped LiveData reruns it on each change of
     * effectsData. The cast assumes the mapper's result holds ObjectEffects.
     */
    fun getEffectListDataForType(type: Class<out ObjectEffect>): LiveData<List<ObjectEffect>> {
        val mapper = EffectListMapper(this, type)
        @Suppress("UNCHECKED_CAST")
        return effectsData.map { mapper.apply(it) as List<ObjectEffect> }
    }

    /** The effects of [type] (all of them when the editor shows every object effect together). */
    fun filterByType(list: List<ObjectEffect>, type: Class<*>): List<ObjectEffect> =
        if (objectEditorConfig.showObjectEffectsTogether) list else list.filter { type.isInstance(it) }

    /**
     * Once setBoardSize has been called, the board size wins over the base class's previewSize.
     */
    fun getVideoSize(): Size = boardSize ?: previewSize

    fun getVideoAspectRatio(): Float = thumbAspect

    fun setBoardSize(size: Size) {
        boardSize = size
    }

    fun isCaptionsMode(): Boolean = isCaptionsEditor

    fun setPlaying(isRunning: Boolean, fromUser: Boolean) = setPlayState(isRunning, fromUser)

    fun togglePlayback() = togglePlayState()

    fun selectEffect(effect: ObjectEffect) = setSelectedEffect(effect)

    fun clearSelection() = clearSelectedEffect()

    /** Room for a new effect: a free timeline row at the playhead. */
    fun canAddEffect(): Boolean =
        findFreeTimelineIndex((positionData.value ?: 0).toLong(), getDefaultEffectDurationMs(), getEffects()) != null

    /**
     * Forwards to the base class overload with the arguments reordered. The result is null when no
     * row is free for that time span.
     */
    fun findFreeTimelineIndex(position: Long, duration: Long, currentEffects: List<ObjectEffect>): Int? =
        findFreeTimelineIndex(currentEffects, position, duration)

    /**
     * Appends without checking for an effect with the same uuid, then selects the new effect so
     * the screen shows it as the current one.
     */
    fun addEffect(effect: ObjectEffect) {
        setEffects(getEffects() + effect)
        setSelectedEffect(effect)
        effectsUpdatedEvent.value = ConsumableEvent(Unit)
    }

    /**
     * When replaceEffect reports that nothing was replaced, the effect is appended through
     * addEffect, so this works for new effects as well as edited ones.
     */
    fun updateEffect(effect: ObjectEffect) {
        if (!replaceEffect(effect)) {
            addEffect(effect)
        }
        effectsUpdatedEvent.value = ConsumableEvent(Unit)
    }

    fun onEffectUpdated(effect: ObjectEffect.TextEffect) = updateEffect(effect)

    fun updateTextEffect(effect: ObjectEffect.TextEffect) = updateEffect(effect)

    /**
     * Selecting after the update makes the selection hold the edited copy, not the one replaced.
     */
    fun applyEditedEffect(effect: ObjectEffect.TextEffect) {
        updateEffect(effect)
        setSelectedEffect(effect)
    }

    /**
     * The list is appended to the current effects as it is. byProject is passed through to
     * setEffects unchanged.
     */
    fun updateEffects(list: List<ObjectEffect>, byProject: Boolean) {
        setEffects(getEffects() + list, byProject)
    }

    fun updateEffectPosition(effect: ObjectEffect) = updateEffect(effect)

    /**
     * onDiscarded runs right after discardChanges launches its coroutine.
     */
    fun discardChanges(onDiscarded: () -> Unit) {
        discardChanges()
        onDiscarded()
    }

    /** Keeps the current effects in the session file, which the editor reads them back from. */
    fun applyChanges() {
        // runBlocking holds the calling thread until the session file is written. The baseline
        // moves only after the write, so a later discard returns to what was saved.
        runBlocking(Dispatchers.IO) { saveEffectsToSession() }
        initialEffects = getEffects()
    }

    /** The captions language picked for this session, kept with the effects when they are saved. */
    val selectedCaptionsLanguage = MutableLiveData<CaptionsLanguage>()

    /**
     * Made public here so screens and helpers outside the hierarchy can remove an effect's file.
     */
    public override fun deleteEffectFile(effect: TimelineEffect) = super.deleteEffectFile(effect)

    fun loadSticker(uuid: ParcelUuid, uri: Uri, filter: String) = loadHiResGif(uuid, uri, filter)

    /**
     * The language comes from the one already picked, else the session's, else English, and it is
     * stored back so the sheets show it.
     */
    fun startCaptions(restart: Boolean) {
        val language = selectedCaptionsLanguage.value ?: sessionHelper.getCaptionsLanguage() ?: CaptionsLanguage.ENGLISH
        selectedCaptionsLanguage.value = language
        captionsStarted = true
        captionsSheetState.value = CaptionsSheetState.Progress(0)
        // Collectors from an earlier start are cancelled first, so two runs never feed state into
        // the same holders.
        captionsJobs.forEach { it.cancel() }
        captionsJobs = listOf(
            viewModelScope.launch { captionsProcess.statusFlow.collect(StatusCollector(this@ObjectEffectEditorViewModel)) },
            viewModelScope.launch { captionsProcess.progressFlow.collect(ProgressCollector(this@ObjectEffectEditorViewModel)) }
        )
        // The upload is tied to viewModelScope and covers the video ranges held by the base class.
        captionsProcess.upload(viewModelScope, language, videoRanges)
        // the uploaded audio is then polled for its words (nothing asked for them, so no caption came back)
        captionsProcess.transcribe()
    }

    /**
     * The flag is cleared before stop, so further calls do nothing until the next start.
     */
    fun stopCaptionsProcess() {
        if (captionsStarted) {
            captionsStarted = false
            captionsProcess.stop()
        }
    }

    /**
     * Hiding sends a discard event that keeps the captions screen open, rather than setting a
     * sheet state.
     */
    fun setCaptionsVisible(visible: Boolean) {
        if (visible) captionsSheetState.value = CaptionsSheetState.Default
        else captionsChannel.tryEmit(DiscardCaptionsEvent(closeCaptionsScreen = false))
    }

    /**
     * Only animated text effects are kept as the caption snapshot, and the preview list is rebuilt
     * from them with nothing checked.
     */
    fun editCaptions(effects: List<ObjectEffect>) {
        captionEffects = effects.filterIsInstance<ObjectEffect.TextEffect>().filter { it.isAnimatedEffect() }
        captionItems.value = captionEffects.toCaptionItems()
    }

    /**
     * Unlike deleteCaptions, this keeps the effects' files and leaves currentCaption as it is.
     */
    fun removeCaptions() {
        getEffects().filter { it.isAnimatedEffect() }.forEach { removeEffect(it) }
        captionItems.value = emptyList()
    }

    fun setCaptionsScrollerEnabled(enabled: Boolean) {
        captionsScrollerEnabled.value = enabled
    }

    fun setPlayableSegment(segment: PlayableCaptionSegment) {
        playableSegment.value = segment
    }

    /**
     * Uses the base class's single-argument play-state call.
     */
    fun playCaptions(play: Boolean) = setPlayState(play)

    /**
     * An index outside the list does nothing. The start time is narrowed from Long to Int for
     * seeking.
     */
    fun seekToCaption(index: Int) {
        captionItems.value?.getOrNull(index)?.let { seekTo(it.data.startTime.toInt()) }
    }

    fun updateCaptionEffectBlock(effect: ObjectEffect.TextEffect) = updateEffect(effect)

    /** A caption's text drawn as a bitmap, centred low on the video, for the captions' time span. */
    fun createTextEffect(caption: CaptionsData): ObjectEffect.TextEffect {
        // Text is drawn white at CAPTION_TEXT_SIZE pixels on a black background. An empty caption
        // is drawn as a single space, so the bitmap still has one line.
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = CAPTION_TEXT_SIZE }
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
        val bitmap = createTextBitmap(listOf(caption.text.ifEmpty { " " }), textPaint, backgroundPaint, true, Gravity.CENTER, CAPTION_PADDING, CAPTION_PADDING)
        val videoSize = getVideoSize()
        // The effect reuses the caption's uuid, which links it to its caption. Its timing comes
        // from the caption, for example start 1000 and end 3500 give a duration of 2500 ms. It
        // always sits in row 0.
        return ObjectEffect.TextEffect(
            uuid = ParcelUuid(caption.uuid),
            startOnTimelineMs = caption.startTime,
            effectDurationMs = caption.endTime - caption.startTime,
            timelineIndex = 0,
            coordinatesParams = createCoordinatesParams(
                y = videoSize.height * 0.75f, initialWidth = bitmap.width, initialHeight = bitmap.height, videoSize = videoSize
            ),
            appearanceParams = JallaLioAppearanceParams(caption.text, Gravity.CENTER, Color.WHITE, Color.BLACK, 0, true, "", true),
            bitmap = bitmap,
            isCaption = true
        )
    }

    /**
     * The reverse of createTextEffect. The end is start plus duration, for example 1000 + 2500
     * gives 3500. Every item starts unchecked.
     */
    private fun List<ObjectEffect.TextEffect>.toCaptionItems(): List<CheckableData<CaptionsData>> = map {
        CheckableData(
            CaptionsData(it.uuid.uuid, it.startOnTimelineMs, it.startOnTimelineMs + it.effectDurationMs, it.appearanceParams.text),
            checked = false
        )
    }


    /**
     * Read-only view of the base class's playing state.
     */
    val isPlaying: LiveData<Boolean> get() = playingState

    /** A line of the captions list: the words' segment it was made from. */
    data class CaptionLine(val segment: CaptionSplitter.Result)

    val captionLines = MutableLiveData<List<CheckableData<CaptionLine>>>(emptyList())
    val captionSegments = MutableLiveData<List<CheckableData<CaptionSplitter.Result>>>(emptyList())

    fun setCaptionSegments(segments: List<CheckableData<CaptionSplitter.Result>>) {
        captionSegments.value = segments
    }

    /** Captions are moved together: every caption line takes the coordinates of the one moved. */
    fun updateCaptionsCoordinates(uuid: ParcelUuid, params: ObjectEffectCoordinatesParams) {
        // Nothing moves unless the dragged uuid is on the timeline. Otherwise every animated text
        // effect, the dragged one included, gets the same coordinates.
        if (getEffects().none { it.uuid == uuid }) return
        getEffects().filterIsInstance<ObjectEffect.TextEffect>().filter { it.isAnimatedEffect() }.forEach {
            replaceEffect(it.copy(coordinatesParams = params))
        }
    }

    /** The text effect the style sheet edits, and the style it starts from. */
    var workingEffect: ObjectEffect.TextEffect? = null
    val textStyle = MutableLiveData<JallaLioAppearanceParams>()

    /**
     * Rebuilding the list moves the selection mark to the style's id.
     */
    fun selectTextStyle(style: JallaLioAppearanceParams) {
        textStyle.value = style
        selectedTextStyleId = style.styleId
        textStyleList.value = textStyleItems()
    }

    // text style sheet (TextStyleBottomSheet): its style groups and styles, and what it redraws the text with
    /** The context the sheet draws the text's bitmap with. */
    val context: Context = context

    /** The text editor's typefaces; the plain style draws with them. */
    val typefaces: List<app.jallalio.typeface.JallaLioTypeface> get() = effectListProvider.getEffects()

    /** The fonts the other styles draw with (their font files are read when a style is applied). */
    var fonts: List<app.jallalio.typeface.JallaLioTypeface> = effectListProvider.getEffects()

    val textStyleStorage = com.fenriro.sdk.core.render.text.TextStylesProvider()
    val textRenderer = com.fenriro.sdk.core.render.text.TextRenderer()

    /** The padding around the plain style's text, as the text editor draws it. */
    val textBackgroundPadding: Float by lazy(LazyThreadSafetyMode.NONE) {
        // Computed on first read with no locking, so it must only be read from one thread. It is
        // the dimension resource multiplied by four.
        context.resources.getDimension(com.selrevel.R.dimen.editor_text_background_padding) * 4F
    }

    val textColorSelection = TextColorSelection()

    /**
     * Starts on the basic group with id 0, the plain style, selected.
     */
    private var selectedTextStyleGroup = com.fenriro.sdk.core.render.text.TextStyleGroup.BASIC
    private var selectedTextStyleId = 0L

    /**
     * These initialisers call textStyleGroupItems and textStyleItems, which read textStyleStorage
     * and the two selection fields. Those must be declared above, because Kotlin runs property
     * initialisers top to bottom.
     */
    val textStyleGroups = MutableLiveData(textStyleGroupItems())
    val textStyleList = MutableLiveData(textStyleItems())

    /**
     * Both lists are rebuilt. The selected style id is kept, so it stays marked only if the new
     * group contains it.
     */
    fun selectStyleGroup(group: com.fenriro.sdk.core.render.text.TextStyleGroup) {
        selectedTextStyleGroup = group
        textStyleGroups.value = textStyleGroupItems()
        textStyleList.value = textStyleItems()
    }

    /**
     * Only the style list changes, since the group selection is untouched.
     */
    fun selectStyle(style: unnamed.TextStyleItem) {
        selectedTextStyleId = style.id
        textStyleList.value = textStyleItems()
    }

    /**
     * One selectable item for each enum constant, with only the current group marked.
     */
    private fun textStyleGroupItems() = com.fenriro.sdk.core.render.text.TextStyleGroup.values().map {
        com.fenriro.sdk.core.ui.SelectableItem(it, it == selectedTextStyleGroup)
    }

    /** The plain style (id 0) first, then the selected group's styles. */
    private fun textStyleItems() =
        (listOf(unnamed.TextStyleItem(0L, listOf(Color.WHITE))) +
            textStyleStorage.stylesOf(selectedTextStyleGroup).map { unnamed.TextStyleItem(it.id, it.style.colors) })
            .map { com.fenriro.sdk.core.ui.SelectableItem(it, it.id == selectedTextStyleId) }

    /**
     * The text and background colour resources for the picked [color]: with [fullScreen] the picked
     * colour fills the background and its pair colours the text, otherwise the picked colour is the
     * text's and its pair the background's.
     */
    fun resolveTextColors(color: Int, fullScreen: Boolean): Pair<Int, Int> =
        if (fullScreen) {
            // In full-screen mode the lookup is made with false and its result comes first in the
            // pair.
            Pair(listPositionProvider.findPosition(color, false), color)
        } else {
            Pair(color, listPositionProvider.findPosition(color, true))
        }

    /** The text colour picked for the styled text: the edited text's, else the text editor's default. */
    inner class TextColorSelection {
        /**
         * Falls back to listPositionProvider's count when no text style has been set.
         */
        fun current(): Int = textStyle.value?.foregroundColorRes ?: listPositionProvider.getCount()
    }

    /** Files of the effects the editor adds, kept in the session's working folder. */
    inner class ResourceManager {
        /**
         * True when any effect on the timeline is animated, which is how captions are told apart
         * here.
         */
        fun hasCaptions(): Boolean = getEffects().any { it.isAnimatedEffect() }

        /**
         * ByteBuffer.wrap shares the array instead of copying it.
         */
        fun saveSticker(name: String, data: ByteArray): Uri? = sessionHelper.saveBuffer(name, ByteBuffer.wrap(data))

        fun saveBitmap(uuid: ParcelUuid, bitmap: Bitmap, uid: Boolean): Uri? = sessionHelper.saveCoverImage(uuid, bitmap, uid)
    }

    val resourceManager = ResourceManager()

    // The captions sheet (CaptionsBottomSheet, CaptionsEditingBottomSheet): its states, languages,
    // style controls and the caption picked for editing.
    private val captionsContext: Context = context
    /**
     * The status and progress collectors from the latest startCaptions, kept so the next start can
     * cancel them.
     */
    private var captionsJobs: List<Job> = emptyList()

    /**
     * Every language is listed, none checked, until selectCaptionsLanguage marks one.
     */
    val checkableCaptions = MutableLiveData(CaptionsLanguage.values().map { CaptionsLanguageSelectionItem(it, false) })

    /** The typefaces the style controls list; a caption's typeFaceIndex points into it. */
    val availableFonts = MutableLiveData<List<JallaLioTypeface>>(effectListProvider.getEffects())

    /** The style the captions are drawn with, once one is picked. */
    val captionsStyleState = MutableLiveData<CaptionsStyle?>()

    /** The style when the style controls were opened; going back restores it. */
    var initialCaptionStyle = CaptionsStyle(JallaLioAlignment.CENTER, 0, false, listPositionProvider.getCount())

    /** The caption being edited in the editing sheet; playback stops at its end. */
    @JvmField
    var currentCaption: CaptionsData? = null

    /**
     * True only when the playing state holds true; null counts as not playing.
     */
    val captionsPlaying: Boolean get() = playingState.value == true

    /** The editing sheet's list: every caption, checked while it is the one edited, playing while it plays. */
    val captionsMediator = MediatorLiveData<List<CheckableData<CaptionsEditingData>>>().apply {
        // A change to either the caption list or the playing state recomputes the list.
        addSource(captionItems) { refreshCaptionsMediator() }
        addSource(playingState) { refreshCaptionsMediator() }
    }

    /**
     * A caption counts as edited when it equals currentCaption. For example, while playing, the
     * edited caption becomes (data, playing=true) and checked, and all others (data, false) and
     * unchecked.
     */
    private fun refreshCaptionsMediator() {
        val playing = playingState.value == true
        captionsMediator.value = captionItems.value.orEmpty().map {
            val edited = it.data == currentCaption
            CheckableData(CaptionsEditingData(it.data, edited && playing), edited)
        }
    }

    /**
     * Entering the language view pre-marks the current language. Entering the style view snapshots
     * the style, so going back can restore it. The new state is set last, after this preparation.
     */
    fun onCaptionsStateChanged(state: CaptionsSheetState) {
        if (state == CaptionsSheetState.ChangeLanguage) {
            selectCaptionsLanguage(selectedCaptionsLanguage.value ?: CaptionsLanguage.ENGLISH)
        }
        if (state == CaptionsSheetState.ChangeStyle) {
            initialCaptionStyle = captionsStyleState.value ?: initialCaptionStyle
        }
        captionsSheetState.value = state
    }

    /** Marks a language in the language list; it is applied when the list is done. */
    fun selectCaptionsLanguage(language: CaptionsLanguage) {
        checkableCaptions.value = CaptionsLanguage.values().map { CaptionsLanguageSelectionItem(it, it == language) }
    }

    /** Makes captions again in the language marked in the list, when it differs from the current one. */
    fun applyCaptionsLanguage() {
        // The first marked language wins. None marked, or the same language, just returns the
        // sheet to its default state.
        val language = checkableCaptions.value?.firstOrNull { it.isSelected }?.captionsLanguage
        if (language != null && language != selectedCaptionsLanguage.value) {
            Log.d(TAG, "Language changed to = $language")
            selectedCaptionsLanguage.value = language
            // The old captions and their files go before the new run, so the two sets never mix on
            // the timeline.
            deleteCaptions()
            startCaptions(true)
        } else {
            captionsSheetState.value = CaptionsSheetState.Default
        }
    }

    /** Marks the caption at the top of the preview list. */
    fun selectCaptionForEdit(index: Int) {
        // A missing list does nothing, and neither does tapping the caption already checked. An
        // out-of-range index passes the guard and unchecks every item.
        val items = captionItems.value ?: return
        if (items.getOrNull(index)?.checked == true) return
        captionItems.value = items.mapIndexed { i, item -> CheckableData(item.data, i == index) }
    }

    fun selectCaption(caption: CaptionsData) {
        // currentCaption is a plain field, not LiveData, so the list has to be refreshed here by
        // hand.
        currentCaption = caption
        refreshCaptionsMediator()
    }

    /** Draws every caption again in the given style. */
    fun updateCaptionsStyle(style: CaptionsStyle) {
        // The new style is stored first, then every caption is redrawn. A single event follows,
        // not one per caption.
        captionsStyleState.value = style
        getEffects().filterIsInstance<ObjectEffect.TextEffect>().filter { it.isAnimatedEffect() }.forEach {
            replaceEffect(styleCaption(it, style))
        }
        effectsUpdatedEvent.value = ConsumableEvent(Unit)
    }

    /** Draws one caption again in the given style (its text edited in the editing sheet). */
    fun updateCaptionStyle(effect: ObjectEffect.TextEffect, style: CaptionsStyle) = updateEffect(styleCaption(effect, style))

    private fun styleCaption(effect: ObjectEffect.TextEffect, style: CaptionsStyle): ObjectEffect.TextEffect {
        // A colour resource of 0 means white. With background fill, the text is black on that
        // colour; otherwise the text takes the colour.
        val color = if (style.selectedColorRes != 0) ContextCompat.getColor(captionsContext, style.selectedColorRes) else Color.WHITE
        // An index outside the font list leaves the default typeface and stores an empty font
        // name.
        val font = availableFonts.value?.getOrNull(style.typeFaceIndex)
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = if (style.isTextFillBackground) Color.BLACK else color
            textSize = CAPTION_TEXT_SIZE
            font?.let { typeface = it.typeface }
        }
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        val text = effect.appearanceParams.text
        // The fill flag and the alignment's value go to createTextBitmap, so the bitmap matches
        // the chosen style.
        val bitmap = createTextBitmap(
            listOf(text.ifEmpty { " " }), textPaint, backgroundPaint, style.isTextFillBackground,
            style.alignment.value, CAPTION_PADDING, CAPTION_PADDING
        )
        // The style is recorded in the appearance params, so the caption can be drawn the same way
        // again later.
        val params = effect.appearanceParams.copy(
            alignmentType = style.alignment.value, foregroundColorRes = style.selectedColorRes,
            fontTypeIndex = style.typeFaceIndex, isTextFillBackground = style.isTextFillBackground,
            fontName = font?.name ?: ""
        )
        return effect.copy(appearanceParams = params, bitmap = bitmap)
    }

    /** Removes every caption with its file. */
    fun deleteCaptions() {
        // Each caption's file is deleted before the effect is removed. The list and the edited
        // caption are then cleared.
        getEffects().filter { it.isAnimatedEffect() }.forEach {
            deleteEffectFile(it)
            removeEffect(it)
        }
        captionItems.value = emptyList()
        currentCaption = null
    }

    /** Keeps the effects (captions included) in the session file. */
    fun saveEffects() = applyChanges()

    /**
     * Holds the view model explicitly and is used from the status collection that startCaptions
     * launches.
     */
    private class StatusCollector(private val model: ObjectEffectEditorViewModel) :
        FlowCollector<CaptionsState> {
        override suspend fun emit(value: CaptionsState) {
            Log.d("CaptionsProcessor", "Received new status = $value")
            // The status is stored before it is handled, so captionsState always holds the latest
            // value.
            model.captionsState = value
            when {
                // The sheet is closed only if a sheet state was ever set, which means the sheet
                // was shown.
                value == CaptionsState.Cancelled || value == CaptionsState.Error -> {
                    // hide captions sheet
                    if (model.captionsSheetState.value != null) {
                        model.captionsChannel.tryEmit(DiscardCaptionsEvent(closeCaptionsScreen = false))
                    }
                }
                value is CaptionsState.InProgress -> {
                    Log.d(TAG, "Captions processing is in progress")
                }
                value == CaptionsState.Empty -> {
                    Log.d(TAG, "Caption processing canceled")
                }
                // The scroller is enabled and the list filled first, then the sheet shows either
                // NoSpeech for an empty result or its default view.
                value is CaptionsState.Success -> {
                    model.setCaptionsScrollerEnabled(true)
                    model.captionItems.value = value.captions.map { caption ->
                        CheckableData(caption, checked = false)
                    }

                    // show captions sheet
                    if (model.captionsSheetState.value != null) {
                        model.captionsSheetState.value =
                            if (value.captions.isEmpty()) CaptionsSheetState.NoSpeech else CaptionsSheetState.Default
                    }

                    val captions = value.captions
                    // Bitmaps are drawn on the Default dispatcher. The effects are then added on
                    // Main, because addEffect sets LiveData values.
                    model.viewModelScope.launch(Dispatchers.Default) {
                        val textCaptions = captions.map { caption ->
                            model.createTextEffect(caption)
                        }

                        withContext(Dispatchers.Main) {
                            // addEffect selects each caption as it is added, so the last caption
                            // ends up selected.
                            textCaptions.forEach { model.addEffect(it) }

                            Log.d("CaptionsProcessor", "Captions added")

                            // update playable segment and seek to first caption
                            model.seekToCaption(0)
                            // Seeking to caption 0 does nothing when the list is empty. Playback
                            // starts either way, with the default playable segment.
                            model.setPlayableSegment(CaptionsDefaults.DEFAULT)
                            model.playCaptions(true)
                        }
                    }
                }
                else -> Log.w(TAG, "Unhandled state - $value")
            }
        }
    }

    private class ProgressCollector(private val model: ObjectEffectEditorViewModel) :
        FlowCollector<Int> {
        /**
         * Progress is applied only while the sheet is in its progress state, so values that arrive
         * after it has moved on are ignored.
         */
        override suspend fun emit(value: Int) {
            Log.d(TAG, "New state received progress = $value")
            if (model.captionsSheetState.value is CaptionsSheetState.Progress) {
                model.captionsSheetState.value = CaptionsSheetState.Progress(value)
            }
        }
    }

    companion object {
        const val TAG = "EffectEditorViewModel"
        /**
         * Paint textSize is in pixels, so this size does not scale with screen density.
         */
        const val CAPTION_TEXT_SIZE = 48f
        const val CAPTION_PADDING = 12f

        /** Splits a text by words into lines of at most 20 characters; a longer word keeps a line of its own. */
        fun splitTextToLines(text: String): List<String> {
            // For example, "the quick brown fox jumps over" gives "the quick brown fox" (19
            // characters), because adding " jumps" would make 25, and then "jumps over". An empty
            // text gives one empty line.
            val lines = ArrayList<String>()
            val line = StringBuilder()
            for (word in text.split(" ")) {
                // A word is moved to a new line only when the line already has text. A word longer
                // than 20 characters therefore starts an empty line and stays whole.
                if (line.isNotEmpty() && line.length + 1 + word.length > 20) {
                    lines.add(line.toString())
                    line.setLength(0)
                }
                if (line.isNotEmpty()) line.append(' ')
                line.append(word)
            }
            // The last line is added even when empty, so the result always holds at least one
            // line.
            lines.add(line.toString())
            return lines
        }
    }
}
