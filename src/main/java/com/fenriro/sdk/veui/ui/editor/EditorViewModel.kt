package com.fenriro.sdk.veui.ui.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelUuid
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.autocut.dialog.AutoCutDownloadState as TrackDownloadState
import app.autocut.dialog.AutoCutTrackWithState
import app.thumb.collector.ThumbCollectorHandler
import app.thumb.collector.ThumbCollectorThread
import app.thumb.collector.ThumbConsumer
import app.thumb.collector.ThumbRequestParams
import app.thumb.collector.ThumbResultHandler
import com.fenriro.sdk.veui.ui.widget.ThumbnailsView
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.autocut.dialog.AutoCutTracksState
import app.editor.export.autocut.AutoCutDownloadState
import app.editor.export.autocut.AutoCutRepository
import app.editor.drafts.EditorEffects
import app.editor.drafts.StickerEffectCreationParams
import app.effects.ui.EffectsData
import app.editor.model.StickerDataSource
import app.editor.model.EditorSessionHelper
import app.media.util.DraftRepository
import com.fenriro.sdk.core.data.Draft
import kotlinx.coroutines.Dispatchers
import app.timeline.objectconfig.ObjectEditorConfig
import app.editor.model.EditorConfig
import com.fenriro.sdk.veui.domain.InteractionOnVideoType
import com.fenriro.sdk.veui.ui.interaction.InteractionsAvailability
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.ui.PlayState
import app.player.PlayerEvent
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.ve.domain.VideoRangeList
import java.io.File
import java.io.FileOutputStream
import java.util.Stack
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import com.fenriro.sdk.veui.data.EditorAREffectHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.component.get
import app.editor.export.autocut.AutoCutTracksState as AutoCutTracksResult

/**
 * View model of the editor screen (EditorFragment), shared with its sheets.
 *
 * This first version holds the editor's screen states and the auto-cut music list: the repository's
 * tracks are turned into list entries, each entry follows the download of its track, and the
 * accepted track shows as playing while the editor plays.
 */
