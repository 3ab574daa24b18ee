package com.selrevel.ui.fanbasepluscreation.videofilter

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.FilterBinding
import app.post.adapter.ImageSelectionListener
import app.ui.creation.videofilter.FilterListObserver
import com.selrevel.R
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel

/**
 * The FB+ video choice: lists the device's videos and hands the chosen one to the creation flow,
 * whose next step opens the preview.
 */
class FBPlusFilterFragment : Fragment(), ImageSelectionListener {

    lateinit var binding: FilterBinding

    ///// View-model

    val creationViewModel: GalreBexCreationViewModel by activityViewModels()
    val filterViewModel: FBPlusVideoFilterViewModel by viewModels()

    ///// Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FilterBinding>(
            inflater,
            R.layout.fragment_f_b_plus_filter,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(filterViewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set here rather than in onCreate, so coming back from the preview returns the flow to
        // this step.
        creationViewModel.step.value = GalreBexCreationStep.SELECT_VIDEO

        filterViewModel.mediaLiveData.observe(viewLifecycleOwner, FilterListObserver(this))
    }

    ///// Gallery

    override fun onImageSelected(fileDir: Uri?) {
        creationViewModel.videoUri.value = fileDir
    }

    override fun onSelectionModeChanged(isVideo: Boolean) {
    }

}
