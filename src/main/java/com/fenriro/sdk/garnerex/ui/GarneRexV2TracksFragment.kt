/*
 * Lists the tracks of one audio category, optionally narrowed by a tag, and mirrors playback state
 * onto the rows. A view model shared with the hosting activity supplies the tracks, the load
 * status, the player and the playback progress. The fragment starts loading when its view is
 * created and otherwise only observes. Playback state is saved in onStop and, if it was playing,
 * restored in onStart.
 */
package com.fenriro.sdk.garnerex.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.garnerex.databinding.FragmentGarneRexV2TracksBinding
import com.fenriro.sdk.garnerex.domain.AudioContentCategory
import com.fenriro.sdk.garnerex.ui.musiclibrary.NoPredictiveAnimationsLinearLayoutManager
import com.fenriro.sdk.garnerex.ui.musiclibrary.TrackListAdapter
import com.fenriro.sdk.core.domain.ImageLoader
import com.selrevel.R
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import unnamed.AppLogHolder

class GarneRexV2TracksFragment : Fragment(R.layout.fragment_audio_browser_v2_tracks) {

    private val binding by viewBinding(FragmentGarneRexV2TracksBinding::bind)
    private val viewModel by sharedViewModel<GarneRexV2ViewModel>()
    private val imageLoader: ImageLoader by inject { parametersOf(requireActivity().baseContext) }
    /**
     * Category and tag both come from fragment arguments and stay null when there are no arguments
     * or the key is absent; only the tag's key is passed on to loading.
     */
    private val category: AudioContentCategory? by lazy(NONE) {
        arguments?.getParcelable<AudioContentCategory>("category")
    }
    private val tag: AudioContentCategory? by lazy(NONE) {
        arguments?.getParcelable<AudioContentCategory>("tag")
    }

    /**
     * Built on first access. Retry reloads with the same category and tag key but passes false
     * where the first load passes true, and load-more does nothing unless the view model reports a
     * current track.
     */
    private val tracksAdapter by lazy(NONE) {
        TrackListAdapter(
            imageLoader, viewModel.audioPlayer.position,
            viewModel.trackListener, viewModel.playbackPositionProvider,
            scrollToCurrent = false, isPartOfAnotherList = true,
            onRetryClick = {
                viewModel.loadTracks(false, category, tag?.key)
            }, onLoadMoreClick = {
                if (viewModel.hasCurrentTrack()) {
                    viewModel.setupLoadMoreButton()
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        viewModel.apply {
            // Only when playback was running at save time is the player seeked to the position
            // from resetPlayback; otherwise the player is left untouched.
            if (wasPlaying) {
                val position = resetPlayback
                playerController.seekTo(position, true)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.savePlaybackState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("ABV2", "Tracks: onViewCreated")
        AppLogHolder.logger?.log("ABV2", "Tracks: onViewCreated")
        binding.featuredRecycler.adapter = tracksAdapter
        binding.featuredRecycler.layoutManager =
            NoPredictiveAnimationsLinearLayoutManager(context)
        viewModel.loadTracks(true, category, tag?.key)

        viewModel.tracks.observe(viewLifecycleOwner) { tracks ->
            tracksAdapter.submitList(tracks)
            // An empty list leaves hasCurrent at its previous value.
            if (tracks.isNotEmpty()) {
                tracksAdapter.hasCurrent = viewModel.hasCurrentTrack()
            }
        }
        // distinctUntilChanged drops repeated equal statuses, so the spinner and the adapter react
        // only to real changes.
        viewModel.trackStatus.distinctUntilChanged().observe(viewLifecycleOwner) { status ->
            binding.progress.isVisible = status is LoadState2.Loading
            tracksAdapter.setLoadState(status)
        }
        viewModel.playbackProgress.distinctUntilChanged().observe(viewLifecycleOwner) {
            val index = tracksAdapter.currentList.indexOfFirst { track -> track.isCurrent }
            val holder = binding.featuredRecycler.findViewHolderForLayoutPosition(index)
            // With no current track the index is -1, and a current row scrolled off screen has no
            // holder. In both cases nothing is updated, so progress reaches only a visible current
            // row.
            if (index != -1 && holder is TrackListAdapter.TrackViewHolder) {
                holder.updatePlaybackPosition(it)
            }
        }
    }

    companion object
}
