/*
 * Hosts the trim screen. It binds the layout to SongTrimViewModel and to itself and registers
 * LiveData observers once the view exists. It feeds every range change and release from the custom
 * seek bar into setTrimRange. It also handles trimming callbacks by stopping playback and raising
 * isLoading. player is lateinit, so it must be set before onTrimStart, onStop or onDestroy run, or
 * they throw.
 */
package com.selrevel.refactor.stories.edit

import android.os.Bundle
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
import androidx.lifecycle.Observer
import androidx.databinding.DataBindingUtil
import app.databinding.AudioTrimBinding
import app.stories.edit.SeekBarUpdater
import app.stories.edit.SongTrimViewModel
import app.stories.edit.TrimResultObserver
import app.stories.edit.TrimmerDurationObserver
import app.stories.edit.TrimmerStartObserver
import app.stories.edit.VideoCodeObserver
import com.selrevel.R
import app.talvodor.trimming.TrimmingCallbacks
import com.selrevel.utils.customviews.CustomAudioTrimSeekBar
import com.google.android.exoplayer2.SimpleExoPlayer

class StoriesVideoTrimmerFragment: Fragment(), CustomAudioTrimSeekBar.OnRangeChangeListener, CustomAudioTrimSeekBar.OnRangeReleaseListener, TrimmingCallbacks {
    lateinit var binding: AudioTrimBinding
    /**
     * This view model is scoped to the fragment, while selectorViewModel is shared with the host
     * activity.
     */
    val viewModel: SongTrimViewModel by viewModels()
    lateinit var player: SimpleExoPlayer
    val selectorViewModel: StoriesVideoSelectorViewModel by activityViewModels()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The observers hold this fragment so they can reach player and viewModel.
     */
    private val playingObserver: Observer<Boolean?> = TrimmerStartObserver(this)
    private val stoppedObserver: Observer<Boolean> = VideoCodeObserver(this)

    override fun onTrimStart() {
        // Playback stops before loading starts, and isLoading true reaches stoppedObserver.
        if (player.isPlaying()) {
            player.stop()
        }
        viewModel.isLoading.value = true
    }

    override fun onTrimStop() {
        // This goes through the back callback registered in onCreate, which finishes the activity.
        requireActivity().onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stories_video_trimmer, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.trackModel = viewModel
        binding.playbackModel = this
        return binding.root
    }

    /**
     * Playback stops before release, and the trim fields go back to zero with duration cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (player.isPlaying()) {
            player.stop()
        }
        viewModel.duration.value = null
        viewModel.trimStart.value = 0L
        viewModel.trimStartMs.value = 0L
        viewModel.playhead.value = 0L
        viewModel.trimEndMs.value = 0L
        player.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed.
        viewModel.isTrimming.observe(viewLifecycleOwner, playingObserver)
        viewModel.isLoading.observe(viewLifecycleOwner, stoppedObserver)
        viewModel.videoUri.observe(viewLifecycleOwner, TrimResultObserver(this))
        viewModel.duration.observe(viewLifecycleOwner, TrimmerDurationObserver(this))

        // This is set only after the observers are registered, so playingObserver receives true.
        viewModel.isTrimming.value = true
    }

    /**
     * Int bounds are passed as they are, with no check for an empty range.
     */
    override fun onIntRangeReleased(minValue: Int, maxValue: Int) {
        viewModel.setTrimRange(minValue.toLong(), maxValue.toLong())
        Log.d("RANGE", "MIN: $minValue MAX: $maxValue")
    }

    override fun onFloatRangeReleased(minValue: Float, maxValue: Float) {
        var localMinValue = minValue.toLong()
        var localMaxValue = maxValue.toLong()
        // Truncation can make both bounds equal: 3.2 and 3.9 both become 3, so the end becomes 4
        // and the range never collapses. The log shows the truncated inputs, not the adjusted
        // range.
        if (localMinValue != localMaxValue) {
             localMinValue = minValue.toLong()
             localMaxValue = maxValue.toLong()
        } else {
             localMinValue = minValue.toLong()
             localMaxValue = minValue.toLong() + 1
        }
        viewModel.setTrimRange(localMinValue, localMaxValue)
        Log.d("RANGE", "MIN: ${minValue.toLong()} MAX: ${maxValue.toLong()}")
    }

    /**
     * A drag in progress gets the same equal-bounds handling as a release.
     */
    override fun onFloatRangeChanged(minValue: Float, maxValue: Float) {
        var localMinValue = minValue.toLong()
        var localMaxValue = maxValue.toLong()
        if (localMinValue != localMaxValue) {
            localMinValue = minValue.toLong()
            localMaxValue = maxValue.toLong()
        } else {
            localMinValue = minValue.toLong()
            localMaxValue = minValue.toLong() + 1
        }
        viewModel.setTrimRange(localMinValue, localMaxValue)
        Log.d("RANGE", "MIN: ${minValue.toLong()} MAX: ${maxValue.toLong()}")
    }

    /**
     * Int drags, like int releases, skip the equal-bounds adjustment.
     */
    override fun onIntRangeChanged(minValue: Int, maxValue: Int) {
        viewModel.setTrimRange(minValue.toLong(), maxValue.toLong())
        Log.d("RANGE", "MIN: $minValue MAX: $maxValue")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press finishes the activity rather than popping the fragment, while the fragment is
        // at least created.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, // 'this' represents the Fragment as LifecycleOwner
            onBackPressed = {
                requireActivity().finish()
            }
        )
    }
    override fun onResume() {
        super.onResume()
        // The seek bar updater starts 500 ms after each resume, on a new handler for the main
        // looper.
        Handler(Looper.getMainLooper()).postDelayed(SeekBarUpdater(this), 500)
    }


    override fun onStop() {
        super.onStop()
        // Playback stops whenever the fragment leaves the screen.
        player.stop()
    }
}
