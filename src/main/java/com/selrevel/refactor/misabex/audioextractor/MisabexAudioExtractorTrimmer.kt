/*
 * Plays the chosen audio and lets the user trim it: seek bar range events go to
 * TrimmerViewModel.updateTrim, and trimStart writes the result to a new file through codeVideo.
 * The source path comes from the activity-scoped AudioExtractorViewModel.selectedUri set on the
 * selector screen and is read lazily through subtitleProvider. Trim state lives in the
 * fragment-scoped trimmerViewModel and is reset in onDestroy, where the player is also released.
 * The player field is lateinit, so it must be assigned before trimStart, onStop or onDestroy run.
 */
package com.selrevel.refactor.misabex.audioextractor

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selrevel.R
import com.selrevel.databinding.FragmentMisabexAudioExtractorTrimmerBinding
import app.discover.feed2.FeatureFlags
import app.talvodor.trimming.TrimmingCallbacks
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar
import java.io.File
import t.q.a.c.q1

class MisabexAudioExtractorTrimmer : Fragment(), CustomAudioTrimSeekBar.OnRangeChangeListener,
    CustomAudioTrimSeekBar.OnRangeReleaseListener, TrimmingCallbacks {

    lateinit var binding: FragmentMisabexAudioExtractorTrimmerBinding

    lateinit var player: q1

    private val viewModel: AudioExtractorViewModel by activityViewModels()

    val trimmerViewModel: TrimmerViewModel by viewModels()

    val handler = Handler(Looper.getMainLooper())

    override fun trimStart() {
        if (player.isPlaying) {
            player.stop()
        }
        trimmerViewModel.playing.postValue(true)
        // Falls back to an empty path when no provider is set, which is the case only before
        // onCreateView.
        val subtitle = trimmerViewModel.subtitleProvider?.invoke() ?: ""
        val extension = ".mp3"
        // The name is the current millisecond time, so two trims started in the same millisecond
        // share one file under Music/temp.
        val output = File(
            ApplicationState.instance.getExternalFilesDir(Environment.DIRECTORY_MUSIC + "/temp"),
            "${System.currentTimeMillis()}$extension"
        )
        // Creates the empty destination up front; this returns false without error if the file
        // already exists.
        output.createNewFile()
        val destinationUri = Uri.fromFile(output)
        trimmerViewModel.codeVideo(subtitle, destinationUri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMisabexAudioExtractorTrimmerBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = trimmerViewModel
            fragment = this@MisabexAudioExtractorTrimmer
        }.also {
            // The lambda runs on each call, so it returns the path of whatever URI is selected at
            // that moment; both !! throw if selectedUri or its path is null.
            trimmerViewModel.subtitleProvider = subtitleProvider@{
                viewModel.selectedUri.value!!.path!!
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player.isPlaying) {
            player.stop()
        }
        // Resets to defaults so a later view starts from offset zero with no clip start;
        // InitSeekBarPositionAction needs clipOffset to be non-null.
        trimmerViewModel.clipStart.value = null
        trimmerViewModel.clipOffset.value = 0L
        trimmerViewModel.trimStart.value = 0L
        trimmerViewModel.trimEnd.value = 0L
        trimmerViewModel.trimEndCache.value = 0L
        if (binding.trimSeekBar is CustomAudioTrimSeekBar) {
            FeatureFlags.discoverEnabled = false
        }
        player.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trimmerViewModel.clipStart.observe(viewLifecycleOwner, TrimRangeObserver(this))
        trimmerViewModel.initTrimer()
        trimmerViewModel.sourceUri.observe(viewLifecycleOwner, TrimmedResultObserver(this))
    }

    override fun onIntRangeReleased(minValue: Int, maxValue: Int) {
        trimmerViewModel.updateTrim(minValue.toLong(), maxValue.toLong())
        Log.d("RANGE", "MIN: ${minValue.toLong()} MAX: ${maxValue.toLong()}")
    }

    override fun onFloatRangeReleased(minValue: Float, maxValue: Float) {
        // Equal ends would give an empty range, so the end is pushed one unit past the start;
        // toLong truncates, e.g. 4.7 and 4.7 give updateTrim(4, 5), while 2.9 and 7.2 give (2, 7).
        when (minValue == maxValue) {
            false -> trimmerViewModel.updateTrim(minValue.toLong(), maxValue.toLong())
            else -> trimmerViewModel.updateTrim(minValue.toLong(), minValue.toLong() + 1)
        }
        Log.d("RANGE", "MIN: ${minValue.toLong()} MAX: ${maxValue.toLong()}")
    }

    override fun onFloatRangeChanged(minValue: Float, maxValue: Float) {
        // Same rule as the release callback, applied while the thumbs are still moving.
        when (minValue == maxValue) {
            false -> trimmerViewModel.updateTrim(minValue.toLong(), maxValue.toLong())
            else -> trimmerViewModel.updateTrim(minValue.toLong(), minValue.toLong() + 1)
        }
        Log.d("RANGE", "MIN: ${minValue.toLong()} MAX: ${maxValue.toLong()}")
    }

    override fun onIntRangeChanged(minValue: Int, maxValue: Int) {
        trimmerViewModel.updateTrim(minValue.toLong(), maxValue.toLong())
        Log.d("RANGE", "MIN: ${minValue.toLong()} MAX: ${maxValue.toLong()}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigate(R.id.action_misabexAudioExtractorTrimmer_to_misabexAudioExtractorFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // A new Handler and task are posted on every resume, running 500 ms later on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed(SeekBarUpdateTask(this), 500L)
    }

    override fun onStop() {
        super.onStop()
        player.stop()
    }

    override fun navigateBack() {
        // Goes through the back dispatcher, so the callback registered in onCreate runs and
        // navigates to the selector fragment.
        requireActivity().onBackPressed()
    }
}
