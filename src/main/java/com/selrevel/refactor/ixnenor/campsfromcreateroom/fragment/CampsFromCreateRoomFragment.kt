/*
 * Shows a camp list and hands the chosen camp back through the activity-scoped view model, so
 * other fragments of the same activity can read selectedCamp after this one pops. onCreateView
 * inflates the layout, subscribes CampsStateObserver to uiState for the view's lifetime, starts a
 * fetch and shows the skeleton. onViewCreated then adjusts the toolbar views and, if a Success is
 * already cached, sets the adapter at once.
 */
package com.selrevel.refactor.ixnenor.campsfromcreateroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil.inflate
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.anim.hide
import app.anim.show
import app.camps.adapter.CampAdapter
import app.camps.createroom.observers.CampsStateObserver
import app.databinding.ToolbarListBinding
import com.selrevel.R
import com.selrevel.refactor.ixnenor.campsfromcreateroom.CampsFromCreateRoomViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp

class CampsFromCreateRoomFragment : Fragment(), CampAdapter.OnCampClickListener {

    lateinit var binding: ToolbarListBinding
    private val viewModel: CampsFromCreateRoomViewModel by activityViewModels()
    /* Observers */
    private val uiStateObserver = CampsStateObserver(this)

    override fun onCampSelected(camp: Camp) {
        // Set the value before popping so it is already in the shared view model when the previous
        // destination resumes.
        viewModel.selectedCamp.value = camp
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, R.layout.fragment_camps_from_create_room, container, false)
        viewModel.uiState.observe(viewLifecycleOwner, uiStateObserver)
        viewModel.getCamps()
        binding.skeleton.show()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewOne.hide()
        binding.emptyStateAction.hide()
        binding.toolbar.show()
        binding.actionBar.background = null

        (viewModel.uiState.value as? CampsFromCreateRoomViewModel.CampsUiState.Success)?.let {
            binding.camps.adapter = CampAdapter(it.response, this)
        }
    }
}
