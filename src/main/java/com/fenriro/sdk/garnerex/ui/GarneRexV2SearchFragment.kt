/*
 * Hosts a track search screen that shares its view model with the rest of the activity. Typed text
 * goes through the search view's query listener into `searchTracks`. Results come back through the
 * `tracks` LiveData into a `TrackListAdapter`, and playback progress updates only the row that is
 * playing. `onStart` and `onStop` are paired: one resumes playback and installs a window insets
 * listener, the other removes the listener and saves playback state. `onDestroy` puts the shared
 * view model's pagination and track list back to their saved values.
 */
package com.fenriro.sdk.garnerex.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.garnerex.databinding.FragmentGarneRexV2SearchBinding
import com.fenriro.sdk.garnerex.ui.musiclibrary.NoPredictiveAnimationsLinearLayoutManager
import com.fenriro.sdk.garnerex.ui.musiclibrary.TrackListAdapter
import com.fenriro.sdk.core.domain.ImageLoader
import com.selrevel.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import unnamed.AppLogHolder
import unnamed.Result2
import unnamed.SearchInsetsListener
import unnamed.SearchTextWatcher
import unnamed.showNoConnectionWarning

class GarneRexV2SearchFragment : Fragment(R.layout.fragment_audio_browser_v2_search) {

    /**
     * Activity-scoped, so sibling fragments see the same playback, track and pagination state;
     * `onDestroy` depends on that sharing.
     */
    private val viewModel: GarneRexV2ViewModel by sharedViewModel()

    /**
     * Resolved lazily on first use, which happens in `onViewCreated` while the activity is
     * attached, so `requireActivity` does not throw there.
     */
    private val imageLoader: ImageLoader by inject { parametersOf(requireActivity().baseContext) }

    /**
     * Last query sent by the text listener; the adapter's retry reuses it, and it stays empty
     * until the first query arrives.
     */
    private var searchQuery: String = ""

    private val binding by viewBinding {
        FragmentGarneRexV2SearchBinding.bind(it.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG, "Search: onViewCreated")
        AppLogHolder.logger?.debug(TAG, "Search: onViewCreated")

        with(binding.searchView) {
            setHint(this@GarneRexV2SearchFragment.resources.getString(R.string.soundstripe_search_hint))

            // The listener is registered together with `SEARCH_DELAY` (300 ms).
            setQueryTextListener(SEARCH_DELAY, searchQueryTextListener)
            editText.addTextChangedListener(SearchTextWatcher(this@GarneRexV2SearchFragment, binding))
            // Cancel clears the root padding, stops playback and resets loading before the
            // connection-error state is updated.
            setCancelButtonClickListener {
                binding.root.setPadding(0, 0, 0, 0)
                viewModel.resetPlayback()
                viewModel.resetLoadingState()
                viewModel._connectionErrorState.m(Result2(true))
            }
            setDeleteButtonClickListener {
                viewModel.resetLoadingState()
            }
        }

        val tracksAdapter = TrackListAdapter(
            imageLoader = imageLoader,
            playState = viewModel.audioPlayer.playbackState(),
            trackListener = viewModel.trackListener,
            trackDataSource = viewModel.dataSource,
            isFavoriteAvailable = false,
            isSwipeDisabled = true,
            retry = { viewModel.searchTracks(searchQuery, childFragment = false) },
            loadNextPage = {
                if (viewModel.hasCurrentTrack()) {
                    viewModel.setupLoadMoreButton()
                }
            }
        )

        with(binding.searchRecycler) {
            adapter = tracksAdapter
            layoutManager = NoPredictiveAnimationsLinearLayoutManager(this@GarneRexV2SearchFragment.context)
        }

        viewModel.tracks.observe(viewLifecycleOwner) { list ->
            tracksAdapter.hasCurrentTrack = viewModel.hasCurrentTrack()
            tracksAdapter.submitList(list)

            // The no-matches view needs three things at once: an empty list, non-empty search text
            // and a status of `Loaded`. An empty list that arrives while the status is `Loading`
            // keeps the view hidden. The status observer below can only hide this view, so it is
            // shown only when `tracks` emits after loading has finished.
            val hasMatchesVisible = list.isEmpty() && binding.searchView.text.isNotEmpty()
            val isAllTracksLoaded = viewModel.trackStatus.distinctUntilChanged().value == LoadState2.Loaded
            binding.noMatchesView.visibility =
                if (hasMatchesVisible && isAllTracksLoaded) VISIBLE else GONE
        }

        viewModel.playbackProgress.distinctUntilChanged().observe(viewLifecycleOwner) { currentPositionMs ->
            val playingSong = tracksAdapter.currentList.indexOfFirst { it.isPlaying }
            val viewHolder =
                binding.searchRecycler.findViewHolderForLayoutPosition(playingSong) as? TrackListAdapter.TrackViewHolder
            if (playingSong != -1 && viewHolder != null) {
                viewHolder.updateProgress(currentPositionMs)
            }
        }

        // Two observers watch the same status: this one passes it to the adapter's load-state row.
        viewModel.trackStatus.distinctUntilChanged().observe(viewLifecycleOwner) { trackStatus ->
            tracksAdapter.updateLoadState(trackStatus)
        }
        // Shows the spinner only while loading, and hides no-matches for any status other than
        // `Loaded`.
        viewModel.trackStatus.distinctUntilChanged().observe(viewLifecycleOwner) { trackStatus ->
            binding.searchProgress.visibility = if (trackStatus == LoadState2.Loading) VISIBLE else GONE
            if (trackStatus != LoadState2.Loaded) {
                binding.noMatchesView.visibility = GONE
            }
        }
        viewModel.loadingStatus.observe(viewLifecycleOwner) { noConnection ->
            if (noConnection) {
                context?.showNoConnectionWarning(binding.searchView)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "Search: onStart")
        AppLogHolder.logger?.debug(TAG, "Search: onStart")
        // Resumes from the position saved by `savePlaybackState` in `onStop`, but only if playback
        // was active then.
        viewModel.wasPlaying.takeIf { it }?.let {
            viewModel.trackPlayer.seekAndPlay(viewModel.playbackPositionMs, true)
        }

        // The insets listener stays on the activity's decor view only between `onStart` and
        // `onStop`.
        activity?.window?.decorView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                SearchInsetsListener(
                    this,
                    0,
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "Search: onResume")
        AppLogHolder.logger?.debug(TAG, "Search: onResume")
        // `requestFocus` returns true only when focus was taken; only then are the keyboard and
        // the cancel button shown.
        binding.searchView.takeIf { it.requestFocus() }?.run {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                editText,
                0,
            )
            setCancelButtonVisibility(true)
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "Search: onStop")
        AppLogHolder.logger?.debug(TAG, "Search: onStop")
        binding.searchView.takeIf { it.hasFocus() }
        activity?.window?.decorView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }
        viewModel.savePlaybackState()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "Search: onDestroy")
        AppLogHolder.logger?.debug(TAG, "Search: onDestroy")
        // Restores the pre-search pagination and track list on the shared view model, so the
        // screen underneath gets its own results back.
        viewModel.audioPlayer.paginationParams = viewModel.savedPaginationParams
        viewModel.tracks.m(viewModel.savedTracks)
    }

    /**
     * Clears playback and loading state before each new query and stores the query for retry.
     */
    private val searchQueryTextListener: (String) -> Unit = {
        viewModel.resetPlayback()
        viewModel.resetLoadingState()
        searchQuery = it
        viewModel.searchTracks(searchQuery, childFragment = true)
    }

    companion object {
        const val TAG = "ABV2"
        const val SEARCH_DELAY = 300L
    }
}
