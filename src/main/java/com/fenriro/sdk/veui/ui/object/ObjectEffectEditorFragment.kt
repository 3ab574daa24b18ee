/*
 * Runs a timeline editor for object effects (text, stickers, blur, region and captions) laid over
 * a video, using an activity-scoped view model that holds all editing state. onAttach copies the
 * arguments into the view model. onViewCreated then connects the player surface, timeline
 * container, playback controls, action buttons and board view to the view model's LiveData and
 * flows. User input comes in through three callback objects (timeline, playback, board) and
 * through listener methods called by editor sheets. Each of these turns into a view model call,
 * and the updated effects, selection, position and thumbnails flow back into the views.
 * onDestroyView detaches the surface and releases the view model.
 */
package com.fenriro.android.sdk.ve.timeline.`object`

import unnamed.AppLogHolder
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.ParcelUuid
import android.util.Log
import android.util.Size
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import app.media.effects.ImageLoader
import app.effects.transition.TransitionData
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.core.ui.ext.toNonNullLiveData
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import app.captions.CaptionsState
import com.fenriro.android.sdk.ve.timeline.`object`.data.ObjectEffectTimelineEditorAction
import com.fenriro.sdk.veui.databinding.FragmentTimelineEditorBinding
import com.fenriro.sdk.veui.domain.EditorAlertType
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.android.sdk.ve.timeline.domain.TimelineEffectEditorAction
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams
import com.fenriro.android.sdk.ve.timeline.ActionButtonsAdapter
import com.fenriro.sdk.veui.ui.PlaybackControllerView
import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet
import com.fenriro.sdk.veui.ui.captions.CaptionsDeleteDialog
import com.fenriro.sdk.veui.ui.textstyle.TextStyleBottomSheet
import com.fenriro.sdk.veui.ui.widget.BoardView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineAction
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.selrevel.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import java.lang.ref.WeakReference
import java.util.UUID
import app.timeline.editor.action.TimelineEffectEditorActionButton as ActionButtonItem
import app.timeline.objectconfig.ActionProviderParams as EditorActionsParams
import app.effects.ui.ObjectEffectListener as EffectEditorHost
import unnamed.ObjectEffectEditorListener
import unnamed.SharedElementsProvider
import unnamed.StickerParams
import app.jallalio.timeline.TimelineEffect
import app.editor.drafts.TimelineItemAdapter as TimelineViewProvider
import app.editor.util.createCoordinatesParams
import app.editor.util.drawBlurMask
import kotlinx.coroutines.launch
import app.timeline.captions2.CaptionsLayoutListener
import app.timeline.captions2.EditorErrorEventObserver
import app.timeline.captions2.ObjectEffectErrorObserver
import app.timeline.captions2.PlayableSegmentObserver

/**
 * Besides hosting the editor, it receives results from the text and sticker editors
 * (ObjectEffectEditorListener), exposes its root for shared-element transitions, and handles
 * choices from the captions delete dialog.
 */
