/*
 * Runs a blur-effect editor over a video. It reads the video ranges and an optional
 * selected-effect UUID from the fragment arguments and hands them to a view model shared with the
 * activity, which drives the player. The timeline, playback controls, board view and action
 * buttons all send user input to that view model. In onViewCreated, the view model's LiveData
 * streams and thumbnail flow are wired back into those views. Back press and Cancel both post an
 * exit-confirmation event, Done saves and pops the back stack, and the board size is recorded once
 * the view has a real layout.
 */
package com.fenriro.android.sdk.ve.timeline.blur

import android.content.Context
import android.os.Bundle
import android.os.ParcelUuid
import android.util.Size
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.fenriro.android.sdk.ve.timeline.ActionButtonsAdapter
import com.fenriro.android.sdk.ve.timeline.blur.data.BlurEffectTimelineEditorAction
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.ui.PlaybackControllerView
import com.fenriro.sdk.veui.ui.widget.BoardView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineAction
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView
import com.selrevel.R
import kotlinx.android.synthetic.main.fragment_timeline_editor.*
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import app.timeline.editor.action.TimelineEffectEditorActionButton as ActionButton
import app.ui.ext.ConsumableEvent as Event
import app.ui.ext.nonNull
import com.fenriro.sdk.ve.ext.totalDuration
import app.editor.util.drawBlurMask
import app.editor.util.isAnimatedEffect
import app.editor.timeline.blur.BlurCallbackForwarder
import app.editor.timeline.blur.BlurCallbackObserver
import app.editor.timeline.blur.EffectErrorObserver
import app.editor.timeline.blur.ExitConfirmationObserver
import app.editor.timeline.blur.PlaybackErrorObserver
import app.gl.Viewport
import app.jallalio.timeline.TimelineEffect
import app.effects.transition.TransitionData
import kotlin.LazyThreadSafetyMode

class BlurEffectEditorFragment : SdkBaseFragment() {

    override val layoutResId: Int = R.layout.fragment_timeline_editor

    /**
     * Obtained through Koin's sharedViewModel, so the instance belongs to the hosting activity and
     * outlives this fragment's view.
     */
    val viewModel: BlurEffectEditorViewModel by sharedViewModel()

