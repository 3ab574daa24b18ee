/*
 * Builds the main audio browser screen as one vertical RecyclerView whose ConcatAdapter stacks
 * section headers, artist and playlist rows, a category grid and a trending track list, with the
 * sections picked and ordered by the player's content options. Lists flow from the shared view
 * model into the section adapters through submitList, and clicks flow back as view model calls or
 * posted actions, most of them passed through clickTimer.throttle. Playback state is saved in
 * onStop and restored in onStart when the view model reports that playback was running. Loading
 * status switches between the recycler, progress and empty views, and each track position update
 * refreshes the progress of the row that is playing.
 */
package com.fenriro.sdk.garnerex.ui

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenriro.sdk.garnerex.databinding.FragmentGarneRexV2MainBinding
import com.fenriro.sdk.garnerex.ui.musiclibrary.GarneRexV2HeaderAdapter
import com.fenriro.sdk.garnerex.ui.musiclibrary.NoPredictiveAnimationsLinearLayoutManager
import com.fenriro.sdk.garnerex.ui.musiclibrary.TrackListAdapter
import com.fenriro.sdk.core.domain.ImageLoader
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.selrevel.R
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import unnamed.AppLogHolder
import unnamed.ClickTimer
import unnamed.GridCategoryConcatAdapter
import unnamed.HorizontalAdapter
import unnamed.SectionItemDecoration

class GarneRexV2MainFragment : Fragment(R.layout.fragment_audio_browser_v2_main) {

    private val binding by viewBinding(FragmentGarneRexV2MainBinding::bind)

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so other fragments of
     * that activity see the same instance and state.
     */
    private val viewModel: GarneRexV2ViewModel by sharedViewModel()

    /**
     * The loader is built with the activity's base context, so it must first be read while the
     * fragment is attached.
     */
    private val imageLoader: ImageLoader by inject {
        parametersOf(requireActivity().baseContext)
    }

    /**
     * Adapters are created on first access without synchronization, which holds only while they
     * are touched on the main thread; they belong to the fragment, not its view, so a recreated
     * view reattaches the same instances.
     */
    private val artistsHeaderAdapter by lazy(NONE) {
        GarneRexV2HeaderAdapter(17, true, false, true) {
            viewModel.postAction(AudioContentAction.OpenAllArtists)
        }
    }

    private val artistsAdapter by lazy(NONE) {
        ContentItemAdapter(
            imageLoader,
            R.drawable.bg_v2_artist
        ) { category ->
            clickTimer.throttle {
                viewModel.openCategory(category)
            }
        }
    }

    private val horizontalArtistsAdapter by lazy(NONE) {
        HorizontalAdapter(
            requireContext(),
            artistsAdapter,
            1000
        )
    }

    private val playlistsHeaderAdapter by lazy(NONE) {
        GarneRexV2HeaderAdapter(14, true, false, true) {
            viewModel.postAction(AudioContentAction.OpenAllPlaylists)
        }
    }

    private val playlistsAdapter by lazy(NONE) {
        ContentItemAdapter(
            imageLoader,
            R.drawable.ic_music_library_track_default
        ) { category ->
            clickTimer.throttle { viewModel.openCategory(category) }
        }
    }

    private val horizontalPlaylistsAdapter by lazy(NONE) {
        HorizontalAdapter(
            requireContext(),
            playlistsAdapter,
            2000
        )
    }

    private val categoriesHeaderAdapter by lazy(NONE) {
        // The click handler is empty, so tapping the categories header does nothing.
        GarneRexV2HeaderAdapter(15, false, false, true) {}
    }

    private val categoriesAdapter by lazy(NONE) {
        // Category taps post an OpenCategory action, while artist and playlist taps call
        // openCategory on the view model directly.
        CategoriesAdapter { category ->
            clickTimer.throttle { viewModel.postAction(AudioContentAction.OpenCategory(category)) }
        }
    }

    private val gridCategoryConcatAdapter by lazy(NONE) {
        GridCategoryConcatAdapter(categoriesAdapter)
    }

    /**
     * This adapter never goes into viewAdapters; it is always appended last to the concat adapter,
     * so only its header depends on trendingTracksEnabled.
     */
    private val trendingTacksAdapter by lazy(NONE) {
        TrackListAdapter(
            imageLoader,
            viewModel.audioPlayer.trackListMode(),
            viewModel.trackListener,
            viewModel.dataSource,
            false
        )
    }

    private val trendingTracksHeaderAdapter by lazy(NONE) {
        GarneRexV2HeaderAdapter(16, true, false, true) {
            viewModel.postAction(AudioContentAction.OpenAllPopular)
        }
    }

    /**
     * The options are read once and cached, so later changes to the player's content options do
     * not reorder or hide sections.
     */
    private val mainContentOptions by lazy(NONE) {
        viewModel.audioPlayer.contentOptions()
    }

