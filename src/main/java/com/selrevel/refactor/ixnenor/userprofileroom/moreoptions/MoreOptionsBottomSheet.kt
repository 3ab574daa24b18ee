/*
 * Offers a bottom sheet of actions on a user picked in a room, driven by navigation arguments. The
 * remove-from-room control gets ghostOut() and a block listener only when the viewer's role is not
 * 3, ImageLoader.isRestrictedUser rejects the picked user, and the picked user is not the viewer.
 * The subtitle always gets a remove-and-navigate listener. Both listeners receive this fragment,
 * and each event-bridge call goes straight to the fragment's own mediator.
 */
package com.selrevel.refactor.ixnenor.userprofileroom.moreoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.core.anim.view.ghostOut
import app.databinding.TitleSubtitleBinding
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.core.imageloader.ImageLoader
import app.lantaren.options.moreoptions.BlockUserClickListener
import app.lantaren.options.moreoptions.MoreOptionsBottomSheetArgs
import app.lantaren.options.moreoptions.RemoveUserAndNavigateClickListener
import com.selrevel.R
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements IxneNorEventBridge by forwarding each call to its own mediator, so the click
 * listeners can be handed this fragment.
 */
@AndroidEntryPoint
class MoreOptionsBottomSheet : Hilt_MoreOptionsBottomSheet(), IxneNorEventBridge {

    val navArgs by navArgs<MoreOptionsBottomSheetArgs>()
    private lateinit var binding: TitleSubtitleBinding
    /**
     * Each fragment instance has its own mediator, so a recreated sheet starts with a new one.
     */
    private val eventBusMediator = EventBusMediatorInterfaceImp()
    /**
     * Scoped to the activity, so this is the same instance that other fragments of that activity
     * obtain.
     */
    private val viewModel: LantaRenViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_user_options_bottom_sheet, container, false)
        // For example, userRole 3, or a clickedUser whose id equals userId, skips this block,
        // leaving removeFromRoom with no click listener.
        if (navArgs.userRole != 3 && !ImageLoader.isRestrictedUser(navArgs.clickedUser) && navArgs.userId != navArgs.clickedUser.id) {
            binding.removeFromRoom.ghostOut()
            binding.removeFromRoom.setOnClickListener(BlockUserClickListener(this))
        }
        // Set whatever the role or user, unlike the block listener above.
        binding.subtitleText.setOnClickListener(RemoveUserAndNavigateClickListener(this))
        return binding.root
    }

    /**
     * Returns the mediator's result, with owner, listener and isClearAll passed through unchanged.
     */
    override fun registerLifecycleOwnerEventBus(owner: LifecycleOwner, callbacksInterface: IxneNorListener, isClearAll: Boolean) {
        return eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, isClearAll)
    }

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        return eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

}
