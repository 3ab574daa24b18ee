/*
 * Shows a preview of the room named by the navigation arguments. On view creation it observes
 * PreviewRoomViewModel.uiState through a PreviewRoomUiStateObserver, then asks for that room's
 * preview. Both view models are activity-scoped and shared with other screens. Public fields such
 * as unlockDialog, subscribeLauncher, userRole and previewViewModel are read and written by the
 * helper action classes. Broadcast checks go to CheckBroadcastInterfaceImp, which is attached in
 * onCreate, and event bus calls are forwarded to EventBusMediatorInterfaceImp.
 */
package com.selrevel.refactor.directvoice.preview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.appcompat.app.AlertDialog

import app.chat.listeners.JsonParser
import app.databinding.UnlockContentBinding
import app.ixnenor.profile.LantaRenDialogsKt
import app.ixnenor.preview.ActivityResultListener
import app.ixnenor.preview.BackClickListener
import app.ixnenor.preview.PreviewRoomFragmentArgs
import app.ixnenor.preview.PreviewRoomUiStateObserver
import app.animation.love.StageAdapter.IconProvider
import app.main.ui.leaveLiveRoom
import app.predicate.BooleanPredicate
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener

import com.selrevel.R
import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel
import com.selrevel.refactor.ixnenor.preview.PreviewRoomViewModel
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp


/**
 * Preview of a room before joining the room
 */

class PreviewRoomFragment : Fragment(), IconProvider, BooleanPredicate, IxneNorEventBridge {

    /**
     * Only the value 3 selects the exclusive moderator icon in getModeratorIconRes; the default 1
     * and any other value give the regular one.
     */
    var userRole = 1

    companion object {
        const val DEFAULT_VALUE = 0

        fun navigateToLantaRen(fragment: PreviewRoomFragment, channel: String) {
            // The channel is stored in the activity-scoped RoomViewModel before navigating, so the
            // value set here outlives this fragment.
            fragment.roomViewModel.currentText = channel
            val navController = fragment.findNavController()
            // Navigation goes through JsonParser.navigateIfPresent with an action-only direction
            // that passes no arguments.
            JsonParser.navigateIfPresent(navController, ActionOnlyNavDirections(R.id.action_previewRoomFragment_to_lantaRenFragment))
        }
    }

    val checkBroadcastInterface = CheckBroadcastInterfaceImp()

    /**
     * use access to [IxneNorListener] callbacks
     */
    val eventBusMediator = EventBusMediatorInterfaceImp()

    val navArgs by navArgs<PreviewRoomFragmentArgs>()
    val previewViewModel by activityViewModels<PreviewRoomViewModel>()

    val roomViewModel by activityViewModels<RoomViewModel>()

    lateinit var binding: UnlockContentBinding
    var delegate: AlertDialog? = null

    /**
     * Built once with this fragment as its target; it is only attached to uiState in
     * onViewCreated.
     */
    val uiStateObserver: Observer<PreviewRoomViewModel.UiState2> = PreviewRoomUiStateObserver(this)

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Results go to ActivityResultListener.
     */
    val subscribeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultListener(this)
    )

    /**
     * Assigned by ShowUnlockDialogAction; reading it before that, as ShowUnlockResultAction does
     * on dismiss, throws UninitializedPropertyAccessException.
     */
    lateinit var unlockDialog: UnlockDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to requireContext, which throws IllegalStateException if the fragment is not
        // attached.
        val context = context ?: requireContext()
        checkBroadcastInterface.attach(this, context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here, because the framework adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_preview_room, container, false)

        binding.firstImage.setOnClickListener(BackClickListener(this))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to viewLifecycleOwner, so observation stops when the view is destroyed and is not
        // doubled when the view is recreated.
        previewViewModel.uiState.observe(this.viewLifecycleOwner, uiStateObserver)

        // Requested after the observer is attached, so the resulting state change reaches
        // uiStateObserver.
        previewViewModel.getPreviewRoom(navArgs.roomName)
    }

    /**
     * Redirects the user to the actual channel
     */
    fun redirectToRoomWithChannelName(channel: String) {
        // The check is sent before the dialog is built, and test(null) supplies the dialog's flag
        // from the same broadcast checker.
        checkBroadcastInterface.sendCheck()
        LantaRenDialogsKt.showLeaveRoomFragmentDialog(
            this,
            test(null),
            {
                // Leaving the live room, this branch navigates to navArgs.roomName rather than to
                // the requested channel.
                leaveLiveRoom(requireContext())
                roomViewModel.currentText = navArgs.roomName
                navigateToLantaRen(this, navArgs.roomName)
            },
            {},
            {
                // This branch goes straight to the requested channel; the middle callback does
                // nothing.
                navigateToLantaRen(this, channel)
            }
        )
    }

    override fun getModeratorIconRes(): Int {
        return if (userRole == 3) {
            R.drawable.icon_master_mod_exclusive
        } else {
            R.drawable.icon_master_moderator
        }
    }

    override fun test(param: Boolean?): Boolean {
        // Delegates to the broadcast checker that was attached in onCreate.
        return checkBroadcastInterface.test(param)
    }

    override fun postDvEventGhostOut(
        wasClosed: Boolean,
        isCamp: Boolean,
        wasRemoved: Boolean
    ) = eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) =
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        ignoreInNavGraph: Boolean
    ) = eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, ignoreInNavGraph)
}
