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
import app.helpers.common.AppHelpers
import app.markers.Marker
import app.markers.TrimFramesObserver
import app.markers.TrimNavigateToCoverObserver
import app.markers.TrimPlayerSetupObserver
import app.markers.TrimProgressVisibilityObserver
import app.markers.TrimSeekObserver
import app.post.PostCreationViewModel
import t.q.a.c.i
import t.q.a.c.o1
import t.q.a.c.q1
import t.q.a.c.s3.n
import t.q.a.c.w2
import java.io.File

class VideoTrimFragment : Fragment(), Marker, RangeSeekBar.b {

    val sharedViewModel: PostCreationViewModel by activityViewModels()

    val trimViewModel: TrimViewModel by viewModels()

    lateinit var exoPlayer: q1

    val handler = Handler(Looper.getMainLooper())

    lateinit var binding: PlayerBinding

    companion object {
        const val START_POSITION = 0
    }

    override fun g0(minValue: Float, maxValue: Float) {
        // Skips the update once the activity is finishing.
        if (!(activity?.isFinishing == true)) {
            trimViewModel.setRange(minValue.toLong(), maxValue.toLong())
        }
        Log.d("RANGE", "MIN: ${minValue.toLong()} MAX: ${maxValue.toLong()}")
    }

    override fun l0(minValue: Int, maxValue: Int) {
        if (!(activity?.isFinishing == true)) {
            trimViewModel.setRange(minValue.toLong(), maxValue.toLong())
        }
        Log.d("RANGE", "MIN: ${minValue.toLong()} MAX: ${maxValue.toLong()}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so default back handling is replaced only while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            sharedViewModel.selectedIndex.j(R.id.action_videoTrimFragment_to_mediaPickerFragment)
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
        binding.setViewModel(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = ApplicationState.instance
        val builder = q1.b(context, { o1(context) }, i(context))
        n.f(!builder.t_3)
        builder.t_3 = true
        val player = w2(builder)
        exoPlayer = player
        player.d(1)
        exoPlayer.S(2)
        binding.playerView.setPlayer(exoPlayer)

        binding.playerControls.setPlayer(exoPlayer)

        // Tied to viewLifecycleOwner, so these observers detach when the view is destroyed.
        sharedViewModel.imageUri.observe(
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

        binding.trimSeekBar.setListenerRealTime(this)

        // Keeps playback inside the selected trim range.
        handler.post(object : Runnable {
            override fun run() {
                // A trimEnd of 0 counts as no end set, so only trimStart bounds playback until a
                // range arrives.
                trimViewModel.trimStart.value?.let { start ->
                    if (exoPlayer.a() < start) {
                        exoPlayer.seekTo(start)
                    }
                }
                trimViewModel.trimEnd.value?.let { end: Long ->
                    if (end != 0L) {
                        if (exoPlayer.a() > end) {
                            // When trimEnd is nonzero, trimStart must also be set, because this
                            // jump-back reads it with !!.
                            exoPlayer.seekTo(trimViewModel.trimStart.value!!)
                        }
                    }
                }
                // Re-posts itself, so the check runs every 100 ms on the main thread.
                handler.postDelayed(this, 100)
            }
        })

        binding.buttonSave.setThrottledClick{
            // The busy flag lets only one encode start even if clicks get past the throttle.
            if (!trimViewModel.busy) {
                trimViewModel.busy = true
                val path = sharedViewModel.imageUri.value?.path!!
                // Keeps the dot, so "/x/clip.mp4" gives ".mp4"; a path with no dot makes substring
                // throw.
                val ext = path.substring(path.lastIndexOf("."))
                trimViewModel.codeVideo(
                    inputPath = sharedViewModel.imageUri.value?.path!!,
                    outputPath = Uri.fromFile(
                        File(
                            ApplicationState.instance.getExternalFilesDir(
                                "${Environment.DIRECTORY_MOVIES}/temp"
                            ), AppHelpers.appendCurrentTimeAndString(StringBuilder(), ext)
                        ).apply { createNewFile() }
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }

    override fun onStop() {
        super.onStop()
        // Stopped on every onStop but released only in onDestroy.
        exoPlayer.stop()
    }

}