class ObjectEffectEditorFragment :
    SdkBaseFragment(), ObjectEffectEditorListener, SharedElementsProvider,
    CaptionsDeleteDialog.Callback {

    override val layoutResId: Int = R.layout.fragment_timeline_editor

    private val binding by viewBinding(FragmentTimelineEditorBinding::bind)

    /**
     * Resolved from the activity's scope, so the sheets opened from this fragment can share the
     * same instance and its state.
     */
    internal val viewModel: ObjectEffectEditorViewModel by sharedViewModel()

    /**
     * Built on first access, which is in onViewCreated. If the argument is missing, that access
     * throws IllegalArgumentException.
     */
    private val videoRanges: VideoRangeList by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<VideoRangeList>(EXTRA_VIDEO_RANGES)
            ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }

    /**
     * First read in onAttach. The unchecked cast turns a missing argument into a cast failure
     * rather than null.
     */
    private val effectType by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getSerializable(EXTRA_EFFECT_TYPE) as Class<out ObjectEffect>
    }

    /**
     * A missing argument reads as false.
     */
    private val isCaptions by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(EXTRA_IS_CAPTIONS, false)
    }
    /**
     * Enabled from creation. It is registered in onAttach with this fragment as lifecycle owner,
     * so it only intercepts back presses while the fragment is alive.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Comparison is by reference, not by value, so an edit that produces a data-class copy
            // counts as a change even if its fields match. Example: initial [A, B], current [A,
            // copy of B] fails the check and shows the reset dialog.
            val initialEffects = viewModel.initialEffects
            val changed = viewModel.getCurrentEffects()
            // Leave without asking only when every effect is still the initial instance
            if (changed.size == initialEffects.size &&
                changed.asSequence().zip(initialEffects.asSequence()).all { it.first === it.second }
            ) {
                parentFragmentManager.popBackStack()
            } else {
                // On confirmation, the navigation step is passed as the callback of
                // discardChanges, so the changes are discarded before it runs.
                viewModel.alertDisplayer.show(
                    WeakReference(requireContext()),
                    childFragmentManager,
                    EditorAlertType.RESET_EFFECTS,
                    true,
                    doOnPositive = {
                        viewModel.discardChanges {
                            parentFragmentManager.popBackStack()
                        }
                    },
                    doOnNegative = {},
                    doOnBack = {}
                )
            }
        }
    }

    /**
     * Built lazily because it needs effectType from the arguments. The captions action is allowed
     * only in captions mode when the resource manager has no captions yet. Every item starts
     * enabled.
     */
    private val actionButtonsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val isCaptionsAvailable = viewModel.isCaptionsMode() && !viewModel.resourceManager.hasCaptions()
        val actions = viewModel.actionsProvider.createActions(effectType, EditorActionsParams(isCaptionsAvailable))
        ActionButtonsAdapter(actions.map { ActionButtonItem(it, true) }) {
            handleActionClick(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated, because the view model's observers and
        // getEffectListDataForType depend on this effect data and on the captions flag set next.
        viewModel.effectData = ObjectEffectEditorViewModel.ObjectEffectData(
            requireArguments().getParcelable<ParcelUuid>(EXTRA_EFFECT_UUID),
            effectType
        )
        viewModel.isCaptionsEditor = isCaptions
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val holder = binding.timelineEffectEditorSurfaceView.holder
        // The player gets a copy of the ranges, so later changes to the parcelled list do not
        // reach it.
        viewModel.initPlayer(
            holder,
            videoRanges.data.toList()
        )

        binding.timelineContainerView.apply {
            setActionCallback(timelineCallback)
            setRangesAndTransitions(videoRanges.data, emptyList())
            // Total duration label of the whole video
            val totalDurationMs = videoRanges.data.sumOf { it.trimmedDurationMs }
            // actionCallback is the timelineCallback set just above, so the label is formatted
            // with the view model's timeFormat. That is why setActionCallback must come first; if
            // no callback were set, the label would be empty.
            updateTotalDuration(totalDurationMs)
            setTimelineViewProvider(
                inject<TimelineViewProvider>(named("objectEffectTimelineViewProvider")).value
            )
            // Count and maximum visible timelines are set before the single invalidate, so the
            // first draw uses both.
            setTimelineCount(viewModel.timelineCount)
            effectsTimelineView.maxVisibleTimelineCount = viewModel.timelineConfig.maxVisibleTimelineCount
            effectsTimelineView.invalidate()
        }

        binding.playbackControllerView.apply {
            callback = playbackCallback
        }

        binding.actionButtonsRecyclerView.apply {
            adapter = actionButtonsAdapter
        }

        // Resolved lazily with the context as a parameter, on first read by setImageLoader.
        val imageLoader: ImageLoader by inject { parametersOf(requireContext()) }
        binding.boardView.apply {
            setImageLoader(imageLoader)
            onActionCallback = boardActionCallback
            visibility = View.VISIBLE
        }

        binding.timelineContainerView.addOnLayoutChangeListener(CaptionsLayoutListener(this))

        // The play button's activated state mirrors the playing flag.
        viewModel.isPlaying.toNonNullLiveData()
            .observe(viewLifecycleOwner) { binding.playbackControllerView.findView(R.id.playbackControllerPlayButton)?.isActivated = it }
        // Each position update moves both the timeline playhead and the board, which takes the
        // value as Long.
        viewModel.playerPosition.toNonNullLiveData()
            .observe(viewLifecycleOwner) {
                binding.timelineContainerView.setPlayerPosition(it)
                binding.boardView.setPosition(it.toLong())
            }

        // Equal consecutive metas are dropped before they reach the container, so thumbnails are
        // not laid out again for an unchanged video.
        viewModel.thumbsMeta.distinctUntilChanged().toNonNullLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.timelineContainerView.setThumbsMeta(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every emitted thumbs value replaces the container's thumbnails.
            viewModel.thumbsFlow.collect {
                binding.timelineContainerView.setThumbs(it)
            }
        }
        viewModel.getEffectListDataForType(effectType).toNonNullLiveData()
            .observe(viewLifecycleOwner) {
                // The timeline count is refreshed before the effects are set, because repeated
                // timelines (see onTimelineAdded) change the count together with the list.
                binding.timelineContainerView.setTimelineCount(viewModel.timelineCount)
                binding.timelineContainerView.setTrackList(it)
                // hasEffects changes how buttons look without changing the list, so the whole
                // adapter is redrawn.
                actionButtonsAdapter.setShowAllActions(it.isNotEmpty())
                actionButtonsAdapter.notifyDataSetChanged()
            }

        viewModel.effects.toNonNullLiveData().observe(viewLifecycleOwner) {
            // Converted to a Set, so equal effects collapse into one entry on the board.
            binding.boardView.setEffects(it.toSet())
        }

        viewModel.selectedEffect.observe(viewLifecycleOwner) {
            binding.timelineContainerView.setSelectedEffect(it)
            // The action row depends on the selection. Text gets Edit and Delete, plus Style only
            // for non-caption text when text style is enabled. Stickers get Delete only. Any other
            // type, or no selection, gets an empty row. Example: a selected caption line gets
            // [Edit, Delete].
            actionButtonsAdapter.updateEnabledActions(
                when (it) {
                    is ObjectEffect.TextEffect -> {
                        mutableListOf<ObjectEffectTimelineEditorAction>(
                            ObjectEffectTimelineEditorAction.Edit(),
                            ObjectEffectTimelineEditorAction.Delete()
                        ).apply {
                            if (!it.isCaptions && (viewModel.editorConfig.isTextStyleEnabled)) {
                                add(ObjectEffectTimelineEditorAction.Style())
                            }
                        }
                    }
                    is ObjectEffect.StickerEffect -> listOf(ObjectEffectTimelineEditorAction.Delete())
                    else -> emptyList()
                }
            )
        }

        // actionsEnabled is a flow bridged to LiveData. distinctUntilChanged keeps the adapter
        // from being toggled again with the same value.
        viewModel.actionsEnabled.asLiveData().distinctUntilChanged().toNonNullLiveData()
            .observe(viewLifecycleOwner) {
                actionButtonsAdapter.setCaptionsEnabled(it)
            }

        viewModel.editorEvent.observe(viewLifecycleOwner, ObjectEffectErrorObserver(this))
        viewModel.errorData.observe(viewLifecycleOwner, EditorErrorEventObserver(this))
        viewModel.playerPosition.observe(viewLifecycleOwner, PlayableSegmentObserver(viewModel))
        viewModel.screenViewport.observe(viewLifecycleOwner) { binding.boardView.screenViewport = it }
        viewModel.effectsUpdatedEvent.observe(viewLifecycleOwner) { }

        // Before the first layout, or while a layout is pending, the board's width and height are
        // zero or stale. A one-shot listener removes itself and reports the size after layout;
        // otherwise the current size is reported at once.
        if (!view.isLaidOut || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    viewModel.setBoardSize(
                        Size(binding.boardView.width, binding.boardView.height)
                    )
                }
            })
        } else {
            viewModel.setBoardSize(
                Size(binding.boardView.width, binding.boardView.height)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The surface is detached from the player, if one exists, before the view model is
        // released.
        val holder = binding.timelineEffectEditorSurfaceView.holder
        viewModel.detachSurface(holder)
        viewModel.release()
    }

    override fun onStart() {
        super.onStart()
        // Works with onStop, which stops captions. If the captions state is Cancelled when the
        // screen becomes visible again, processing is restarted.
        if (viewModel.isCaptionsMode() &&
            viewModel.captionsState == CaptionsState.Cancelled
        ) {
            Log.d("EffectEditorViewModel", "Previous captions process was canceled. Restart!")
            AppLogHolder.logger?.debug("EffectEditorViewModel", "Previous captions process was canceled. Restart!")
            viewModel.startCaptions(true)
        }
    }

    override fun onStop() {
        super.onStop()
        // fromUser = false marks this pause as coming from the lifecycle, not from a tap.
        viewModel.setPlaying(
            isRunning = false,
            fromUser = false
        )
        // -1 resets the stored seek position whenever the screen stops.
        viewModel.lastSeekPosition = -1
        viewModel.stopCaptions()
    }

    override val sharedElements: Sequence<View>
        get() = sequenceOf(binding.rootLayout)

    /**
     * Connects timeline gestures to the view model. Several answers are fixed: selection, move and
     * resize are always enabled, no effect is fixed, there is no start offset and no linked
     * effect.
     */
    private val timelineCallback = object : TimelineContainerView.Callback {
        override fun onEffectSelected(effect: TimelineEffect) {
            runIfNoTextStyleSheet {
                // Ignored while the text style sheet is open. A timeline effect that is not an
                // ObjectEffect clears the selection, because of the safe cast.
                (effect as? ObjectEffect)?.let { viewModel.setSelectedEffect(it) } ?: viewModel.clearSelection()
            }
        }

        /** The shared timeline's selection: a tap on an effect selects it, a tap beside the effects (null) clears it. */
        override fun onEffectRemoved(effect: TimelineEffect?) {
            if (effect != null) onEffectSelected(effect) else runIfNoTextStyleSheet { viewModel.clearSelection() }
        }

        override fun onRangeMoved(range: VideoRecordRange) {

        }

        fun onTimelineAdded(isRepeat: Boolean) {
            // The count grows on every add. Only a repeat also duplicates effects.
            viewModel.timelineCount++
            if (isRepeat) {
                val list = mutableListOf<ObjectEffect>()
                // Text, sticker and interaction effects are copied one timeline row down, and
                // every other field kept; other types are left out of the new list. Example:
                // [Text(row 0), Blur] becomes [Text(row 1)].
                viewModel.getCurrentEffects().forEach {effect ->
                    val newEffect = when (effect){
                        is ObjectEffect.TextEffect ->  effect.copy(timelineIndex = effect.timelineIndex + 1)
                        is ObjectEffect.StickerEffect -> effect.copy(timelineIndex = effect.timelineIndex + 1)
                        is ObjectEffect.InteractionEffect -> effect.copy(timelineIndex = effect.timelineIndex + 1)
                        else -> null
                    }
                    newEffect?.let(list::add)
                }
                viewModel.updateEffects(list, true)
            }
        }

        override fun onRangeClicked(range: VideoRecordRange?) {

        }

        override fun onRangeRemoved(range: VideoRecordRange) {

        }

        override fun isEffectRemovable(effect: TimelineEffect): Boolean = true
        override fun onTimelineAction(action: TimelineAction) {
            // Every timeline action gives haptic feedback for the configured duration.
            viewModel.vibrator.seekTo(viewModel.timelineConfig.vibrationDurationMs)
        }

        override fun canScale() = false

        override fun getAspectRatio(): Float {
            return viewModel.getVideoAspectRatio()
        }

        override fun getTotalDuration(): Long {
            return videoRanges.data.sumOf { it.trimmedDurationMs }
        }

        override fun getCurrentPosition(): Long {
            return (viewModel.playerPosition.value ?: 0).toLong()
        }

        override fun onEffectCreated(effect: TimelineEffect): TimelineEffect {
            // Assumes every timeline effect here is an ObjectEffect. The hard cast throws
            // otherwise.
            viewModel.updateEffect(effect as ObjectEffect)
            return effect
        }

        override fun isTimelineEditable() = true
        override fun canAddVideo() = false

        override fun onAddVideoClicked() {}

        override fun formatTime(time: Long): String {
            return viewModel.timeFormat.format(time)
        }

        override fun onDragChanged(dragging: Boolean) {}

        override fun onThumbChanged(thumbParams: TimelineVideoContainerView.ThumbParams) {}

        override fun onTransitionSelected(data: TransitionData) {}

        override fun onPositionChanged(position: Long, isProgrammatic: Boolean, isLongPress: Boolean) {
            // The Long millisecond value is narrowed to Int for the view model.
            if (!isProgrammatic) viewModel.seekTo(position.toInt())
        }

        override fun onSeek(deltaMs: Long) {}

    }

    /**
     * Cancel reuses the back-press logic, so it shows the same reset confirmation when there are
     * unsaved changes.
     */
    private val playbackCallback = object : PlaybackControllerView.Callback {
        override fun cancel() {
            backPressedCallback.handleOnBackPressed()
        }

        override fun onPlayClicked() {
            viewModel.togglePlayback()
        }

        override fun onDoneClicked() {
            // Changes are applied before the fragment manager call that follows.
            viewModel.applyChanges()
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Board gestures on effects. Start and click are ignored while the text style sheet is open;
     * moves in progress (onAction) are not forwarded; only the end of a gesture saves new
     * coordinates.
     */
    private val boardActionCallback = object : BoardView.ActionCallback {

        override fun onEffectTouchStart(effect: ObjectEffect) {
            runIfNoTextStyleSheet {
                viewModel.selectEffect(effect)
            }
        }

        override fun onEffectClick(effect: ObjectEffect?) {
            runIfNoTextStyleSheet {
                // Tapping an empty spot passes null, which clears the selection.
                effect?.also { viewModel.selectEffect(it) } ?: viewModel.clearSelection()
            }
        }

        override fun onEffectMoved(effect: ObjectEffect, params: ObjectEffectCoordinatesParams) {}

        override fun onEffectReleased(effect: ObjectEffect, params: ObjectEffectCoordinatesParams) {
            // Captions are updated in place by uuid with the new coordinates. They are not copied.
            if (effect.isCaptions) {
                viewModel.updateCaptionsCoordinates(effect.uuid, params)
                return
            } else {
                // Text, sticker and blur effects are copied with the new coordinates and a fresh
                // appliedTimestamp. Other types produce null and nothing is updated.
                val newEffect = when (effect) {
                    is ObjectEffect.TextEffect -> {
                        effect.copy(
                            coordinatesParams = params,
                            creationTimestampMs = System.currentTimeMillis()
                        )
                    }
                    is ObjectEffect.StickerEffect -> {
                        effect.copy(
                            coordinatesParams = params,
                            creationTimestampMs = System.currentTimeMillis()
                        )
                    }
                    is ObjectEffect.BlurEffect -> {
                        val anaraction = effect.copy(
                            coordinatesParams = params,
                            creationTimestampMs = System.currentTimeMillis()
                        )
                        // The blur mask is rebuilt from the copy's coordinates and shape, so it
                        // follows the moved or resized area.
                        anaraction.maskBitmap.drawBlurMask(anaraction.coordinatesParams, anaraction.type)
                        anaraction
                    }
                    else -> {
                        null
                    }
                }
                newEffect?.also { viewModel.updateEffect(it) }
            }
        }

        override fun onEffectDeleted(effect: ObjectEffect) {
            viewModel.removeEffect(effect)
        }

        override val videoSize: Size
            get() = viewModel.getVideoSize()
    }

    override fun onTextEffectUpdated(model: ObjectEffect.TextEffect) {
        viewModel.updateTextEffect(model)
    }

    override fun onEffectEdited(model: ObjectEffect.TextEffect) {
        viewModel.applyEditedEffect(model)
    }

    override fun onCaptionsCancelled() {
        // Makes the board visible again after it was hidden by addText or editEffect.
        setTimelineVisible(true)
    }

    override fun onEditorClosed() {
        setTimelineVisible(true)
    }

    override fun onStickerCreated(model: StickerParams) {
        // The sticker starts at the current playhead, or at 0 if there is no position yet.
        val startPositionMs = (viewModel.playerPosition.value ?: 0).toLong()

        val existingObjectEffects = viewModel.getCurrentEffects()

        // The result of findFreeTimelineIndex, based on the default duration and the current
        // effects, is passed as the fourth StickerEffect argument.
        val freeTimelineStartTime = viewModel.findFreeTimelineIndex(
            startPositionMs,
            viewModel.getDefaultEffectDurationMs(),
            existingObjectEffects
        )

        val coordinates = createCoordinatesParams(
            initialWidth = model.width,
            initialHeight = model.height,
            videoSize = viewModel.getVideoSize()
        )
        // One random uuid is both the effect's id and the saved sticker's name.
        val uuid = ParcelUuid(UUID.randomUUID())
        val uri = viewModel.resourceManager.saveSticker(uuid.toString(), model.data)
        // The effect is added and the sticker loaded only when saving returned a uri. If saving
        // fails, nothing is added.
        if (uri != null) {
            viewModel.addEffect(
                ObjectEffect.StickerEffect(
                    uuid,
                    startPositionMs,
                    viewModel.getDefaultEffectDurationMs(),
                    freeTimelineStartTime ?: 0,
                    coordinates,
                    System.currentTimeMillis(),
                    uri,
                    false,
                    model.name,
                    model.type
                )
            )
            viewModel.loadSticker(uuid, uri, model.type)
        }
    }

    override fun onDialogDismissed() = Unit

    override fun onDeleteAllClicked() {
        // Removes only the caption lines and segments whose span matches the selected effect
        // exactly. Example: start 2000 with duration 1500 removes entries where startMs is 2000
        // and endMs is 3500. removeSelectedEffect runs even with no selection.
        val removedEffect = viewModel.selectedEffect.value
        if (removedEffect != null) {
            val filteredCaptionsList = viewModel.captionLines.value?.filterNot {
                with(it.data.segment) {
                    endMs == removedEffect.effectDurationMs + removedEffect.startOnTimelineMs
                            && startMs == removedEffect.startOnTimelineMs
                }
            }
            viewModel.captionLines.value = filteredCaptionsList
            viewModel.setCaptionSegments(
                viewModel.captionSegments.value?.filterNot {
                    with(it.data) {
                        endMs == removedEffect.effectDurationMs + removedEffect.startOnTimelineMs
                                && startMs == removedEffect.startOnTimelineMs
                    }
                } ?: emptyList()
            )
        }
        viewModel.removeSelectedEffect()
    }

    override fun onDeleteSelectedClicked() {
        // Clears every caption line and removes all captions, whatever is selected.
        with (viewModel) {
            captionLines.value = emptyList()
            removeCaptions()
        }
    }

    override fun onImageAdded(bitmap: Bitmap, params: JallaLioAppearanceParams, rotation: Float) {
        // Placement follows onStickerCreated: start at the playhead, and the slot comes from
        // findFreeTimelineIndex.
        val startPositionMs = (viewModel.playerPosition.value ?: 0).toLong()

        val existingObjectEffects = viewModel.getCurrentEffects()

        val freeTimelineStartTime = viewModel.findFreeTimelineIndex(
            startPositionMs,
            viewModel.getDefaultEffectDurationMs(),
            existingObjectEffects
        )

        // The rotation from the text editor goes into the coordinates, so the board shows the
        // bitmap at the same angle.
        val coordinates = createCoordinatesParams(
            initialWidth = bitmap.width,
            initialHeight = bitmap.height,
            videoSize = viewModel.getVideoSize(),
            initialRotation = rotation
        )
        val uuid = ParcelUuid(UUID.randomUUID())
        // Unlike stickers, the text effect is added before its bitmap is saved, and whether or not
        // saving succeeds.
        viewModel.addEffect(
            ObjectEffect.TextEffect(
                uuid,
                startPositionMs,
                viewModel.getDefaultEffectDurationMs(),
                freeTimelineStartTime ?: 0,
                coordinates,
                appearanceParams = params,
                bitmap = bitmap
            )
        )
        viewModel.resourceManager.saveBitmap(uuid, bitmap, true)
    }

    fun setTimelineVisible(isVisible: Boolean) {
        // INVISIBLE hides the board but keeps its space in the layout, so the views around it do
        // not shift.
        binding.boardView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Returns the distance from the controller's top edge to the bottom of the display, plus the
     * controller's height. Example: display 2400 px, controller top at 1800, height 150 gives 600
     * + 150 = 750. It uses whole-display metrics, not the window size.
     */
    fun getPeekHeight(): Int {
        val location = IntArray(2)
        binding.playbackControllerView.getLocationInWindow(location)
        val bottom = location[1]
        val top = Resources.getSystem().displayMetrics.heightPixels - bottom
        return top + binding.playbackControllerView.height
    }

    /**
     * Returns the bottom of editorContentLayout minus the top of the surface view, both in window
     * coordinates. Example: content top 100 and height 1500 gives 1600; surface top 200 gives
     * 1400. The location array is reused, so the second call overwrites the first reading.
     */
    fun getBoardHeight(): Int {
        val location = IntArray(2)
        binding.editorContentLayout.getLocationInWindow(location)
        val top = location[1]
        val timelineTop = top + binding.editorContentLayout.height
        binding.timelineEffectEditorSurfaceView.getLocationInWindow(location)
        return timelineTop - location[1]
    }

    private fun handleActionClick(action: TimelineEffectEditorAction) {
        // Dispatches on the action's type. Actions not listed here are ignored.
        when {
            action is ObjectEffectTimelineEditorAction.AddText -> addText()
            action is ObjectEffectTimelineEditorAction.AddSticker -> addSticker()
            action is ObjectEffectTimelineEditorAction.NewCaptions -> createNewCaptions()
            action is ObjectEffectTimelineEditorAction.Delete -> deleteEffect()
            action is ObjectEffectTimelineEditorAction.Edit -> editEffect()
            action is ObjectEffectTimelineEditorAction.Style -> {
                // Stop any running timeline scroll before opening the style sheet
                binding.timelineContainerView.effectsTimelineView.scroller.forceFinished(true)
                binding.timelineContainerView.effectsTimelineView.scroller.abortAnimation()
                with(viewModel) {
                    selectedEffect.value?.let {effect ->
                        if (effect is ObjectEffect.TextEffect) {
                            effect.run {
                                val end = startOnTimelineMs + effectDurationMs
                                val currentPosition =
                                    playerPosition.value?.toLong() ?: 0L
                                // The range is inclusive. Example: start 1000 with duration 2000
                                // keeps a playhead at 3000 but seeks from 3500 back to 1000, so
                                // the styled text is in view.
                                if (currentPosition !in startOnTimelineMs..end) {
                                    seekTo(startOnTimelineMs.toInt())
                                }
                            }
                            // The style sheet edits workingEffect, which starts from the selected
                            // text effect and its current style.
                            workingEffect = effect
                            selectTextStyle(effect.appearanceParams)
                        }
                    }
                }
                // Sized with the same peek and max heights as the captions sheet. Its tag is the
                // one runIfNoTextStyleSheet looks for.
                TextStyleBottomSheet().apply {
                    arguments = bundleOf(
                        "PEEK_HEIGHT" to getPeekHeight(),
                        "MAX_HEIGHT" to getBoardHeight(),
                    )
                    show(this@ObjectEffectEditorFragment.requireActivity().supportFragmentManager, "TextStyleBottomSheet")
                }
            }
        }
    }

    /**
     * Only text effects can be edited. Playback pauses first, then captions go to the captions
     * sheet and other text goes to the host activity's text editor, with the board hidden until
     * onEditorClosed.
     */
    private fun editEffect() {
        (viewModel.selectedEffect.value as? ObjectEffect.TextEffect)?.let {model ->
            viewModel.setPlaying(
                isRunning = false,
                fromUser = false
            )
            when {
                model.isCaptions -> {
                    viewModel.editCaptions(viewModel.getCurrentEffects())
                    showCaptionsSheet()
                }

                else -> {
                    setTimelineVisible(false)
                    (requireActivity() as? EffectEditorHost)?.onEffectChanged(
                        ObjectEffect.TextEffect::class,
                        model
                    )
                }
            }
        }
    }

    /**
     * Captions open a dialog with two choices, which this fragment handles through
     * onDeleteAllClicked and onDeleteSelectedClicked. Other effects are removed at once.
     */
    private fun deleteEffect() {
        viewModel.selectedEffect.value?.also {effect ->
            if (effect.isCaptions) {
                CaptionsDeleteDialog().show(childFragmentManager, "CaptionsDeleteDialog")
            } else {
                viewModel.removeSelectedEffect()
            }
        }
    }

    /**
     * Does nothing when canAddEffect is false. Otherwise it pauses, hides the board and opens the
     * text editor with no model, so a new effect is created.
     */
    private fun addText() {
        if (viewModel.canAddEffect()) {
            viewModel.setPlaying(
                isRunning = false,
                fromUser = false
            )
            setTimelineVisible(false)
            (requireActivity() as? EffectEditorHost)?.onEffectChanged(ObjectEffect.TextEffect::class, null)
        }
    }

    /**
     * Like addText, but the board stays visible.
     */
    private fun addSticker() {
        if (viewModel.canAddEffect()) {
            viewModel.setPlaying(
                isRunning = false,
                fromUser = false
            )
            (requireActivity() as? EffectEditorHost)?.onEffectChanged(ObjectEffect.StickerEffect::class, null)
        }
    }

    private fun createNewCaptions() {
        // If captions already exist, they are hidden and new captions start only after
        // confirmation. With no captions, they start at once.
        if (viewModel.effects.value?.any { it.isCaptions } == true) {
            viewModel.setCaptionsVisible(false)
            viewModel.alertDisplayer.show(
                WeakReference(requireContext()),
                childFragmentManager,
                EditorAlertType.CREATE_NEW_CAPTIONS,
                true,
                doOnPositive = {
                    viewModel.startCaptions(true)
                    showCaptionsSheet()
                },
                doOnNegative = {},
                doOnBack = {}
            )
        } else {
            viewModel.startCaptions(true)
            showCaptionsSheet()
        }
    }

    private fun showCaptionsSheet() {
        CaptionsBottomSheet().apply {
            arguments = bundleOf(
                "PEEK_HEIGHT" to getPeekHeight(),
                "MAX_HEIGHT" to getBoardHeight(),
            )
            // Shown through the activity's fragment manager, outside this fragment's child
            // manager.
            show(this@ObjectEffectEditorFragment.requireActivity().supportFragmentManager, "CaptionsBottomSheet")
        }
    }

    /**
     * Looks up the style sheet by tag in the activity's fragment manager, where handleActionClick
     * registers it, and runs the action only when none is found.
     */
    private fun runIfNoTextStyleSheet(action: () -> Unit) {
        if (requireActivity().supportFragmentManager.findFragmentByTag("TextStyleBottomSheet") == null) {
            action.invoke()
        }
    }

    /**
     * Argument keys read by the lazy properties and onAttach.
     */
    companion object {
        const val EXTRA_EFFECT_UUID = "EXTRA_EFFECT_UUID"
        const val EXTRA_VIDEO_RANGES = "EXTRA_VIDEO_RANGES"
        const val EXTRA_EFFECT_TYPE = "EXTRA_EFFECT_TYPE"
        const val EXTRA_IS_CAPTIONS = "EXTRA_IS_CAPTIONS"
    }
}
