/*
 * Room type picker shown first in the create-room bottom sheet. onViewCreated gives the public,
 * private, exclusive and camp icons each a listener built around this fragment. onRoomTypeChosen
 * uses previousFragmentTag to choose between starting IxneNorActivity and navigating inside the
 * graph. The container sheet must set nextNavigation and previousFragmentTag on this fragment
 * before they are used.
 */
package com.selrevel.refactor.ixnenor.createroom

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.createroom.ui.RoomTypeExclusiveListener
import app.createroom.ui.RoomTypePrivateListener
import app.createroom.ui.RoomTypePublicListener
import app.createroom.ui.RoomTypesCallbackListener
import app.ui.binding.RoomSelectorLayoutBinding
import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentFragment
import com.selrevel.ui.feed.view.DialogAllContent

class RoomTypesFragment : Fragment() {
    private lateinit var binding: RoomSelectorLayoutBinding
    /**
     * Activity scope lets the chosen roomType stay on a view model shared with the activity's
     * other fragments after this sheet is gone.
     */
    private val viewModel: LantaRenViewModel by activityViewModels()
    /**
     * Set by CreateRoomContainerBottomSheet; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var nextNavigation: () -> Unit
    /**
     * An empty or unknown tag sends a choice through the navigation graph, not to a new activity.
     */
    var previousFragmentTag = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_types, container, false)
        return binding.root
    }

    /**
     * From DialogAllContent or DiscoverHomeContentFragment, a new IxneNorActivity gets the
     * type as the "goTo" extra. Otherwise the type is stored on the shared view model before
     * navigating, so it is set when the next screen opens.
     */
    fun onRoomTypeChosen(roomType: String) {
        if (previousFragmentTag == DialogAllContent::class.java.name || previousFragmentTag == DiscoverHomeContentFragment::class.java.name ){
            startActivity(
                Intent(requireContext(), IxneNorActivity::class.java)
                    .putExtra("goTo", roomType)
            )
        }else{
            viewModel.roomType = roomType
            findNavController().navigate(R.id.action_createRoomContainerBottomSheet_to_createRoomFragment)

        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are created again with each view and hold this fragment, so they always act on
        // the current instance.
        binding.publicRoomIcon.setOnClickListener(RoomTypePublicListener(this))
        binding.privateRoomIcon.setOnClickListener(RoomTypePrivateListener(this))
        binding.exclusiveRoomIcon.setOnClickListener(RoomTypeExclusiveListener(this))
        binding.campRoomIcon.setOnClickListener(RoomTypesCallbackListener(this))
    }
}