    /**
     * Required argument, resolved on first access from the arguments bundle; a missing entry
     * throws IllegalArgumentException instead of continuing with no video.
     * LazyThreadSafetyMode.NONE skips locking around that first access.
     */
    private val videoRanges: VideoRangeList by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<VideoRangeList>("EXTRA_VIDEO_RANGES")
            ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }

    /**
     * Optional argument; null when the bundle has no entry for this key.
     */
    private val selectedEffectUuid: ParcelUuid? by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable("EXTRA_SELECTED_EFFECT_UUID")
    }

    private val playbackCallback = object : PlaybackControllerView.Callback {
        override fun onPlayClicked() {
            viewModel.togglePlayState()
        }

        override fun onDoneClicked() {
            // Effects are saved before the fragment leaves the back stack.
            viewModel.saveEffects()
            popFragment()
        }

        // Cancel posts the same exit-confirmation event as the system back press, so both paths
        // end in ExitConfirmationObserver.
        override fun cancel() {
            viewModel.exitConfirmationEvent.value = Event(true)
        }
    }

    /**
     * Created enabled, so it takes every back press while registered, starting from onAttach.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.exitConfirmationEvent.value = Event(true)
        }
    }

    /**
     * Built lazily because it needs the view model. Every provided action starts enabled, and each
     * one is cast to BlurEffectTimelineEditorAction, so any other action type throws
     * ClassCastException here.
     */
    private val actionButtonsAdapter: ActionButtonsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ActionButtonsAdapter(
            viewModel.actionsProvider.provide().map {
                ActionButton(
                    action = it as BlurEffectTimelineEditorAction,
                    isEnabled = true
                )
            },
            onActionClick = { action ->
                when (action) {
                    is BlurEffectTimelineEditorAction.Delete -> viewModel.removeSelectedEffect()
                    is BlurEffectTimelineEditorAction.AddCircle -> {
                        // The shape is added only when checkReadyState returns true; otherwise the
                        // click does nothing.
                        if (viewModel.checkReadyState()) viewModel.addBlurEffect(
                            ObjectEffect.BlurEffect.ShapeType.Circle
                        )
                    }

                    is BlurEffectTimelineEditorAction.AddSquare -> {
                        if (viewModel.checkReadyState()) viewModel.addBlurEffect(
                            ObjectEffect.BlurEffect.ShapeType.Square
                        )
                    }
                }
            }
        )
    }

    private val timelineCallback = object : TimelineContainerView.Callback {
        override fun onRangeRemoved(range: VideoRecordRange) {

        }

        override fun onRangeMoved(range: VideoRecordRange) {

        }

        override fun getAspectRatio(): Float = viewModel.thumbAspect

        override fun onPositionChanged(position: Long, byUser: Boolean, canceled: Boolean) {
            // The Long position is narrowed to Int for the view model, and the canceled flag is
            // not passed on.
            viewModel.setVideoPosition(position.toInt(), byUser)
        }

        override fun onEffectSelected(effect: TimelineEffect) {
            // Assumes every timeline effect here is an ObjectEffect; any other type throws
            // ClassCastException.
            viewModel.saveEffectChanges(effect as ObjectEffect)
        }

        // nextTimelineIndex grows by one on every call, both when a drag starts and when it ends.
        // When drag is true, each blur effect is also saved with its timelineIndex raised by one.
        // For example, effects at 0 and 1 move to 1 and 2, and nextTimelineIndex goes from 2 to 3.
        override fun onDragChanged(drag: Boolean) {
            viewModel.nextTimelineIndex += 1
            if (drag) {
                viewModel.getBlurEffects()
                    .map { blurEffect ->
                        blurEffect.copy(timelineIndex = blurEffect.timelineIndex + 1)
                    }
                    .forEach { updatedBlurEffect -> viewModel.saveEffectChanges(updatedBlurEffect) }
            }
        }

        override fun onTimelineAction(action: TimelineAction) {
            // Timeline actions pass the configured vibrate duration to vibrationManager.seekTo;
            // the action itself is not inspected.
            val effectDuration = viewModel.objectEditorConfig.objectEditorVibrateActionDurationMs
            viewModel.vibrationManager.seekTo(effectDuration)
        }

        override fun getCurrentPosition(): Long = viewModel.positionSec

        override fun canScale(): Boolean = true

        // Returns 0 here; the timeline gets its real length from updateTotalDuration in
        // onViewCreated.
        override fun getTotalDuration(): Long = 0L

        // No effect can be removed from the timeline itself; deletion goes through the Delete
        // action button.
        override fun isEffectRemovable(effect: TimelineEffect): Boolean = false

        override fun isTimelineEditable(): Boolean = true

        override fun canAddVideo(): Boolean = true

        override fun onAddVideoClicked() {}

        override fun formatTime(positionMs: Long): String =
            viewModel.timelineDurationFormatter.format(positionMs)

        override fun onEffectCreated(effect: TimelineEffect): TimelineEffect = effect

        override fun onEffectRemoved(effect: TimelineEffect?) {
            // The safe cast turns anything that is not an ObjectEffect into null before it reaches
            // toggleEffectSelection.
            viewModel.toggleEffectSelection(effect as? ObjectEffect)
        }

        override fun onThumbChanged(thumbParams: TimelineVideoContainerView.ThumbParams) {
            // Thumbnail collection always uses the ranges from this fragment's arguments, whatever
            // the thumb parameters say.
            viewModel.startThumbCollection(thumbParams, videoRanges.data)
        }

        override fun onRangeClicked(range: VideoRecordRange?) {}

        override fun onSeek(position: Long) {

        }

        override fun onTransitionSelected(transitionAction: TransitionData) {

        }
    }

    private val boardCallback = object : BoardView.ActionCallback {
        // A null effect means the tap hit no effect, so the current selection is cleared.
        override fun onEffectClick(effect: ObjectEffect?) {
            if (effect != null) {
                viewModel.setSelectedEffect(effect)
            } else {
                viewModel.clearSelectedEffect()
            }
        }

        override fun onEffectDeleted(effect: ObjectEffect) {

        }

        override fun onEffectTouchStart(effect: ObjectEffect) {
            viewModel.setSelectedEffect(effect)
        }

        override fun onEffectMoved(effect: ObjectEffect, params: ObjectEffectCoordinatesParams) {
            // Animated effects are not updated while moving; their coordinates are applied once,
            // in onEffectReleased.
            if (effect.isAnimatedEffect()) return
            effect.run {
                // Only text, sticker and blur effects can be moved; anything else is ignored
                val updated = listOfNotNull<ObjectEffect>(
                    (this as? ObjectEffect.TextEffect)?.copy(
                        coordinatesParams = params,
                        creationTimestampMs = System.currentTimeMillis()
                    ),
                    (this as? ObjectEffect.StickerEffect)?.copy(
                        coordinatesParams = params,
                        creationTimestampMs = System.currentTimeMillis()
                    ),
                    (this as? ObjectEffect.BlurEffect)?.copy(
                        coordinatesParams = params,
                        creationTimestampMs = System.currentTimeMillis()
                    )?.also {
                        // The blur mask is redrawn on the copy's maskBitmap with the new
                        // coordinates and shape type before the copy is saved.
                        it.maskBitmap.drawBlurMask(
                            it.coordinatesParams,
                            it.type
                        )
                    },
                ).firstOrNull() ?: return
                viewModel.saveEffectChanges(updated)
            }
        }

        override fun onEffectReleased(
            effect: ObjectEffect,
            params: ObjectEffectCoordinatesParams
        ) {
            // For animated effects, both the old coordinates and the released position go to
            // applyCoordinates; other effects have already been saved during the move.
            if (effect.isAnimatedEffect()) {
                viewModel.applyCoordinates(effect.coordinatesParams, params)
            }
        }

        // The board reads the preview size from the view model on each access.
        override val videoSize: Size get() = viewModel.previewSize
    }

    /**
     * Only the parent editor view is reported for window-inset handling.
     */
    override val insetViews: Sequence<View> get() =
        sequenceOf(
            timelineEffectEditorParentView
        )

    override fun onDestroyView() {
        super.onDestroyView()

        // release runs every time the view is destroyed, while the shared view model lives on, so
        // attachPlayer in onViewCreated must set up playback again when the view is recreated.
        viewModel.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selected UUID is handed over before the player is attached and before any observers
        // are registered.
        viewModel.selectedEffectUuid = selectedEffectUuid
        // The player gets its own mutable copy of the ranges list rather than the argument's list.
        viewModel.attachPlayer(
            timelineEffectEditorSurfaceView.holder,
            videoRanges.data.toMutableList()
        )

        timelineEffectEditorVideoTimelineView.apply {
            setActionCallback(timelineCallback)
            setRangesAndTransitions(videoRanges.data, emptyList())
            updateTotalDuration(videoRanges.data.totalDuration())
            // The row view provider is the Koin definition qualified as
            // "objectEffectTimelineViewProvider".
            setTimelineViewProvider(get(named("objectEffectTimelineViewProvider")))
            setTimelineCount(viewModel.nextTimelineIndex)
            // This second call replaces the previous count with the configured maximum visible
            // count, raised to at least nextTimelineIndex. For example, a maximum of 3 with
            // nextTimelineIndex 5 gives 5.
            setTimelineCount(viewModel.objectEditorConfig.objectMaxVisibleTimelineCount.coerceAtLeast(viewModel.nextTimelineIndex))
            setVolumeVisible(false)
        }

        playbackView.callback = playbackCallback

        timelineEffectEditorActionButtonsRecyclerView.adapter =
            actionButtonsAdapter

        // The image loader is resolved from Koin with this fragment's context as its parameter.
        timelineEffectEditorBoardView.setImageLoader(get(parameters = { parametersOf(requireContext()) }))
        timelineEffectEditorBoardView.onActionCallback = boardCallback
        timelineEffectEditorBoardView.isVisible = true

        // The play button's activated state follows the playing state and is looked up inside
        // playbackView by id.
        viewModel.playingState.nonNull().observeWith(viewLifecycleOwner) { isPlaying ->
            playbackView.findViewById<View>(R.id.playbackControllerPlayButton).isActivated =
                isPlaying
        }
        viewModel.loadingState.nonNull().observe(viewLifecycleOwner) {}
        // The same position goes to the timeline as an Int and to the board as a Long.
        viewModel.positionData.nonNull().observeWith(viewLifecycleOwner) { position ->
            timelineEffectEditorVideoTimelineView.setPlayerPosition(
                position
            )
            timelineEffectEditorBoardView.setPosition(position.toLong())
        }
        // Thumb metadata is passed to the timeline only when it is not null.
        viewModel.getMetaLiveData().nonNull().observeWith(viewLifecycleOwner) { meta ->
            if (meta != null) {
                timelineEffectEditorVideoTimelineView.setThumbsMeta(
                    meta
                )
            }
        }

        // Uses the view lifecycle's scope, so collection is suspended whenever the view is
        // below STARTED and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emitted thumbnail batch replaces the timeline's thumbs.
            viewModel.thumbsFlow.collect { thumbs ->
                timelineEffectEditorVideoTimelineView.setThumbs(
                    thumbs
                )
            }
        }

        // Only blur effects become timeline tracks, while the board gets every effect as a Set, so
        // equal effects collapse into one. All actions are shown only when at least one blur
        // effect exists.
        viewModel.effectsData.nonNull().observeWith(viewLifecycleOwner) { effectList ->
            val tiuplesOnly = mutableListOf<ObjectEffect.BlurEffect>()

            effectList.forEach {
                when (it) {
                    is ObjectEffect.BlurEffect -> tiuplesOnly.add(it)
                    else -> Unit
                }
            }
            // The count is refreshed from nextTimelineIndex on each effects update, which also
            // covers changes made by onDragChanged.
            timelineEffectEditorVideoTimelineView.setTimelineCount(
                viewModel.nextTimelineIndex
            )
            timelineEffectEditorVideoTimelineView.setTrackList(
                tiuplesOnly
            )
            timelineEffectEditorBoardView.setEffects(effectList.toSet())
            actionButtonsAdapter.setShowAllActions(tiuplesOnly.isNotEmpty())
        }
        // Buttons whose action category is 2 are enabled only while an effect is selected; all
        // other buttons keep their current enabled state.
        viewModel.selectedEffectData.observe(viewLifecycleOwner, BlurCallbackObserver { effect ->
            timelineEffectEditorVideoTimelineView.setSelectedEffect(
                effect as ObjectEffect?
            )
            actionButtonsAdapter.buttons =
                actionButtonsAdapter.buttons.map { btn ->
                    btn.copy(isEnabled = if (btn.action.category == 2) effect != null else btn.isEnabled)
                }
        })
        viewModel.captionsEnabled.nonNull().observeWith(viewLifecycleOwner) { e ->
            actionButtonsAdapter.setCaptionsEnabled(e)
        }
        // Selection events and playback errors are handled by separate observers that receive this
        // fragment.
        viewModel.selectedEffectEvent.observe(viewLifecycleOwner, EffectErrorObserver(this))
        viewModel.errorData.observe(viewLifecycleOwner, PlaybackErrorObserver(this))
        // Each viewport value is cast to Viewport and set as the board's screen viewport.
        viewModel.viewportData.observe(viewLifecycleOwner, BlurCallbackForwarder { viewportData ->
            timelineEffectEditorBoardView.screenViewport = viewportData as Viewport?
        })
        viewModel.exitConfirmationEvent.observe(viewLifecycleOwner, ExitConfirmationObserver(this))

        // If the view is already laid out with no layout pending, the board size is read at once.
        // Otherwise it waits for the next layout pass, because width and height read before layout
        // would be 0.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            viewModel.boardSize =
                Size(
                    timelineEffectEditorBoardView.width,
                    timelineEffectEditorBoardView.height
                )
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
                    // The listener removes itself on its first call, so boardSize is set once per
                    // view creation.
                    view.removeOnLayoutChangeListener(this)
                    viewModel.boardSize =
                        Size(
                            timelineEffectEditorBoardView.width,
                            timelineEffectEditorBoardView.height
                        )
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the dispatcher removes the callback
        // when the fragment is destroyed and uses it only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused whenever the fragment stops, for example when the app goes to the
        // background.
        viewModel.setPlayState(false)
    }

    fun popFragment() {
        // Done uses this to return to the previous entry in the parent fragment manager; it does
        // not post an exit-confirmation event.
        parentFragmentManager.popBackStack()
    }
}
