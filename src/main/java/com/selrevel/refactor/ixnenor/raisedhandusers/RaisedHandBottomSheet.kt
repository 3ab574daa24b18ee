/*
 * Shows a bottom sheet listing the raised-hand requests for the room named in the navigation
 * arguments, where the user can filter by name, invite a user to the stage or dismiss a request.
 * Once the view exists, it observes the activity-scoped RaisedHandViewModel, builds the adapter,
 * wires the search field and then asks for the full list. Each SuccessUsers state replaces the
 * local list and pushes it to the adapter. Adapter callbacks become view model calls keyed by the
 * navigation-argument room name, and the event bus methods delegate to a mediator that is
 * registered in onCreate.
 */
package com.selrevel.refactor.ixnenor.raisedhandusers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.databinding.SearchListBinding2
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.ixnenor.raisehand.actions.RaisedHandUsersAdapter
import app.ui.support.Event
import app.lantaren.raisedhand.RaisedHandBottomSheetArgs
import app.lantaren.raisedhand.RaisedHandEventHandler
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.RaiseHandRequest
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RaisedHandBottomSheet : BottomSheetDialogFragment(), RaisedHandUsersAdapter.UsersCarouselListener, IxneNorEventBridge {

    private val lantaRenViewModel: LantaRenViewModel by activityViewModels()
    private val raisedHandViewModel: RaisedHandViewModel by activityViewModels()

    private val navArgs: RaisedHandBottomSheetArgs by navArgs()

    private var raisedHands: MutableList<RaiseHandRequest> = ArrayList()
    @JvmField var adapter: RaisedHandUsersAdapter? = null

    private lateinit var binding: SearchListBinding2

    /**
     * A null from getContentIfNotHandled ends the callback with no change, and states other than
     * SuccessUsers are ignored.
     */
    private val raisedHandsObserver = Observer<Event<RaisedHandViewModel.RaisedHandState>> { event ->
        when (val state: RaisedHandViewModel.RaisedHandState = event.getContentIfNotHandled() ?: return@Observer) {
            is RaisedHandViewModel.RaisedHandState.SuccessUsers -> {
                // The sheet closes only when the list is empty and the search box is blank, so an
                // empty search result keeps it open for editing the query. The list is still
                // updated after dismiss() because nothing returns here.
                if (state.data.isEmpty() && binding.searchInput.text.isNullOrBlank()) dismiss()

                // The list is cleared and refilled in place, so the adapter always receives the
                // same list instance.
                raisedHands.clear()
                raisedHands.addAll(state.data)
                adapter?.updateData(raisedHands)
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This works in onCreate because eventBusMediator is set by a property initializer, which
        // runs when the fragment is constructed.
        registerLifecycleOwnerEventBus(this, RaisedHandEventHandler(this), false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_raised_hand_bottom_sheet, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        raisedHandViewModel.state.observe(viewLifecycleOwner, raisedHandsObserver)
        binding.iconImage.setOnClickListener { dismiss() }

        // The adapter starts empty and is filled only by the observer.
        adapter = RaisedHandUsersAdapter(
            roomName = navArgs.roomName,
            users = ArrayList(),
            listener = this
        )

        binding.itemsList.adapter = (adapter)

        binding.searchInput.addTextChangedListener(
            object: TextWatcher {
                // The text is trimmed before the check. For example, " ann " searches for "ann",
                // while "   " reloads the full list.
                override fun afterTextChanged(s: Editable?) { s?.toString().orEmpty().trim().run {
                    if (this.isNotEmpty()) raisedHandViewModel.findUserInRequests(
                        roomName = navArgs.roomName,
                        nameToMatch = this
                    ) else raisedHandViewModel.getRaisedHands(navArgs.roomName)
                }}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            }
        )

        // The initial load runs after the observer and the text watcher are in place.
        raisedHandViewModel.getRaisedHands(navArgs.roomName)
    }

    /**
     * This single mediator backs all three bridge overrides below.
     */
    private val eventBusMediator = EventBusMediatorInterfaceImp()

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener, isEventBusActivated: Boolean
    ) {
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, isEventBusActivated)
    }

    /**
     * The roomName parameter is not used. navArgs.roomName is used instead, as in
     * dismissRaisedHand.
     */
    override fun inviteToStage(roomName: String, uid: Int) {
        raisedHandViewModel.promoteUser(navArgs.roomName, uid)
    }

    override fun dismissRaisedHand(uid: Int) {
        raisedHandViewModel.ignoreRaisedHand(navArgs.roomName, uid)
    }
}
