package com.fenriro.sdk.veui.ui.trimmer

import android.content.Context
import android.os.Bundle
import android.util.Range
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.thumb.collector.ThumbRequestParams
import app.editor.observers.PlayerErrorObserver
import app.editor.observers.ThumbsMetaObserver
import app.editor.observers.VideoTrimmerObserver
import app.editor.observers.TrimmerErrorObserver
import app.editor.observers.TrimmerRangeState
import app.editor.observers.TrimmerSizeObserver
import app.effects.transition.TransitionData
import app.jallalio.timeline.TimelineEffect
import app.media.util.CheckableData
import app.camera.control2.centiToFloat
import app.media.util.DurationFormatter
import app.player.PlayerPool
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.veui.domain.TrimmerAction
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider
import gl.render.Identifiable
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.ui.widget.TrimmerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineAction
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView
import com.selrevel.R
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import kotlinx.coroutines.launch

/**
 * The trimmer screen of the video creation flow, opened with the clips to trim (and the music
 * track chosen on the camera). The host (VideoCreationActivity, or a parent fragment) hears it
 * through [ActionCallback]: adding a clip from the gallery, the gallery permissions, and done.
 */
class VideoTrimmerFragment : SdkBaseFragment(), AdvancedAudioVolumeBottomSheet.AdvancedAudioVolumeCallback {

    /** What the host is told by the trimmer. */
    interface ActionCallback {
        fun onRequestPermissions()
        fun openGallery()
        fun onDone()
    }

    override val layoutResId: Int = R.layout.fragment_video_trimmer

    var host: ActionCallback? = null

    /** The clips the trimmer was opened with. */
    val videoRanges: VideoRangeList
        get() = requireArguments().getParcelable(EXTRA_VIDEO_RANGES)!!

    /** The music track chosen before the trimmer, if any. */
    val trackData: TrackData?
        get() = requireArguments().getParcelable(EXTRA_TRACK_DATA)

    /** True when the trimmer is rebuilt from the last session. */
    val isRestored: Boolean
        get() = requireArguments().getBoolean(EXTRA_RESTORED)

    val pipConfig: PipConfig?
        get() = requireArguments().getParcelable(EXTRA_PIP_CONFIG)

    /** The timeline's time format, from the SDK's Koin. */
    val timeFormatter: DurationFormatter by inject(named("timelineDurationFormatter"))

    /** The clips' timeline, with the add-video button. */
    val timelineContainer: TimelineContainerView
        get() = requireView().findViewById(R.id.timelineContainer)

    /** The trimmer's view model (VideoTrimmerViewModelDefinition), kept with this screen. */
    @OptIn(KoinInternalApi::class)
    val viewModel: VideoTrimmerViewModel by lazy(VideoTrimmerViewModelProvider({ this }, null, null, getKoin().scopeRegistry.rootScope))

    /** The views that the trimmer's observers update. */
    val binding: TrimmerViews
        get() = TrimmerViews(requireView())

    /** The aspects (Idle), the transitions (Transitions) and the clips to pick (Thumbs) of the trimmer's states. */
    val aspectsAdapter by lazy { AspectSettingsAdapter { viewModel.selectAspect(it) } }
    internal val actionsAdapter by lazy { TrimmerActionButtonsAdapter(::onTrimmerAction) }
    internal val transitionsAdapter by lazy { TransitionsAdapter(::onTransitionPicked) }
    internal val videoThumbAdapter = lazy { ThumbsAdapter(ImageLoaderInjector(this, null) { parametersOf(this) }.invoke(), timeFormatter, ThumbSelectionListener(this)) }

