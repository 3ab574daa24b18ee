/*
 * Lets the user place circle and square blur regions over a video and edit them on a timeline. The
 * fragment hands the surface holder and the video ranges to an activity-shared view model. It
 * sends timeline, playback, action-button and board-view callbacks into that view model, and
 * redraws those widgets from the view model's observable streams. The arguments must carry the
 * video range list and may carry a preselected effect uuid. Cancel and back press only post a
 * pending result for ExitConfirmationObserver, Apply saves and pops the back stack, and
 * DiscardChangesAction discards and pops.
 */
package com.fenriro.sdk.veui.ui.blur

import android.content.Context
import android.os.Bundle
import android.os.ParcelUuid
import android.util.Size
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenriro.sdk.core.domain.ImageLoader
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.core.ui.ext.toNonNullLiveData
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.data.blur.BlurEffectTimelineEditorAction
import com.fenriro.sdk.veui.databinding.FragmentTimelineEditorBinding
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.effects.isPinned
import com.fenriro.sdk.veui.ui.ActionButtonsAdapter
import com.fenriro.sdk.veui.ui.PlaybackControllerView
import com.fenriro.sdk.veui.ui.widget.BoardView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineAction
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView

import com.selrevel.R

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import unnamed.ActionButtonState
import unnamed.BlurEffectRenderer
import unnamed.DurationFormatter
import unnamed.Result
import unnamed.ThumbnailRequest
import unnamed.TimelineBaseEffect
import unnamed.TimelineTransition
import unnamed.TimelineViewProvider
import unnamed.duration

class BlurEffectEditorFragment : SdkBaseFragment(R.layout.fragment_timeline_editor) {
    companion object

    private val binding by viewBinding(FragmentTimelineEditorBinding::bind)

    /**
     * Scoped to the activity, so the instance outlives this fragment; it stays internal so
     * DiscardChangesAction can reach it.
     */
    internal val viewModel by sharedViewModel<BlurEffectEditorViewModel>()