class EditorViewModel(
    val context: Context,
    val autoCutRepository: AutoCutRepository,
    val autoCutConfigured: Boolean,
) : ViewModel(), KoinComponent {

    sealed class ScreenState {
        object Idle : ScreenState()
        object DraftSaving : ScreenState()
        object MaskEffectActivating : ScreenState()
    }

    sealed class DialogState {
        object Reset : DialogState()
        object Saving : DialogState()
        object SaveDone : DialogState()
        object Exit : DialogState()
        object LoadStart : DialogState()
        object LoadPending : DialogState()
        object Loaded : DialogState()
        object LoadDone : DialogState()
    }

    /**
     * What the editor's tools show as available, in the order the editor builds it.
     */
    data class UiState(
        val isEffectsEnabled: Boolean,
        val isTextEnabled: Boolean,
        val isStickersEnabled: Boolean,
        val isMusicEnabled: Boolean,
        val hasCaptions: Boolean,
        val isCoverEnabled: Boolean,
        val isTrimEnabled: Boolean,
        val hasAudio: Boolean,
        val isUndoAvailable: Boolean,
        val isRedoAvailable: Boolean,
        val isPlaybackBlocked: Boolean,
        val hasVideo: Boolean,
    )

    /**
     * Which tools hold applied effects (the overlay marks their buttons active).
     */
    data class State(
        val autoCutActive: Boolean,
        val captionsActive: Boolean,
        val captionsVisible: Boolean,
        val musicActive: Boolean,
        val timeEffectsActive: Boolean,
        val lutsActive: Boolean,
        val visualEffectsActive: Boolean,
        val maskActive: Boolean,
        val textActive: Boolean,
        val stickersActive: Boolean,
        val interactionsActive: Boolean,
        val blurActive: Boolean,
    )

    object NoSpaceError

    val mScreenState = MutableLiveData<ScreenState>(ScreenState.Idle)

    /** The wait dialog's state (saving, loading, exit), shown on the editor's overlay. */
    val state = MutableStateFlow<DialogState>(DialogState.Reset)

    fun viewStateFlow(): StateFlow<DialogState> = state

    val playState = MutableLiveData(PlayState.PAUSED)

    /** The clips' length in ms (the sum of their played windows) and the playhead in ms. */
    val durationLiveData = MutableLiveData<Int>()
    val progressLiveData = MutableLiveData<Int>()

    /** The id of the timeline effect being applied, null while none is. */
    val applyingEffectId = MutableLiveData<UUID?>()

    /** Whether an applied timeline effect can be undone. */
    val effectApplied = MutableLiveData(false)

    val errorEvent = MutableLiveData<ConsumableEvent<Exception>>()
    val playerEvent = MutableLiveData<ConsumableEvent<PlayerEvent>>()
    val noSpaceEvent = MutableLiveData<ConsumableEvent<NoSpaceError>>()

    /** The stickers over the video, the last added on top. */
    val objectEffects = MutableLiveData<Set<ObjectEffect>>(emptySet())

    /** The interaction types that the editor's config offers (the interactions sheet lists them). */
    val interactionsAvailability by lazy { InteractionsAvailability(get<EditorConfig>()) }

    /** The interaction type picked in the interactions sheet, for the editor to act on once. */
    val interactionEvent = MutableLiveData<ConsumableEvent<InteractionOnVideoType>>()

    /** The text editor's fonts (the app's font list), set by [loadTextFonts]; its length limit (-1: none). */
    val textLiveData = MutableLiveData<List<app.jallalio.typeface.JallaLioTypeface>>()
    val textMaxLength: Int get() = get<EditorConfig>().jallaLioMaxSymbols

    fun loadTextFonts() {
        textLiveData.value = get<app.effects.ui.EffectListProvider>().getEffects()
    }

    /** The size of the video in the editor's preview: its high resolution at the session's aspect ratio. */
    fun previewSize(): android.util.Size = get<app.media.ResolutionCalculator>().computeSize(
        get<app.media.ResolutionProvider>().getHighResolution(),
        sessionHelper.getAspectSettings()?.aspectRatio ?: get<app.media.effects.AspectRatioProvider>().provide()
    )

    /** Loads a picked sticker's full-size GIF over its preview (the editor module's sticker loader). */
    val downloadManager: StickerDataSource by inject()

    /** The drafts and the session file, read when the editor saves its draft. */
    private val draftRepository: DraftRepository by inject()
    private val sessionHelper: EditorSessionHelper by inject()

    /** The visual and time effects that the effects tools list (the editor module's EditorEffects). */
    val effectDescriptors: EditorEffects by inject()

    /** The list that the open effects tool shows. */
    val mEffectsResult = MediatorLiveData<EffectsData>()

    /** The visual and time effects' lists, made once the first time their tool opens. */
    val mRecentEffects = lazy { viewModelScope.async { visualEffects() } }
    val mPopularEffects = lazy { viewModelScope.async { timeEffects() } }

    /** The masks of the SDK's effects store (the masks tool lists them; a picked one is downloaded). */
    internal val mEffectHandler: EditorAREffectHandler by inject()

    /**
     * The colour effect (LUT) on the video: its lookup table read from the effect's file, at the
     * strength that the intensity slider last set (0 to 1). Null is the plain look.
     */
    data class LutEffect(val effect: ArEffect, val lookupTable: Bitmap?, val intensity: Float)

    val lutEffect = MutableLiveData<LutEffect?>()

    /**
     * The colour effect picked in the tool goes on the video at full strength (the slider starts
     * at its maximum); the plain look takes the LUT off. The table is read before it is applied.
     */
    fun putLutEffect(effect: ArEffect) {
        viewModelScope.launch {
            lutEffect.value = effect.uri.takeIf { it.isNotEmpty() }?.let { path ->
                LutEffect(effect, withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }, 1f)
            }
        }
    }

    fun setLutIntensity(intensity: Float) {
        lutEffect.value = lutEffect.value?.copy(intensity = intensity)
    }

    /** The applied timeline effects, the last on top. */
    private val appliedEffects = Stack<UUID>()

    /**
     * The auto-cut music list as the editor shows it.
     */
    val autoCutTracksLiveData = MutableLiveData<AutoCutTracksState>(AutoCutTracksState.Idle)

    /**
     * The repository's tracks turned into list entries, before downloads and playback are applied.
     */
    val autoCutTracksFlow = MutableStateFlow<AutoCutTracksState>(AutoCutTracksState.Idle)

    init {
        if (autoCutConfigured) {
            viewModelScope.launch { PrepareEditorEffectsCoroutine(this@EditorViewModel).run() }
            viewModelScope.launch {
                autoCutRepository.tracksState().collect(AutoCutTracksCollector(this@EditorViewModel))
            }
            val transform = AutoCutTracksStateTransform(this)
            viewModelScope.launch {
                autoCutTracksFlow
                    .combine(autoCutRepository.downloadStates()) { tracks, download ->
                        transform.transform(tracks, download)
                    }
                    .combine(playState.asFlow(), AutoCutMusicStateCombiner::combine)
                    .collect(AutoCutStateCollector(this@EditorViewModel))
            }
        }
    }

    /**
     * Every loaded track starts as a not downloaded, not playing entry.
     */
    fun resolveEditorTracks(tracks: AutoCutTracksResult): AutoCutTracksState = when (tracks) {
        is AutoCutTracksResult.Success -> AutoCutTracksState.Success(
            tracks.listOfTracks.map { AutoCutTrackWithState(TrackDownloadState.IdleState, false, it) }
        )
        AutoCutTracksResult.Loading -> AutoCutTracksState.Loading
        AutoCutTracksResult.Idle -> AutoCutTracksState.Idle
    }

    /**
     * The track being downloaded shows as downloading, the downloaded one as accepted; every other
     * track (and every track when no download runs or it failed) as not downloaded.
     */
    fun updateTracks(
        download: AutoCutDownloadState,
        tracks: List<AutoCutTrackWithState>,
    ): AutoCutTracksState = AutoCutTracksState.Success(tracks.map { item ->
        val state = when {
            download is AutoCutDownloadState.Downloading && download.trackId == item.autoCutTrack.id ->
                TrackDownloadState.DownloadingState
            download is AutoCutDownloadState.Downloaded && download.trackId == item.autoCutTrack.id ->
                TrackDownloadState.AcceptedState
            else -> TrackDownloadState.IdleState
        }
        item.copy(downloadingState = state)
    })

    /** Downloads a track picked in the auto-cut music list (the list follows its download). */
    fun selectAutoCutTrack(track: AutoCutTrackWithState) =
        autoCutRepository.startDownload(viewModelScope, track.autoCutTrack.id, track.autoCutTrack.trackUrl)

    fun runOnMain(action: () -> Unit) {
        viewModelScope.launch(Dispatchers.Main) { action() }
    }

    /** No draft is current yet: saving makes one. */
    fun isNewDraft(): Boolean = draftRepository.observeDraft().value == null

    fun createDraft(): Draft = draftRepository.getCurrentDraft()!!

    fun currentDraft(): Draft = draftRepository.observeDraft().value!!

    /** The editor's clips are written to the session file as its recordings. */
    fun saveVideoRanges(ranges: VideoRangeList) = sessionHelper.saveCameraRecordings(ranges.data, emptyList())

    fun setVideoRanges(ranges: VideoRangeList) {
        durationLiveData.value = ranges.data.sumOf { it.playToMs - it.playFromMs }.toInt()
    }

    fun setPlayState(state: PlayState) {
        playState.value = state
    }

    /** Play pauses, pause (or tracking the timeline) plays. */
    fun togglePlayback() = setPlayState(
        if (playState.value == PlayState.PAUSED || playState.value == PlayState.USER_TRACKING_TIMELINE) PlayState.PLAYING
        else PlayState.PAUSED
    )

    fun pausePlayback() = setPlayState(PlayState.PAUSED)

    /** The editor's music tracks as its state holder keeps them (the music editor writes them there). */
    fun currentEffects(): List<app.playback.audio.EffectInfo2?> = get<app.editor.drafts.EditorStateHolder>().getMusic()

    fun seekTo(positionMs: Int) {
        progressLiveData.value = positionMs
    }

    /** The effects tool of a list type (masks 1001, visual 2001, time 2002) shows its effects. */
    fun loadEffects(typeId: Int) {
        viewModelScope.launch { loadEffectsCoroutine(this@EditorViewModel, typeId) }
    }

    /** A held effect plays along with the video until it is let go. */
    fun startApplyingEffect() {
        val id = UUID.randomUUID()
        appliedEffects.push(id)
        applyingEffectId.value = id
        setPlayState(PlayState.PLAYING_ALONG_WITH_EFFECT)
    }

    fun stopApplyingEffect() {
        if (applyingEffectId.value == null) return
        applyingEffectId.value = null
        effectApplied.value = true
        pausePlayback()
    }

    fun undoLastEffect() {
        if (appliedEffects.isNotEmpty()) appliedEffects.pop()
        effectApplied.value = appliedEffects.isNotEmpty()
    }

    /** Leaving the timeline tools without applying drops their effects. */
    fun cancelTimelineEffects() {
        appliedEffects.clear()
        effectApplied.value = false
        pausePlayback()
    }

    fun findEffect(uuid: ParcelUuid): ObjectEffect? = objectEffects.value.orEmpty().find { it.uuid == uuid }

    /**
     * A sticker picked in the stickers sheet: its GIF is saved in the app's files and shown from the
     * playhead on for the default effect duration (cut at the video's end), at the size it was
     * picked, its place on the video left to the board; then its full-size GIF is loaded over the
     * preview and the effect marked hi-res.
     */
    fun addSticker(params: StickerEffectCreationParams) {
        val uuid = ParcelUuid(UUID.randomUUID())
        val file = File(File(context.filesDir, "stickers").apply { mkdirs() }, "$uuid.gif")
        FileOutputStream(file).channel.use { it.write(params.stickerBuffer.duplicate().apply { rewind() }) }
        val startMs = (progressLiveData.value ?: 0).toLong()
        val durationMs = minOf(
            ObjectEditorConfig().objectEffectDefaultDuration,
            (durationLiveData.value ?: 0) - startMs
        ).coerceAtLeast(0L)
        val unspecified = ObjectEffectCoordinatesParams.UNSPECIFIED_COORDINATE
        val sticker = ObjectEffect.StickerEffect(
            uuid, startMs, durationMs, objectEffects.value.orEmpty().size,
            ObjectEffectCoordinatesParams(
                unspecified, unspecified, params.width.toFloat(), params.height.toFloat(),
                ObjectEffectCoordinatesParams.SCALE_FACTOR_DEFAULT
            ),
            System.currentTimeMillis(), Uri.fromFile(file), false, params.title, params.hiResUrl
        )
        objectEffects.value = objectEffects.value.orEmpty() + sticker
        viewModelScope.launch { loadHiResGifLaunchCoroutine(this@EditorViewModel, sticker.uri, params.hiResUrl, uuid) }
    }

    fun clearState() {
        cancelTimelineEffects()
        progressLiveData.value = 0
    }

    /** The timeline's thumbnails, all clips' in their order (ObserveThumbs hands them to the overlay). */
    val thumbs = MutableSharedFlow<List<Bitmap>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** How the thumbnails split between the clips (ThumbsMetaObserver hands it to the overlay). */
    val thumbsMeta = MutableLiveData<ThumbCollectorThread.ResultVideoThumbsMeta>()

    private var thumbCollector: ThumbCollectorHandler? = null

    /** Held here: the result handler keeps its consumer only weakly. */
    private val thumbConsumer = object : ThumbConsumer {
        override fun onError(error: Throwable) = Unit
        override fun onMetaReady(meta: ThumbCollectorThread.ResultVideoThumbsMeta) { thumbsMeta.value = meta }
        override fun onThumbsReady(thumbs: Map<ParcelUuid, List<Bitmap?>>) {
            this@EditorViewModel.thumbs.tryEmit(thumbs.values.flatMap { it.filterNotNull() })
        }
    }

    /**
     * The timeline's thumbnail size (from its layout) asks for the clips' thumbnails, each clip's
     * played part; the collector thread sends the split first, then the frames as they decode.
     */
    fun requestThumbs(params: ThumbnailsView.ThumbParams, ranges: VideoRangeList) {
        val collector = thumbCollector ?: (ThumbCollectorThread(context, ThumbResultHandler(thumbConsumer)).startAndGetHandler() as ThumbCollectorHandler).also { thumbCollector = it }
        val config = ThumbRequestParams.ThumbsConfig(
            params.imageWidth, params.imageHeight, params.numPerScreen,
            ranges.data.sumOf { it.playToMs - it.playFromMs }
        )
        val sources = ranges.data.map {
            ThumbRequestParams.ThumbVideoRequestParams(it.mediaId, it.sourceUri, it.playFromMs..it.playToMs, it.rotation)
        }
        if (collector.submitParams(ThumbRequestParams(config, sources))) collector.requestCollectAll()
    }

    override fun onCleared() {
        thumbCollector?.shutdown()
        thumbCollector = null
        super.onCleared()
    }
}
