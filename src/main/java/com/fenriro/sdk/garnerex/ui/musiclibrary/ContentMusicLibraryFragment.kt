/*
 * Shows one of four music library screens, chosen by the action read from the fragment arguments
 * in onCreate: a two-column category grid, a genre list, a paged track list for one category, or a
 * popular-tracks list that does not page. onCreateView builds the binding by hand, and
 * onViewCreated picks an adapter and layout manager, starts the view model load and observes its
 * LiveData with the view lifecycle. The view model is shared with the host activity, so clicks
 * flow back into it as open, download, play and clear calls.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garnerex.databinding.TrackListBinding
import garnerex.musiclibrary.model.MusicLibraryItem
import app.media.sdk.audio.ui.library.CategoriesAdapter
import app.media.sdk.audio.ui.library.GenresAdapter
import app.media.sdk.audio.ui.library.SpacingItemDecoration
import app.music.library.observers.TrackSelectionListener
import app.media.effects.ImageLoader
import com.fenriro.sdk.garnerex.domain.CategoryType
import com.fenriro.sdk.garnerex.domain.MusicLibraryCategory
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel
import com.selrevel.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

internal class ContentMusicLibraryFragment : Fragment() {

    private val viewModel by sharedViewModel<MusicLibraryViewModel>()
    /**
     * Resolved lazily with the activity's base context, so it must first be used while the
     * fragment is attached, which holds in onViewCreated.
     */
    private val imageLoader: ImageLoader by inject { parametersOf(requireActivity().baseContext) }

    /**
     * Stays null if no arguments were set; a null or unknown action makes onViewCreated throw
     * IllegalArgumentException.
     */
    var action: MusicLibraryViewModel.MusicLibraryAction? = null

    private var _binding: TrackListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: TrackListBinding
        get() = _binding!!

    /**
     * Click and tap both open the category, so the two gestures behave identically.
     */
    private val categoryListener = object : TrackSelectionListener {
        override fun onCategoryClick(category: MusicLibraryCategory) {
            viewModel.openCategory(category)
        }

        override fun onCategoryTap(category: MusicLibraryCategory) {
            viewModel.openCategory(category)
        }
    }

    /**
     * Tapping a track downloads it, accepting plays it as a non-search play, and cancelling clears
     * the current selection.
     */
    private val trackListener = object : TracksAdapter.TrackCallback {
        override fun onTrackTap(data: MusicLibraryItem.Track) {
            viewModel.downloadTrack(data)
        }

        override fun onTrackAccept(data: MusicLibraryItem.Track) {
            viewModel.playTrack(data, fromSearch = false)
        }

        override fun onTrackCancel(data: MusicLibraryItem.Track) {
            viewModel.clearSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            action = it.getParcelable(ARG_ACTION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_content_music_library, container, false)
        // id of the first required view that is missing from the layout
        var missingId = R.id.contentRecycler
        val recyclerView = view.findViewById<RecyclerView>(R.id.contentRecycler)
        if (recyclerView != null) {
            missingId = R.id.progressBar
            val progressBar = view.findViewById<CircularProgressIndicator>(R.id.progressBar)
            if (progressBar != null) {
                // The cast requires the layout root to be a ConstraintLayout; any other root type
                // throws ClassCastException.
                _binding = TrackListBinding(view as ConstraintLayout, recyclerView, progressBar)
                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding the property to a local val lets the OpenTracks branch smart-cast and read
        // action.category.
        when (val action = action) {
            is MusicLibraryViewModel.MusicLibraryAction.OpenAllCategories -> {
                val adapter = CategoriesAdapter(imageLoader, categoryListener)
                binding.recyclerView.adapter = adapter
                // The span count here must match the spanCount given to addGridSpacing below, or
                // spacing is computed for the wrong column count.
                binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                viewModel.apply {
                    loadCategories(CategoryType.COLLECTION)
                    categories.observe(viewLifecycleOwner) {
                        adapter.submitList(it)
                    }
                }
                addGridSpacing(spanCount = 2)
            }

            is MusicLibraryViewModel.MusicLibraryAction.OpenAllGenres -> {
                val adapter = GenresAdapter(imageLoader, categoryListener)
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                viewModel.apply {
                    loadCategories(CategoryType.GENRE)
                    categories.observe(viewLifecycleOwner) {
                        adapter.submitList(it)
                    }
                }
                // The genre list is a single column, so spacing is computed for one span.
                addGridSpacing(spanCount = 1)
            }

            is MusicLibraryViewModel.MusicLibraryAction.OpenTracks -> {
                viewModel.loadTracks(action.category)
                val adapter = TracksAdapter(
                    imageLoader = imageLoader,
                    categoryListener = categoryListener,
                    trackCallback = trackListener,
                    durationFormatter = viewModel.durationFormatter,
                    showArrow = false
                ) {
                    // This trailing lambda is the load-more callback, which asks the view model
                    // for the next page of tracks.
                    viewModel.loadMoreTracks()
                }
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = NoPredictiveAnimationsLinearLayoutManager(context)
                observeTracks(adapter)
            }

            is MusicLibraryViewModel.MusicLibraryAction.OpenAllPopular -> {
                viewModel.getAllTracks()
                // The empty load-more callback means this list never requests further pages.
                val adapter: TracksAdapter = TracksAdapter(
                    imageLoader = imageLoader,
                    categoryListener = categoryListener,
                    trackCallback = trackListener,
                    durationFormatter = viewModel.durationFormatter,
                    showArrow = false,
                    loadMoreCallback = {
                        //do not load it
                    }
                )
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = NoPredictiveAnimationsLinearLayoutManager(context)
                observeTracks(adapter)
            }

            else -> throw IllegalArgumentException("Music Library has no such action")
        }

        // The progress bar shows only in the Loading state; track screens also attach a second
        // viewState observer in observeTracks, and both run on each change.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = if (state is MusicLibraryViewModel.ViewState.Loading) {
                View.VISIBLE
            } else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps views from being held after the view is destroyed while the
        // fragment instance lives on.
        _binding = null
    }

    /**
     * Connects the track adapter to the track list, the footer load state and the playback
     * progress of the playing row.
     */
    private fun observeTracks(adapter: TracksAdapter) {
        viewModel.tracks.observe(viewLifecycleOwner) { tracks ->
            adapter.submitList(tracks)
        }
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            if (adapter.loadState != state) {
                val currentFooterType = adapter.loadState
                // Despite its name, this flag means the footer row is currently shown, which is
                // the case when the old state is TracksLoaded or LoadingMore.
                val newFooterType =
                    currentFooterType is MusicLibraryViewModel.ViewState.TracksLoaded
                            || currentFooterType is MusicLibraryViewModel.ViewState.LoadingMore
                val required = state is MusicLibraryViewModel.ViewState.TracksLoaded
                        || state is MusicLibraryViewModel.ViewState.LoadingMore
                // The footer sits at index currentList.size. Going from Loading to TracksLoaded
                // inserts it, from TracksLoaded to LoadingMore changes it, and from LoadingMore to
                // Loading removes it; two states that both lack a footer need no notification.
                if (newFooterType && !required) {
                    adapter.notifyItemRemoved(adapter.currentList.size)
                } else if (!newFooterType && required) {
                    adapter.notifyItemInserted(adapter.currentList.size)
                } else if (newFooterType && required) {
                    adapter.notifyItemChanged(adapter.currentList.size)
                }
                // Recording the state makes the next comparison start from what the adapter now
                // shows.
                adapter.loadState = state
            }
        }
        viewModel.playbackProgress.observe(viewLifecycleOwner) { progress ->
            val position = adapter.currentList.indexOfFirst { it.isPlaying }
            val holder =
                binding.recyclerView.findViewHolderForLayoutPosition(position) as? TracksAdapter.TrackViewHolder
            // The holder is null when the playing row is off-screen, so progress is applied only
            // to a visible row.
            if (position != RecyclerView.NO_POSITION && holder != null) {
                holder.setProgress(progress)
            }
        }
    }

    private fun addGridSpacing(spanCount: Int) {
        val spacing = resources.getDimensionPixelSize(R.dimen.music_library_content_recycler_margin)
        // One decoration is added per call; it spaces items by the dimension resource using the
        // given span count.
        val spacingDecorator = SpacingItemDecoration(spacingPixel = spacing, spanCount = spanCount)
        binding.recyclerView.addItemDecoration(spacingDecorator)
    }

    private companion object {
        /**
         * Bundle key under which the parcelable action is read in onCreate.
         */
        const val ARG_ACTION = "arg_action"
    }
}
