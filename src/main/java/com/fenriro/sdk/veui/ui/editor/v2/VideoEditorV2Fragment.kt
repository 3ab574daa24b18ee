/*
 * Runs the multi-timeline video editing screen by linking the timeline, the effect board, the
 * action lists and several bottom sheets to one view model. User input comes in through adapter
 * lambdas and callback objects, which change the view model's effects manager, timeline playlist,
 * player helper and view state. Output goes back through LiveData and a thumbs flow, all observed
 * in onViewCreated, which feed the adapters and views. The view state is the shared pivot: every
 * change to it hides the action lists and shows or clears the keyboard, and many handlers read it
 * before they act. onAttach resolves the host callbacks and the back handler, and onViewCreated
 * prepares the playlist, effects manager and player before it registers observers.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import unnamed.AppLogHolder
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.data.AdvancedAudioVolumeParams
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.data.TrackDataValidationResult
import com.fenriro.sdk.core.data.TrackType
import com.fenriro.sdk.core.domain.ImageLoader
import com.fenriro.sdk.core.domain.OpenGalleryMode
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.fenriro.sdk.core.media.MediaType
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.core.ui.JallaLioAlignment
import com.fenriro.sdk.core.ui.alert.AlertManager
import com.fenriro.sdk.core.ui.ext.distinct
import com.fenriro.sdk.core.ui.ext.initClickListener
import com.fenriro.sdk.core.ui.ext.setMargins
import com.fenriro.sdk.ve.data.EditorAspectSettings
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.toLogString
import com.fenriro.sdk.ve.thumbs.ThumbsLoader
import com.fenriro.sdk.veui.data.TimelineMode
import com.fenriro.sdk.veui.data.captions.CaptionProcessingValidationType
import com.fenriro.sdk.veui.data.captions.CaptionsProcessor
import com.fenriro.sdk.veui.domain.EditorAlertType
import com.fenriro.sdk.veui.domain.EditorArgs
import com.fenriro.sdk.veui.domain.EffectsManager
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.effects.isCaption
import com.fenriro.sdk.veui.domain.effects.shiftEffect
import com.fenriro.sdk.veui.ui.captions.CaptionsDeleteDialog
import com.fenriro.sdk.veui.ui.editing.AdjustTrackBottomSheet
import com.fenriro.sdk.veui.ui.editing.EffectType
import com.fenriro.sdk.veui.ui.editing.TimelineContainerV2View
import com.fenriro.sdk.veui.ui.editing.createPopupWindow
import com.fenriro.sdk.veui.ui.editor.EditorFragment
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment
import com.fenriro.sdk.veui.ui.widget.BoardView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineAction
import com.selrevel.R
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import unnamed.ActionsAdapter
import unnamed.AlertType
import unnamed.AspectItem
import unnamed.AudioBrowserBundle
import unnamed.AudioTrackEffect
import unnamed.CaptionAction
import unnamed.DownloadableEffect
import unnamed.EditorEffect
import unnamed.EffectItem
import unnamed.EffectPickerHost
import unnamed.EffectTimelineViewProvider
import unnamed.EffectTypeAction
import unnamed.EffectTypesAdapter
import unnamed.Event
import unnamed.FeatureProvider
import unnamed.FragmentEditorV2Binding
import unnamed.GalleryPermissionListener
import unnamed.MusicAction
import unnamed.NoEffect
import unnamed.OnGalleryResultHandler
import unnamed.PlaylistState
import unnamed.StickerAction
import unnamed.StickerParams
import unnamed.StickerSelectionListener
import unnamed.TextTypefaceAdapter
import unnamed.ThumbsRequestParams
import unnamed.TimeFormatter
import com.fenriro.sdk.ve.effects.TimedEffect
import unnamed.TrackResultListener
import unnamed.TransitionData
import unnamed.TrimmerAction
import unnamed.VisualEffect
import unnamed.VolumeChangeListener
import unnamed.checkPermissions
import unnamed.createGalleryBundle
import unnamed.durationsOf
import unnamed.galleryPermissions
import unnamed.getInputMethodManager
import unnamed.getValidationMessage
import unnamed.showMessageFrom
import unnamed.statusBarHeight
import unnamed.toVideoRangeList

/**
 * The fragment itself acts as the listener for stickers, gallery permission, track results,
 * captions sheets, caption deletion and volume changes, so child sheets and dialogs report back
 * into it.
 */
