/*
 * Hosts the video cover screen. It inflates a data-bound layout, derives a cover height from the
 * real screen height, and subscribes three observers to the fragment-scoped cover model and the
 * activity-scoped editor model. Navigation is requested by writing action ids into the shared
 * selectedIndex: forward on refresh, backward on back press.
 */
package com.selrevel.ui.aldatro.videocover

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.PlayerControlsBinding
import app.aldatro.videocover.observers.Refreshable
import app.aldatro.videocover.observers.VideoCoverFramesObserver
import app.aldatro.videocover.observers.VideoCoverThumbnailObserver
import app.aldatro.videocover.observers.VideoCoverUriObserver
import app.post.PostCreationViewModel
import app.ui.creation.videocover.AccountViewModel
import com.selrevel.R

class VideoCoverFragment: Fragment(), Refreshable {

    val logTag = "VideoCover"
    /**
     * Scoped to this fragment, while editorViewModel is shared with the host activity and its
     * other screens.
     */
    val coverViewModel: AccountViewModel by viewModels()
    val editorViewModel: PostCreationViewModel by activityViewModels()

    lateinit var binding: PlayerControlsBinding

    var initialized = false
    var coverHeightPx: Int = 0

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_cover, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.playbackState = coverViewModel
        // Passing the fragment itself lets the layout bind to its members.
        binding.trackModel = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayMetrics = DisplayMetrics()
        // If activity is null the metrics stay zero, so coverHeightPx becomes 0. The division runs
        // first: a height of 2340 gives 2340 / 100 = 23, times 7 = 161.
        activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        // Cover height is 7% of the screen height
        coverHeightPx = displayMetrics.heightPixels / 100 * 7

        // The observers are bound to the view lifecycle, so they stop when the view is destroyed.
        editorViewModel.imageUri.observe(viewLifecycleOwner, VideoCoverUriObserver(this))
        coverViewModel.coverBitmap.observe(viewLifecycleOwner, VideoCoverThumbnailObserver(this))
        coverViewModel.coverBitmaps.observe(viewLifecycleOwner, VideoCoverFramesObserver(this))
    }

    override fun onRefresh() {
        editorViewModel.selectedIndex.value = R.id.action_videoCoverFragment_to_publishPostFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to the fragment lifecycle, this replaces the default back action while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this /* lifecycle owner */
        ) {
            editorViewModel.selectedIndex.value = R.id.action_videoCoverFragment_to_videoTrimFragment
        }
    }
}
