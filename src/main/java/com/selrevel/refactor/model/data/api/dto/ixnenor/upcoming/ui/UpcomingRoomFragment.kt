/*
 * Hosts the upcoming-room picker. It sets up the toolbar and the create button, watches the shared
 * view model's list state and selection, and feeds rows to UpcomingRoomAdapter through a callbacks
 * object that forwards to the view model. Selection lives in the view model, and the adapter reads
 * it back through isSelected. The create button moves on to room creation only when the view model
 * reports a selection.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.model.UpcomingRoom
import com.selrevel.ui.base.ApplicationState
import unnamed.FragmentUpcomingRoomBinding
import unnamed.navigateBack

class UpcomingRoomFragment : Fragment() {

    private lateinit var binding: FragmentUpcomingRoomBinding
    /**
     * The view model is scoped to the host activity, so the same instance, and the selection held
     * in it, is shared with other fragments of that activity.
     */
    private val viewModel: UpcomingRoomViewModel by activityViewModels()

    /**
     * This object is built along with the fragment but called only from adapter binds, which
     * happen after the view exists, so resources and viewModel are available by then.
     */
    private val upcomingRoomAdapterCallbacks =
                object : UpcomingRoomAdapter.UpcomingRoomAdapterCallbacks {
                    override fun getString(stringId: Int): String {
                        return resources.getString(stringId)
                    }

                    override fun isSelected(id: String): Boolean {
                        return viewModel.isItemSelected(id)
                    }

                    override fun onSelectUpcomingRoom(upcomingRoom: UpcomingRoom) {
                        viewModel.selectUpcomingRoom(upcomingRoom)
                    }
                }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpcomingRoomBinding.inflate(inflater, container, false)
        val title = getString(R.string.select_room)
        binding.toolbar.apply {
            setTitle(title)
            setActionStart {
                findNavController().navigateBack()
            }
        }
        binding.createRoomButton.setOnClickListener {
            // A dimmed button can still be tapped; this check makes a tap with nothing selected do
            // nothing.
            val thereIsAnItemSelected = viewModel.thereIsAnItemSelected()
            if (thereIsAnItemSelected) {
                // This uses the same action id as actionUpcomingRoomFragmentToCreateRoomFragment
                // in UpcomingRoomFragmentDirections, with no arguments, options or extras.
                findNavController().navigate(
                    R.id.action_upcomingRoomFragment_to_createRoomFragment,
                    null,
                    null,
                    null
                )
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is set again on every resume, including each return from a later screen.
        viewModel.fromUpcomingRoomOption.set(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        val context = requireContext()
        viewModel.setupOwnId(ApplicationState.instance.preferences.user.userId)
        viewModel.uiState.observe(viewLifecycleOwner, uiStateObserver)
        viewModel.upcomingRoomSelected.observe(viewLifecycleOwner, itemSelected)
    }

    /**
     * The observer properties are created with the fragment, before onViewCreated registers them
     * against the view lifecycle.
     */
    private val uiStateObserver = Observer<UpcomingRoomViewModel.UpcomingRoomUiState> {
        when (it) {
            is UpcomingRoomViewModel.UpcomingRoomUiState.Loading -> {

            }

            is UpcomingRoomViewModel.UpcomingRoomUiState.Success -> {
                val value = viewModel.uiState.value as UpcomingRoomViewModel.UpcomingRoomUiState.Success
                val upcomingRooms = value.upcomingRooms
                // Each Success emission replaces the whole adapter with a new one over the emitted
                // list, rather than updating the existing adapter.
                val adapter = UpcomingRoomAdapter(upcomingRooms, upcomingRoomAdapterCallbacks)
                binding.roomsList.setAdapter(adapter)
            }
        }
    }

    private val itemSelected = Observer<UpcomingRoom?> {
        if (it == null) {
            // Half opacity marks the create button as inactive while no room is selected.
            binding.createRoomButton.alpha = 0.5f
        } else {
            binding.createRoomButton.alpha = 1.0f
        }
    }
}