    /**
     * With categoriesFirst true and every section enabled, the order is categories header, grid,
     * artists header, artists row, playlists header, playlists row, trending header, tracks: eight
     * child adapters in all.
     */
    private val concatAdapter by lazy(NONE) {
        val viewAdapters = mutableListOf<RecyclerView.Adapter<*>>()
        if (mainContentOptions.categoriesFirst) {
            if (mainContentOptions.categoriesEnabled) {
                viewAdapters.add(categoriesHeaderAdapter)
                viewAdapters.add(gridCategoryConcatAdapter)
            }
            if (mainContentOptions.artistsEnabled) {
                viewAdapters.add(artistsHeaderAdapter)
                viewAdapters.add(horizontalArtistsAdapter)
            }
            if (mainContentOptions.playlistsEnabled) {
                viewAdapters.add(playlistsHeaderAdapter)
                viewAdapters.add(horizontalPlaylistsAdapter)
            }
        } else {
            if (mainContentOptions.artistsEnabled) {
                viewAdapters.add(artistsHeaderAdapter)
                viewAdapters.add(horizontalArtistsAdapter)
            }
            if (mainContentOptions.playlistsEnabled) {
                viewAdapters.add(playlistsHeaderAdapter)
                viewAdapters.add(horizontalPlaylistsAdapter)
            }
            if (mainContentOptions.categoriesEnabled) {
                viewAdapters.add(categoriesHeaderAdapter)
                viewAdapters.add(gridCategoryConcatAdapter)
            }
        }
        if (mainContentOptions.trendingTracksEnabled) {
            viewAdapters.add(trendingTracksHeaderAdapter)
        }
        val config = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
        ConcatAdapter(
            config,
            *viewAdapters.toTypedArray(),
            trendingTacksAdapter
        )
    }
    /**
     * The timer is set when the fragment object is constructed, so the throttle window counts from
     * creation rather than from the first click.
     */
    private val clickTimer = ClickTimer().also {
        it.lastClickTime = SystemClock.elapsedRealtime() // disable instant click
    }


    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // The position saved in onStop is restored only if playback was running when it was
            // saved.
            if (wasPlaying) {
                playbackPositionProvider.restore(
                    savedPosition,
                    true
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // This pairs with onStart: the state saved here is what the next onStart reads.
        viewModel.savePlaybackState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            searchButton.isVisible = mainContentOptions.searchEnabled
            searchButton.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                // Before opening search, playback and loading state are reset and the current
                // tracks and pagination are copied into the view model; if tracks has no value
                // yet, the earlier currentTracks and pagination stay as they were.
                with(viewModel) {
                    resetPlayback()
                    resetLoadingState()
                    tracks.value?.let { tracks ->
                        pagination = audioPlayer.pagination
                        currentTracks = tracks
                    }
                    setTrackStatus(LoadingStatus.Idle, false)
                    cancelSearch()
                    postAction(AudioContentAction.OpenSearch)
                }
            }
            mainRecycler.run {
                adapter = concatAdapter
                layoutManager = NoPredictiveAnimationsLinearLayoutManager(context)
                itemAnimator = null
                addItemDecoration(SectionItemDecoration(context, mainContentOptions.categoriesFirst))
            }
            // Observers are registered only for enabled sections, so disabled adapters never
            // receive a list.
            if (mainContentOptions.artistsEnabled) {
                viewModel.artistItems.observe(viewLifecycleOwner) { artistAdapterItems ->
                    artistsAdapter.submitList(artistAdapterItems)
                }
            }
            if (mainContentOptions.playlistsEnabled) {
                viewModel.playlistItems.observe(viewLifecycleOwner) { items ->
                    playlistsAdapter.submitList(items)
                }
            }
            // Trending tracks are always observed because the track adapter is always in the
            // concat list.
            viewModel.mainTracks.asLiveData().observe(viewLifecycleOwner) { items ->
                trendingTacksAdapter.submitList(items)
            }
            if (mainContentOptions.categoriesEnabled) {
                // Categories are submitted once from the player and are not observed for later
                // changes.
                categoriesAdapter.submitList(viewModel.audioPlayer.categories(resources))
            }

            // Listen loading status
            viewModel.loadingStatus.asLiveData().observe(viewLifecycleOwner) {
                val message = "Received loading status = $it"
                Log.d("ABV2Main", message)
                AppLogHolder.logger?.log("ABV2Main", message)

                // An error hides both the list and the progress and shows the empty view; any
                // other status shows the list and hides emptyView.
                val hasError = it == LoadingStatus.Error
                if (hasError) {
                    mainRecycler.isVisible = false
                    progress.isVisible = false
                    emptyView.isVisible = true
                } else {
                    mainRecycler.isVisible = true
                    progress.isVisible = it is LoadingStatus.Loading
                    emptyView.isVisible = false
                }
            }
            // This counts the child adapters, including the track adapter itself, so headerCount -
            // 1 is the number of adapters ahead of the tracks, each assumed to fill one row.
            val headerCount = concatAdapter.adapters.size
            viewModel.trackPosition.asLiveData().observe(viewLifecycleOwner) { currentPositionMs ->
                val trendingTracks = trendingTacksAdapter.currentList
                val index = trendingTracks.indexOfFirst { it.isPlaying }
                // With all eight adapters and the playing track at index 2, the layout position is
                // 2 + 8 - 1 = 9; the holder is null when that row is not laid out, and the safe
                // call then skips the update.
                val vh = mainRecycler.findViewHolderForLayoutPosition(index + headerCount - 1)
                val playingTrackViewHolder = vh as? TrackListAdapter.TrackViewHolder
                // indexOfFirst returns -1 when nothing is playing, which equals NO_POSITION, so no
                // progress is pushed in that case.
                if (index != RecyclerView.NO_POSITION) {
                    playingTrackViewHolder?.updateProgress(currentPositionMs)
                }
            }
        }
    }

    companion object
}