    /** The trim's wait dialog, its refusals and its result (the trimmed clips go to [onTrimmed]). */
    val trimResultObserver: TrimmerRangeState by lazy {
        TrimmerRangeState(this, requireContext(), viewModel.trimmerParams.minDurationMs, viewModel.trimmerParams.maxDurationMs)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = parentFragment as? ActionCallback ?: context as? ActionCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timelineContainer.setActionCallback(TimelineCallback())
        if (viewModel.videoRanges().isEmpty()) {
            viewModel.videoData.value = VideoTrimmerViewModel.VideoData(videoRanges.data, viewModel.buildTransitions(videoRanges.data))
        }
        viewModel.setTrack(trackData)
        // the timeline follows the view model's clips, its selection and whether more clips may be added
        viewModel.timelineVideoData.observe(viewLifecycleOwner, TimelineUpdateObserver(this))
        viewModel.activeVideoRecordRange.observe(viewLifecycleOwner) { range -> range?.let(SelectedRangeObserver(this)) }
        viewModel.isAddVideoAvailable.observe(viewLifecycleOwner, AddVideoActivatedObserver(this))
        ObserveTrimResultAction1(this).invoke()
        // the timeline's refused deletes and splits, and the player's errors, as snackbars
        viewModel.actionError.observe(viewLifecycleOwner, TrimmerErrorObserver(this))
        viewModel.playerEvent.observe(viewLifecycleOwner, PlayerErrorObserver(this))
        // the clips' thumbnails, asked for with the timeline's thumbnail size, and their scale
        viewModel.volumeChangeEvent.observe(viewLifecycleOwner, ThumbsMetaObserver(this))
        viewLifecycleOwner.lifecycleScope.launch { collectThumbs(viewModel, this@VideoTrimmerFragment) }
        view.findViewById<View>(R.id.trimmerApplyButton).setOnClickListener(HandleStateListener(this))
        observeStates()
        // the pool's player draws on the trimmer's surface and plays the clips, with the session's music
        viewModel.attachPlayer(surfaceView.holder, trackData)
    }

    /** The player's surface. */
    val surfaceView: SurfaceView
        get() = requireView().findViewById(R.id.trimmerSurfaceView)

    /** The player stops, leaves the surface and goes back to the pool; the music's player is let go (attachPlayer makes it again). */
    override fun onDestroyView() {
        viewModel.player?.let {
            viewModel.pausePlayback()
            it.detachSurface(surfaceView.holder)
            getKoin().get<PlayerPool>().release(it)
        }
        viewModel.player = null
        viewModel.audioPlayer.release()
        super.onDestroyView()
    }

