/*
 * Lets the user pick a trim window on a looping video and hands that window to a view model for
 * encoding. Each time the view is created it builds a new ExoPlayer and attaches observers for the
 * shared video URI, the trim start, the preview frames, the processing state and the output URI.
 * It also starts a main-thread check every 100 ms that holds the playhead between trimStart and
 * trimEnd. Seek bar drags pass the range to TrimViewModel, and a click on textView starts encoding
 * into a new file in the app's movies temp folder.
 */
package com.selrevel.ui.aldatro.videotrim

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState
import com.rizlee.rangeseekbar.RangeSeekBar
import app.anim.setThrottledClick
import app.databinding.PlayerBinding
import app.markers.Marker
import app.markers.TrimFramesObserver
import app.markers.TrimNavigateToCoverObserver
import app.markers.TrimPlayerSetupObserver
import app.markers.TrimProgressVisibilityObserver
import app.markers.TrimSeekObserver
import app.post.PostCreationViewModel
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import java.io.File

class VideoTrimFragment : Fragment(), Marker, RangeSeekBar.OnRangeSeekBarRealTimeListener {

    val sharedViewModel: PostCreationViewModel by activityViewModels()

    val trimViewModel: TrimViewModel by viewModels()

    lateinit var exoPlayer: ExoPlayer

    /**
     * Tied to the main looper, so the polling Runnable runs on the same thread that builds the
     * player in onViewCreated.
     */
    val handler = Handler(Looper.getMainLooper())

    lateinit var binding: PlayerBinding

    companion object {
        const val START_POSITION = 0
    }

    /**
     * toLong truncates, so a drag value of 1234.9 becomes 1234. The range is not stored while the
     * activity is finishing, but the log line still runs.
     */
    override fun onValuesChanging(minValue: Float, maxValue: Float) {
        if (!(activity?.isFinishing == true)) {
            trimViewModel.setRange(minValue.toLong(), maxValue.toLong())
        }
        Log.d("RANGE", "MIN: ${minValue.toLong()} MAX: ${maxValue.toLong()}")
    }

    /**
     * The Int overload follows the same path, so either callback ends in setRange.
     */
    override fun onValuesChanging(minValue: Int, maxValue: Int) {
        if (!(activity?.isFinishing == true)) {
            trimViewModel.setRange(minValue.toLong(), maxValue.toLong())
        }
        Log.d("RANGE", "MIN: ${minValue.toLong()} MAX: ${maxValue.toLong()}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back does not pop the stack directly. It writes a navigation action id into
        // selectedIndex, and the callback is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            sharedViewModel.selectedIndex.value = R.id.action_videoTrimFragment_to_mediaPickerFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_video_trim, container, false
        )
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The layout's vm variable is bound to this fragment rather than to a view model, so
        // layout expressions see the fragment's public members.
        binding.setVm(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = ApplicationState.instance
        // The fragment can outlive its view, so the previous player is released first and one
        // fragment never holds two live players.
        if (::exoPlayer.isInitialized) exoPlayer.release()
        val builder = ExoPlayer.Builder(context, DefaultRenderersFactory(context), DefaultMediaSourceFactory(context))
        val player = builder.build()
        exoPlayer = player
        // The player loops the whole clip, and the polling loop below also wraps playback back to
        // the trim start.
        player.repeatMode = Player.REPEAT_MODE_ONE
        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        binding.playerView.setPlayer(exoPlayer)

        binding.playerControlView.setPlayer(exoPlayer)

        // Each observer is given this fragment and bound to viewLifecycleOwner, so it detaches
        // when the view goes away.
        sharedViewModel.videoUri.observe(
            viewLifecycleOwner,
            TrimPlayerSetupObserver(this)
        )

        trimViewModel.outputUri.observe(
            viewLifecycleOwner,
            TrimNavigateToCoverObserver(this)
        )

        trimViewModel.previewFrames.observe(
            viewLifecycleOwner,
            TrimFramesObserver(this)
        )

        trimViewModel.trimStart.observe(
            viewLifecycleOwner,
            TrimSeekObserver(this)
        )

        trimViewModel.isProcessing.observe(
            viewLifecycleOwner,
            TrimProgressVisibilityObserver(this)
        )

        binding.rangeSeekBar.setListenerRealTime(this)

        // Keeps playback inside the selected trim range.
        handler.post(object : Runnable {
            override fun run() {
                trimViewModel.trimStart.value?.let { start ->
                    if (exoPlayer.currentPosition < start) {
                        exoPlayer.seekTo(start)
                    }
                }
                trimViewModel.trimEnd.value?.let { end: Long ->
                    if (end != 0L) {
                        if (exoPlayer.currentPosition > end) {
                            // This needs trimStart to hold a value whenever trimEnd is nonzero.
                            exoPlayer.seekTo(trimViewModel.trimStart.value!!)
                        }
                    }
                }
                // The check reposts itself until onDestroyView clears the handler, so playback can
                // run up to about one tick past the end before it wraps.
                handler.postDelayed(this, 100)
            }
        })

        binding.textView.setThrottledClick{
            // Setting busy before the encode starts stops a second click from starting another
            // encode.
            if (!trimViewModel.busy) {
                trimViewModel.busy = true
                // The !! throws if no video URI has been set.
                val path = sharedViewModel.videoUri.value?.path!!
                // Keeps the dot, so "/x/clip.mp4" gives ".mp4"; a path with no dot gives ".mp4",
                // so ffmpeg can still pick the output format.
                val ext = path.lastIndexOf(".").let { if (it >= 0) path.substring(it) else ".mp4" }
                // The output file is named by the current time in milliseconds plus the input's
                // extension, and createNewFile makes it empty before encoding.
                trimViewModel.codeVideo(
                    inputPath = sharedViewModel.videoUri.value?.path!!,
                    outputPath = Uri.fromFile(
                        File(
                            ApplicationState.instance.getExternalFilesDir(
                                "${Environment.DIRECTORY_MOVIES}/temp"
                            ), "${System.currentTimeMillis()}$ext"
                        ).apply { createNewFile() }
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        // This removes the polling Runnable, which would otherwise keep touching the player after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }

    override fun onStop() {
        super.onStop()
        // Stopped on every onStop; released in onDestroy or when the view is recreated.
        exoPlayer.stop()
    }

}