class VideoEditorV2Fragment :
    SdkBaseFragment(R.layout.fragment_editor_v2),
    StickerSelectionListener,
    GalleryPermissionListener,
    TrackResultListener,
    VideoCaptionsV2BottomSheet.CaptionsBottomSheetCallback,
    CaptionsDeleteDialog.Callback,
    VolumeChangeListener {

    /**
     * Kept so that the effect type adapter can tell whether its popup is already open. The view
     * state observer dismisses it on every state change, and onDestroyView drops it.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Resolved in onAttach from the parent fragment or the host, and cleared in onDetach;
     * openGallery hands the picked media to it, and nothing is delivered when it is null.
     */
    var galleryResultHandler: OnGalleryResultHandler? = null
    /**
     * Set by the sticker actions just before the picker opens, false for an add and true for a
     * replace. onStickerSelected passes it on, so the choice from the picker follows the action
     * that opened it.
     */
    var stickerFlag: Boolean = false
    var pendingState: Any? = null
    /**
     * Resolved in onAttach from the parent fragment first, then from the host context; it stays
     * null when neither one implements the interface.
     */
    var editorCallback: EditorFragment.OnActionCallback? = null
    /**
     * Used when adding a video without gallery permissions: the host is asked for permissions, and
     * onPermissionResult later opens the gallery if they are granted.
     */
    var trimmerCallback: VideoTrimmerFragment.ActionCallback? = null

    /**
     * Koin's sharedViewModel scopes the view model to the activity, so the sheets and dialogs that
     * use sharedViewModel see the same state as this fragment.
     */
    val viewModel: VideoEditorV2ViewModel by sharedViewModel()

    val binding by viewBinding(FragmentEditorV2Binding::bind)

    /**
     * Not synchronized and resolved on first access; it falls back to 0f when the fragment has no
     * context at that moment.
     */
    val textBackgroundPadding by lazy(LazyThreadSafetyMode.NONE) {
        context?.resources?.getDimension(R.dimen.editor_text_background_padding) ?: 0f
    }

    // Moves the text actions above the soft keyboard
    val keyboardLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Last bottom margin applied, so that layout passes which do not change the keyboard
        // height cause no extra relayout.
        var lastKeyboardHeight: Int = 0

        override fun onGlobalLayout() {
            val rootView = view
            val keyboardHeight = if (rootView == null) {
                0
            } else {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                // The keyboard height is the root height minus the visible window frame. For
                // example, a 2000 px root with a visible frame from 0 to 1200 gives an 800 px
                // margin, and a fully visible frame gives 0, which drops the actions back down.
                rootView.height - (rect.bottom - rect.top)
            }
            // Global layout fires often, and setting the margins itself triggers a layout, so
            // unchanged heights must return early.
            if (keyboardHeight == lastKeyboardHeight) return
            lastKeyboardHeight = keyboardHeight
            binding.editorTextActionsView.setMargins(0, 0, 0, keyboardHeight)
        }
    }

    /**
     * Handles taps on the effect type list. The tapped view is only used to anchor the popup.
     */
    val effectTypesAdapter = EffectTypesAdapter { view, type ->
        val isPopupShowing = popupWindow?.isShowing == true
        val message = "Editor: Click on effect type = $type, popup hidden = ${!isPopupShowing}"
        Log.d(TAG, message)
        AppLogHolder.logger?.log(TAG, message)
        // Taps are ignored outside DefaultState and while the popup is showing, which keeps a
        // second tap from stacking sheets or popups.
        if (viewModel.viewState.value == VideoEditorV2ViewModel.ViewState.DefaultState && !isPopupShowing) {
            // Branches follow the declaration order of EffectType
            when (type.ordinal) {
                // Ordinals 1 and 6 open their effect only when enough playback time remains after
                // the cursor (see runIfPositionAvailable); otherwise a message is shown.
                1 -> runIfPositionAvailable {
                    viewModel.viewEffect(type)
                }

                // Ordinal 2 offers a two-option popup below the tapped view. The first option
                // opens this effect type through the same position check, and the second starts
                // captions without a restart.
                2 -> {
                    val popup = createPopupWindow(
                        resources,
                        requireActivity().layoutInflater,
                        R.string.add_text_popup_add_text,
                        R.drawable.ic_add_text_small,
                        R.string.add_text_popup_add_captions,
                        R.drawable.ic_captions_small,
                        {
                            runIfPositionAvailable {
                                viewModel.viewEffect(type)
                            }
                        },
                        {
                            requestCaptions(false)
                        }
                    )
                    // Stored before showing so that the next tap sees isShowing and the view state
                    // observer can dismiss it.
                    popupWindow = popup
                    popup.showAsDropDown(view)
                }

                // Ordinals 3 to 5 open their effect with no position check; every other ordinal
                // goes to onEffectTypeClicked.
                3, 4, 5 -> viewModel.viewEffect(type)

                6 -> runIfPositionAvailable {
                    viewModel.viewEffect(type)
                }

                else -> viewModel.onEffectTypeClicked(type)
            }
        }
    }

    /**
     * Receives gestures from the board overlay that draws text, sticker and blur effects over the
     * video.
     */
    val boardActionCallback = object : BoardView.OnActionCallback {
        override fun onEffectDeleted(effect: ObjectEffect) {}

        override fun onEffectSelected(effect: ObjectEffect?) {
            // Selection from the board is ignored while the volume sheet is open, so the volume
            // editing state is not replaced underneath it.
            if (isVolumeSheetVisible()) {
                return
            }
            val model = viewModel
            val tag = model.tag
            val message = "handleBoardActionEffect = $effect"
            Log.d(tag, message)
            AppLogHolder.logger?.log(tag, message)
            if (effect == null) {
                model.clearEffectSelection()
            } else {
                // The effect is copied with a fresh lastUpdateTimeMs before it is written back,
                // which marks it as changed. Other effect kinds map to null and change nothing.
                val selectedEffect = when (effect) {
                    is ObjectEffect.TextEffect -> effect.copy(lastUpdateTimeMs = System.currentTimeMillis())
                    is ObjectEffect.StickerEffect -> effect.copy(lastUpdateTimeMs = System.currentTimeMillis())
                    is ObjectEffect.BlurEffect -> effect.copy(lastUpdateTimeMs = System.currentTimeMillis())
                    else -> null
                }
                if (selectedEffect != null) {
                    val effectsManager = model.effectsManager
                    effectsManager.updateEffect(selectedEffect)
                    val selectTag = model.tag
                    val selectMessage = "selectEffect = $selectedEffect"
                    Log.d(selectTag, selectMessage)
                    AppLogHolder.logger?.log(selectTag, selectMessage)
                    // The view state for the effect is set before the manager selects it, so
                    // observers of the state already see the editing mode when selection observers
                    // fire.
                    model.updateViewState(VideoEditorV2ViewModel.stateForEffect(selectedEffect), true)
                    effectsManager.selectEffect(selectedEffect)
                }
            }
        }

        override fun onEffectMoving(effect: ObjectEffect, params: ObjectEffectCoordinatesParams) {}

        // Called when a drag or resize on the board ends with new coordinates.
        override fun onEffectCoordinatesChanged(effect: ObjectEffect, params: ObjectEffectCoordinatesParams) {
            val effectsManager = viewModel.effectsManager
            if (isCaption(effect)) {
                // Captions are moved together
                val caption = effect as ObjectEffect.TextEffect
                // Every caption in the manager is repositioned relative to the moved one by
                // relativeTo, using the moved caption's old coordinates and its new params, so the
                // whole set keeps its layout; they are all written in one updateTextEffects call.
                val captions = effectsManager.getEffects(false)
                    .filter { isCaption(it) }
                    .map {
                        val textEffect = it as ObjectEffect.TextEffect
                        textEffect.copy(
                            coordinates = ObjectEffectCoordinatesParams.relativeTo(textEffect, caption.coordinates, params),
                            lastUpdateTimeMs = System.currentTimeMillis()
                        )
                    }
                effectsManager.updateTextEffects(captions)
            } else {
                // Non-caption effects are copied with the new coordinates and timestamp; kinds
                // other than text, sticker and blur are not updated.
                val updatedEffect = when (effect) {
                    is ObjectEffect.TextEffect -> effect.copy(
                        coordinates = params,
                        lastUpdateTimeMs = System.currentTimeMillis()
                    )

                    is ObjectEffect.StickerEffect -> effect.copy(
                        coordinates = params,
                        lastUpdateTimeMs = System.currentTimeMillis()
                    )

                    is ObjectEffect.BlurEffect -> effect.copy(
                        coordinates = params,
                        lastUpdateTimeMs = System.currentTimeMillis()
                    )

                    else -> null
                }
                if (updatedEffect != null) {
                    effectsManager.replaceEffect(updatedEffect, true, true)
                }
            }
        }

        override fun onEffectEditRequested(effect: ObjectEffect) {}

        // The board always uses the 9:16 aspect, built from the exact resolution, whatever aspect
        // the timeline reports.
        override fun getVideoSize(): Size {
            val model = viewModel
            return model.videoSizeCalculator.calculate(
                model.resolutionProvider.provideExact(),
                EditorAspectSettings._9_16.aspectRatio
            )
        }
    }

    /**
     * Every sticker action is first passed to the view model; add and replace then also open the
     * effect picker for stickers.
     */
    val stickersActionAdapter = ActionsAdapter { action ->
        viewModel.handleAction(action)
        // The flag must be set before the picker opens, because the picker's result comes back
        // later through onStickerSelected, which reads it.
        if (action is StickerAction.AddSticker) {
            stickerFlag = false
            (requireActivity() as? EffectPickerHost)?.openEffectPicker(ObjectEffect.StickerEffect::class, null)
        } else if (action is StickerAction.ReplaceSticker) {
            stickerFlag = true
            (requireActivity() as? EffectPickerHost)?.openEffectPicker(ObjectEffect.StickerEffect::class, null)
        }
    }

    /**
     * Add and edit actions open the matching effect sheet through viewEffect with the action
     * attached, and every delete action clears the added effects.
     */
    val effectTypesActionsAdapter = ActionsAdapter { action ->
        viewModel.handleAction(action)
        when (action) {
            is EffectTypeAction.AddColor -> viewModel.viewEffect(EffectType.COLORS, action)
            is EffectTypeAction.EditColor -> viewModel.viewEffect(EffectType.COLORS, action)
            is EffectTypeAction.DeleteColor -> viewModel.clearAddedEffects()
            is EffectTypeAction.AddVisual -> viewModel.viewEffect(EffectType.VISUAL, action)
            is EffectTypeAction.EditVisual -> viewModel.viewEffect(EffectType.VISUAL, action)
            is EffectTypeAction.DeleteVisual -> viewModel.clearAddedEffects()
            is EffectTypeAction.AddMask -> viewModel.viewEffect(EffectType.MASKS, action)
            is EffectTypeAction.EditMask -> viewModel.viewEffect(EffectType.MASKS, action)
            is EffectTypeAction.DeleteMask -> viewModel.clearAddedEffects()
        }
    }

    /**
     * Caption actions: recreate asks for confirmation first, edit reopens the captions sheet, and
     * delete asks through a dialog whose confirmation calls onDeleteCaption.
     */
    val captionActionsAdapter = ActionsAdapter { action ->
        viewModel.handleAction(action)
        when (action) {
            is CaptionAction.Recreate -> {
                openCaptionsRecreationDialog()
            }

            is CaptionAction.Edit -> {
                showCaptionsBottomSheet()
            }

            is CaptionAction.Delete -> {
                CaptionsDeleteDialog().safeShow(childFragmentManager, "CaptionsDeleteDialog")
            }
        }
    }

    val textActionAdapter = ActionsAdapter { action ->
        viewModel.handleAction(action)
    }

    /**
     * Trimmer actions after the view model has seen them: volume, speed and aspect each open or
     * fill their own UI.
     */
    val trimmerActionAdapter = ActionsAdapter { action ->
        viewModel.handleAction(action)
        when (action) {
            is TrimmerAction.Volume -> {
                // The volume sheet edits the video volume unless the current state is
                // EditAudioState, in which case it edits the music.
                showVolumeBottomSheet(viewModel.getCurrentState() !is VideoEditorV2ViewModel.ViewState.EditAudioState)
            }

            is TrimmerAction.Speed -> {
                // The sheet height is limited to the root height minus the status bar, for example
                // 2200 - 80 = 2120 px.
                val maxHeight = binding.root.height - statusBarHeight()
                val bottomSheet = SpeedV2BottomSheet()
                bottomSheet.arguments = bundleOf("MAX_HEIGHT" to maxHeight)
                // Touches that the sheet does not consume are sent to handleOutsideMotionEvent, so
                // the play button still works while the sheet is open.
                bottomSheet.onDispatchTouchEvent = ::handleOutsideMotionEvent
                bottomSheet.showBottomSheet(childFragmentManager, "SpeedV2BottomSheet")
                // The speed values and the change listener are assigned after the sheet is shown,
                // and each progress change goes straight to onSpeedChanged.
                bottomSheet.speedParams = viewModel.effectsManager.speedEffectsHolder.effects
                bottomSheet.onProgressChangeListener = { viewModel.onSpeedChanged(it) }
            }

            is TrimmerAction.Aspect -> {
                val effectsManager = viewModel.effectsManager
                val aspectItems = effectsManager.aspectItems
                val aspectSettingsList = effectsManager.aspectSettingsProvider.provide().settings
                // Builds the aspect items from the provider's settings and marks the first as
                // selected; with three settings only index 0 is flagged, and a single setting is
                // flagged as well.
                aspectItems.postValue(
                    aspectSettingsList.mapIndexed { index, aspectSettings ->
                        AspectItem(aspectSettings, index == 0 || aspectSettingsList.size == 1)
                    }
                )
            }
        }
    }

    /**
     * Music actions: add goes through the position check, adjust opens the track sheet, volume
     * opens the music volume sheet, and replace asks for a new track.
     */
    val musicActionAdapter = ActionsAdapter { action ->
        viewModel.handleAction(action)
        when (action) {
            is MusicAction.AddMusic -> runIfPositionAvailable {
                requestAudioTrack(false)
            }

            is MusicAction.AdjustTrack -> {
                val maxHeight = binding.root.height - statusBarHeight()
                val bottomSheet = AdjustTrackBottomSheet()
                bottomSheet.arguments = bundleOf("MAX_HEIGHT" to maxHeight)
                // Unlike the other sheets, the adjust track sheet is shown on the activity's
                // fragment manager, so it is not a child of this fragment.
                bottomSheet.safeShow(requireActivity().supportFragmentManager, "AdjustTrackBottomSheet")
            }

            is MusicAction.Volume -> {
                showVolumeBottomSheet(false)
            }

            is MusicAction.Replace -> {
                requestAudioTrack(true)
            }
        }
    }

    val textColorAdapter = TextColorsAdapter { color ->
        viewModel.textHelper.setTextColor(color)
    }

    val textTypefaceAdapter = TextTypefaceAdapter { typeface ->
        viewModel.textHelper.setTypeface(typeface)
    }

    /**
     * The editor arguments must be present under EXTRA_EDITOR_ARGS; a missing value throws
     * IllegalArgumentException on first access.
     */
    val args: EditorArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<EditorArgs>("EXTRA_EDITOR_ARGS")
            ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }

    val videoRanges by lazy(LazyThreadSafetyMode.NONE) { args.videoRanges }

    val saveDrafts by lazy(LazyThreadSafetyMode.NONE) { args.saveDrafts }

    /**
     * Bridges the timeline view to the view model: range selection and trimming, thumbnails, timed
     * effects, transitions, adding video and seeking.
     */
    val timelineCallback = object : TimelineContainerV2View.ActionCallback {

        override fun getMaxDurationMs(): Long = viewModel.editorConfig.maxTotalDurationMs

        // Tapping the range that is already selected clears the selection and the view state.
        // Tapping another range clears any effect selection and switches to EditVideoRangeState.
        override fun onRangeSelected(record: VideoRecordRange?) {
            if (isVolumeSheetVisible()) {
                return
            }
            val model = viewModel
            val selectedRecord = model.selectedRecord
            var range = record
            if (range?.uuid == selectedRecord.value?.uuid) {
                model.resetViewState()
                range = null
            } else {
                model.clearEffectSelection()
                model.viewState.value = VideoEditorV2ViewModel.ViewState.EditVideoRangeState
            }
            selectedRecord.value = range
            // The position is re-applied and the timeline action started after every selection
            // change, whether or not the tap deselected.
            model.updatePosition(model.currentPositionMs())
            model.onTimelineActionStarted()
        }

        override fun onThumbsParamsChanged(params: ThumbsRequestParams) {
            val model = viewModel
            val records = model.videoRecords
            val positionMs = model.playerStateHelper.position.value
            val thumbsManager = model.thumbsManager
            val zoom = params.zoom
            // The thumb density is scaled by zoom; at zoom 2 and density 3 the loader gets 6. The
            // duration comes from the thumbs config, and the last flag is always false.
            var thumbsParams: ThumbsLoader.Params? = ThumbsLoader.Params(
                params.thumbWidth,
                params.thumbHeight,
                params.density * zoom,
                thumbsManager.config.thumbDurationMs,
                false
            )
            // The load is skipped when the params equal the last request and thumbs are already
            // loaded, so repeated layout calls do not reload thumbnails.
            if (thumbsParams == thumbsManager.lastParams && thumbsManager.thumbs != null) {
                thumbsParams = null
            }
            if (thumbsParams != null) {
                // Zoom and lastParams are stored before requestThumbs, starting at the current
                // player position over all records.
                thumbsManager.zoom = zoom
                thumbsManager.lastParams = thumbsParams
                thumbsManager.requestThumbs(positionMs, records)
            }
        }

        override fun onRangeChanged(range: VideoRecordRange) {}

        // Applies a trimmed or moved range to the records, the effects placed on it, the playlist
        // and the selected record, then refreshes the timeline state.
        override fun onRangeUpdated(range: VideoRecordRange) {
            val model = viewModel
            val tag = model.tag
            Log.d(tag, "updateRange")
            AppLogHolder.logger?.log(tag, "updateRange")
            val records = model.videoRecords
            val timelineManager = model.timelineManager
            val updateMessage = "updateRecord = $range"
            Log.d("TimelineManager", updateMessage)
            AppLogHolder.logger?.log("TimelineManager", updateMessage)
            // Groups the timed effects by the uuid of the range they fall on; each entry carries
            // its effect and an offset inside that range.
            val effectsByRange = timelineManager.groupEffectsByRange(records)
            val uuid = range.uuid
            val rangeEffects = effectsByRange[uuid]
            val effectsManager = timelineManager.effectsManager
            if (rangeEffects != null) {
                // The old version of the range must exist in the records, because first throws
                // when nothing matches.
                val previousRange = records.first { it.uuid == uuid }
                val newStartMs = range.playFromMs
                val oldStartMs = previousRange.playFromMs
                if (newStartMs != oldStartMs) {
                    if (newStartMs > oldStartMs) {
                        // Effects starting before the new range start are cut, the rest are moved back
                        val trimmedMs = newStartMs - oldStartMs
                        val cutEffects = rangeEffects.filter { it.offsetMs < trimmedMs }
                        val keptEffects = rangeEffects.filter { it.offsetMs >= trimmedMs }
                        val trimmedEffects = cutEffects.map {
                            shiftEffect(it.effect, trimmedMs - it.offsetMs, -it.offsetMs)
                        }
                        // The cut effects go to trimEffects first, and the same list is then
                        // written back with the shifted ones in a single updateEffects call.
                        effectsManager.trimEffects(trimmedEffects)
                        val shiftedEffects = keptEffects.map { shiftEffect(it.effect, 0L, -trimmedMs) }
                        effectsManager.updateEffects(shiftedEffects + trimmedEffects)
                    } else {
                        // The start moved earlier, for example from 1600 to 1000 ms, so every
                        // effect on the range is shifted by +600 ms.
                        val extendedMs = oldStartMs - newStartMs
                        effectsManager.updateEffects(rangeEffects.map { shiftEffect(it.effect, 0L, extendedMs) })
                    }
                }
            }
            // Only the record with the updated uuid is replaced; the order of the records is kept.
            val updatedRecords = records.map { if (it.uuid == uuid) range else it }
            // The effects manager applies the new range list, and its result becomes the timeline
            // manager's ranges.
            timelineManager.updateRanges(effectsManager.applyVideoRanges(toVideoRangeList(updatedRecords)))
            // Looks the index up again in the view model's records after the update; -1 means the
            // range is gone and the playlist is left unchanged.
            val index = model.videoRecords.indexOfFirst { it.uuid == uuid }
            if (index > -1) {
                val indexTag = model.tag
                val indexMessage = "updateVideoRecordRange = $index"
                Log.d(indexTag, indexMessage)
                AppLogHolder.logger?.log(indexTag, indexMessage)
                val playlist = timelineManager.playlist
                val playlistMessage = "Update by index = $index, value = $range"
                Log.d("TimelineVideoPlaylist", playlistMessage)
                AppLogHolder.logger?.log("TimelineVideoPlaylist", playlistMessage)
                // The playlist's ranges are copied, the entry at that index is replaced, and a new
                // state with an empty transition list and -1 is posted.
                val ranges = playlist.getRanges().toMutableList()
                ranges[index] = range
                playlist.update(PlaylistState(ranges, emptyList(), -1L))
                val selectedRecord = model.selectedRecord
                // The selected record is refreshed only when it is the range that changed, so the
                // timeline highlights the new bounds.
                if (selectedRecord.value?.uuid == uuid) {
                    selectedRecord.value = range
                }
            }
            model.updateTimelineState()
        }

        override fun formatTime(timeMs: Long): String = TimeFormatter.format(viewModel.timeFormatter, timeMs)

        override fun getAspectRatio(): Float = viewModel.aspectTools.provide().aspectRatio.aspect.toFloat()

        override fun onEffectChanged(effect: TimedEffect) {}

        // A moved timed effect is written straight back to the effects manager; change and release
        // events do nothing here.
        override fun onEffectMoved(effect: TimedEffect) {
            viewModel.effectsManager.updateEffect(effect)
        }

        override fun onEffectReleased(effect: TimedEffect) {}

        override fun onTransitionClicked(transition: TransitionData?) {
            // A tap on a transition, or on the empty slot when null, opens the transitions sheet
            // for it.
            viewModel.viewEffect(EffectType.TRANSITIONS, transition = transition)
        }

        // Adding video only proceeds while canAddVideo is true. Without gallery permissions the
        // trimmer callback is asked for them, and onPermissionResult opens the gallery once they
        // are granted.
        override fun onAddVideoClicked() {
            if (viewModel.canAddVideo.value == true) {
                viewModel.onTimelineActionStarted()
                if (requireActivity().checkPermissions(*galleryPermissions)) {
                    openGallery()
                } else {
                    trimmerCallback?.onRequestPermissions()
                }
            }
        }

        override fun onTimelineActionStarted(action: TimelineAction) {
            val model = viewModel
            val tag = model.tag
            Log.d(tag, "onTimelineActionStarted")
            AppLogHolder.logger?.log(tag, "onTimelineActionStarted")
            model.onTimelineActionStarted()
        }

        // Timeline scrubbing seeks the player; the true flag is passed to every seek from here.
        override fun onPositionChanged(positionMs: Long) {
            viewModel.playerStateHelper.seekTo(positionMs, true)
        }

        // Selection from the timeline is ignored while the volume sheet is open.
        override fun onEffectSelectionChanged(effect: TimedEffect?) {
            if (isVolumeSheetVisible()) {
                return
            }
            val model = viewModel
            val effectsManager = model.effectsManager
            // Tapping the effect that is already selected, or an empty area, clears the selection
            // and the state. A new effect is selected, the video range selection is cleared and
            // its editing state is set.
            if (effect != null && effectsManager.getSelectedEffect() != effect) {
                effectsManager.selectEffect(effect)
                val tag = model.tag
                val message = "changeEffectSelection selected = $effect"
                Log.d(tag, message)
                AppLogHolder.logger?.log(tag, message)
                model.selectedRecord.value = null
                model.updateViewState(VideoEditorV2ViewModel.stateForEffect(effect), true)
            } else {
                effectsManager.selectEffect(null)
                val tag = model.tag
                Log.d(tag, "changeEffectSelection unselect")
                AppLogHolder.logger?.log(tag, "changeEffectSelection unselect")
                model.resetViewState()
            }
            // Selecting an audio track effect shows the music actions, but only when enough time
            // remains after the cursor.
            if (effect is AudioTrackEffect) {
                runIfPositionAvailable {
                    binding.musicActionsRecyclerView.visibility = View.VISIBLE
                }
            }
        }

        // Stores the timeline duration that the view reports, so the view model can use it when
        // placing effects.
        override fun onTimelineDurationChanged(durationMs: Long) {
            val model = viewModel
            val tag = model.tag
            val message = "setTimelineDuration = $durationMs ms"
            Log.d(tag, message)
            AppLogHolder.logger?.log(tag, message)
            model.timelineDurationMs = durationMs
        }
    }

    /**
     * Enabled from the start, so back presses reach this handler until close disables it.
     */
    val onBackCallback = object : OnBackPressedCallback(true) {
        // Clears all effects and the timeline, then disables itself before dispatching back again;
        // otherwise the dispatcher would call this handler a second time instead of leaving the
        // screen.
        fun close() {
            Log.d(TAG, "Close")
            AppLogHolder.logger?.log(TAG, "Close")
            val model = viewModel
            val tag = model.tag
            Log.d(tag, "clearEffects")
            AppLogHolder.logger?.log(tag, "clearEffects")
            model.effectsManager.clearEffects()
            model.timelineManager.clear()
            isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        override fun handleOnBackPressed() {
            val model = viewModel
            val timelineManager = model.timelineManager
            val effects = timelineManager.effectsManager.getEffects(false)
            // Any effect other than an audio track counts as a change. With only audio effects, a
            // change means the playlist's ranges or transitions differ from the initial state; a
            // null current state counts as changed.
            val containsChanges = if (effects.any { it !is AudioTrackEffect }) {
                true
            } else {
                val playlist = timelineManager.playlist
                val currentState = playlist.state.value
                !(playlist.initialState.ranges == currentState?.ranges &&
                    playlist.initialState.transitions == currentState?.transitions)
            }
            // Volume changes are checked apart from the effects, so a volume edit alone still
            // triggers the confirmation.
            val volumeChanged = model.effectsManager.effectsHolder.hasVolumeChanges()
            val tag = model.tag
            val message = "containsChanges: containsChanges = $containsChanges,  volume = $volumeChanged"
            Log.d(tag, message)
            AppLogHolder.logger?.log(tag, message)
            val changed = containsChanges || volumeChanged
            val changedMessage = "handleOnBackPressed changed = $changed"
            Log.d(TAG, changedMessage)
            AppLogHolder.logger?.log(TAG, changedMessage)
            if (changed) {
                // With changes, close runs only after the reset confirmation; without them the
                // screen closes at once.
                showConfirmationDialogInternal(EditorAlertType.RESET_ALL, { close() })
            } else {
                close()
            }
        }
    }

    /**
     * Callbacks from the text options panel. Style changes are applied to the text helper, and
     * panel toggles show or hide the lists.
     */
    val textActionsCallback = object : VideoEditorV2TextActionsView.ActionCallback {
        override fun onBackgroundToggled(enabled: Boolean) {
            val textHelper = viewModel.textHelper
            // Each property is set and then applyChanges is called, so the text being edited
            // updates at once.
            textHelper.withBackground = enabled
            textHelper.applyChanges()
        }

        override fun onAlignmentChanged(currentTextAlignment: JallaLioAlignment) {
            val textHelper = viewModel.textHelper
            textHelper.alignment = currentTextAlignment
            textHelper.applyChanges()
        }

        override fun onFontsVisibilityChanged(show: Boolean) {
            // INVISIBLE, not GONE, so the list keeps its space and the layout does not jump.
            binding.textTypefacesRecyclerView.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }

        override fun onColorsVisibilityChanged(show: Boolean) {
            binding.textColorsRecyclerView.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * The timeline view provider is injected under a named qualifier, so it must be declared under
     * that exact name in the Koin module.
     */
    val timelineViewProvider: EffectTimelineViewProvider by inject(named("videoEditingEffectTimelineViewProvider"))

    /**
     * The loader is built with the context when first used; that first use happens in
     * onViewCreated, when requireContext is valid.
     */
    val imageLoader: ImageLoader by inject {
        parametersOf(requireContext())
    }

    /**
     * Receives results from the effects sheet: preview selection, discard, apply, apply to all and
     * download requests.
     */
    val effectsSheetCallback = object : EffectsV2BottomSheet.EffectSelectionListener {

        // In AddTransitionState the item for the current transition also gets its icon updated:
        // one icon for a real effect and another when NoEffect was picked.
        override fun onEffectSelected(effect: EffectItem, selected: TimedEffect?) {
            viewModel.selectEffectItem(effect, selected)
            val state = viewModel.getCurrentState() as? VideoEditorV2ViewModel.ViewState.AddTransitionState
            if (state != null) {
                val timelineView = binding.timelineView
                val isEmptyTransition = effect.source is NoEffect
                val transition = state.transition
                val transitionPair = timelineView.transitionsView.transitionsAdapter.items
                    .firstOrNull { it.first == transition }
                transitionPair?.second?.setIcon(
                    if (!isEmptyTransition) R.drawable.ic_transition_on else R.drawable.ic_transition_empty_active
                )
            }
        }

        // Restores the state before preview. The same uuid means nothing changed. A different uuid
        // removes the preview and re-adds the discarded visual effect. With no discarded effect
        // the preview is removed. With no selection nothing can be restored.
        override fun onEffectDiscarded(discarded: TimedEffect?) {
            val model = viewModel
            val effectsManager = model.effectsManager
            val selected = effectsManager.getSelectedEffect()
            AppLogHolder.logger?.debug(
                "EffectsManager",
                "Discard effect = ${discarded?.let { toLogString(it) }}, selected = ${selected?.let { toLogString(it) }}"
            )
            if (discarded != null && selected != null) {
                if (discarded.uuid == selected.uuid) {
                    AppLogHolder.logger?.debug("EffectsManager", "Discard effect: no changes")
                } else {
                    effectsManager.removeEffect(selected.uuid)
                    if (discarded is VisualEffect) {
                        effectsManager.addEffect(discarded)
                    } else {
                        Log.w("EffectsManager", "Cannot restore effect = ${toLogString(discarded)}: unknown type")
                    }
                }
            } else if (selected == null) {
                Log.w("EffectsManager", "Cannot discard effect: unknown effect")
            } else {
                AppLogHolder.logger?.debug("EffectsManager", "Discard selected = ${toLogString(selected)}")
                effectsManager.removeEffect(selected.uuid)
            }
            // Only the selection, mask, visual and transition states return to default after a
            // discard; other states stay as they are.
            val state = model.getCurrentState()
            if (state is VideoEditorV2ViewModel.ViewState.SelectColorState ||
                state is VideoEditorV2ViewModel.ViewState.SelectMaskState ||
                state is VideoEditorV2ViewModel.ViewState.SelectVisualState ||
                state is VideoEditorV2ViewModel.ViewState.AddTransitionState
            ) {
                model.resetViewState()
            }
        }

        // Only type code 2007 is handled: it enables transitions on the timeline unless NoEffect
        // was picked, then replaces the visual effects of info type 8 across every transition.
        override fun onApplyToAll(effect: EffectItem) {
            val effectType = effect.type
            if (effectType == 2007) {
                val timelineView = binding.timelineView
                val isEmptyTransition = effect.source is NoEffect
                timelineView.setTransitionsEnabled(!isEmptyTransition)
                val model = viewModel
                val transitions = model.playlist.value?.transitions
                // Requires at least one transition in the playlist; otherwise only a warning is
                // logged and the view state stays as it is.
                if (!transitions.isNullOrEmpty()) {
                    val effectsManager = model.effectsManager
                    Log.d("EffectsManager", "deleteVisualEffectsByType type = 8")
                    AppLogHolder.logger?.log("EffectsManager", "deleteVisualEffectsByType type = 8")
                    // Each visual effect of info type 8 is removed from the holder one by one, and
                    // the rest become the manager's full list through setEffects.
                    val remainingEffects = effectsManager.getEffects(true).mapNotNull { timedEffect ->
                        if (timedEffect is VisualEffect && timedEffect.info.type == 8) {
                            val uuid = timedEffect.uuid.uuid
                            val deleted = effectsManager.effectsHolder.removeEffect(uuid)
                            val message = "Delete effect = $uuid, deleted = $deleted"
                            Log.d("EffectsManager", message)
                            AppLogHolder.logger?.log("EffectsManager", message)
                            null
                        } else {
                            timedEffect
                        }
                    }
                    effectsManager.setEffects(remainingEffects, true, false)
                    // For a real effect each transition gets the effect's uri and a new effect
                    // whose params start at that transition's position; NoEffect leaves them
                    // removed.
                    if (!isEmptyTransition) {
                        for (transition in transitions) {
                            transition.uri = effect.uri
                            val timelineManager = model.timelineManager
                            val params = timelineManager.createEffectParams(
                                effectType,
                                0L,
                                timelineManager.transitionPositionMs(transition)
                            )
                            if (effectType != 2007) {
                                Log.w("EffectsManager", "Cannot add: not a transition effect", null)
                                AppLogHolder.logger?.log("EffectsManager", "Cannot add: not a transition effect")
                                continue
                            }
                            val transitionEffect = EffectsManager.createTransitionEffect(effect, params)
                            if (transitionEffect != null) {
                                val message = "addTransitionEffect = $effect, params = $params, timed = $transitionEffect"
                                Log.d("EffectsManager", message)
                                AppLogHolder.logger?.log("EffectsManager", message)
                                effectsManager.addEffect(transitionEffect)
                            }
                        }
                    }
                    model.resetViewState()
                } else {
                    val tag = model.tag
                    Log.w(tag, "Cannot apply transition to all: empty transitions!", null)
                    AppLogHolder.logger?.log(tag, "Cannot apply transition to all: empty transitions!")
                }
            }
        }

        // Commits the previewed effect. Nothing is applied when there is no preview or when the
        // preview is the selected effect itself.
        override fun onEffectApplied(effect: EffectItem, selected: TimedEffect?) {
            val model = viewModel
            val effectsManager = model.effectsManager
            val previewEffect = effectsManager.previewEffect.value
            if (previewEffect != null && previewEffect.uuid != selected?.uuid) {
                // A different selected effect is removed first, so the preview takes its place
                // instead of stacking on top of it.
                if (selected != null && selected.uuid != previewEffect.uuid) {
                    effectsManager.removeEffect(selected.uuid)
                }
                val applyMessage = "applyEffect = ${toLogString(previewEffect)}"
                Log.d("EffectsManager", applyMessage)
                AppLogHolder.logger?.log("EffectsManager", applyMessage)
                val current = effectsManager.getSelectedEffect()
                // A selected visual effect is rebuilt with the same times, order, uri and name,
                // with the last argument set to whether its info type is not 8, and then replaces
                // its entry in both the holder and the list.
                if (current is VisualEffect) {
                    val info = current.info
                    val isNotTransition = info.type != 8
                    val updatedEffect: EditorEffect = VisualEffect(
                        info,
                        TimeBundle(current.startIndex, current.startTimeMs),
                        current.startTotalMs,
                        TimeBundle(current.endIndex, current.endTimeMs),
                        current.endTotalMs,
                        current.zOrder,
                        current.uri,
                        current.name,
                        isNotTransition
                    )
                    effectsManager.effectsHolder.updateEffect(updatedEffect)
                    val effects = effectsManager.getEffects(true).toMutableList()
                    val index = effects.indexOfFirst { it.uuid == updatedEffect.uuid }
                    if (index >= 0) {
                        val updateMessage = "Update effect = ${toLogString(updatedEffect)}"
                        Log.d("EffectsManager", updateMessage)
                        AppLogHolder.logger?.log("EffectsManager", updateMessage)
                        effects[index] = updatedEffect
                        effectsManager.setEffects(effects)
                    } else {
                        val failMessage = "Cannot update effect = ${toLogString(updatedEffect)}"
                        Log.w("EffectsManager", failMessage, null)
                        AppLogHolder.logger?.log("EffectsManager", failMessage)
                    }
                }
            } else {
                Log.d("EffectsManager", "Cannot apply effect: unknown effect or the same effect")
            }
            val timelineManager = model.timelineManager
            // The timeline always gets the full effect list, even when nothing was applied.
            timelineManager.updateEffects(timelineManager.effectsManager.getEffects(true))
            val viewState = model.viewState
            // The next view state depends on the type code: 1000, 1001 and 2001 move to their edit
            // states, while 2007 clears the selection and returns to default.
            when (effect.type) {
                1000 -> viewState.postValue(VideoEditorV2ViewModel.ViewState.EditColorState)
                1001 -> viewState.postValue(VideoEditorV2ViewModel.ViewState.EditVisualState)
                2001 -> viewState.postValue(VideoEditorV2ViewModel.ViewState.EditMaskState)
                2007 -> {
                    model.clearEffectSelection()
                    model.resetViewState()
                }
            }
        }

        override fun onDownloadEffect(effect: DownloadableEffect) {
            viewModel.downloadEffect(effect)
        }
    }

    val supportedEffectTypes = setOf(1000, 2007)

    /**
     * Focus moves to the video surface before the keyboard is hidden, so the text input does not
     * grab focus back; the text is cleared even without a context.
     */
    fun clearTextInput() {
        binding.videoSurfaceView.requestFocus()
        val context = context
        val textInput = binding.textInput
        if (context != null) {
            context.getInputMethodManager().hideSoftInputFromWindow(textInput.windowToken, 0)
        }
        textInput.setText("")
    }

    /**
     * Runs the action only if more than 500 ms of playback remain after the cursor. Ranges of 3000
     * and 2000 ms with the cursor at 4600 leave 400 ms, so a message is shown instead.
     */
    fun runIfPositionAvailable(function: () -> Unit) {
        val model = viewModel
        val totalDurationMs = durationsOf(model.timelineManager.playlist.getRanges()).sum()
        if (totalDurationMs - model.playerStateHelper.position.value > 500L) {
            function()
        } else {
            binding.videoEditingParentView.showMessageFrom(getString(R.string.msg_position_unavailable))
        }
    }

    /**
     * Only ACTION_UP events inside the play button's hit rect are forwarded; such a tap toggles
     * playback and also saves the open sheet's changes.
     */
    fun handleOutsideMotionEvent(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) {
            val playButton = binding.playButton
            val hitRect = Rect()
            playButton.getHitRect(hitRect)
            if (hitRect.contains(event.x.toInt(), event.y.toInt())) {
                binding.playButton.dispatchTouchEvent(event)
                viewModel.onSaveChanges()
            }
        }
    }

    /**
     * Hides every action list that depends on the state. The effect types list is not touched here
     * because isEffectTypesVisible drives it.
     */
    fun hideRecyclerViews() {
        binding.captionsRecyclerView.visibility = View.INVISIBLE
        binding.textEffectsRecyclerView.visibility = View.INVISIBLE
        binding.stickersRecyclerView.visibility = View.INVISIBLE
        binding.trimmerActionsRecyclerView.visibility = View.INVISIBLE
        binding.musicActionsRecyclerView.visibility = View.INVISIBLE
        binding.effectTypesRecyclerView.visibility = View.INVISIBLE
    }

    /**
     * After the user confirms, captions are requested with a restart.
     */
    fun openCaptionsRecreationDialog() {
        AlertManager.show(
            viewModel.alertManager,
            WeakReference(requireContext()),
            childFragmentManager,
            EditorAlertType.CREATE_NEW_CAPTIONS,
            {
                requestCaptions(true)
            }
        )
    }

    /**
     * Captions need the license feature, no image records and an AVAILABLE validation result. If
     * any of these fails, only captionsUnavailableEvent fires and no sheet opens.
     */
    fun requestCaptions(restart: Boolean) {
        val model = viewModel
        val records = model.videoRecords
        val captionsProcessor = model.captionsHelper.processor
        val validationType = CaptionsProcessor.validate(records)
        val isAvailable = validationType == CaptionProcessingValidationType.AVAILABLE
        var supportsCaptions = false
        if (FenriroLicenseManager.getLicense().supportsClosedCaptions) {
            if (records.none { it.isImage } && isAvailable) {
                supportsCaptions = true
            }
        }
        val supportMessage = "Supports captions processing = $supportsCaptions"
        Log.d("CaptionsProcessor", supportMessage)
        AppLogHolder.logger?.log("CaptionsProcessor", supportMessage)
        if (supportsCaptions) {
            // Processing is prepared before the state changes, so the sheet opened below works
            // with prepared records.
            model.prepareCaptionsProcessingInternal(records)
        } else {
            model.captionsUnavailableEvent.value = Event(Unit)
        }
        val requestMessage = "Request captions: allowed = $supportsCaptions, restart = $restart"
        Log.d(TAG, requestMessage)
        AppLogHolder.logger?.log(TAG, requestMessage)
        if (supportsCaptions) {
            val captionsModel = viewModel
            val tag = captionsModel.tag
            val addMessage = "onAddCaptions, restart = $restart"
            Log.d(tag, addMessage)
            AppLogHolder.logger?.log(tag, addMessage)
            // A restart cancels the captions restart in the view model before the state moves to
            // AddCaptionsState.
            if (restart) {
                captionsModel.cancelCaptionsRestart()
            }
            captionsModel.viewState.value = VideoEditorV2ViewModel.ViewState.AddCaptionsState
            showCaptionsBottomSheet()
        }
    }

    /**
     * Opens the volume sheet once; the EditVolumeV2 tag is also what isVolumeSheetVisible searches
     * for, so both must change together.
     */
    fun showVolumeBottomSheet(isVideo: Boolean) {
        if (isVolumeSheetVisible()) {
            Log.d(TAG, "Volume bottom sheet is already visible")
            AppLogHolder.logger?.log(TAG, "Volume bottom sheet is already visible")
        } else {
            val model = viewModel
            val tag = model.tag
            val openMessage = "openVideoVolume isVideo = $isVideo"
            Log.d(tag, openMessage)
            AppLogHolder.logger?.log(tag, openMessage)
            val volumeHelper = model.volumeHelper
            val volumeParams = if (isVideo) {
                volumeHelper.videoVolumeParams(model.videoRecords)
            } else {
                // Music volume is a fraction scaled to a percent: 0.75 becomes 75. With no
                // selected music effect the params are all zero and false.
                val musicEffect = model.selectedMusicEffect.value as? EditorMusicEffect
                if (musicEffect == null) {
                    AdvancedAudioVolumeParams(0, 0, false, false)
                } else {
                    AdvancedAudioVolumeParams((musicEffect.volume * 100).roundToInt(), 0, true, false)
                }
            }
            // Volume editing is prepared and the state set to EditVolumeState before the sheet is
            // shown.
            model.prepareVolumeEditing()
            model.viewState.value = VideoEditorV2ViewModel.ViewState.EditVolumeState
            val showMessage = "Show volume bottom sheet: video = $isVideo, volumeParams = $volumeParams"
            Log.d(TAG, showMessage)
            AppLogHolder.logger?.log(TAG, showMessage)
            val maxHeight = binding.root.height - statusBarHeight()
            val bottomSheet = EditVolumeV2BottomSheet()
            bottomSheet.arguments = bundleOf(
                "MAX_HEIGHT" to maxHeight,
                "EDIT_VIDEO_VOLUME" to isVideo,
                "EXTRA_VOLUME_PARAMS" to volumeParams
            )
            bottomSheet.onDispatchTouchEvent = ::handleOutsideMotionEvent
            bottomSheet.showBottomSheet(childFragmentManager, "EditVolumeV2")
            // Dismissing the sheet always returns the view state to DefaultState, for video and
            // music alike.
            bottomSheet.dialog?.setOnDismissListener {
                val dismissMessage = "Volume bottom sheet is dismissed, video = $isVideo"
                Log.d(TAG, dismissMessage)
                AppLogHolder.logger?.log(TAG, dismissMessage)
                viewModel.viewState.value = VideoEditorV2ViewModel.ViewState.DefaultState
            }
        }
    }

    /**
     * Confirmation from the delete dialog clears the added effects, then resets the state.
     */
    override fun onDeleteCaption() {
        val model = viewModel
        val tag = model.tag
        Log.d(tag, "deleteSelectedCaption")
        AppLogHolder.logger?.log(tag, "deleteSelectedCaption")
        model.clearAddedEffects()
        model.resetViewState()
    }

    override fun onEditCaptions() {
        val model = viewModel
        val tag = model.tag
        Log.d(tag, "onEditCaptions")
        AppLogHolder.logger?.log(tag, "onEditCaptions")
        model.viewState.value = VideoEditorV2ViewModel.ViewState.EditCaptionsState
    }

    /**
     * A track shorter than 3000 ms, or one that fails validation in any other way, only shows the
     * validation message when there is one. The replace flag is reset afterwards in every case,
     * including null data.
     */
    override fun onTrackResult(data: TrackData?) {
        if (data != null) {
            val result = viewModel.trackValidator.validate(data.sourceUri, 3000L)
            if (result != TrackDataValidationResult.ACCEPTABLE) {
                val message = getValidationMessage(result, requireContext())
                if (message != null) {
                    binding.root.showMessageFrom(message)
                }
            } else {
                val model = viewModel
                val tag = model.tag
                val trackMessage = "handleTrack = ${model.isMusicEffectAlreadyPresent}, track = $data"
                Log.d(tag, trackMessage)
                AppLogHolder.logger?.log(tag, trackMessage)
                // When replacing, the new track takes over the old effect's slot: start 4000 ms
                // and duration 10000 ms give a track from 4000 to 14000 ms, placed at 4000 after
                // the old one is cleared.
                if (model.isMusicEffectAlreadyPresent) {
                    val musicEffect = model.selectedMusicEffect.value as TimedEffect?
                    val startOnTimelineMs = musicEffect?.startOnTimelineMs ?: 0L
                    val durationMs = musicEffect?.effectDurationMs ?: 0L
                    model.clearAddedEffects()
                    val replacedTrack = data.copy(
                        startMs = startOnTimelineMs,
                        endMs = startOnTimelineMs + durationMs
                    )
                    model.handleTrackInternal(startOnTimelineMs, replacedTrack)
                } else {
                    // A new track is placed at the current player position.
                    model.handleTrackInternal(model.currentPositionMs(), data)
                }
            }
        }
        val model = viewModel
        val tag = model.tag
        Log.d(tag, "resetTrackReplaceState")
        AppLogHolder.logger?.log(tag, "resetTrackReplaceState")
        model.isMusicEffectAlreadyPresent = false
    }

    override fun onApplyChanges() {
        viewModel.saveChanges()
    }

    override fun onStickerSelected(params: StickerParams) {
        viewModel.handleStickerEffect(stickerFlag, params)
    }

    /**
     * A refused permission does nothing; only a grant opens the gallery.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            openGallery()
        }
    }

    override fun onCaptionsSheetHidden(animate: Boolean) {}

    /**
     * Only the editing parent view receives window insets.
     */
    override fun getViewsForInsets(): Sequence<View> = sequenceOf(binding.videoEditingParentView)

    override fun onCaptionsClosed() {
        viewModel.resetViewState()
    }

    /**
     * Discarding passes the volume back to the view model, which handles it exactly like a change.
     */
    override fun onVolumeDiscard(isVideo: Boolean, volume: Int?) {
        val message = "onVolumeDiscard video = $isVideo, v = $volume"
        Log.d(TAG, message)
        AppLogHolder.logger?.log(TAG, message)
        viewModel.handleVolumeChanges(isVideo, volume)
    }

    override fun onCaptionsSheetShown() {}

    override fun onCancelCaptionsRestart() {
        viewModel.cancelCaptionsRestart()
    }

    /**
     * The keyboard is shown after a 200 ms delay, because an immediate request right after focus
     * or a state change can be ignored.
     */
    fun showKeyboard() {
        val textInput = binding.textInput
        val imm = requireContext().getInputMethodManager()
        textInput.postDelayed({
            imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT)
        }, IME_INTERNAL_TIMEOUT)
    }

    /**
     * @param isVideo shows what record should be volume changes applied to. Video or music one.
     * */
    override fun onVolumeChanged(volume: Int, isVideo: Boolean) {
        viewModel.handleVolumeChanges(isVideo, volume)
    }

    /**
     * Each host callback is looked up in the parent fragment first, then in the host context, and
     * set to null with a warning when neither implements it.
     */
    override fun onAttach(context: Context) {
        AppLogHolder.logger?.debug(TAG, "Editor: onAttach")
        super.onAttach(context)
        // Each callback is looked up in the parent fragment first, then in the host
        editorCallback = when {
            parentFragment is EditorFragment.OnActionCallback ->
                parentFragment as EditorFragment.OnActionCallback

            getContext() is EditorFragment.OnActionCallback ->
                getContext() as EditorFragment.OnActionCallback

            else -> {
                if (getContext() == null) {
                    AppLogHolder.logger?.w(LOG_TAG, "Fragment not attached to host")
                } else {
                    AppLogHolder.logger?.w(
                        LOG_TAG,
                        "Can not get ${EditorFragment.OnActionCallback::class.java.simpleName} callback"
                    )
                }
                null
            }
        }
        galleryResultHandler = when {
            parentFragment is OnGalleryResultHandler -> parentFragment as OnGalleryResultHandler
            getContext() is OnGalleryResultHandler -> getContext() as OnGalleryResultHandler
            else -> {
                if (getContext() == null) {
                    AppLogHolder.logger?.w(LOG_TAG, "Fragment not attached to host")
                } else {
                    AppLogHolder.logger?.w(
                        LOG_TAG,
                        "Can not get ${OnGalleryResultHandler::class.java.simpleName} callback"
                    )
                }
                null
            }
        }
        trimmerCallback = when {
            parentFragment is VideoTrimmerFragment.ActionCallback ->
                parentFragment as VideoTrimmerFragment.ActionCallback

            getContext() is VideoTrimmerFragment.ActionCallback ->
                getContext() as VideoTrimmerFragment.ActionCallback

            else -> {
                if (getContext() == null) {
                    AppLogHolder.logger?.w(LOG_TAG, "Fragment not attached to host")
                } else {
                    AppLogHolder.logger?.w(
                        LOG_TAG,
                        "Can not get ${VideoTrimmerFragment.ActionCallback::class.java.simpleName} callback"
                    )
                }
                null
            }
        }
        // The back handler is tied to this fragment's lifecycle, so the dispatcher stops calling
        // it once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackCallback)
    }

    /**
     * The view model is disposed and its state reset when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
        viewModel.resetViewState()
    }

    /**
     * Removes the keyboard listener and releases the player's surface holder. The popup is cleared
     * because it refers to views of the old view.
     */
    override fun onDestroyView() {
        Log.d(TAG, "Editor: onDestroyView")
        AppLogHolder.logger?.log(TAG, "Editor: onDestroyView")
        activity?.window?.decorView
            ?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        super.onDestroyView()
        viewModel.playerStateHelper.release(binding.videoSurfaceView.holder)
        popupWindow = null
    }

    override fun onDetach() {
        Log.d(TAG, "Editor: onDetach")
        AppLogHolder.logger?.log(TAG, "Editor: onDetach")
        super.onDetach()
        // The callbacks are cleared on detach so that no host reference remains after detaching.
        editorCallback = null
        galleryResultHandler = null
        trimmerCallback = null
    }

    override fun onPause() {
        Log.d(TAG, "Editor: onPause")
        AppLogHolder.logger?.log(TAG, "Editor: onPause")
        super.onPause()
        // Pausing the fragment goes through the same view model call as starting a timeline
        // action.
        viewModel.onTimelineActionStarted()
    }

    override fun onResume() {
        Log.d(TAG, "Editor: onResume")
        AppLogHolder.logger?.log(TAG, "Editor: onResume")
        super.onResume()
        // When the fragment resumes in text editing, the keyboard is shown again.
        if (viewModel.getCurrentState() is VideoEditorV2ViewModel.ViewState.EditTextState) {
            showKeyboard()
        }
    }

    /**
     * Wires the click listeners and adapters, prepares the playlist, effects and player, then
     * subscribes to the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "Editor: onViewCreated")
        AppLogHolder.logger?.log(TAG, "Editor: onViewCreated")
        with(binding) {
            // The keyboard listener is added to the root's observer on each view creation.
            root.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
            playButton.initClickListener(ClickInterval.NORMAL) {
                viewModel.togglePlayback()
            }
            backButton.initClickListener(ClickInterval.NORMAL) {
                onBackCallback.handleOnBackPressed()
            }
            doneButton.isActivated = true
            doneButton.initClickListener(ClickInterval.NORMAL) {
                viewModel.saveChanges()
            }
            addMusicButton.initClickListener(ClickInterval.NORMAL) {
                requestAudioTrack(false)
            }
            timelineView.setTimelineViewProvider(timelineViewProvider)
            timelineView.setActionCallback(timelineCallback)
            // The timeline runs in multi mode and shows at most 4 timelines; the count comes from
            // the timeline manager, and thumbs params are passed on directly.
            timelineView.setMode(TimelineMode.MULTI)
            timelineView.shouldSetThumbsParamsDirectly = true
            timelineView.timelineCount = viewModel.timelineManager.timelineCount
            timelineView.maxVisibleTimelineCount = 4
            effectsRecyclerView.adapter = effectTypesAdapter
            stickersRecyclerView.adapter = stickersActionAdapter
            captionsRecyclerView.adapter = captionActionsAdapter
            trimmerActionsRecyclerView.adapter = trimmerActionAdapter
            musicActionsRecyclerView.adapter = musicActionAdapter
            textEffectsRecyclerView.adapter = textActionAdapter
            textColorsRecyclerView.adapter = textColorAdapter
            textTypefacesRecyclerView.adapter = textTypefaceAdapter
            effectTypesRecyclerView.adapter = effectTypesActionsAdapter
            boardView.imageLoader = imageLoader
            boardView.setOnActionCallback(boardActionCallback)
            textInput.setOnKeyboardClose {
                clearTextInput()
            }
            editorTextActionsView.setActionCallback(textActionsCallback)
            resetButton.initClickListener(ClickInterval.NORMAL) {
                viewModel.resetViewState()
            }
            // Toggles between the text options panel and its button: one of the two is visible at
            // a time.
            textOptionsButton.initClickListener(ClickInterval.NORMAL) {
                val visible = editorTextActionsView.visibility == View.VISIBLE
                editorTextActionsView.visibility = if (visible) View.GONE else View.VISIBLE
                textOptionsButton.visibility = if (visible) View.VISIBLE else View.GONE
            }
            closeButton.initClickListener(ClickInterval.NORMAL) {
                viewModel.handleTrackClosed()
            }
        }

        val model = viewModel
        val records = videoRanges.records
        val surfaceHolder = binding.videoSurfaceView.holder
        val tag = model.tag
        Log.d(tag, "onCreate")
        AppLogHolder.logger?.log(tag, "onCreate")
        val timelineManager = model.timelineManager
        val durationHelper = model.durationHelper
        Log.d("TimelineManager", "Prepare")
        AppLogHolder.logger?.log("TimelineManager", "Prepare")
        timelineManager.durationHelper = durationHelper
        val playlist = timelineManager.playlist
        val prepareMessage = "Prepare = ${records.size}"
        Log.d("TimelineVideoPlaylist", prepareMessage)
        AppLogHolder.logger?.log("TimelineVideoPlaylist", prepareMessage)
        // The initial playlist state is built from the argument records only while the playlist is
        // still empty, so a recreated view keeps the edits and the initial state stays the
        // reference for back-press change checks.
        if (playlist.initialState == playlist.emptyState) {
            val initialState = PlaylistState(records, playlist.createTransitions(records), -1L)
            playlist.initialState = initialState
            playlist.update(initialState)
        }
        val playerStateHelper = model.playerStateHelper
        val onEffectsChanged = playerStateHelper.onEffectsChanged
        val effectsManager = model.effectsManager
        // Effect changes go to the player helper, so playback follows edits.
        effectsManager.effectsHolder.setOnEffectsChangedListener(onEffectsChanged)
        val aspectSettings = EditorAspectSettings._9_16
        // The effects manager runs in the view model scope, which lives longer than this view, and
        // uses the same 9:16 video size as the board.
        effectsManager.prepare(
            model.viewModelScope,
            model.videoSizeCalculator.calculate(model.resolutionProvider.provideExact(), aspectSettings.aspectRatio),
            durationHelper
        )
        model.updateTimelineState()
        val playerRecords = model.videoRecords
        Log.d(TAG, "Prepare state helper")
        AppLogHolder.logger?.log(TAG, "Prepare state helper")
        val playerSize = playerStateHelper.sizeCalculator.calculate(
            playerStateHelper.resolutionProvider.getExactResolution(),
            aspectSettings.aspectRatio
        )
        // A new player is created for each view and stored on the helper along with the records,
        // so seek and release calls reach it.
        val player = playerStateHelper.playerFactory.create(playerSize)
        playerStateHelper.player = player
        playerStateHelper.ranges = playerRecords
        // Only a prepared player gets the surface, ranges from index 0, the callback and full
        // volume; otherwise a warning is logged and the player has no surface.
        if (player.isPrepared()) {
            player.setSurfaceHolder(surfaceHolder)
            player.setVideoRanges(0, playerRecords)
            player.setCallback(playerStateHelper.playerCallback)
            player.setVolume(1.0f)
        } else {
            Log.w(TAG, "Cannot prepare state: Player is not prepared", null)
            AppLogHolder.logger?.log(TAG, "Cannot prepare state: Player is not prepared")
        }

        val dataModel = viewModel
        // Thumbs meta that already exists is applied at once, because the observer below filters
        // values through distinct.
        val thumbsMetaEvent = dataModel.thumbsMeta.value
        if (thumbsMetaEvent != null) {
            binding.timelineView.setThumbsMeta(thumbsMetaEvent.content)
        }
        // Selecting a video range opens the video volume sheet unless volume editing is already
        // open.
        dataModel.selectedRecord.observe(viewLifecycleOwner) {
            binding.timelineView.setSelectedRecord(it?.uuid)
            if (it != null && viewModel.viewState.value != VideoEditorV2ViewModel.ViewState.EditVolumeState) {
                showVolumeBottomSheet(true)
            }
        }
        dataModel.timelineEffects.distinct().observe(viewLifecycleOwner) {
            binding.timelineView.setTimedEffects(it)
        }
        dataModel.playlist.distinct().observe(viewLifecycleOwner) {
            binding.timelineView.setPlaylist(it)
        }
        dataModel.currentPosition.distinct().observe(viewLifecycleOwner) {
            binding.timelineView.setCurrentPosition(it)
        }
        dataModel.isPlaying.observe(viewLifecycleOwner) {
            binding.playButton.isActivated = it
        }
        dataModel.canAddVideo.distinct().observe(viewLifecycleOwner) {
            binding.timelineView.setAddVideoEnabled(it)
        }
        dataModel.timeBundle.distinct().observe(viewLifecycleOwner) {
            binding.timelineView.setMaxMusicDuration(it.duration)
        }
        dataModel.effectTypes.distinct().observe(viewLifecycleOwner) {
            effectTypesAdapter.submitList(it)
        }
        dataModel.stickerActions.distinct().observe(viewLifecycleOwner) {
            stickersActionAdapter.submitList(it)
        }
        dataModel.selectedMusicEffect.observe(viewLifecycleOwner) {
            binding.timelineView.setSelectedEffect(it)
        }
        dataModel.captionActions.observe(viewLifecycleOwner) {
            captionActionsAdapter.submitList(it)
        }
        dataModel.textActions.observe(viewLifecycleOwner) {
            textActionAdapter.submitList(it)
        }
        dataModel.trimmerActions.observe(viewLifecycleOwner) {
            trimmerActionAdapter.submitList(it)
        }
        dataModel.captionsUnavailableEvent.observe(viewLifecycleOwner) {
            Log.d(TAG, "Captions processing is not available")
            AppLogHolder.logger?.log(TAG, "Captions processing is not available")
        }
        dataModel.thumbsMeta.distinct().observe(viewLifecycleOwner) {
            binding.timelineView.setThumbsMeta(it.content)
        }
        // The thumbs flow is collected in the view's lifecycle scope, and each emission goes
        // to the timeline view.
        viewLifecycleOwner.lifecycleScope.c {
            dataModel.thumbs.collect {
                binding.timelineView.setThumbs(it)
            }
        }
        dataModel.musicActions.distinct().observe(viewLifecycleOwner) {
            musicActionAdapter.submitList(it)
        }
        dataModel.textColors.distinct().observe(viewLifecycleOwner) {
            textColorAdapter.submitList(it)
        }
        dataModel.textTypefaces.distinct().observe(viewLifecycleOwner) {
            textTypefaceAdapter.submitList(it)
        }
        dataModel.effectTypeActions.distinct().observe(viewLifecycleOwner) {
            effectTypesActionsAdapter.submitList(it)
        }
        dataModel.boardEffects.distinct().observe(viewLifecycleOwner) {
            binding.boardView.setEffects(it)
        }
        dataModel.selectedBoardEffect.distinct().observe(viewLifecycleOwner) {
            binding.boardView.setSelectedEffect(it)
        }
        dataModel.textParams.distinct().observe(viewLifecycleOwner) {
            binding.editorTextActionsView.setParams(it)
        }
        // Each new value of the sheet params opens a new effects sheet with this fragment's
        // selection callback.
        dataModel.effectsSheetParams.distinct().observe(viewLifecycleOwner) { params ->
            val bottomSheet = EffectsV2BottomSheet.newInstance(params)
            bottomSheet.listener = effectsSheetCallback
            bottomSheet.showBottomSheet(childFragmentManager, "EffectsV2BottomSheet")
        }
        // The timeline is disabled while the view model reports loading.
        dataModel.isLoading.distinct().observe(viewLifecycleOwner) {
            binding.timelineView.isEnabled = !it
        }
        dataModel.errorMessage.observe(viewLifecycleOwner) {
            binding.root.showMessageFrom(it)
        }
        // A close event goes through the back dispatcher, so onBackCallback decides whether to
        // confirm or close.
        dataModel.closeEvent.observe(viewLifecycleOwner) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        val stateModel = viewModel
        // On each state change any popup is dismissed and the action lists are hidden; text
        // editing shows the keyboard and the default state clears the input.
        stateModel.viewState.distinct().observe(viewLifecycleOwner) { state ->
            popupWindow?.dismiss()
            hideRecyclerViews()
            when (state) {
                is VideoEditorV2ViewModel.ViewState.EditTextState -> showKeyboard()
                is VideoEditorV2ViewModel.ViewState.DefaultState -> clearTextInput()
                else -> Unit
            }
        }
        stateModel.isEffectTypesVisible.observe(viewLifecycleOwner) {
            binding.effectsRecyclerView.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * True only while a fragment tagged EditVolumeV2 is attached and visible; gestures on the
     * board and the timeline check it.
     */
    fun isVolumeSheetVisible(): Boolean {
        return childFragmentManager.findFragmentByTag("EditVolumeV2")?.isVisible ?: false
    }

    fun openGallery() {
        Log.d(TAG, "Editor: openGallery")
        AppLogHolder.logger?.log(TAG, "Editor: openGallery")
        val model = viewModel
        val editorConfig = model.editorConfig
        // The gallery may pick the remaining number of segments: a limit of 10 with 3 ranges in
        // the playlist allows 7.
        val maxSegments = editorConfig.maxSegmentsCount - (model.playlist.value?.ranges?.size ?: 0)
        val featureGalleryTypes = ArrayList<MediaType>()
        if (editorConfig.supportsVideo) {
            featureGalleryTypes.add(MediaType.Video)
        }
        if (editorConfig.supportsImages) {
            featureGalleryTypes.add(MediaType.Image)
        }
        val mode = OpenGalleryMode.ADD_TO_VIDEO_EDITING
        val arguments = createGalleryBundle(mode, featureGalleryTypes, maxSegments, SupportedMediaResourceType.VIDEO.type)
        // The provider either needs a launch, whose result is forwarded later, or returns data at
        // once; a null list is sent as empty.
        when (val result = viewModel.featureGalleryProvider.request(requireContext(), arguments)) {
            is FeatureProvider.Result.Launch -> viewModel.featureGalleryProvider.launch(
                WeakReference(this),
                result.handle
            ) {
                galleryResultHandler?.handleGalleryResult(OpenGalleryMode.ADD_TO_VIDEO_EDITING, it)
            }

            is FeatureProvider.Result.Ready -> galleryResultHandler?.handleGalleryResult(
                mode,
                result.data ?: emptyList()
            )

            else -> {
                Log.d("VideoEditingFragment", "Cannot open gallery: FeatureProvider result is NULL")
                AppLogHolder.logger?.log("VideoEditingFragment", "Cannot open gallery: FeatureProvider result is NULL")
            }
        }
    }

    /**
     * The replace flag is stored before the browser opens, so onTrackResult knows whether to
     * replace the selected track.
     */
    fun requestAudioTrack(replace: Boolean) {
        val model = viewModel
        val tag = model.tag
        val message = "createRequestTrackBundle, replace = $replace"
        Log.d(tag, message)
        AppLogHolder.logger?.log(tag, message)
        model.isMusicEffectAlreadyPresent = replace
        // The track request uses a 500 ms minimum and the time bundle's duration as the maximum,
        // falling back to 500 ms, and starts at the current position.
        val arguments = AudioBrowserBundle.create(
            TrackType.TRACK,
            null,
            500L,
            model.timeBundle.value?.duration ?: 500L,
            !replace,
            model.currentPositionMs(),
            model.trackRequestExtras
        )
        // Tracks come back through onTrackResult; a Ready result and the launch completion do
        // nothing here.
        when (val result = viewModel.featureMusicProvider.request(requireContext(), arguments)) {
            is FeatureProvider.Result.Launch -> viewModel.featureMusicProvider.launch(
                WeakReference(this),
                result.handle
            ) {}

            is FeatureProvider.Result.Ready -> Unit
            null -> {
                Log.w("VideoEditingFragment", "Unhandled state - null", null)
                AppLogHolder.logger?.log("VideoEditingFragment", "Unhandled state - null")
            }
        }
    }

    /**
     * The peek height reaches from the play button's top down to the screen bottom, plus the
     * status bar: a 2400 px screen, the button at y 1800, 120 px high and an 80 px bar give 800
     * px. The maximum height is measured from the top of the video surface.
     */
    fun showCaptionsBottomSheet() {
        val playButtonLocation = IntArray(2)
        binding.playButton.getLocationInWindow(playButtonLocation)
        val belowPlayButton = Resources.getSystem().displayMetrics.heightPixels - playButtonLocation[1]
        val peekHeight = statusBarHeight() + (binding.playButton.height + belowPlayButton)
        val surfaceLocation = IntArray(2)
        binding.videoSurfaceView.getLocationInWindow(surfaceLocation)
        val belowSurface = Resources.getSystem().displayMetrics.heightPixels - surfaceLocation[1]
        val maxHeight = statusBarHeight() + belowSurface
        val bottomSheet = VideoCaptionsV2BottomSheet()
        bottomSheet.arguments = bundleOf(
            "PEEK_HEIGHT" to peekHeight,
            "MAX_HEIGHT" to maxHeight
        )
        bottomSheet.safeShow(childFragmentManager, "CaptionsBottomSheet")
    }

    /**
     * Shows a confirmation through the view model's alert manager; cancelling does nothing unless
     * a handler is passed.
     */
    fun showConfirmationDialogInternal(
        type: AlertType,
        onPrimaryAction: () -> Unit,
        onCancel: () -> Unit = {}
    ) {
        val message = "show confirmation dialog = $type"
        Log.d(TAG, message)
        AppLogHolder.logger?.log(TAG, message)
        AlertManager.show(
            viewModel.alertManager,
            WeakReference(requireContext()),
            childFragmentManager,
            type,
            onPrimaryAction,
            onCancel
        )
    }

    companion object {
        private const val TAG = "VideoEditorV2"
        private const val LOG_TAG = "VideoEditorV2Fragment"
        /**
         * Delay in milliseconds before showKeyboard asks the input method to show.
         */
        private const val IME_INTERNAL_TIMEOUT = 200L
    }
}
