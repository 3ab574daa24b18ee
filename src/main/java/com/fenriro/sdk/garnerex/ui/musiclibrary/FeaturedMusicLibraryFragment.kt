/*
 * Shows a featured music screen as one two-column staggered list that chains a header and a
 * content adapter for popular tracks, collections and genres, with every tap routed to a view
 * model shared with the activity. onCreate asks that model to load featured data, and
 * onViewCreated builds the adapters and then observes the featured lists, the loading state and
 * the playback position for as long as the view lives. The binding exists only between
 * onCreateView and onDestroyView, so every binding!! access depends on running inside that window.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.garnerex.databinding.BottomSheetBinding
import garnerex.musiclibrary.model.MusicLibraryItem
import app.media.sdk.garnerex.ui.library.CollectionsListAdapter
import app.media.sdk.garnerex.ui.library.GenresAdapter
import app.media.sdk.garnerex.ui.library.MusicLibraryItemDecoration
import app.music.library.observers.TrackSelectionListener
import app.media.effects.ImageLoader
import app.showcase.core.e
import com.fenriro.sdk.garnerex.domain.MusicLibraryCategory
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel
import com.selrevel.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FeaturedMusicLibraryFragment : Fragment() {
    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * itself lives on.
     */
    private var binding: BottomSheetBinding? = null
    /**
     * Resolved lazily on first use, so the fragment must be attached to an activity by then, or
     * requireActivity throws.
     */
    private val imageLoader: ImageLoader by inject {
        e.q(requireActivity().baseContext)
    }
    private val viewModel: MusicLibraryViewModel by sharedViewModel()
    /**
     * A track tap plays the track, accept downloads it, and cancel clears the current selection.
     */
    private val trackListener = object : TracksAdapter.TrackCallback {
        override fun onTrackTap(data: MusicLibraryItem.Track) {
            viewModel.playTrack(data, true)
        }

        override fun onTrackAccept(data: MusicLibraryItem.Track) {
            viewModel.downloadTrack(data)
        }

        override fun onTrackCancel(data: MusicLibraryItem.Track) {
            viewModel.clearSelection()
        }
    }
    private val categoryListener = object : TrackSelectionListener {
        // Tap and accept do the same thing here: both open the category.
        override fun onCategoryTap(category: MusicLibraryCategory) {
            viewModel.openCategory(category)
        }

        override fun onCategoryAccept(category: MusicLibraryCategory) {
            viewModel.openCategory(category)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_featured_music_library, container, false)
        binding = BottomSheetBinding.bind(inflate)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh layout pass every time the fragment resumes.
        binding!!.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            val popularTracksAdapter = TracksAdapter(
                imageLoader,
                categoryListener,
                trackListener,
                viewModel.durationFormatter,
                isViewAll = true
            ) {
            }
            // Tapping this header opens the full popular list; the other two headers do the same
            // for collections and genres.
            val popularTracksHeaderAdapter = MusicLibraryHeaderAdapter(11) { viewModel.openAllPopular() }

            val collectionsAdapter = CollectionsListAdapter(imageLoader, categoryListener)
            val collectionsHeaderAdapter =
                MusicLibraryHeaderAdapter(12) {
                    viewModel.openAllCollections()
                }

            val genresAdapter = GenresAdapter(imageLoader, categoryListener)
            val genresHeaderAdapter =
                MusicLibraryHeaderAdapter(13) {
                    viewModel.openAllGenres()
                }


            // View types are not isolated, so all six child adapters share one view type space,
            // and the type values they return must not collide.
            featuredRecycler.adapter =
                ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                    popularTracksHeaderAdapter,
                    popularTracksAdapter,
                    collectionsHeaderAdapter,
                    collectionsAdapter,
                    genresHeaderAdapter,
                    genresAdapter
                )
            featuredRecycler.itemAnimator = null
            featuredRecycler.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            featuredRecycler.addItemDecoration(MusicLibraryItemDecoration(requireContext()))

            // Each emission resubmits all three lists together, so each section always reflects
            // the same featured snapshot.
            viewModel.featured.observe(viewLifecycleOwner) {
                popularTracksAdapter.submitList(it.popularTracks)

                collectionsAdapter.submitList(it.collectionsList)

                genresAdapter.submitList(it.genresList)
            }
            viewModel.viewState.observe(viewLifecycleOwner) {
                binding!!.progress.isVisible = it is MusicLibraryViewModel.ViewState.Loading
            }
            // If the playing track sits at index 2, the row is looked up at layout position 3.
            // When no track is playing, indexOfFirst returns -1 and no progress is set.
            viewModel.playbackProgress.observe(viewLifecycleOwner) { currentPositionMs ->
                val currentTracks = popularTracksAdapter.currentList
                val playingItemIndex =
                    currentTracks.indexOfFirst { item -> item.isPlaying }

                // The first position of the recycler is taken by the popular tracks header
                val holder = binding!!.featuredRecycler.findViewHolderForLayoutPosition(playingItemIndex + 1)
                // The holder is null when the row is scrolled off screen or not yet laid out, and
                // in that case the update is skipped.
                if (holder is TracksAdapter.TrackViewHolder && playingItemIndex != -1) {
                    holder.setProgress(position = currentPositionMs)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated requests data once per fragment instance
        // instead of each time the view is recreated.
        viewModel.loadFeaturedData()
    }
}
