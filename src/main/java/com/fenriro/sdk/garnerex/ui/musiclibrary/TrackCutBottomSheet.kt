/*
 * Shows a bottom sheet where the user picks a slice of a music track to fit a video's length, then
 * hands the chosen range back to a host listener. The track and video duration arrive as
 * parcelable arguments. The cut widget reports layout, drag and range changes back through the two
 * listener interfaces this class implements. Each reported range is stored in the view model and
 * loaded into its audio player; onResume reloads that range and onStop pauses and resets the
 * player. Host callbacks are found in onAttach and cleared in onDetach.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenriro.sdk.garnerex.databinding.FragmentTrackCutBottomSheetBinding
import music.library.mapping.toTrackData
import com.fenriro.sdk.garnerex.ui.musiclibrary.widget.TrackCutView
import com.fenriro.sdk.garnerex.ui.musiclibrary.widget.TrackCutViewModel
import app.media.effects.ImageLoader
import app.music.library.observers.BackDismissDialog
import app.ui.ext.TrackSelectionListener
import app.ui.ext.setOneFirePerIntervalClickListener
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TrackCutBottomSheet :
    BottomSheetDialogFragment(),
    TrackCutView.TimeChangeListener,
    TrackCutView.LayoutChangeListener {

    /**
     * The loader is fetched from Koin with the activity's base context as its parameter, on first
     * use only.
     */
    private val imageLoader: ImageLoader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get { parametersOf(requireActivity().baseContext) }
    }
    private val viewModel: TrackCutViewModel by viewModel()
    /**
     * Read on first access; a sheet opened without arguments fails in requireArguments, and one
     * missing this key throws IllegalArgumentException.
     */
    private val args: TrackCutArgs by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<TrackCutArgs>("EXTRA_TRACK_CUT_ARGS")
            ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }
    private var musicTrackHandler: TrackSelectionListener? = null
    private var dismissListener: DismissListener? = null
    private var binding: FragmentTrackCutBottomSheetBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BackDismissDialog(requireContext(), theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives only between onCreateView and onDestroyView, so callbacks using
        // binding!! must arrive while the view exists.
        binding = FragmentTrackCutBottomSheetBinding.inflate(inflater, container, false)
        binding?.let { viewBinding ->
            viewBinding.trackTitle.text = args.track.title
            viewBinding.trackSubtitle.text = args.track.subtitle
            viewBinding.trackCutClose.setOneFirePerIntervalClickListener { dismiss() }
            viewBinding.trackCutApply.setOneFirePerIntervalClickListener {
                // fromMs takes viewModel.duration and toMs takes viewModel.position, which
                // onTimeRangeChanged sets to start and start plus length; start 10000 with length
                // 30000 gives fromMs 10000 and toMs 40000.
                musicTrackHandler?.onTrackSelected(
                    args.track.toTrackData().copy(
                        fromMs = viewModel.duration,
                        toMs = viewModel.position
                    )
                )
                dismiss()
            }

            // The track-image rounding dimension is passed below as the corner radius, not as a
            // pixel size.
            val thumbnailSize = with(resources) {
                getDimensionPixelSize(R.dimen.music_library_track_image_rounding)
            }

            // Request a 256x256 thumbnail of the cover
            imageLoader.loadWithSize(
                view = viewBinding.trackCover,
                uri = Uri.parse("${args.track.imageUrl}?w=256&h=256"),
                placeholderResId = R.drawable.bg_music_library_track_placeholder,
                errorResId = R.drawable.ic_music_library_track_default,
                radius = thumbnailSize
            )

            with(viewBinding) {
                trackDuration.text = getString(R.string.track_cut_duration_format)
                    .format(viewModel.durationFormatter.format(args.track.durationMs))
                viewModel.positionLiveData.observe(viewLifecycleOwner) { position ->
                    trackCutView.setPlaybackPosition(position)
                }
                trackCutView.totalDuration = args.track.durationMs
                // The selectable window is as long as the video, so the cut always matches the
                // video length.
                trackCutView.selectionDuration = args.videoDurationMs
                trackCutView.setTimeChangeListener(this@TrackCutBottomSheet)
                trackCutView.setLayoutListener(this@TrackCutBottomSheet)
            }
        }

        // Safe to unwrap here because the binding was assigned at the top of this method.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // trackData is set only by onTimeRangeChanged, so before any range is reported nothing is
        // loaded on resume.
        viewModel.run {
            trackData?.apply {
                audioPlayer.setVideoSource(uri)
                audioPlayer.setClipRange(duration, position)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is stopped whenever the sheet is no longer visible; onResume reloads source
        // and range.
        viewModel.run {
            audioPlayer.pause()
            audioPlayer.reset(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, then the host context; if neither implements the
        // interface, a wtf log is written and the field stays null, so Apply only dismisses.
        musicTrackHandler = parentFragment?.takeIf { it is TrackSelectionListener } as? TrackSelectionListener
            ?: this.context?.takeIf { it is TrackSelectionListener } as? TrackSelectionListener
            ?: run {
                Log.wtf(this::class.java.simpleName, this.context?.run { "Can not get ${TrackSelectionListener::class.java.simpleName} callback" } ?: "Fragment not attached to host")
                null
            }

        // Same lookup order as above, for the dismiss callback.
        dismissListener = parentFragment?.takeIf { it is DismissListener } as? DismissListener
            ?: this.context?.takeIf { it is DismissListener } as? DismissListener
            ?: run {
                Log.wtf(this::class.java.simpleName, this.context?.run { "Can not get ${DismissListener::class.java.simpleName} callback" } ?: "Fragment not attached to host")
                null
            }
    }

    override fun onDetach() {
        super.onDetach()
        musicTrackHandler = null
        dismissListener = null
    }

    /**
     * Called by the cut view once its layout fixes how many wave bars fit; the wave is computed
     * for that count across the whole track duration.
     */
    override fun onWaveCountChanged(waveCount: Int) {
        binding!!.apply {
            viewModel.run {
                getSoundWave(args.soundRawData, waveCount, args.track.durationMs)

                soundWaveLiveData.observe(viewLifecycleOwner) { floatArray ->
                    trackCutView.soundWave = floatArray.orEmpty()
                }
            }
        }
    }

    /**
     * Dragging the start stops playback and shows the new start time; the new range is loaded only
     * when onTimeRangeChanged arrives.
     */
    override fun onPositionChanged(start: Long) {
        viewModel.run {
            audioPlayer.pause()
            audioPlayer.reset(false)
        }
        binding!!.timeStart.text = viewModel.durationFormatter.format(start)
    }

    /**
     * The range is kept in the view model so Apply and onResume can reuse it.
     */
    override fun onTimeRangeChanged(start: Long, duration: Long) {
        with(viewModel) {
            trackData = args.track
            audioPlayer.setVideoSource(args.track.uri)
            this.duration = start
            position = start + duration
            audioPlayer.setClipRange(start, position)
        }
    }

    /**
     * The host is told on every dismissal, whether it came from close, Apply or back.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    interface DismissListener {
        fun onDismissed()
    }

    companion object {
        const val DEFAULT_PART = 0
    }
}
