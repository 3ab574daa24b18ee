/*
 * Shows a bottom sheet where the user picks a sub-range of an audio track, previews it, and passes
 * the trimmed track to a host callback. The arguments arrive as a parcelable in the fragment
 * bundle that newInstance sets. The view model holds the player, the waveform, the playback
 * position and the trim bounds that all the callbacks share. TrackCutView drives the flow: once it
 * reports its block count the waveform is loaded, and each range change re-prepares the player and
 * plays the selected slice. Host callbacks are looked up in onAttach, from the parent fragment
 * first and then the context, and are cleared in onDetach.
 */
package com.fenriro.sdk.garnerex.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.garnerex.databinding.FragmentTrackCutBottomSheetBinding
import com.fenriro.sdk.core.domain.ImageLoader
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.core.ui.widget.TrackCutView
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.OnMusicTrackHandler
import unnamed.SheetDialog
import unnamed.logger
import unnamed.toTrack

class TrackCutBottomSheet : BottomSheetDialogFragment(R.layout.fragment_track_cut_bottom_sheet), TrackCutView.TimeChangeListener,
    TrackCutView.LayoutListener {

    /**
     * This is set only in onAttach, and it stays null when neither the parent fragment nor the
     * context implements DismissListener, so a dismissal then notifies nobody.
     */
    private var dismissListener: DismissListener? = null
    private var musicTrackHandler: OnMusicTrackHandler? = null

    private val binding: FragmentTrackCutBottomSheetBinding by viewBinding(FragmentTrackCutBottomSheetBinding::bind)
    private val viewModel: TrackCutViewModel by viewModel()
    /**
     * The loader is created on first use, with the activity's base context passed as a Koin
     * parameter, so it needs an attached fragment.
     */
    private val imageLoader: ImageLoader by inject {
        parametersOf(requireActivity().baseContext)
    }

    /**
     * This is read once, on first access. requireArguments throws if there is no bundle, and
     * requireNotNull throws with the message below if the key is missing.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireArguments().getParcelable<TrackCutArgs>(EXTRA_TRACK_CUT_ARGS)) {
            "'parcelable' data must be set!"
        }
    }

    interface DismissListener {
        fun onDismissed()
    }

    /**
     * Moving the handles stops the preview: the player is paused and disabled, and only the start
     * label changes until the next onRangeChanged.
     */
    override fun onTimeChanged(time: Long) {
        viewModel.audioPlayer.apply {
            pause()
            setPlaybackEnabled(false)
        }
        binding.timeStart.text = viewModel.repository.format(time)
    }

    /**
     * TrackCutView calls this when it knows how many waveform blocks fit its width, and the raw
     * sound data is reduced to that many blocks across the track duration.
     */
    override fun onViewCalculated(countBlocks: Int) {
        viewModel.loadSoundWave(
            args.soundRawData,
            countBlocks,
            args.track.duration
        )
        viewModel.waveform.observe(viewLifecycleOwner, Observer {
            binding.trackCutView.setSoundWave(it)
        })
    }

    /**
     * end is added to start, so it acts as a length: start 2000 and end 15000 give trimEnd 17000.
     * The track is stored as audioSource so that onResume can replay the same slice.
     */
    override fun onRangeChanged(start: Long, end: Long) {
        val track = args.track
        viewModel.audioSource = track
        viewModel.audioPlayer.apply {
            prepare(track.uri)
            viewModel.trimStart = start
            viewModel.trimEnd = start + end
            playRange(start, viewModel.trimEnd)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return SheetDialog(requireContext(), theme)
    }

    /**
     * The parent fragment takes precedence over the hosting context. If neither implements the
     * interface, the method only logs, and the field becomes null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        musicTrackHandler = if (parentFragment is OnMusicTrackHandler) {
            parentFragment as OnMusicTrackHandler
        } else if (getContext() is OnMusicTrackHandler) {
            getContext() as OnMusicTrackHandler
        } else {
            if (getContext() == null) {
                val message = "Fragment not attached to host"
                Log.e(TAG, message, null)
                logger?.log(TAG, message)
            } else {
                val message = "Can not get ${OnMusicTrackHandler::class.java.simpleName} callback"
                Log.e(TAG, message, null)
                logger?.log(TAG, message)
            }

            null
        }

        dismissListener = if (parentFragment is DismissListener) {
            parentFragment as DismissListener
        } else if (getContext() is DismissListener) {
            getContext() as DismissListener
        } else {
            if (getContext() == null) {
                val message = "Fragment not attached to host"
                Log.e(TAG, message, null)
                logger?.log(TAG, message)
            } else {
                val message = "Can not get ${DismissListener::class.java.simpleName} callback"
                Log.e(TAG, message, null)
                logger?.log(TAG, message)
            }

            null
        }
    }

    override fun onDetach() {
        super.onDetach()
        musicTrackHandler = null
        dismissListener = null
    }

    /**
     * Both the close and apply buttons reach this through dismiss(), so the host is told after a
     * cut as well as after a plain close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    /**
     * audioSource stays null until the first onRangeChanged, so nothing plays on the first resume.
     * After that, the last stored range is prepared and played again.
     */
    override fun onResume() {
        super.onResume()

        viewModel.audioSource?.let {
            viewModel.audioPlayer.apply {
                prepare(it.uri)
                playRange(viewModel.trimStart, viewModel.trimEnd)
            }
        }
    }

    /**
     * Paired with onResume, this halts playback whenever the sheet is no longer visible, and the
     * trim bounds are kept in the view model.
     */
    override fun onStop() {
        super.onStop()

        viewModel.audioPlayer.apply {
            pause()
            setPlaybackEnabled(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            trackTitle.text = args.track.title
            trackSubtitle.text = args.track.artist
            trackCutClose.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                dismiss()
            }
            // The copied track carries duration = fromPositionMs + trimStart and originalDuration
            // = trimEnd. For example, fromPositionMs 500 and trimStart 3000 give a duration of
            // 3500.
            trackCutApply.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                val context = args.track
                musicTrackHandler?.onTrackCut(
                    context.toTrack().copy(
                        duration = args.fromPositionMs + viewModel.trimStart,
                        originalDuration = viewModel.trimEnd
                    )
                )
                dismiss()
            }

            var coverUrl = args.track.coverUrl
            val coverImageView = trackCover
            // A remote URL takes precedence. Without one, a track whose uri is Uri.EMPTY gets the
            // default cover resource, and otherwise the image is loaded from the track's own uri.
            if (coverUrl.isNullOrEmpty()) {
                if (args.track.uri == Uri.EMPTY) {
                    coverImageView.setImageResource(args.defaultCoverRes)
                } else {
                    imageLoader.loadLocalImage(
                        coverImageView, args.track.uri,
                        placeholderRes = R.drawable.bg_music_library_track_placeholder,
                        errorRes = args.defaultCoverRes,
                        roundingPx = resources.getDimensionPixelSize(R.dimen.music_library_track_image_rounding)
                    )
                }
            } else {
                // Ask the server for a downscaled cover
                coverUrl += "?w=256&h=256"
                imageLoader.loadRemoteImage(
                    coverImageView, Uri.parse(coverUrl),
                    placeholderRes = R.drawable.bg_music_library_track_placeholder,
                    errorRes = args.defaultCoverRes,
                    roundingPx = resources.getDimensionPixelSize(R.dimen.music_library_track_image_rounding)
                )
            }
            // The resource string serves as a format pattern for the formatted duration text.
            trackDuration.text =
                getString(R.string.track_cut_duration_format).format(viewModel.repository.format(args.track.duration))
            viewModel.position.observe(viewLifecycleOwner, Observer {
                trackCutView.setPlaybackPosition(it)
            })

            // The listeners are registered only here, after the view and args exist, so
            // onViewCalculated and onRangeChanged cannot run earlier.
            trackCutView.apply {
                trackDurationMs = args.track.duration
                videoDurationMs = args.videoDurationMs
                setTimeChangeListener(this@TrackCutBottomSheet)
                setLayoutListener(this@TrackCutBottomSheet)
            }
            // This seeds trimStart with the incoming position, so the apply button has a start
            // value even when the range was never changed.
            viewModel.trimStart = args.fromPositionMs
            viewModel.waveform.observe(viewLifecycleOwner, Observer {
                binding.trackCutView.setSoundWave(it)
            })
        }
    }

    companion object {

        private const val TAG = "TrackCutBottomSheet"
        private const val EXTRA_TRACK_CUT_ARGS = "EXTRA_TRACK_CUT_ARGS"

        /**
         * With isCancelable false, back presses and outside taps do not close the sheet, so it
         * leaves through its buttons calling dismiss().
         */
        fun newInstance(args: TrackCutArgs): TrackCutBottomSheet {
            return TrackCutBottomSheet().apply {
                arguments = bundleOf(
                    EXTRA_TRACK_CUT_ARGS to args
                )
                isCancelable = false
            }
        }
    }
}