    /** The trimmer's states (preview, aspects, transitions, clips, one clip's trim) with their lists, play button and durations. */
    private fun observeStates() {
        val views = binding
        listOf(views.trimmerTimelineActionButtonsRecyclerView, views.trimmerAspectsRecyclerView, views.trimmerTransitionsRecyclerView, views.trimmerThumbsRecyclerView).forEach {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        views.trimmerTimelineActionButtonsRecyclerView.adapter = actionsAdapter
        views.trimmerAspectsRecyclerView.adapter = aspectsAdapter
        views.singleTrimmerView.actionCallback = SingleTrimmerCallback()
        views.trimmerTransitionsRecyclerView.adapter = transitionsAdapter
        views.trimmerThumbsRecyclerView.adapter = videoThumbAdapter.value
        views.trimPlayButton.setOnClickListener(PlayPauseListener(this))
        views.trimAspectBtn.setOnClickListener(ResetStateListener(this))
        viewModel.playState.observe(viewLifecycleOwner, PlayStateObserver(this))
        viewModel.trimmerState.observe(viewLifecycleOwner, TrimmerStateRenderer(this))
        viewModel.durationResult.observe(viewLifecycleOwner, TrimResultObserver(this))
        // no position before the player's first one (the thumbnails' meta re-sends it as it is)
        viewModel.playerPosition.observe(viewLifecycleOwner) { position -> position?.let(PlayerPositionObserver(this)) }
        viewModel.rotation.observe(viewLifecycleOwner, RotationObserver(this))
        // the aspects' list, and the player's size from the checked aspect
        viewModel.aspects.observe(viewLifecycleOwner) { items ->
            items.map { CheckableData(it.item, it.isSelected) }.let { AspectsObserver(this)(it); TrimmerSizeObserver(viewModel).onChanged(it) }
        }
        viewModel.transitions.observe(viewLifecycleOwner) { items -> TransitionsObserver(this)(items.map { CheckableData(it.item, it.isSelected) }) }
        viewModel.checkableVideoThumbs.observe(viewLifecycleOwner) { items -> ThumbsAdapterSubmitter(this)(items.map { CheckableData(it.item, it.isSelected) }) }
        viewModel.trimmerActions.observe(viewLifecycleOwner) { items -> ActionsObserver(this)(items.map { CheckableData(it.item, it.isSelected) }) }
        viewModel.thumbsEvent.observe(viewLifecycleOwner, VideoTrimmerObserver(this))
        viewLifecycleOwner.lifecycleScope.launch { observeThumbs(viewModel, this@VideoTrimmerFragment) }
    }

    /**
     * The trim action opens the single trimmer on the selected clip (the last one while none is); rotate, split
     * and delete change the selected clip; the volume action opens the volume sheet.
     */
    private fun onTrimmerAction(action: TrimmerAction) {
        when (action) {
            TrimmerAction.TRIM -> viewModel.activeOrLastRange()?.let { viewModel.updateTrimmerState(VideoTrimmerViewModel.TrimmerState.Trimmer(it)) }
            TrimmerAction.ROTATE -> viewModel.rotateRange()
            TrimmerAction.SPLIT -> viewModel.splitRange()
            TrimmerAction.DELETE -> viewModel.deleteRange()
            TrimmerAction.ADJUST_VOLUME -> AdvancedAudioVolumeBottomSheet().apply {
                arguments = bundleOf("EXTRA_DIALOG_HEIGHT" to 0, "EXTRA_VOLUME_PARAMS" to viewModel.computeVolumeParams())
            }.show(childFragmentManager, VOLUME_SHEET_TAG)
        }
    }

    // The volume sheet: each change is heard at once; close (or back) puts the first volumes back, done keeps them; both are saved.
    override fun onOriginalVolumeChanged(volume: Int) = viewModel.changeOriginalVolume(volume.centiToFloat())

    override fun onAdditionalVolumeChanged(volume: Int) = viewModel.changeSpeed(volume.centiToFloat())

    override fun onVolumesConfirmed(originalVolume: Int?, additionalVolume: Int?) {
        originalVolume?.let { viewModel.changeOriginalVolume(it.centiToFloat()) }
        additionalVolume?.let { viewModel.changeSpeed(it.centiToFloat()) }
        viewModel.saveVolumeChanges()
    }

    override fun onOriginalAvailableChanged(available: Boolean) = viewModel.handleVolumeChanges(available)

    override fun onCloseRequested() = viewModel.saveVolumeChanges()

    /** The single trimmer's handles trim the clip, and its row's size asks for the clip's thumbnails. */
    private inner class SingleTrimmerCallback : TrimmerView.ActionCallback {
        override fun onThumbParamsChanged(params: TrimmerView.ThumbParams) = viewModel.setTrimmerThumbsConfig(
            ThumbRequestParams.ThumbsConfig(params.imageWidth, params.imageHeight, params.imagesCountPerScreen.toDouble(), viewModel.trimmerParams.maxDurationMs)
        )
        override fun onRangeChanged(range: Range<Long>, position: Long, isScrolling: Boolean) =
            viewModel.applyTrimRange(range, position, isScrolling, false)
    }

    /** A transition picked in the list is previewed between its two clips; apply keeps it. */
    private fun onTransitionPicked(provider: TransitionEffectProvider<Identifiable>) {
        val state = viewModel.trimmerState.value as? VideoTrimmerViewModel.TrimmerState.Transitions ?: return
        viewModel.updateTrimmerState(VideoTrimmerViewModel.TrimmerState.Transitions(state.selectedTransition.copy(effectProvider = provider)))
    }

    /** The trimmed clips (and the music track) replace the ones the trimmer was opened with, and the host goes on. */
    fun onTrimmed(ranges: List<VideoRecordRange>, track: TrackData?) {
        requireArguments().putParcelable(EXTRA_VIDEO_RANGES, VideoRangeList(ranges))
        requireArguments().putParcelable(EXTRA_TRACK_DATA, track)
        host?.onDone()
    }

    class TrimmerViews(root: View) {
        val trimmerParentView: View = root.findViewById(R.id.trimmerParentView)
        val trimmerWaitDialog: TextView = root.findViewById(R.id.trimmerWaitDialog)
        val timelineContainer: TimelineContainerView = root.findViewById(R.id.timelineContainer)
        val trimPlayButton: ImageView = root.findViewById(R.id.trimPlayButton)
        val trimAspectBtn: View = root.findViewById(R.id.trimAspectBtn)
        val trimmerTimelineActionButtonsRecyclerView: RecyclerView = root.findViewById(R.id.trimmerTimelineActionButtonsRecyclerView)
        internal val singleTrimmerView: TrimmerView = root.findViewById(R.id.singleTrimmerView)
        val singleTrimmerTotalTimeView: TextView = root.findViewById(R.id.singleTrimmerTotalTimeView)
        val trimmerAspectsRecyclerView: RecyclerView = root.findViewById(R.id.trimmerAspectsRecyclerView)
        val trimmerTransitionsRecyclerView: RecyclerView = root.findViewById(R.id.trimmerTransitionsRecyclerView)
        val trimmerThumbsHintText: TextView = root.findViewById(R.id.trimmerThumbsHintText)
        val trimmerThumbsRecyclerView: RecyclerView = root.findViewById(R.id.trimmerThumbsRecyclerView)
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    /**
     * The timeline shows the clips and their times; its add-video button opens the host's gallery.
     */
    private inner class TimelineCallback : TimelineContainerView.Callback {
        override fun isEffectRemovable(effect: TimelineEffect): Boolean = false
        override fun onEffectSelected(effect: TimelineEffect) = Unit
        override fun onEffectCreated(effect: TimelineEffect): TimelineEffect = effect
        override fun onEffectRemoved(effect: TimelineEffect?) = Unit
        override fun onRangeRemoved(range: VideoRecordRange) = Unit
        override fun onRangeMoved(range: VideoRecordRange) = Unit
        /** A tapped clip opens the clips to pick with it picked (apply makes it the selected clip); a tap beside the clips clears the selection. */
        override fun onRangeClicked(range: VideoRecordRange?) {
            if (range == null) {
                viewModel.activeVideoRecordRange.value = null
                return
            }
            viewModel.selectThumb(viewModel.videoRanges().indexOfFirst { it.mediaId == range.mediaId })
            viewModel.updateTrimmerState(VideoTrimmerViewModel.TrimmerState.Thumbs(range))
        }
        /** The timeline's drag seeks the player: its position is the split's. */
        override fun onPositionChanged(position: Long, isProgrammatic: Boolean, isLongPress: Boolean) {
            viewModel.player?.setCurrentPosition(position.toInt())
            viewModel.playerPosition.value = position
        }
        override fun formatTime(millis: Long): String = timeFormatter.format(millis)
        override fun onDragChanged(dragging: Boolean) = Unit
        override fun onThumbChanged(thumbParams: TimelineVideoContainerView.ThumbParams) = viewModel.setPreviewThumbsConfig(
            ThumbRequestParams.ThumbsConfig(thumbParams.imageWidth, thumbParams.imageHeight,
                thumbParams.numImagesPerScreen * thumbParams.scale, viewModel.trimmerParams.maxDurationMs)
        )
        override fun onTransitionSelected(data: TransitionData) = viewModel.updateTrimmerState(VideoTrimmerViewModel.TrimmerState.Transitions(data))
        override fun onTimelineAction(action: TimelineAction) = Unit
        override fun canScale(): Boolean = false
        override fun canAddVideo(): Boolean = true
        override fun onSeek(deltaMs: Long) = Unit
        override fun getAspectRatio(): Float = TimelineVideoContainerView.DEFAULT_ASPECT_RATIO
        override fun getCurrentPosition(): Long = 0L
        override fun getTotalDuration(): Long = viewModel.videoRanges().sumOf { it.trimmedDurationMs }
        override fun isTimelineEditable(): Boolean = false
        override fun onAddVideoClicked() = AddFromGalleryAction(this@VideoTrimmerFragment).invoke()
    }

    companion object {
        const val TAG = "VideoTrimmerFragment"
        const val VOLUME_SHEET_TAG = "AdvancedAudioVolumeBottomSheet"
        private const val EXTRA_VIDEO_RANGES = "EXTRA_VIDEO_RANGES"
        private const val EXTRA_TRACK_DATA = "EXTRA_TRACK_DATA"
        private const val EXTRA_RESTORED = "EXTRA_RESTORED"
        private const val EXTRA_PIP_CONFIG = "EXTRA_PIP_CONFIG"

        @JvmStatic
        fun newInstance(
            videoRanges: VideoRangeList,
            trackData: TrackData?,
            isRestored: Boolean,
            pipConfig: PipConfig?
        ): VideoTrimmerFragment = VideoTrimmerFragment().apply {
            arguments = bundleOf(
                EXTRA_VIDEO_RANGES to videoRanges,
                EXTRA_TRACK_DATA to trackData,
                EXTRA_RESTORED to isRestored,
                EXTRA_PIP_CONFIG to pipConfig
            )
        }
    }
}
