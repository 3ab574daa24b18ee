/*
 * Trims an audio clip picked earlier, using the MusicSelectorViewModel that is shared at activity
 * scope. Range changes from the seek bar go into the view model, and the duration and trim result
 * LiveData are watched through observers that hold this fragment. When trimming starts, the view
 * model encodes the downloaded file into a new temp file. Back presses, including the one sent by
 * onTrimStop, reset the view model's playback state and return to the selection screen. The player
 * field must be assigned before any callback that uses it runs, or lateinit access throws.
 */
package com.selrevel.refactor.misabex.soundclip.trimming

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.SoundClipBinding
import app.talvodor.trimming.DurationObserver
import app.talvodor.trimming.TrimResultObserver
import app.talvodor.trimming.TrimSeekBarRunnable
import app.talvodor.trimming.TrimmingCallbacks
import app.player.engine.core.PlayerSource
import com.selrevel.R
import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class TalvodorTrimmingFragment : Hilt_TalvodorTrimmingFragment(), CustomAudioTrimSeekBar.OnRangeReleaseListener, CustomAudioTrimSeekBar.OnRangeChangeListener,
    TrimmingCallbacks {
    private val viewModel by activityViewModels<MusicSelectorViewModel>()
    lateinit var player: PlayerSource

    lateinit var binding: SoundClipBinding

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_talvodor_trimming,
            container,
            false
        )

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            musicViewModel = viewModel
            // Inside apply this assigns the binding's own player variable, not the fragment's
            // field, so the layout gets this fragment.
            player = this@TalvodorTrimmingFragment
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The duration observer is attached before initTrimer runs, and the trim result observer
        // after it.
        viewModel.duration.observe(viewLifecycleOwner, DurationObserver(this))

        viewModel.initTrimer()

        viewModel.trimResult.observe(viewLifecycleOwner, TrimResultObserver(this))
    }

    override fun onTrimStart() {
        if (player.isPlaying) {
            player.stop()
        }

        viewModel.apply {
            // postValue is used so the loading flag can be set from any thread.
            loading.postValue(true)

            val suffix = downloadedFile.path.let { it.substring(it.lastIndexOf(".")) }

            val inputPath = downloadedFile.path

            // The file is named from the current time in milliseconds and placed in the app's
            // external music "temp" directory, and its Uri is given to codeVideo as the output.
            val tempFile = File(
                ApplicationState.instance.getExternalFilesDir(Environment.DIRECTORY_MUSIC + "/temp"),
                "${System.currentTimeMillis()}.mp3",
            )

            tempFile.createNewFile()

            val outputPath = Uri.fromFile(tempFile)

            viewModel.codeVideo(inputPath, outputPath)
        }
    }

    override fun onTrimStop() {
        // This goes through the back dispatcher, so the callback registered in onCreate does the
        // reset and the navigation.
        requireActivity().onBackPressed()
    }

    override fun onFloatRangeChanged(min: Float, max: Float) {
        // toLong cuts off the fraction, and an equal min and max get one unit added to the end.
        // For example, 5.7 and 5.7 become the range 5 to 6.
        viewModel.setRange(min.toLong(), if (min == max) max.toLong() + 1 else max.toLong())

        Log.d("RANGE", "MIN: ${min.toLong()} MAX: ${max.toLong()}")
    }

    override fun onFloatRangeReleased(min: Float, max: Float) {
        viewModel.setRange(min.toLong(), if (min == max) max.toLong() + 1 else max.toLong())

        Log.d("RANGE", "MIN: ${min.toLong()} MAX: ${max.toLong()}")
    }

    override fun onIntRangeChanged(min: Int, max: Int) {
        // Integer values pass through unchanged, so an equal min and max give a range of zero
        // length.
        viewModel.setRange(min.toLong(), max.toLong())

        Log.d("RANGE", "MIN: ${min.toLong()} MAX: ${max.toLong()}")
    }

    override fun onIntRangeReleased(min: Int, max: Int) {
        viewModel.setRange(min.toLong(), max.toLong())

        Log.d("RANGE", "MIN: ${min.toLong()} MAX: ${max.toLong()}")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so it lasts past view recreation until
        // the fragment is destroyed. It reads binding, so the view must exist when back is
        // pressed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                player.stop()

                viewModel.apply {
                    // These values are set directly, which needs the main thread, and back
                    // dispatch runs there.
                    duration.value = null
                    position.value = 0L
                    startValue.value = 0L
                    trimProgress.value = 0L
                    endValue.value = 0L
                }

                binding.trimSeekBar.stopAnimation()
                binding.trimSeekBar.stopAnimation()

                findNavController().navigate(R.id.action_talvodorTrimmingFragment_to_talvodorSelectionFragment)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroy() {
        super.onDestroy()

        if (player.isPlaying) {
            player.stop()
        }

        player.release()
    }

    override fun onResume() {
        super.onResume()
        // Waits 100 ms on the main looper before running the seek bar runnable.
        Handler(Looper.getMainLooper()).postDelayed(TrimSeekBarRunnable(this), 100)
    }

    override fun onStop() {
        super.onStop()
        player.stop()
    }

    /**
     * Nested, so it can reach the fragment's private viewModel.
     */
    class StartPositionAction(private val fragment: TalvodorTrimmingFragment) : () -> Long {
        override fun invoke(): Long {
            fragment.player.let {
                // Position is multiplied by 1000 before seeking and must not be null.
                it.seekTo(fragment.viewModel.position.value!! * 1000)
                it.prepare()
                it.play()
            }

            fragment.viewModel.syncPlayback()

            if (fragment.viewModel.startValue.value != null && fragment.viewModel.endValue.value != null && fragment.viewModel.endValue.value!! > 0L) {
                // Returns the selected span times 1000, for example start 3 and end 10 give 7000.
                // With no end set, it falls back to the duration, or 0 when that is null.
                return ((fragment.viewModel.endValue.value!! - fragment.viewModel.startValue.value!!) * 1000)
            } else {
                return (fragment.viewModel.duration.value ?: 0L)
            }
        }
    }

    class PauseAction(private val fragment: TalvodorTrimmingFragment) : () -> Unit {
        override fun invoke() {
            fragment.player.pause()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
