package com.fenriro.sdk.veui.ui.trimmer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.thumb.collector.ThumbRequestParams
import app.editor.observers.PlayerErrorObserver
import app.editor.observers.TrimmerErrorObserver
import app.editor.observers.TrimmerRangeState
import app.effects.transition.TransitionData
import app.jallalio.timeline.TimelineEffect
import app.media.util.DurationFormatter
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineAction
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView
import com.selrevel.R
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import kotlinx.coroutines.launch

/**
 * The trimmer screen of the video creation flow, opened with the clips to trim (and the music
 * track chosen on the camera). The host (VideoCreationActivity, or a parent fragment) hears it
 * through [ActionCallback]: adding a clip from the gallery, the gallery permissions, and done.
 */
class VideoTrimmerFragment : SdkBaseFragment() {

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
        // the timeline follows the view model's clips, its selection and whether more clips may be added
        viewModel.timelineVideoData.observe(viewLifecycleOwner, TimelineUpdateObserver(this))
        viewModel.activeVideoRecordRange.observe(viewLifecycleOwner) { range -> range?.let(SelectedRangeObserver(this)) }
        viewModel.isAddVideoAvailable.observe(viewLifecycleOwner, AddVideoActivatedObserver(this))
        ObserveTrimResultAction1(this).invoke()
        // the timeline's refused deletes and splits, and the player's errors, as snackbars
        viewModel.actionError.observe(viewLifecycleOwner, TrimmerErrorObserver(this))
        viewModel.playerEvent.observe(viewLifecycleOwner, PlayerErrorObserver(this))
        // the clips' thumbnails, asked for with the timeline's thumbnail size, and their scale
        viewModel.volumeChangeEvent.observe(viewLifecycleOwner) { event -> timelineContainer.setThumbsMeta(event.content) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.thumbsByUuid.collect { thumbs -> timelineContainer.setThumbs(thumbs) } }
        view.findViewById<View>(R.id.trimmerApplyButton).setOnClickListener(HandleStateListener(this))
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
        override fun onRangeClicked(range: VideoRecordRange?) = Unit
        override fun onPositionChanged(position: Long, isProgrammatic: Boolean, isLongPress: Boolean) = Unit
        override fun formatTime(millis: Long): String = timeFormatter.format(millis)
        override fun onDragChanged(dragging: Boolean) = Unit
        override fun onThumbChanged(thumbParams: TimelineVideoContainerView.ThumbParams) = viewModel.setPreviewThumbsConfig(
            ThumbRequestParams.ThumbsConfig(thumbParams.imageWidth, thumbParams.imageHeight,
                thumbParams.numImagesPerScreen * thumbParams.scale, viewModel.trimmerParams.maxDurationMs)
        )
        override fun onTransitionSelected(data: TransitionData) = Unit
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