    /**
     * Read on first access without synchronization; a missing EXTRA_VIDEO_RANGES raises
     * IllegalArgumentException, so the arguments must be set before the view is created.
     */
    private val videoRanges by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<VideoRangeList>(
            "EXTRA_VIDEO_RANGES"
        ) ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }

    /**
     * Null when no effect was preselected; the value is passed unchanged to the view model.
     */
    private val selectedEffectUuid by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<ParcelUuid>(
            "EXTRA_SELECTED_EFFECT_UUID"
        )
    }

    override fun getTransitionViews(): Sequence<View> = arrayOf(
        binding.contentContainer
    ).asSequence()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed; while the callback is active, back press never pops
        // directly.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call skips surface release when no surface controller exists; the surface is
        // released from the same holder given to attach.
        viewModel.surfaceController?.releaseSurface(binding.timelineEffectEditorSurfaceView.holder)
        viewModel.release()
    }

    override fun onStop() {
        super.onStop()
        // Playback is switched off every time the fragment stops, so it never keeps running in the
        // background.
        viewModel.updatePlayback(false, false)
        viewModel.resumePosition = -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectedUuid = selectedEffectUuid

        // The view model receives a copy of the range list, so later changes to the parcelable's
        // list are not seen through this argument.
        viewModel.attach(binding.timelineEffectEditorSurfaceView.holder, videoRanges.list.toList())

        binding.apply {
            timelineContainerView.apply {
                setActionCallback(timelineListener)
                // Starts with no effects; the real effects arrive through the effects observer
                // below.
                setEffects(videoRanges.list, emptyList())
                val totalDuration = videoRanges.list.duration
                // actionCallback is the timelineListener set just above, so the total is formatted
                // by DurationFormatter against the player; if the callback is null, the label is
                // empty.
                timelineBinding.totalDurationView.text = actionCallback?.formatTime(totalDuration) ?: ""
                setTimelineViewProvider(
                    inject<TimelineViewProvider>(named("objectEffectTimelineViewProvider")).value
                )
                // The timeline count and the maximum visible count must both be set before
                // updateTimelines lays the rows out.
                setTimelineCount(viewModel.timelineIndex)
                setMaxVisibleTimelineCount(viewModel.timelineParams.count)
                updateTimelines()
            }
            playbackControllerView.setCallback(playbackListener)
            actionButtonsRecyclerView.adapter = actionButtonsAdapter
            // Resolved on first use inside setImageLoader, with this fragment's context passed to
            // the definition.
            val imageLoader: ImageLoader by inject { parametersOf(requireContext()) }
            boardView.apply {
                setImageLoader(imageLoader)
                setOnActionCallback(boardListener)
                visibility = View.VISIBLE
            }
        }

        with(binding) {
            // The play/pause button is shown active only once the view model reports its resources
            // as ready.
            viewModel.resourcesReady
                .toNonNullLiveData()
                .observe(viewLifecycleOwner) { resourcesReady ->
                    playbackControllerView.binding
                        .playPauseButton
                        .isActivated = resourcesReady
                }
            viewModel.playerPosition
                .toNonNullLiveData()
                .observe(viewLifecycleOwner) { position ->
                    timelineContainerView.setPlayerPosition(
                        position
                    )
                    // The board gets the same player position as the timeline, widened to Long, so
                    // overlays follow playback.
                    boardView.setPosition(position.toLong())
                }
            // distinctUntilChanged drops repeated equal metas, and the null check skips empty
            // values.
            viewModel.thumbsMeta
                .distinctUntilChanged()
                .toNonNullLiveData()
                .observe(viewLifecycleOwner) { meta ->
                    meta?.let {
                        timelineContainerView.setThumbsMeta(
                            meta
                        )
                    }
                }

            // Uses the view's lifecycleScope. Collection pauses while the view is below STARTED
            // and lasts until the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.thumbs.collect { thumbs ->
                    timelineContainerView.setThumbs(thumbs)
                }
            }

            viewModel.effects
                .toNonNullLiveData()
                .observe(viewLifecycleOwner) { effectList ->
                    val blurEffects: List<ObjectEffect.BlurEffect> = effectList.filterIsInstance<ObjectEffect.BlurEffect>()
                    timelineContainerView.apply {
                        // The count is refreshed on every emission because onTimelineAdded may
                        // have raised timelineIndex.
                        setTimelineCount(viewModel.timelineIndex)
                        timelineBinding.timelineEffectsView.setEffects(blurEffects)
                    }
                    boardView.setEffects(effectList.toMutableList())
                    actionButtonsAdapter.apply {
                        showAll = blurEffects.isNotEmpty()
                        updateVisibleButtons()
                    }
                }
            viewModel.selectedEffectLiveData
                .observe(viewLifecycleOwner) { selectedEffect ->
                    timelineContainerView.setSelectedEffect(selectedEffect)
                    actionButtonsAdapter.apply {
                        val ext = selectedEffect != null
                        // Buttons of selection mode 2 are enabled only while an effect is selected
                        val newItems = allButtons.map { button ->
                            button.copy(
                                isEnabled = if (button.action.selectionMode == 2) ext else button.isEnabled
                            )
                        }
                        // Rebuilt from allButtons on each selection change, so enabled flags from
                        // a previous selection never carry over.
                        setButtons(newItems)
                    }
                }
            // buttonsEnabled is a flow, turned into LiveData; repeated equal values do not touch
            // the adapter.
            viewModel.buttonsEnabled
                .asLiveData()
                .distinctUntilChanged()
                .toNonNullLiveData()
                .observe(viewLifecycleOwner) { enabled -> actionButtonsAdapter.setAllEnabled(enabled) }
            viewModel.effectsAvailable
                .observe(viewLifecycleOwner) { effectsAvailable ->
                }
            viewModel.screenViewport
                .observe(viewLifecycleOwner) { viewport -> boardView.setScreenViewport(viewport) }

            // Cancel and back press both post Result(true) here, so the exit confirmation is shown
            // through this single observer.
            viewModel.pendingError.observe(
                viewLifecycleOwner,
                ExitConfirmationObserver(this@BlurEffectEditorFragment)
            )

            // Electing the viewport needs the board's real size. If layout has already finished,
            // the size is read now; otherwise the listener waits for the first layout change,
            // removes itself so it runs once, and then reads e.g. 1080x1920.
            if (view.isLaidOut && !view.isLayoutRequested) {
                viewModel.electViewport(Size(binding.boardView.width, binding.boardView.height))
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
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
                        viewModel.electViewport(Size(binding.boardView.width, binding.boardView.height))
                    }
                })
            }
        }
    }

    private val playbackListener = object : PlaybackControllerView.ActionListener {
        override fun cancel() {
            viewModel.pendingError.value = Result(true)
        }

        override fun onApply() {
            // Effects are saved before the pop, while the view model is still attached.
            viewModel.saveEffects()
            parentFragmentManager.popBackStack()
        }

        override fun onPlayPauseClicked() {
            viewModel.togglePlayState()
        }
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.pendingError.value = Result(true)
        }
    }

    private val actionButtonsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ActionButtonsAdapter(
            viewModel.noSelectionState
                .provide()
                .map { ActionButtonState(it, true) }
        ) { action ->
            when (action) {
                is BlurEffectTimelineEditorAction.AddCircle -> {
                    // The effect is added whether or not an effect is selected.
                    viewModel.addBlurEffect(ObjectEffect.BlurEffect.ShapeType.Circle)
                }

                is BlurEffectTimelineEditorAction.AddSquare -> {
                    viewModel.addBlurEffect(ObjectEffect.BlurEffect.ShapeType.Square)
                }

                is BlurEffectTimelineEditorAction.Delete -> {
                    val selectedEffect = viewModel.getSelectedEffect()
                    if (selectedEffect != null) {
                        // Deletes the effect in the effects manager by its uuid, then reads the
                        // selection again. The local list is changed and the selection cleared
                        // only if an effect is still selected after the delete.
                        viewModel.effectsManager.deleteEffect(selectedEffect.uuid.uuid)
                        viewModel.getSelectedEffect()?.let { effect ->
                            viewModel.removeEffect(effect)
                            viewModel.clearSelection()
                        }
                    }
                }
            }
        }
    }

    private val timelineListener = object : TimelineContainerView.ActionCallback {
        override fun onEffectSelected(effect: TimelineBaseEffect?) {
            // Anything that is not an ObjectEffect is passed as null, which the view model
            // receives as no selection.
            viewModel.selectEffect(effect as? ObjectEffect)
        }

        override fun onPositionChanged(startTime: Long, isTouchFinished: Boolean) {
            // The timeline position is a Long and is truncated to Int for the view model.
            viewModel.setVideoPosition(startTime.toInt())
        }

        override fun formatTime(currentTimePoint: Long): String {
            // Each time label is formatted against the current player.
            return DurationFormatter.format(viewModel.player, currentTimePoint)
        }

        override fun getStartOffset(): Long {
            return 0L
        }

        override fun canAddTimeline() = true

        override fun isEffectLocked(effect: TimelineBaseEffect): Boolean {
            return false
        }

        override fun onRangeSelected(range: VideoRecordRange) {
        }

        override fun onRangeTrimmed(range: VideoRecordRange) {
        }

        override fun getAspectRatio() = viewModel.getAspect()

        override fun isEffectResizable(): Boolean {
            return true
        }

        override fun onTimelineScrolled() {
        }

        override fun onEffectChanged(effect: TimelineBaseEffect) {
            // The cast is unchecked, so any effect that is not an ObjectEffect throws
            // ClassCastException here.
            viewModel.revertEffect(effect as ObjectEffect)
        }

        override fun onRangeMoved(range: VideoRecordRange) {
        }

        override fun onTransitionSelected(transition: TimelineTransition) {
        }

        override fun onTimelineAdded(clipEnabled: Boolean) {
            with(viewModel) {
                // The index rises on every added timeline. Only when clipEnabled do blur effects
                // shift, with each timelinePosition raised by one, e.g. 0 becomes 1 and 2 becomes
                // 3.
                timelineIndex++
                if (clipEnabled) {
                    // Existing effects move one timeline down
                    val newEffects = getBlurEffects().map { effect ->
                        val count = effect.timelinePosition
                        val tmp = count + 1
                        effect.copy(timelinePosition = tmp)
                    }
                    // The shifted list replaces the current effects; the second argument is passed
                    // as true.
                    setEffects(newEffects, true)
                }
            }
        }

        override fun onTimelineAction(action: TimelineAction) {
            // Every timeline action, whatever its kind, restarts the timeline controller at
            // timelineParams.start.
            viewModel.timelineController.onStart(viewModel.timelineParams.start)
        }

        override fun isTimelineEditable(): Boolean {
            return true
        }

        override fun onScrollPositionChanged(position: Long) {
        }

        override fun getEffectDuration(): Long {
            return viewModel.timelineParams.duration
        }

        override fun onThumbsRequested(request: ThumbnailRequest) {
            // Thumbnails are always requested over the whole range list, not a single clip.
            viewModel.loadThumbnails(request, videoRanges.list)
        }

        // Copying effects is not supported from this editor.
        override fun copyEffect(effect: TimelineBaseEffect): TimelineBaseEffect? = null
    }

    private val boardListener = object : BoardView.ActionCallback {
        override fun getVideoSize(): Size {
            // The board scales effect coordinates against the view model's preview size.
            return viewModel.getPreviewSize()
        }

        override fun onEffectClicked(effect: ObjectEffect) {
            viewModel.setActiveEffect(effect)
        }

        // Losing the board selection clears the view model selection.
        override fun onSelectionChanged(effect: ObjectEffect?) {
            if (effect != null) {
                viewModel.setActiveEffect(effect)
            } else {
                viewModel.clearSelection()
            }
        }

        override fun onEffectMoved(effect: ObjectEffect, coordinates: ObjectEffectCoordinatesParams) {
            with(viewModel) {
                // Only unpinned effects are committed when a drag ends, while onEffectMoving only
                // updates pinned ones. Together these split drag handling by pin state.
                if (!effect.isPinned()) {
                    // Stickers, plain text and blur get the new coordinates and a fresh
                    // modification time. Any other type leaves the with block with no change.
                    val revertedEffect = when (effect) {
                        is ObjectEffect.StickerEffect -> {
                            effect.copy(
                                coordinates = coordinates,
                                lastModifiedTimestamp = System.currentTimeMillis()
                            )
                        }

                        is ObjectEffect.PlainTextEffect -> {
                            effect.copy(
                                coordinates = coordinates,
                                lastModifiedTimestamp = System.currentTimeMillis()
                            )
                        }

                        is ObjectEffect.BlurEffect -> {
                            // For blur, calculateBounds is called with the copy's position, its
                            // new coordinates and its shape.
                            effect.copy(
                                coordinates = coordinates,
                                lastModifiedTimestamp = System.currentTimeMillis()
                            ).apply {
                                BlurEffectRenderer.calculateBounds(
                                    position,
                                    this.coordinates,
                                    shapeType
                                )
                            }
                        }

                        else -> return@with
                    }
                    // The rebuilt effect is handed to revertEffect, the same call used for
                    // timeline edits.
                    revertEffect(revertedEffect)
                }
            }
        }

        override fun onEffectMoving(effect: ObjectEffect, coordinates: ObjectEffectCoordinatesParams) {
            with(viewModel) {
                if (effect.isPinned()) {
                    // During a drag, pinned effects are updated by their time range rather than by
                    // uuid.
                    updateEffectCoordinates(effect.timeRange(), coordinates)
                }
            }
        }

        override fun onEffectRemoved(effect: ObjectEffect) {
        }
    }
}
