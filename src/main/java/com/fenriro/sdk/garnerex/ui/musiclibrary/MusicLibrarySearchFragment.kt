/*
 * Runs a music search screen on top of the shared music library view model. Typed queries are
 * throttled, and each one resets the running search and playback before a new search starts. The
 * results feed a track list adapter, whose tap, play and bookmark callbacks call back into the
 * same view model. Observers set in onViewCreated keep the list, the no-matches label, the spinner
 * and the playing row's progress in line with view model state. onStart resumes paused playback
 * and installs a keyboard-padding insets listener, and onStop removes that listener and pauses
 * playback, so the two must stay paired.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.E
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.garnerex.databinding.FragmentMusicLibrarySearchBinding
import com.fenriro.sdk.garnerex.domain.items.TrackItem
import com.fenriro.sdk.garnerex.ui.LoadState2
import com.fenriro.sdk.core.domain.ImageLoader
import com.selrevel.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import unnamed.AutomaticKeyboardShowSearchTextWatcher
import unnamed.Event
import unnamed.showNoConnectionMessage

internal class MusicLibrarySearchFragment : Fragment(R.layout.fragment_music_library_search) {
    private val imageLoader: ImageLoader by inject {
        parametersOf(requireActivity().baseContext)
    }

    /**
     * Koin's sharedViewModel scopes this to the activity, so search, selection and playback state
     * are shared with other fragments of that activity.
     */
    private val viewModel: MusicLibraryViewModel by sharedViewModel()

    /**
     * Holds the last query the throttled listener delivered, so the adapter's retry can rerun it.
     * It is empty until the first query arrives.
     */
    private var searchQuery = ""

    private val binding by viewBinding(FragmentMusicLibrarySearchBinding::bind)
    private val trackActionListener = object : TrackListAdapter.Listener {
        override fun onBookmarkTap(track: TrackItem) {
            viewModel.onBookmarkTap(track, false)
        }

        override fun onTrackSelected(track: TrackItem) {
            viewModel.selectTrack(track)
        }

        override fun onTrackPlay(track: TrackItem) {
            viewModel.playTrack(track, MusicLibraryViewModel.PlaybackDataSource.TRACKS)
        }

        override fun onTrackStop(track: TrackItem) {
            viewModel.stopPlayback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Queries reach searchQueryTextListener at most once per SEARCH_INPUT_THROTTLE_MS
            // window, not on every keystroke.
            searchView.setQueryTextListener(SEARCH_INPUT_THROTTLE_MS, searchQueryTextListener)
            searchView.editText.addTextChangedListener(
                AutomaticKeyboardShowSearchTextWatcher(this@MusicLibrarySearchFragment, this)
            )
            // Clears the keyboard padding left by the insets listener, then cancels the search and
            // stops playback before searchClosedEvent gets an Event carrying true.
            searchView.setCancelButtonClickListener {
                root.setPadding(0, 0, 0, 0)
                viewModel.cancelSearch()
                viewModel.stopPlayback()
                viewModel.searchClosedEvent.m(Event(true))
            }

            val trackListAdapter = TrackListAdapter(
                imageLoader = imageLoader,
                trackPlaceholderResId = R.drawable.ic_music_library_track_default,
                listener = trackActionListener,
                trackStateProvider = viewModel.trackStateProvider,
                isFeatureEnabled = viewModel.featureFlags.isEnabled(),
                hasSelectionBorder = true,
                showProgressTimeLabelForUnplayedTrack = false,
                retry = { viewModel.searchTracks(searchQuery, false) },
                goToAppSettings = { viewModel.openAppSettings() },
            )
            searchRecycler.adapter = trackListAdapter
            searchRecycler.layoutManager =
                NoPredictiveAnimationsLinearLayoutManager(context)

            viewModel.tracksEnabled.observe(viewLifecycleOwner) {
                trackListAdapter.tracksEnabled = it
            }

            viewModel.foundTracks.observe(viewLifecycleOwner) { tracks ->
                trackListAdapter.isPagingEnabled = viewModel.isPagingEnabled()
                trackListAdapter.submitList(tracks)

                // The label needs an empty result, a non-empty field and a Loaded state. An empty
                // result while still Loading keeps it hidden, and so does an empty field.
                val isSearchNoMatchesVisible =
                    tracks.isEmpty() && searchView.text?.isNotEmpty() == true
                val appendState = E.a(viewModel.loadState).value
                noMatchesView.isVisible = isSearchNoMatchesVisible &&
                        appendState == LoadState2.Loaded
            }

            // On each position tick, the row of the first playing item is looked up by layout
            // position. If no item is playing (-1), or that row is off screen and has no holder,
            // the tick is dropped.
            E.a(viewModel.playbackPositionMs).observe(viewLifecycleOwner) { currentPositionMs ->
                val currentlyPlayingTrack = trackListAdapter.currentList.indexOfFirst { it.isPlaying }
                val selectedTrackViewHolder =
                    searchRecycler.findViewHolderForLayoutPosition(currentlyPlayingTrack)
                if (currentlyPlayingTrack != -1 && selectedTrackViewHolder is TrackListAdapter.TrackViewHolder) {
                    selectedTrackViewHolder.updateProgress(currentPositionMs)
                }
            }
            // Two observers read the same load state. This one passes it to the adapter, and the
            // next shows the spinner only while the state is Loading.
            E.a(viewModel.loadState).observe(viewLifecycleOwner) {
                trackListAdapter.setLoadState(it)
            }
            E.a(viewModel.loadState).observe(viewLifecycleOwner) { appendState ->
                searchProgress.isVisible = appendState == LoadState2.Loading
            }
            viewModel.noConnection.observe(viewLifecycleOwner) { noConnection ->
                if (noConnection) {
                    context?.let { showNoConnectionMessage(it, searchView) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard and cancel button are shown only when the field actually takes focus.
        if (binding.searchView.requestFocus()) {
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val searchView = binding.searchView
            inputMethodManager.showSoftInput(searchView.editText, 0)
            searchView.setCancelButtonVisibility(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Continue the playback that was paused when the screen was stopped
        with(viewModel) {
            if (isPlaybackPaused) {
                player.playFrom(pausedPositionMs, true)
            }
        }
        // Pads the root's bottom by the keyboard height, so with an 800 px keyboard the list ends
        // 800 px higher. The insets are returned unchanged for other listeners.
        activity?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                binding.root.setPadding(0, 0, 0, imeInsets.bottom)
                insets
            }
        }
    }

    override fun onStop() {
        super.onStop()
        binding.searchView.hasFocus()
        // Detaches the onStart listener so it stops padding this root while the fragment is
        // stopped.
        activity?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
        }
        viewModel.pausePlayback()
    }

    /**
     * Every throttled query cancels the current search and stops playback first. It then records
     * the query for retry and starts a fresh search.
     */
    private val searchQueryTextListener: (String) -> Unit =
        { query ->
            viewModel.cancelSearch()
            viewModel.stopPlayback()
            searchQuery = query
            viewModel.searchTracks(query, true)
        }

    companion object {
        /**
         * The throttle window is 300 ms, so a query typed in one burst yields one search once
         * typing pauses.
         */
        private const val SEARCH_INPUT_THROTTLE_MS = 300L
    }
}
