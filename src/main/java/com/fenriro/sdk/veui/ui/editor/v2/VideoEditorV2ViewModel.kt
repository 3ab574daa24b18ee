/*
 * Runs the state of a video editor screen as an Android ViewModel. It keeps which editing mode is
 * active and exposes the LiveData of its helpers to the UI. It passes UI actions on to the effects
 * manager, the timeline manager and the player helper. Playlists from the timeline registry pass
 * through videoPlaylist to the position collector and the player. Player positions from the flow
 * collected in init can drop the timeline selection. Each change of the selected effect rebuilds
 * the per-type action lists. Call releaseResources when the screen is torn down, because it
 * releases the player, the effects manager and the timeline.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import unnamed.AppLogHolder
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Range
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.core.SdkCore
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.ui.JallaLioAlignment
import com.fenriro.sdk.core.ui.alert.AlertFactory
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.describeEffect
import com.fenriro.sdk.veui.data.captions.CaptionsRepository
import com.fenriro.sdk.veui.domain.EffectsManager
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.effects.isCaptionEffect
import com.fenriro.sdk.veui.ui.editing.EffectType
import com.fenriro.sdk.veui.ui.editing.ExportHelper
import com.fenriro.sdk.veui.ui.editing.SoundWaveHelper
import com.fenriro.sdk.veui.ui.editing.TextHelper
import com.fenriro.sdk.veui.ui.editing.TimelineManager
import com.fenriro.sdk.veui.ui.editing.VideoPlayerStateHelper
import com.fenriro.sdk.veui.ui.editing.VoiceRecorder
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel.ViewState.*
import com.selrevel.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.AudioEditor
import unnamed.BaseViewModel
import unnamed.CaptionAction
import unnamed.ColorEffects
import unnamed.ConsumableEvent
import unnamed.DurationState
import unnamed.EditorAction
import unnamed.EditorConfig
import unnamed.EditorEffect
import unnamed.EditorEffectItem
import unnamed.EditorTimelineManager
import unnamed.EffectAction
import unnamed.ExportManager
import unnamed.MusicAction
import unnamed.PlayableEffect
import com.fenriro.sdk.veui.ui.editor.v2.PlaybackPositionCollector
import unnamed.PlayerManager
import unnamed.ResultLauncher
import com.fenriro.sdk.core.ui.SelectableItem
import unnamed.StickerAction
import unnamed.TextAction
import unnamed.ThumbnailsController
import unnamed.TimelineSource
import unnamed.TransitionData
import unnamed.TrimmerAction
import unnamed.UriUtils
import unnamed.VideoPlaylist
import unnamed.VideoRangesUtils
import unnamed.VisualEffect

/**
 * Most of the constructor dependencies are kept as public vals. The fields below mostly re-expose
 * their LiveData instead of copying it, so the UI watches the helpers' own streams.
 */
