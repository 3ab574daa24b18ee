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
import android.net.Uri
import android.os.ParcelUuid
import android.util.Log
import androidx.core.net.toFile
import androidx.lifecycle.viewModelScope
import app.helpers.common.AppHelpers
import app.captions.CaptionsState
import app.video.core.editor.isAnimatedEffect
import app.media.util.CheckableData
import app.video.ui.screens.timeline.effects.captions.sheet.CaptionsSheetState
import app.video.ui.screens.timeline.effects.captions.sheet.ItemsEmpty
import app.video.ui.screens.timeline.effects.captions.sheet.PlayableSegment
import com.fenriro.android.sdk.ve.timeline.TimelineBaseViewModel
import com.fenriro.sdk.veui.data.StickerLoadingException
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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

    fun discardChanges() {
        viewModelScope.launch {
            // Files of both the current and the saved effects are deleted before the saved effects
            // are applied again.
            val unselectedEffects = getEffects() + effects
            unselectedEffects.forEach { deleteEffectFile(it) }
            effects.onEach {
                // Text effects are restored through onEffectUpdated, and all other effects through
                // updateEffect.
                if (it is ObjectEffect.TextEffect) {
                    onEffectUpdated(it)
                } else {
                    updateEffect(it)
                }
            }
        }
    }

    fun loadHiResGif(uuid: ParcelUuid, uri: Uri, filter: String) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val file = uri.toFile()
                stickerLoader.loadSticker(file, filter)

                // The effect is looked up again on Main after loading. If its uuid is gone or it
                // is not a sticker, nothing is updated.
                withContext(Dispatchers.Main) {
                    getEffects().firstOrNull { it.uuid == uuid }?.let {
                        (it as? ObjectEffect.StickerEffect)?.let { stickerEffect ->
                            val newSticker = stickerEffect.copy(isHiResLoaded = true)
                            updateEffect(newSticker)
                        }
                    }
                }
            } catch (e: StickerLoadingException) {
                // Only sticker-loading failures are logged and swallowed. Any other exception is
                // not caught here.
                Log.w(TAG, e)
            }
        }
    }

    fun discardCaptionChanges() {
        viewModelScope.launch {
            // The checkable list is rebuilt from the saved captions, so unsaved check marks are
            // dropped too.
            captionItems.value = captionEffects.toCaptionItems()

            // remove animated effects together with their files
            val allCaptionEffects = (getEffects() + captionEffects).filter { it.isAnimatedEffect() }
            // Animated effects from both the current and the saved lists lose their files and are
            // removed before any saved caption is restored.
            allCaptionEffects.onEach { effect ->
                deleteEffectFile(effect)
                removeEffect(effect)
            }

            captionEffects.onEach { captionEffect ->
                val currentCaptionEffect = getEffects().firstOrNull { it.uuid == captionEffect.uuid }
                // Data-class equality lets unchanged captions stay as they are; only edited or
                // missing ones are replaced from the saved copy.
                if (captionEffect != currentCaptionEffect) {
                    currentCaptionEffect?.let { removeEffect(it) }
                    updateOrAddCaptionEffect(captionEffect)
                }
            }

            captionsChannel.emit(ItemsEmpty(isEmptyCaption = captionEffects.isEmpty()))
        }
    }

    private class StatusCollector(private val model: ObjectEffectEditorViewModel) :
        FlowCollector<CaptionsState> {
        override suspend fun emit(value: CaptionsState) {
            Log.d("CaptionsProcessor", "Received new status = $value")
            model.captionsState = value
            when {
                // Like Success and progress, this never moves the sheet out of Idle.
                value == CaptionsState.Cancelled || value == CaptionsState.Error -> {
                    // hide captions sheet
                    if (model.captionsSheetState.value != CaptionsSheetState.Idle) {
                        model.captionsSheetState.value = CaptionsSheetState.Hidden
                    }
                }
                value is CaptionsState.InProgress -> {
                    Log.d(TAG, "Captions processing is in progress")
                }
                value == CaptionsState.Empty -> {
                    Log.d(TAG, "Caption processing canceled")
                }
                value is CaptionsState.Success -> {
                    model.setCaptionsScrollerEnabled(true)
                    model.captionItems.value = value.captions.map { caption ->
                        CheckableData(caption, isChecked = false)
                    }

                    // show captions sheet
                    if (model.captionsSheetState.value != CaptionsSheetState.Idle) {
                        model.captionsSheetState.value = CaptionsSheetState.Shown
                    }

                    val captions = value.captions
                    // Text effects are built off the main thread. addEffect and the playback calls
                    // then run on Main.
                    model.viewModelScope.launch(Dispatchers.Default) {
                        val textCaptions = captions.map { caption ->
                            model.createTextEffect(caption)
                        }

                        withContext(Dispatchers.Main) {
                            textCaptions.forEach { model.addEffect(it) }

                            Log.d("CaptionsProcessor", "Captions added")

                            // update playable segment and seek to first caption
                            model.seekToCaption(0)
                            model.setPlayableSegment(PlayableSegment.Full)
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
        override suspend fun emit(value: Int) {
            AppHelpers.logStringWithInt("New state received progress = ", value, TAG)
            // Progress is shown only while the sheet is not Idle.
            if (model.captionsSheetState.value != CaptionsSheetState.Idle) {
                model.captionsSheetState.value = CaptionsSheetState.Progress(value)
            }
        }
    }

    private companion object {
        const val TAG = "EffectEditorViewModel"
    }
}
