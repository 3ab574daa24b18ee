/*
 * Shows the camp list inside the create-room bottom sheet and sends a chosen camp onward.
 * onCreateView shows a skeleton, attaches CampsSheetStateObserver to the activity-scoped uiState
 * for the view's lifetime, then asks the view model to load camps. A selection either starts
 * IxneNorActivity with the camp and canChangeCamp set to true, or stores the camp on the shared
 * view model and navigates inside the current graph. The container sheet sets previousFragmentTag;
 * left at its empty default, every selection takes the in-graph path.
 */
package com.selrevel.refactor.ixnenor.campsfromcreateroom.sheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.databinding.ToolbarListBinding
import app.anim.show
import app.camps.adapter.CampAdapter
import app.camps.createroom.sheet.CampsSheetStateObserver
import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.campsfromcreateroom.CampsFromCreateRoomViewModel
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import com.selrevel.ui.feed.view.DialogAllContent

class CampsFromCreateRoomFragment : Fragment(), CampAdapter.OnCampClickListener {

    lateinit var binding: ToolbarListBinding
    /**
     * Built once, with this fragment, when the fragment is constructed; it starts receiving states
     * only after onCreateView subscribes it.
     */
    private val campObserver: CampsSheetStateObserver = CampsSheetStateObserver(this)
    /**
     * Activity scope lets selectedCamp and uiState outlive this fragment and be shared with other
     * fragments of the same activity.
     */
    private val viewModel: CampsFromCreateRoomViewModel by activityViewModels()
    /**
     * Not kept in arguments or saved state, so after recreation it is "" until
     * CreateRoomContainerBottomSheet assigns it again in onViewCreated.
     */
    var previousFragmentTag = ""

    override fun onCampSelected(camp: Camp) {
        // previousFragmentTag holds the container sheet's tag. When the sheet was opened from one
        // of these two screens, a new IxneNorActivity is started. Any other tag, including the
        // empty default, stays in the current navigation graph.
        if (previousFragmentTag == DialogAllContent::class.java.name || previousFragmentTag == DiscoverHomeContentFragment::class.java.name ) {
            // Both branches send the same keys, so the activity and the in-graph destination both
            // receive the camp and canChangeCamp.
            val bundle = Bundle().apply {
                putParcelable("camp", camp)
                putBoolean("canChangeCamp", true)
            }
            startActivity(
                Intent(requireContext(), IxneNorActivity::class.java)
                    .putExtras(bundle)
            )
        } else {
            // Assigned before navigating, so the shared view model already holds the camp when the
            // destination opens.
            viewModel.selectedCamp.value = camp
            findNavController().navigate(
                R.id.action_createRoomContainerBottomSheet_to_createRoomFromCampFragment,
                Bundle().apply {
                    putParcelable("camp", camp)
                    putBoolean("canChangeCamp", true)
                })
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camps_from_create_room, container, false)
        binding.skeleton.show()
        // Observe the camps state for changes
        viewModel.uiState.observe(viewLifecycleOwner, campObserver)
        // Runs on each view creation, so coming back to this screen requests the camps again after
        // the observer is attached.
        viewModel.getCamps()
        return binding.root
    }
}
