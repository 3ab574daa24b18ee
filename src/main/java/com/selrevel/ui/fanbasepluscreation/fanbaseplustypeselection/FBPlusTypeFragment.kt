/*
 * Shows the type-choice screen of a multi-step creation flow and turns each of its two choices
 * into a navigation request. The fragment binds itself into its layout as the model. Each
 * ItemModel callback writes a destination action id and the matching GalreBexCreationStep into the
 * GalreBexCreationViewModel, which other fragments of the flow share.
 */
package com.selrevel.ui.fanbasepluscreation.fanbaseplustypeselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.DiscoverTabBinding
import galrebex.typeselection.injection.ItemModel
import com.selrevel.R
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FBPlusTypeFragment : Hilt_FBPlusTypeFragment(), ItemModel {

    private lateinit var binding: DiscoverTabBinding
    /**
     * Scoped to the hosting activity, so every fragment using activityViewModels there reads and
     * writes the same navigationAction and step.
     */
    private val viewModel: GalreBexCreationViewModel by activityViewModels()

    override fun onCoverConfirmed() {
        viewModel.navigationAction.value = R.id.action_FBPlusTypeFragment_to_FBPlusFilterFragment
        viewModel.step.value = GalreBexCreationStep.SELECT_VIDEO
    }

    override fun onCoverCancelled() {
        viewModel.navigationAction.value = R.id.action_FBPlusTypeFragment_to_youtubeLinkFragment
        viewModel.step.value = GalreBexCreationStep.YT_LINK
    }

    override fun onCreateView(
         inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_f_b_plus_type, container, false)

        // Hands this fragment to the layout as its model variable.
        binding.setModel(this)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
