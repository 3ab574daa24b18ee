/*
 * Shows a bottom sheet about one user's raised hand in a room, and passes hand and room events on
 * to an event bus mediator. onCreateView inflates the data binding and fills it with the
 * activity-scoped view model, the room name and the user's raisedHandId. onViewCreated then
 * attaches RaisedHandChangeObserver to the view model's state for the life of the view.
 * postRaisedHandUser and the IxneNorEventBridge overrides only forward their arguments to the
 * mediator, which this dialog owns.
 */
package com.selrevel.refactor.ixnenor.raisehanddialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import app.databinding.RaisedHandBinding
import app.ixnenor.raisehand.observers.RaisedHandChangeObserver
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import com.selrevel.R
import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * user and roomName are fixed when the dialog is constructed, and this code reads them only while
 * binding the layout.
 */
class RaiseHandDialog(val user: AgoraUser, val roomName: String) :
    BottomSheetDialogFragment(), IxneNorEventBridge {

    /**
     * Scoped to the host activity, so other fragments of that activity that ask for
     * RaisedHandViewModel get this same instance and state.
     */
    private val viewModel: RaisedHandViewModel by activityViewModels()
    private lateinit var binding: RaisedHandBinding
    /**
     * Built once per dialog instance with this dialog as its target, then registered again each
     * time a view is created.
     */
    private val eventObserver = RaisedHandChangeObserver(this)
    private val views = mutableMapOf<Int, View>()
    val eventBusMediator = EventBusMediatorInterfaceImp()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.raise_hand_dialog_layout, container, false)
        binding.apply {
            // Without a lifecycle owner, LiveData used in the layout's binding expressions would
            // not update the views.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@RaiseHandDialog.viewModel
            label = roomName
            // Set once from the constructor's user, so handCount does not follow later changes
            // unless the binding is reset.
            handCount = user.raisedHandId
        }

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is removed at onDestroyView and a recreated
        // view registers it only once.
        viewModel.state.observe(viewLifecycleOwner, eventObserver)


    }

    fun postRaisedHandUser(
        hostId: Int,
        userId: Int,
        userName: String,
        avatar: String,
        realName: String
    ) {
        eventBusMediator.sendLowerHandRequest(hostId, userId, userName, avatar, realName)
    }


    override fun registerLifecycleOwnerEventBus(owner: LifecycleOwner, callbacksInterface: IxneNorListener, direct: Boolean) =
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, direct)

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) =
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) =
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)

}