class VideoEditorV2ViewModel(
    val context: Context,
    val sdkCore: SdkCore,
    val sdkSettings: SdkConfig,
    val alertFactory: AlertFactory,
    val durationLimits: EditorConfig,
    val playerManager: PlayerManager,
    val exportManager: ExportManager,
    val timelineManager: EditorTimelineManager,
    val videoPlayerHelper: VideoPlayerStateHelper,
    val addMediaLauncher: ResultLauncher<List<Uri>?, Fragment>,
    val editingController: ExportHelper,
    val timelineController: ThumbnailsController,
    val textEffectsRegistry: TimelineManager,
    val textHelper: TextHelper,
    val trackLauncher: ResultLauncher<TrackData?, Fragment?>,
    val audioEditor: AudioEditor,
    val effectActions2: SoundWaveHelper,
    val captionsRepository: CaptionsRepository,
    val timelineSource: TimelineSource,
    val voiceRecorder: VoiceRecorder,
    val analyticsTracker: AnalyticsTracker,
    val savedState: Bundle,
    val effectsManager: EffectsManager
) : BaseViewModel() {

    /**
     * Each subclass is one editing mode of the screen. setViewState skips a state equal to the
     * current one, so equality matters here. Singleton objects compare by identity and data
     * classes compare by their fields. The toString overrides only shape log output.
     */
    sealed class ViewState {
        object DefaultState : ViewState() {
            override fun toString(): String = "Default"
        }

        object EditVideoRanges : ViewState() {
            override fun toString(): String = "EditVideoRanges"
        }

        object EditVisualState : ViewState() {
            override fun toString(): String = "EditVisual"
        }

        /**
         * Created by onAddText with empty text and default options, and by TextAction.Edit with
         * the text, font, colour and alignment of the selected text effect.
         */
        data class EditText(
            val textToEdit: TextHelper.EditableText? = null
        )  : ViewState() {
        }

        object EditAudioState : ViewState() {
            override fun toString(): String = "EditAudio"
        }

        object EditVolumeState : ViewState() {
            override fun toString(): String = "EditVolume"
        }

        object AddColorState : ViewState() {
            override fun toString(): String = "AddColor"
        }

        object AddCaptionsState : ViewState() {
            override fun toString(): String = "AddCaptions"
        }

        /**
         * playerPositionMs is taken when the state is entered, and applyEffect uses it as the
         * effect start. applyEffect also writes the chosen URI into the transition held here.
         */
        data class AddTransitionState(
            val playerPositionMs : Long,
            val transition : TransitionData
        ) : ViewState() {
            override fun toString(): String =
                "AddTransition(playerPositionMs = $playerPositionMs ms, data = $transition)"
        }

        /**
         * applyEffect uses this stored start, not the current playhead. Scrubbing after entering
         * the state therefore does not move where a new visual effect begins.
         */
        data class AddVisualState(
            val startTimelinePositionMs : Long
        ) : ViewState() {
            override fun toString(): String =
                "AddVisual(startTimelinePositionMs = $startTimelinePositionMs)"
        }

        object AddStickerState : ViewState() {
            override fun toString(): String = "AddSticker"
        }

        object RecordVoiceState : ViewState() {
            override fun toString(): String = "RecordVoice"
        }

        object EditCaptionsState : ViewState() {
            override fun toString(): String = "EditCaptions"
        }

        object AddTextState : ViewState() {
            override fun toString(): String = "AddText"
        }

        object EditColorState : ViewState() {
            override fun toString(): String = "EditColor"
        }

        object EditMaskState : ViewState() {
            override fun toString(): String = "EditMask"
        }

        object AddMaskState : ViewState() {
            override fun toString(): String = "AddMask"
        }
    }

    /**
     * Passed to deleteSelectedEffect by reloadEffects. This class only reads it, so callers set it
     * before triggering a delete.
     */
    var hasPendingReplace = false

    val isPlaying = videoPlayerHelper.isPlaying

    /**
     * Starts in DefaultState. It is written both synchronously (value) and asynchronously
     * (postValue), so a read right after a post can still see the old state.
     */
    val viewState = MutableLiveData<ViewState>(DefaultState)

    /**
     * Filtered once at construction, so a later change to a type's enabled flag is not reflected
     * here.
     */
    val availableEffectTypes = MutableLiveData(EffectType.values().filter { it.enabled })
    val durationState = MutableLiveData<DurationState>()
    val exportState = editingController.exportState
    val timelineFlow = MutableLiveData<ConsumableEvent<Unit>>()
    val thumbnails = timelineController.thumbnails
    val selectedAspect = effectsManager.selectedAspect
    val aspectSettingsList = effectsManager.aspectSettings
    /**
     * Width of the visible timeline window. handlePlayerPosition uses half of it on each side of
     * the playhead to decide whether the selected record is still on screen.
     */
    var visibleDurationMs: Long = durationLimits.timelineVisibleDurationMs
    val exportError = editingController.exportError
    val toastEvents = MutableLiveData<ConsumableEvent<String>>()
    val playbackState = videoPlayerHelper.playbackState
    val appliedEffects = effectsManager.appliedEffects
    val selectedEffect = effectsManager.selectedEffect
    val textColors = textHelper.colorItems
    val textFonts = textHelper.fontItems
    val textStyle = textHelper.textStyle
    val thumbnailsState = timelineController.thumbnailsState
    /**
     * The video record selected on the timeline, or null for none. highlightEditableVideo sets it
     * and clearTimelineSelectedRangeData clears it. It drives trimmerActions, handlePlayerPosition
     * and the split and delete trimmer actions.
     */
    val selectedTrim = MutableLiveData<VideoRecordRange?>(null)
    /**
     * asLiveData collects the flow only while this LiveData has an active observer.
     * getPlayerPositionMs falls back to 0 while it holds no value.
     */
    val playerPositionMs = videoPlayerHelper.positionMs.asLiveData()
    val soundWave = effectActions2.soundWave
    val voiceRecordingState = voiceRecorder.recordingState

    /**
     * The registry's playlist is mirrored into this mediator's value and pushed to the player.
     * playlistChanges only triggers the player update and leaves the value unchanged.
     * MediatorLiveData listens to its sources only while it is observed, so the player is fed only
     * while the UI watches this field.
     */
    val videoPlaylist: MediatorLiveData<VideoPlaylist> = MediatorLiveData<VideoPlaylist>().apply {
        val playlistChanges = MutableLiveData<VideoPlaylist>()
        addSource(textEffectsRegistry.playlist) { playlist ->
            value = playlist
            onVideoPlaylistChanged(playlist)
        }
        addSource(playlistChanges) { playlist ->
            onVideoPlaylistChanged(playlist)
        }
    }

    /**
     * Receives the record list each time the playlist changes, before the player does.
     */
    val playbackPositionCollectorState = PlaybackPositionCollector()

    /**
     * Computed once on first use. LazyThreadSafetyMode.NONE means no locking.
     */
    private val logTag by lazy(LazyThreadSafetyMode.NONE) {
        VideoEditorV2ViewModel::class.java.simpleName
    }

    /**
     * Kotlin runs initializers and init blocks in textual order, so the fields declared below this
     * block are not set yet here. The collector runs for the life of viewModelScope and sends
     * every position to handlePlayerPosition. That method only reads selectedTrim,
     * visibleDurationMs and the records store.
     */
    init {
        viewModelScope.launch(EmptyCoroutineContext) {
            videoPlayerHelper.positionMs.collect { handlePlayerPosition(it) }
        }

        // Fill the text palette and fonts, preselecting the first entries
        val colors = textHelper.colorItems
        // Items start unselected, and the first entry is then handed to selectColor. An empty
        // provider list leaves no colour selected.
        colors.value = textHelper.colorsProvider.getColors().map { SelectableItem(it, false) }
        colors.value?.firstOrNull()?.let {
            textHelper.selectColor(it.value)
        }
        val fonts = textHelper.fontItems
        // Same pattern as the colours: the list is built unselected and the first font goes to
        // selectFont.
        fonts.value = textHelper.fontsProvider.getFonts().map { SelectableItem(it, false) }
        fonts.value?.firstOrNull()?.let {
            textHelper.selectFont(it.value)
        }
    }

    /**
     * Recomputed on every playlist value. For example, with maxVideoSources 10, a playlist of 9
     * records gives true and 10 records gives false.
     */
    val canAddSources = videoPlaylist.map { playlist ->
        playlist.records.size < durationLimits.maxVideoSources
    }

    /**
     * This list and the sticker, caption, text and music lists are each rebuilt from
     * selectedEffect by their type's createList. Every selection change refreshes all of them at
     * once.
     */
    val effectActions: MediatorLiveData<List<EffectAction>> = MediatorLiveData<List<EffectAction>>().apply {
        addSource(selectedEffect) { effect -> value = EffectAction.createList(effect) }
    }
    val stickerActions: MediatorLiveData<List<StickerAction>> = MediatorLiveData<List<StickerAction>>().apply {
        addSource(selectedEffect) { effect -> value = StickerAction.createList(effect) }
    }
    val captionActions: MediatorLiveData<List<CaptionAction>> = MediatorLiveData<List<CaptionAction>>().apply {
        addSource(selectedEffect) { effect -> value = CaptionAction.createList(effect) }
    }
    val textActions: MediatorLiveData<List<TextAction>> = MediatorLiveData<List<TextAction>>().apply {
        addSource(selectedEffect) { effect -> value = TextAction.createList(effect) }
    }
    val trimmerActions: MediatorLiveData<List<TrimmerAction>> = MediatorLiveData<List<TrimmerAction>>().apply {
        // distinctUntilChanged compares with equals, so setting the same range again does not
        // rebuild the trimmer actions.
        addSource(selectedTrim.distinctUntilChanged()) { range -> value = TrimmerAction.createList(range) }
    }
    val musicActions: MediatorLiveData<List<MusicAction>> = MediatorLiveData<List<MusicAction>>().apply {
        addSource(selectedEffect) { effect -> value = MusicAction.createList(effect) }
    }

    /**
     * Handed unchanged to prepareExport on every export call.
     */
    val editorArguments: Bundle = Bundle().apply {
        putBoolean("EXTRA_USE_EDITOR_V2", true)
    }

    val defaultRangeProvider: () -> Unit = textEffectsRegistry.defaultRangeProvider

    /**
     * The collector is updated before the player is given the records. The playlist position is
     * truncated to Int for setPlaylist.
     */
    private fun onVideoPlaylistChanged(playlist: VideoPlaylist) {
        val tag = logTag
        Log.d(tag, "onVideoPlaylistChanged")
        AppLogHolder.logger?.log(tag, "onVideoPlaylistChanged")
        playbackPositionCollectorState.update(playlist.records)
        videoPlayerHelper.setPlaylist(playlist.positionMs.toInt(), playlist.records)
    }

    /**
     * Works in two phases. First, and only when there is no editAction, it moves to the add state
     * for the type, picked by enum ordinal. Edit, Move and Replace actions instead clear the
     * effect selection. Second, it picks which URI should appear checked and loads that type's
     * list. For example, ordinal 4 with no action posts AddVisualState at the current position,
     * checks the default visual item's previewUri and calls loadVisualEffects.
     */
    fun loadCheckableEffects(
        type: EffectType,
        editAction: EffectAction? = null,
        transition: TransitionData? = null
    ) {
        val tag = logTag
        val message = "loadCheckableEffects type = $type, editAction = $editAction, transition = $transition"
        Log.d(tag, message)
        AppLogHolder.logger?.log(tag, message)
        val manager = effectsManager
        if (editAction == null) {
            // Ordinals: 3 - mask, 4 - visual, 5 - color, 7 - transition
            when (type.ordinal) {
                3 -> viewState.postValue(AddMaskState)
                4 -> viewState.postValue(AddVisualState(getPlayerPositionMs()))
                5 -> viewState.postValue(AddColorState)
                // With no transition data only a warning is logged and the state stays as it was.
                // The loading phase below still runs.
                7 -> if (transition == null) {
                    val warnTag = logTag
                    Log.w(warnTag, "Cannot change state: no transition data", null)
                    AppLogHolder.logger?.log(warnTag, "Cannot change state: no transition data")
                } else {
                    // Selecting the effect found by the transition's URI makes the transition
                    // branch below report it as the checked item.
                    if (transition.effectUri != Uri.EMPTY) {
                        val uri = transition.effectUri
                        val selectMessage = "Select effect by uri = $uri"
                        Log.d("EffectsManager", selectMessage)
                        AppLogHolder.logger?.log("EffectsManager", selectMessage)
                        manager.selectEffect(manager.findEffectByUri(uri))
                    }
                    viewState.postValue(AddTransitionState(getPlayerPositionMs(), transition))
                }
            }
        } else if (editAction is EffectAction.Edit || editAction is EffectAction.Move || editAction is EffectAction.Replace) {
            manager.selectEffect(null)
        }

        // True only when an action is given and reports isReplace. With no action it is false.
        val replace = editAction?.isReplace ?: false
        val checkedUri: Uri = when (type.ordinal) {
            3 -> {
                val maskItem = manager.defaultMaskItem
                // In replace mode the checked item is the URI of the currently selected
                // VisualEffect. It falls back to the default item when nothing is selected or the
                // selection is not visual.
                if (replace) {
                    (manager.currentSelectedEffect() as? VisualEffect)?.effectUri ?: maskItem.effectUri
                } else {
                    maskItem.effectUri
                }
            }
            4 -> {
                val visualItem = manager.defaultVisualItem
                if (replace) {
                    (manager.currentSelectedEffect() as? VisualEffect)?.effectUri ?: visualItem.effectUri
                } else {
                    // Visual items are checked by previewUri, not effectUri. This matches
                    // applyEffect, which also reloads the visual list by previewUri.
                    visualItem.previewUri ?: Uri.EMPTY
                }
            }
            5 -> {
                val colorItem = manager.defaultColorItem
                if (replace) {
                    (manager.currentSelectedEffect() as? VisualEffect)?.effectUri ?: colorItem.effectUri
                } else {
                    colorItem.effectUri
                }
            }
            // Transitions ignore the replace flag. The current VisualEffect selection wins
            // whenever there is one.
            7 -> (manager.currentSelectedEffect() as? VisualEffect)?.effectUri
                ?: manager.defaultTransitionItem.effectUri
            else -> Uri.EMPTY
        }
        val loadMessage = "Load by type = $type, replace = $replace, checkedUri = $checkedUri"
        Log.d("EffectsManager", loadMessage)
        AppLogHolder.logger?.log("EffectsManager", loadMessage)
        // Ordinals other than 3, 4, 5 and 7 load no list.
        when (type.ordinal) {
            3 -> manager.loadMaskEffects(checkedUri)
            4 -> manager.loadVisualEffects(checkedUri)
            5 -> manager.loadColorEffects(checkedUri)
            7 -> manager.loadTransitionEffects(checkedUri)
        }
    }

    fun pauseVideo() {
        val tag = logTag
        Log.d(tag, "pause video")
        AppLogHolder.logger?.log(tag, "pause video")
        videoPlayerHelper.setPlaying(false, false)
    }

    /**
     * The start comes from the add state when there is one, otherwise from the playhead. The
     * timeline turns that start and the effect type into a play range. The previously selected
     * effect is removed unless it is initialEffect. A playable effect is built by type code,
     * selected and added. The player then previews that range. For example, in
     * AddVisualState(2000) the range is built from 2000 whatever the current playhead.
     */
    fun applyEffect(effect: EditorEffectItem, initialEffect: EditorEffect?) {
        // Assigning effectUri mutates the TransitionData held inside AddTransitionState, so later
        // reads of that state see the chosen URI.
        val transition = (getCurrentState() as? AddTransitionState)?.transition
        val effectUri = effect.effectUri
        if (transition != null) {
            transition.effectUri = effectUri
        }
        val state = getCurrentState()
        val startPositionMs = when (state) {
            is AddVisualState -> state.startTimelinePositionMs
            is AddTransitionState -> state.playerPositionMs
            else -> getPlayerPositionMs()
        }
        val timeline = textEffectsRegistry
        val record = timeline.findRecordForTransition(transition)
        val effectType = effect.type
        val playRange = timeline.calculatePlayRange(effectType, startPositionMs, record)
        val manager = effectsManager
        val lastEffect = manager.currentSelectedEffect()
        // Every call removes the effect chosen on the previous call, so browsing a list keeps at
        // most one new effect added. An effect whose uuid equals initialEffect's is kept instead
        // of removed.
        if (lastEffect == null) {
            Log.d("EffectsManager", "Clear last selected effect: empty!")
            AppLogHolder.logger?.log("EffectsManager", "Clear last selected effect: empty!")
        } else if (lastEffect.uuid == initialEffect?.uuid) {
            val message = "Keep initial effect = " + describeEffect(initialEffect)
            Log.d("EffectsManager", message)
            AppLogHolder.logger?.log("EffectsManager", message)
        } else {
            val message = "Clear last used effect = ${lastEffect.uuid}"
            Log.d("EffectsManager", message)
            AppLogHolder.logger?.log("EffectsManager", message)
            manager.removeEffect(lastEffect.uuid)
        }
        val playMessage = "Play effect = ${effect.displayName()}, play range = $playRange"
        Log.d("EffectsManager", playMessage)
        AppLogHolder.logger?.log("EffectsManager", playMessage)

        val endMs = playRange.endMs
        val startMs = playRange.startMs
        // Effect type codes: 1000 - color, 1001 - mask, 2001 - visual, 2007 - transition
        val timedEffect: PlayableEffect? = when (effectType) {
            // The colour list is reloaded with this URI checked. An empty URI yields no effect,
            // otherwise a drawable is built from the URI string and the preferred video size.
            1000 -> {
                manager.loadColorEffects(effectUri)
                if (!UriUtils.isEmpty(effectUri)) {
                    val colorDrawable = ColorEffects.create(effectUri.toString(), manager.preferredVideoSize)
                    val buildMessage = "buildColorEffect = ${effect.displayName()}, params = $playRange"
                    Log.d("EffectsManager", buildMessage)
                    AppLogHolder.logger?.log("EffectsManager", buildMessage)
                    VisualEffect(
                        drawable = colorDrawable,
                        startTimeMs = startMs.toInt(),
                        endTimeMs = endMs.toInt(),
                        index = playRange.index,
                        effectUri = effect.effectUri,
                        name = effect.id
                    )
                } else {
                    null
                }
            }
            1001 -> {
                manager.loadMaskEffects(effectUri)
                // The mask list is reloaded with this URI checked. The effect is built only when
                // the URI is not empty.
                if (!UriUtils.isEmpty(effectUri)) EffectsManager.buildEffect(effect, playRange) else null
            }
            // Visual effects use previewUri both for the checked list item and for the emptiness
            // test.
            2001 -> {
                val previewUri = effect.previewUri
                manager.loadVisualEffects(previewUri ?: Uri.EMPTY)
                if (!UriUtils.isEmpty(previewUri)) EffectsManager.buildEffect(effect, playRange) else null
            }
            // Code 2002 reloads no list and is built only when the item carries a payload.
            2002 -> if (effect.payload != null) EffectsManager.buildEffect(effect, playRange) else null
            2007 -> {
                // Transitions are built only when the item has a payload. An empty URI still
                // builds one when a payload is present.
                manager.loadTransitionEffects(effectUri)
                if (effect.payload != null) EffectsManager.buildEffect(effect, playRange) else null
            }
            else -> null
        }
        // When no effect is built, the previous selection has already been removed above, and the
        // player below still seeks and plays the computed range.
        if (timedEffect == null) {
            val message = "Cannot apply effect = ${effect.displayName()}"
            Log.w("EffectsManager", message, null)
            AppLogHolder.logger?.log("EffectsManager", message)
        } else {
            // The new effect is selected before it is added.
            manager.selectEffect(timedEffect)
            manager.addEffect(timedEffect)
        }

        val helper = videoPlayerHelper
        val startPosition = startMs.toInt()
        // Playback stops slightly before the effect end
        val playerRange = Range(startPosition, endMs.toInt() - 120)
        helper.playRange = playerRange
        val rangeMessage = "VideoPlayer playRange = $playerRange"
        Log.d("VideoEditorV2", rangeMessage)
        AppLogHolder.logger?.log("VideoEditorV2", rangeMessage)
        // Pausing before the seek and then playing makes the preview start exactly at the effect
        // start, whatever state the player was in.
        helper.player?.pause()
        helper.player?.seekTo(startPosition, true)
        helper.setPlaying(true, false)
    }

    /**
     * A null isPlaying counts as not playing, so toggling from an unknown state starts playback.
     */
    fun togglePlay() {
        val tag = logTag
        Log.d(tag, "toggle play")
        AppLogHolder.logger?.log(tag, "toggle play")
        val shouldPlay = !(videoPlayerHelper.isPlaying.value == true)
        videoPlayerHelper.setPlaying(shouldPlay, false)
    }

    /**
     * Call once when the editor closes. The thumbnail loader is released and nulled first. The
     * player goes back to its factory, and then the player reference is cleared and the effects
     * manager and timeline are released. afterReleasePlayer runs even when there is no player, so
     * the managers are always released.
     */
    fun releaseResources() {
        val tag = logTag
        Log.d(tag, "releaseResources")
        AppLogHolder.logger?.log(tag, "releaseResources")
        timelineController.thumbnailsLoader?.release()
        timelineController.thumbnailsLoader = null

        val player = videoPlayerHelper.player
        fun afterReleasePlayer() {
            videoPlayerHelper.player = null
            effectsManager.release()
            textEffectsRegistry.release()
        }

        Log.d("VideoEditorV2", "Release player")
        AppLogHolder.logger?.log("VideoEditorV2", "Release player")
        if (player != null) {
            videoPlayerHelper.playerFactory.releasePlayer(player)
        }
        afterReleasePlayer()
    }

    /**
     * resetViewState runs first, which also clears the trim selection, and then the effect
     * selection is dropped.
     */
    fun removeEffectSelection() {
        val tag = logTag
        Log.d(tag, "removeEffectSelection")
        AppLogHolder.logger?.log(tag, "removeEffectSelection")
        resetViewState()
        effectsManager.selectEffect(null)
    }

    /**
     * Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared. The
     * result arrives through soundWave.
     */
    fun requestSoundWave(resolution: Int) {
        val tag = logTag
        Log.d(tag, "requestSoundWave")
        AppLogHolder.logger?.log(tag, "requestSoundWave")
        viewModelScope.launch {
            effectActions2.requestSoundWave(resolution)
        }
    }

    /**
     * Forced so that DefaultState is set synchronously before the trim selection is cleared. The
     * caller therefore sees both changes at once.
     */
    fun resetViewState() {
        val tag = logTag
        Log.d(tag, "resetViewState")
        AppLogHolder.logger?.log(tag, "resetViewState")
        setViewState(DefaultState, force = true)
        clearTimelineSelectedRangeData()
    }

    /**
     * A state equal to the current value is skipped. The comparison is against the set value, not
     * one still waiting from postValue. force uses setValue, which LiveData requires on the main
     * thread. Otherwise postValue delivers it later on the main thread.
     */
    fun setViewState(
        state: ViewState,
        force: Boolean
    ) {
        if (viewState.value != state) {
            if (force) {
                viewState.value = state
            } else {
                viewState.postValue(state)
            }
        }
    }

    fun clearTimelineSelectedRangeData() {
        val tag = logTag
        Log.d(tag, "clearTimelineSelectedRangeData")
        AppLogHolder.logger?.log(tag, "clearTimelineSelectedRangeData")
        selectedTrim.value = null
    }

    fun deleteAllCaptions() {
        val tag = logTag
        Log.d(tag, "deleteAllCaptions")
        AppLogHolder.logger?.log(tag, "deleteAllCaptions")
        effectsManager.deleteAllCaptions()
        resetViewState()
    }

    fun reloadEffects() {
        // Deletes the selected effect, telling the manager whether a replace is pending, and
        // returns to DefaultState.
        effectsManager.deleteSelectedEffect(hasPendingReplace)
        resetViewState()
    }

    fun getPlayerPositionMs(): Long = playerPositionMs.value ?: 0L

    fun getVideoRecords(): List<VideoRecordRange> = textEffectsRegistry.recordsStore.getRecords()

    fun getCurrentState(): ViewState? = viewState.value

    /**
     * Every action pauses playback except TrimmerAction.Select and MusicAction.ChangeVolume, which
     * leave it running. It then dispatches. Delete actions reload effects, TextAction.Edit loads
     * the selected text into the editor, trimmer Split and Delete change records, and everything
     * else does nothing here.
     */
    fun handleEffectAction(action: EditorAction) {
        fun getShouldPauseVideo(): Boolean =
            action !is TrimmerAction.Select && action !is MusicAction.ChangeVolume

        val tag = logTag
        val message = "handleEffectAction = $action"
        Log.d(tag, message)
        AppLogHolder.logger?.log(tag, message)
        if (getShouldPauseVideo()) {
            pauseVideo()
        }

        when (action) {
            is StickerAction.Delete -> reloadEffects()
            is TextAction.Add -> onAddText()
            is TextAction.Edit -> {
                val editTag = logTag
                Log.d(editTag, "onEditText")
                AppLogHolder.logger?.log(editTag, "onEditText")
                (selectedEffect.value as? ObjectEffect.Text)?.let {
                    textHelper.editingEffect = it

                    val params = it.params
                    val fonts = textHelper.fontItems
                    val fontName = params.fontName
                    fonts.value = fonts.value?.map { item -> item.copy(isSelected = item.value.name == fontName) }

                    val backgroundEnabled = params.backgroundEnabled
                    // The highlighted swatch is the background colour when the background is on,
                    // otherwise the text colour.
                    val selectedColor = if (backgroundEnabled) params.backgroundColor else params.textColor
                    val colors = textHelper.colorItems
                    colors.value = colors.value?.map { item -> item.copy(isSelected = item.value == selectedColor) }

                    val alignment = JallaLioAlignment.values().find { value -> value.id == params.alignmentId }
                        ?: JallaLioAlignment.CENTER
                    val colorIndex = colors.value?.indexOfFirst { item -> item.isSelected } ?: 0
                    val fontIndex = fonts.value?.indexOfFirst { item -> item.isSelected } ?: 0

                    val textState = TextHelper.TextOptions(alignment, backgroundEnabled, fontIndex, colorIndex)

                    viewState.value = EditText(TextHelper.EditableText(params.text, textState))

                    val styleAlignment = JallaLioAlignment.values().find { value -> value.id == params.alignmentId }
                        ?: JallaLioAlignment.CENTER
                    // Uses the typeface of the font matching the effect's font name, falling back
                    // to the provider's first font.
                    val typefaceDescriptor = fonts.value?.find { item -> item.value.name == fontName }?.value?.typeface
                        ?: textHelper.fontsProvider.getFonts().first().typeface

                    textHelper.textStyle.value = TextHelper.TextStyle(
                        styleAlignment,
                        typefaceDescriptor,
                        params.backgroundEnabled,
                        params.textColor,
                        params.backgroundColor)
                }
            }

            is TextAction.Delete -> reloadEffects()

            is TrimmerAction.Split -> splitCurrentVideoRange()
            is TrimmerAction.Delete -> deleteCurrentVideoRange()

            is MusicAction.Delete -> reloadEffects()

            else -> {

            }
        }
    }

    /**
     * Always pauses. Only the first EffectType entry changes state here: it enters EditVideoRanges
     * and selects the record under the playhead.
     */
    fun handleEffectType(type: EffectType) {
        val tag = logTag
        val message = "handleEffectType = $type"
        Log.d(tag, message)
        AppLogHolder.logger?.log(tag, message)
        pauseVideo()
        if (type == EffectType.values()[0]) {
            viewState.value = EditVideoRanges
            highlightEditableVideo()
        }
    }

    /**
     * Keeps the trim selection only while the selected record overlaps the window from position
     * minus half to position plus half of visibleDurationMs. Its timeline start is the sum of the
     * records before it. For example, with 10000 ms visible, durations 4000, 6000 and 3000, and
     * the third record selected, the record spans 10000 to 13000. Position 6000 keeps it, since
     * 10000 ≤ 11000 and 13000 ≥ 1000. Position 3000 clears it, since 10000 > 8000.
     */
    fun handlePlayerPosition(position: Long) {
        val existsRecord = selectedTrim.value ?: return
        var startTimelinePositionMs = 0L
        for (record in getVideoRecords()) {
            if (record.uuid == existsRecord.uuid) {
                break
            } else {
                startTimelinePositionMs += record.durationMs()
            }
        }
        val endTimelinePositionMs = existsRecord.durationMs() + startTimelinePositionMs
        val halfVisibleDurationMs = visibleDurationMs / 2
        // Keep the selection while the record is inside the visible window around the position
        if (startTimelinePositionMs <= halfVisibleDurationMs + position &&
            endTimelinePositionMs >= position - halfVisibleDurationMs
        ) {
            return
        }
        val tag = logTag
        Log.d(tag, "handlePlayerPosition - Clear selected video")
        AppLogHolder.logger?.log(tag, "handlePlayerPosition - Clear selected video")
        clearTimelineSelectedRangeData()
    }

    /**
     * A null volume is ignored. Percent becomes a fraction, so 75 gives 0.75. The video volume
     * goes to both the player and the manager. The music volume applies only when a music effect
     * is selected: a copy with the new volume is stored in the manager and pushed to the player.
     */
    fun handleVolume(video: Boolean, volume: Int?) {
        val tag = logTag
        val message = "Handle volume = $volume, video = $video"
        Log.d(tag, message)
        AppLogHolder.logger?.log(tag, message)
        if (volume != null) {
            val volumeValue = volume / 100f

            if (video) {
                videoPlayerHelper.setVolume(volumeValue)
                effectsManager.setVideoVolume(volumeValue)
            } else {
                (selectedEffect.value as? EditorMusicEffect)?.let {
                    val newMusicEffect = it.copy(volume = volumeValue)
                    effectsManager.updateMusicEffect(newMusicEffect)

                    val updateMessage = "updateMusicEffect, musicEffect = $newMusicEffect"
                    Log.d("VideoEditorV2", updateMessage)
                    AppLogHolder.logger?.log("VideoEditorV2", updateMessage)

                    videoPlayerHelper.player?.updateMusicEffect(newMusicEffect)
                }
            }
        }
    }

    /**
     * Walks the records, adding each trimmed length to a running start, and picks the first record
     * whose window from start to start plus its trimmed length contains the playhead. For
     * example, with A at 1000 to 4000 and B at 0 to 5000, A's window is 0 to 3000 and B's is 3000
     * to 8000, so position 3500 picks B and position 500 picks A. A playhead past every window
     * falls back to the first record. With no records the selection becomes null.
     */
    fun highlightEditableVideo() {
        val allRecords = getVideoRecords()
        val playerPosition = getPlayerPositionMs()
        val tag = logTag
        val message = "highlightEditableVideo position = $playerPosition"
        Log.d(tag, message)
        AppLogHolder.logger?.log(tag, message)
        var startTimePosition = 0L
        var selectionRange: VideoRecordRange? = null
        for (record in allRecords) {
            if (playerPosition in (startTimePosition..startTimePosition + record.playToMs - record.playFromMs)) {
                selectionRange = record
                break
            }
            val timelineDurationMs = record.playToMs - record.playFromMs
            startTimePosition += timelineDurationMs
        }
        if (selectionRange == null) {
            selectionRange = allRecords.firstOrNull()
        }
        selectedTrim.value = selectionRange
    }

    /**
     * Rebuilds the timeline thumbnails for the current records at the current value of the
     * position flow.
     */
    fun invalidateTimelineThumbnails() {
        val tag = logTag
        Log.d(tag, "invalidateTimelineThumbnails")
        AppLogHolder.logger?.log(tag, "invalidateTimelineThumbnails")
        val records = getVideoRecords()
        val positionMs = videoPlayerHelper.positionMs.value
        timelineController.invalidateThumbnails(positionMs, records)
    }

    /**
     * Does nothing when nothing is selected. Otherwise it passes the selected record's index in
     * the current records to action.
     */
    fun withSelectedIndex(action: (Int) -> Unit) {
        val selectedRange = selectedTrim.value ?: return
        val allRanges = getVideoRecords()
        val current = allRanges.indexOfFirst { it.uuid == selectedRange.uuid }
        if (allRanges.size > current) {
            action(current)
        }
    }

    /**
     * The total is valid when it lies within the min and max total durations, both inclusive. For
     * example, with a minimum of 3000 and a maximum of 60000, durations of 20000 and 45000 give
     * 65000, which is invalid.
     */
    fun notifyDurationSum() {
        val tag = logTag
        Log.d(tag, "notifyDurationSum")
        AppLogHolder.logger?.log(tag, "notifyDurationSum")
        var durationMs = 0L
        for (duration in VideoRangesUtils.durations(getVideoRecords())) {
            durationMs += duration
        }
        val result =
            durationMs >= durationLimits.minTotalDurationMs && durationMs <= durationLimits.maxTotalDurationMs
        durationState.value = DurationState(durationMs, result)
    }

    /**
     * Resets the editor for a new text. There is no editing target and no changes, alignment is
     * centre, and the first colour and font are selected. It then emits an empty EditText whose
     * options have the background on and both indices at 0.
     */
    fun onAddText() {
        val tag = logTag
        Log.d(tag, "onAddText")
        AppLogHolder.logger?.log(tag, "onAddText")

        textHelper.editingEffect = null

        textHelper.hasChanges = false
        val alignment = JallaLioAlignment.CENTER
        textHelper.alignment = alignment
        val fontIndex = 0
        val colorIndex = 0
        textHelper.colorItems.value?.firstOrNull()?.let {
            textHelper.selectColor(it.value)
        }
        textHelper.fontItems.value?.firstOrNull()?.let {
            textHelper.selectFont(it.value)
        }

        val initialState = TextHelper.TextOptions(alignment, true, fontIndex, colorIndex)

        viewState.value = EditText(TextHelper.EditableText("", initialState))
    }

    /**
     * Uses the records of the current playlist value, or an empty list when none has arrived.
     * !preview is passed as an extra flag, and the callback receives the boolean and the Draft
     * produced.
     */
    fun onPrepareExport(preview: Boolean, function: (Boolean, Draft) -> Unit) {
        val tag = logTag
        val message = "onPrepareExport. Preview = $preview"
        Log.d(tag, message)
        AppLogHolder.logger?.log(tag, message)
        val scope = viewModelScope
        val records = videoPlaylist.value?.records ?: emptyList()
        val videoRanges = VideoRangeList(records)
        editingController.prepareExport(scope, preview, videoRanges, function, !preview, editorArguments)
    }

    /**
     * Splits the selected record at the current playhead.
     */
    private fun splitCurrentVideoRange() {
        withSelectedIndex(::splitVideo)
    }

    /**
     * A lone record is never deleted: a toast is posted instead. Effects are grouped by record
     * from the original layout, and the deleted record's effects are removed. Any transition
     * touching it is removed too. Effects of later records are shifted back by its duration before
     * the records are replaced. For example, deleting the 6000 ms middle record of 4000, 6000 and
     * 3000 moves the last record's effects 6000 ms earlier.
     */
    private fun deleteCurrentVideoRange() {
        if (getVideoRecords().size == 1) {
            val string = context.getString(R.string.warning_last_video_delete)
            toastEvents.postValue(ConsumableEvent(string))
            return
        }
        val selectedRange = selectedTrim.value ?: return
        val rangeId = selectedRange.uuid
        val transition = videoPlaylist.value?.transitions?.find {
            it.fromRecordId == rangeId || it.toRecordId == rangeId
        }
        val allRanges = getVideoRecords()
        val timeline = textEffectsRegistry
        val deleteMessage = "deleteRecord = ${VideoRangesUtils.describe(selectedRange)}, transition = $transition"
        Log.d("TimelineManager", deleteMessage)
        AppLogHolder.logger?.log("TimelineManager", deleteMessage)
        val effectsByRecord = timeline.groupEffectsByRecord(allRanges)
        val recordEffects = effectsByRecord[rangeId]
        val manager = timeline.effectsManager
        if (recordEffects != null) {
            manager.removeEffects(recordEffects)
        }
        val transitionUri = transition?.effectUri
        if (transitionUri != null && transitionUri != Uri.EMPTY) {
            val transitionMessage = "deleteTransition = $transitionUri"
            Log.d("EffectsManager", transitionMessage)
            AppLogHolder.logger?.log("EffectsManager", transitionMessage)
            // Every VisualEffect whose URI equals the transition's URI is deleted from the effect
            // player. The manager is then given the remaining effects.
            val remainingEffects = manager.getAllEffects(true).mapNotNull { effect ->
                if (effect is VisualEffect && effect.effectUri == transitionUri) {
                    val uuid = effect.uuid.uuid
                    val deleted = manager.effectPlayer.deleteEffect(uuid)
                    val effectMessage = "Delete effect = $uuid, deleted = $deleted"
                    Log.d("EffectsManager", effectMessage)
                    AppLogHolder.logger?.log("EffectsManager", effectMessage)
                    null
                } else {
                    effect
                }
            }
            manager.updateEffects(remainingEffects, true, false)
        }
        val index = allRanges.indexOfFirst { it.uuid == rangeId }
        timeline.shiftEffects(effectsByRecord, allRanges.subList(index + 1, allRanges.size), -selectedRange.durationMs())
        timeline.updateRecords(
            manager.applyRecords(VideoRangesUtils.toRangeList(allRanges.filter { it.uuid != rangeId }))
        )
        // Finishes by clearing the selection and refreshing the duration state through
        // deleteVideo.
        withSelectedIndex(::deleteVideo)
    }

    /**
     * The split happens at the playhead. resetViewState then returns to DefaultState and clears
     * the trim selection.
     */
    private fun splitVideo(index: Int) {
        textEffectsRegistry.splitRecord(index, getPlayerPositionMs())
        resetViewState()
    }

    /**
     * Clears the timeline selection and recomputes the total duration and its validity.
     */
    private fun deleteVideo(index: Int) {
        clearTimelineSelectedRangeData()
        notifyDurationSum()
    }

    companion object {

        /**
         * Maps an effect to the state for editing it. The caption check runs first, so a caption
         * effect gets EditCaptionsState whatever its class. A null effect gives DefaultState. For
         * a VisualEffect, drawable types 0, 1 and 4 give the colour, visual and mask edit states,
         * and any other type gives DefaultState.
         */
        @JvmStatic
        fun resolveState(effect: EditorEffect?): ViewState {
            return if (effect?.isCaptionEffect() ?: false) {
                EditCaptionsState
            } else when (effect) {
                is ObjectEffect.Sticker -> AddStickerState
                is ObjectEffect.Text -> AddTextState
                is EditorMusicEffect -> EditAudioState
                is VisualEffect -> when (effect.drawable.type) {
                    0 -> EditColorState
                    1 -> EditVisualState
                    4 -> EditMaskState
                    else -> DefaultState
                }
                else -> DefaultState
            }
        }
    }
}
