/*
 * Lets the user pick an audio source from a two-column grid and hands that choice to the trimmer
 * screen through an activity-scoped AudioExtractorViewModel, so both fragments read the same
 * selectedUri. A selection posts the URI and enables statusText, and clicking statusText runs
 * NavigateToTrimmerClickListener. A system back press always navigates to the talvodor selection
 * destination.
 */
package com.selrevel.refactor.misabex.audioextractor

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrevel.R
import com.selrevel.databinding.FragmentMisabexAudioExtractorBinding
import app.post.adapter.ImageSelectionListener

class MisabexAudioExtractorSelectorFragment : Fragment(), ImageSelectionListener {

    /**
     * Scoped to the activity rather than this fragment, so the trimmer fragment reads the URI
     * posted here.
     */
    val viewModel: AudioExtractorViewModel by activityViewModels()

    lateinit var binding: FragmentMisabexAudioExtractorBinding

    override fun onImageSelected(uri: Uri) {
        // statusText stays disabled until something is selected; postValue hands the URI to the
        // main thread later, not immediately.
        binding.statusText.isEnabled = true
        viewModel.selectedUri.postValue(uri)
    }

    override fun onSelectionModeChanged(enabled: Boolean) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMisabexAudioExtractorBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.trackList.layoutManager = GridLayoutManager(requireContext(), 2)
        viewModel.mediaLiveData.observe(viewLifecycleOwner, SoundclipsObserver(this))
        binding.statusText.setOnClickListener(NavigateToTrimmerClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the override applies only while the fragment is at
        // least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigate(R.id.action_misabexAudioExtractorFragment_to_talvodorSelection)
        }
    }

}
