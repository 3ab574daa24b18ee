/*
 * Hosts the music library screen, with a featured page in a non-swipeable pager and a search field
 * that filters the view model's featured popular tracks into a results list. Typed queries are
 * filtered into `secondaryTracks`, which this fragment then observes to fill the search recycler
 * and toggle the "no matches" group. Playback state is saved on the view model in `onStop` and
 * resumed from it in `onStart`. The window insets listener is attached only between those two
 * calls.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenriro.sdk.garnerex.databinding.FragmentMusicLibraryMainBinding
import com.fenriro.sdk.garnerex.isEmptyResult
import garnerex.musiclibrary.model.MusicLibraryItem
import com.fenriro.sdk.garnerex.ui.MusicLibraryViewModel
import app.media.effects.ImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class MusicLibraryMainFragment : Fragment() {

    private var _binding: FragmentMusicLibraryMainBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val viewModel by sharedViewModel<MusicLibraryViewModel>()

    /**
     * Resolved lazily with the activity's base context, so the first access needs an attached
     * activity.
     */
    private val imageLoader: ImageLoader by inject { parametersOf(requireActivity().baseContext) }

    private val trackListener = object : TracksAdapter.TrackCallback {
        override fun onTrackAccept(data: MusicLibraryItem.Track) {
            viewModel.downloadTrack(data)
        }

        override fun onTrackTap(data: MusicLibraryItem.Track) {
            viewModel.playTrack(data, true)
        }

        override fun onTrackCancel(data: MusicLibraryItem.Track) {
            viewModel.clearSelection()
        }
    }

    /**
     * Each query change first stops playback and selection, then publishes a list: blank gives
     * empty, otherwise a case-insensitive title prefix match, so "ro" keeps "Rock Anthem". If
     * `featured` has no data yet, the list is empty. The cast requires `secondaryTracks` to
     * actually be a `MutableLiveData`.
     */
    private val searchQueryTextListener: (String) -> Unit = { query ->
        viewModel.resetPlayback()
        viewModel.clearSelection()
        viewModel.apply {
            (secondaryTracks as MutableLiveData<List<MusicLibraryItem.Track>>).value = if (query.isBlank()) emptyList()
            else featured.value?.popularTracks?.filter { it.durationTrackData.title.startsWith(query, true) }
                ?: emptyList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMusicLibraryMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        activity?.window?.decorView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, MainWindowInsetsListener(this@MusicLibraryMainFragment))
        }

        viewModel.apply {
            // Resumes at the saved position only if playback was active when the fragment stopped.
            if (isPlaybackActive) audioPlayer.play(true, lastPosition)
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.decorView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }
        viewModel.apply {
            selectedTrack?.apply {
                isPlaybackActive = audioPlayer.isPlaying()
                // Progress is a percentage of the duration: duration 200000 at progress 25 gives
                // 50000; with no progress value it is 0.
                lastPosition =
                    selectedTrackCurrentPosition.value?.let { progress ->
                        (durationTrackData.duration.toFloat() * progress / 100).toLong()
                    } ?: 0
            }
            // Pauses even when no track is selected; the state above is recorded only for a
            // selected track.
            audioPlayer.pause()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.musicLibraryViewPager.apply {
            // Swiping is off, and the pager holds a single featured page.
            isUserInputEnabled = false
            adapter = FragmentViewTracker(childFragmentManager, lifecycle).apply {
                fragments.add(FeaturedMusicLibraryFragment())
            }
        }
        // show search field only if we have data

        viewModel.featured.observe(viewLifecycleOwner, Observer { data ->
            binding.searchView.visibility = if (data.isEmptyResult()) View.GONE else View.VISIBLE
        })

        binding.searchView
            .setTextListener(searchQueryTextListener)

        binding.searchView.onFocusChangeListener =
            MainSearchFocusListener(binding, this@MusicLibraryMainFragment)

        binding.searchView.setCancelButtonClickListener {
            binding.searchLayout.visibility = View.GONE
        }

        // The trailing lambda passed to the adapter asks the view model for more tracks.
        val adapter = TracksAdapter(
            loader = imageLoader,
            callback = trackListener,
            formatter = viewModel.durationFormatter
        ) { viewModel.loadMoreTracks() }

        binding.searchRecycler.run {
            this.adapter = adapter
            layoutManager = NoPredictiveAnimationsLinearLayoutManager(context)
        }

        viewModel.secondaryTracks.observe(viewLifecycleOwner, Observer { tracks ->
            adapter.submitList(tracks)
            tracks?.apply {
                // Shown only for an empty list with non-empty search text, so the empty list from
                // a blank query keeps it hidden.
                binding.noMatchesGroup.visibility =
                    if (isEmpty() && binding.searchView.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })

        // start update pos fields
        viewModel.selectedTrackCurrentPosition.observe(viewLifecycleOwner, Observer {
            // Finds the row flagged as playing; the index is -1 when none is.
            val index = adapter.currentList.indexOfFirst { track -> track.isPlaying }
            val holder = binding.searchRecycler.findViewHolderForLayoutPosition(index)
            val vh = (holder as? TracksAdapter.TrackViewHolder)
            // Off-screen rows have no view holder, so progress reaches only a visible playing row.
            if (index != -1 && vh != null) {
                vh.setProgress(it)
            }
        })
    }
}
