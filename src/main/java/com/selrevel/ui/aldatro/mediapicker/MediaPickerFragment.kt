package com.selrevel.ui.aldatro.mediapicker

import android.content.pm.PackageManager
import android.net.Uri
import android.view.MenuItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.MediaPickerBinding
import app.editor.media.MediaPagerAdapter
import app.editor.media.MediaPickerListener
import app.post.PostCreationViewModel
import com.selrevel.R
import com.selrevel.ui.aldatro.AldaTroActivity

/**
 * The creation flow's first screen: a pager of media grids (MediaFragment), images only for an
 * avatar or a cover, images and videos otherwise. A picked item goes to the shared view model's
 * imageUri; the camera tile asks for the camera permission first, then opens the photo or video camera.
 */
class MediaPickerFragment : Fragment(), MediaPickerListener {

    lateinit var binding: MediaPickerBinding

    val viewModel: PostCreationViewModel by activityViewModels()

    /** Set by the media grid's camera tile: true for a video, false for a photo. */
    var isVideoCapture = false

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) openCamera()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_picker, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setMediaModel(viewModel)
        binding.setPlaybackModel(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flow = (activity as? AldaTroActivity)?.flow
        binding.contentPager.adapter = MediaPagerAdapter(this, if (flow == "avatar" || flow == "cover") 1 else 2)
        if (flow == "avatar" || flow == "cover") {
            // A photo taken in these flows comes back here as the picked image; save uploads the picked image
            // (not the grid's camera tile) as the avatar or cover.
            val taken = arguments?.getString("imagePath")
            if (taken != null && savedInstanceState == null) viewModel.imageUri.value = Uri.parse(taken)
            val save = view.findViewById<Toolbar>(R.id.selrevel_toolbar).menu.add(R.string.save)
            save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            save.setOnMenuItemClickListener {
                viewModel.imageUri.value?.takeIf { it.scheme != null }?.let { (activity as AldaTroActivity).uploadProfileImage(it) }
                true
            }
        }
    }

    /** The toolbar's close ends the flow without a result. */
    override fun onPickerDismiss() {
        requireActivity().finish()
    }

    fun checkPermission(permission: String) {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(permission)
        } else {
            openCamera()
        }
    }

    /** The camera screens read the flow: a photo taken in the "post" flow goes on to the image editor. */
    private fun openCamera() {
        // The publish screen uploads by this type: the photo from the image editor, or the video with its cover.
        viewModel.imageType.value = if (isVideoCapture) "VIDEO" else "IMAGE"
        findNavController().navigate(
            if (isVideoCapture) R.id.action_mediaPickerFragment_to_selrevelCameraVideoFragment
            else R.id.action_mediaPickerFragment_to_selrevelCameraFragment,
            bundleOf("flow" to (activity as? AldaTroActivity)?.flow)
        )
    }
}
