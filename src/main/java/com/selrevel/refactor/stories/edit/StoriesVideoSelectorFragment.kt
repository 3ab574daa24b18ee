/*
 * Lets the user pick an image or MP4 from a three-column grid and records the choice in a
 * ViewModel scoped to the host activity, so the activity and other fragments see the same state.
 * onImageSelected sorts the Uri into "image", "video" or "invalid" by its file extension, then
 * publishes the Uri. Grid contents come from mediaLiveData through VideoSelectorObserver, and the
 * selection button is handled by SelectionClickListener. Pressing back finishes the whole activity
 * rather than popping this fragment.
 */
package com.selrevel.refactor.stories.edit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.databinding.DataBindingUtil
import app.databinding.StoriesVideoSelectorBinding
import com.selrevel.R
import app.stories.edit.SelectionClickListener
import app.stories.edit.VideoSelectorObserver
import app.post.adapter.ImageSelectionListener

class StoriesVideoSelectorFragment : Fragment(), ImageSelectionListener
{
    lateinit var binding: StoriesVideoSelectorBinding

    // activityViewModels shares one instance with the host activity, so the media list loaded in
    // its init block survives this fragment being recreated.
    val viewModel by activityViewModels<StoriesVideoSelectorViewModel>()

    override fun onImageSelected(uri: Uri?)
    {
        // Uri를 선택한 항목으로 설정
        binding.selectedText.isEnabled = true
        // A null uri becomes the text "null", has no matching extension, and is marked "invalid";
        // null is still posted as the selection.
        val type = uri.toString().lowercase()
        // Takes the text after the last dot. Example: ".../clip.MP4" lowercases to "mp4" and is
        // classed as video. A Uri with no dot yields its whole text and is classed as invalid.
        val ext = type.split(".").last()
        when (ext)
        {
            "bmp", "jpg", "png", "jpeg" ->
            {
                // The type is set synchronously, but selectedUri below uses postValue, so
                // observers can see the new type before the new Uri arrives.
                viewModel.mediaTypeLiveData.value = "image"
            }

            "mp4" ->
            {
                viewModel.mediaTypeLiveData.value = "video"
            }

            else ->
            {
                viewModel.mediaTypeLiveData.value = "invalid"
            }
        }

        viewModel.selectedUri.postValue(uri)
    }

    override fun onSelectionModeChanged(isSelectionMode: Boolean)
    {
    }

    companion object
    {
        const val DEFAULT_TAB_UNUSED = 0
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // This callback is only called while this fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Handle the back button event
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stories_video_selector, container, false)
        // The view lifecycle ties binding updates to the view's lifetime, which ends before the
        // fragment's own when it goes onto the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setStoriesVideoSelectorViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Three equal columns per row.
        binding.videosList.layoutManager = GridLayoutManager(requireContext(), 3)

        // Set up live data observers
        viewModel.mediaLiveData.observe(
            viewLifecycleOwner, VideoSelectorObserver(this)
        )

        binding.selectedText.setOnClickListener(SelectionClickListener(this))
    }
}
