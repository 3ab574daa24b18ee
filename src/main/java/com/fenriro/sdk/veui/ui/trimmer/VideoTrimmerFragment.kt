package com.fenriro.sdk.veui.ui.trimmer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.fenriro.sdk.cameraui.data.PipConfig
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.selrevel.R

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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = parentFragment as? ActionCallback ?: context as? ActionCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.timelineAddVideo).setOnClickListener { AddFromGalleryAction(this).invoke() }
        view.findViewById<View>(R.id.trimmerApplyButton).setOnClickListener(ApplyClickListener(this))
    }

    override fun onDetach() {
        super.onDetach()
        host = null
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
