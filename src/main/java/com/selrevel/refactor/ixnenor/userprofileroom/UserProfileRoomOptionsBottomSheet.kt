/*
 * Shows a bottom sheet holding a nested profile fragment for the clicked user and a row of option
 * buttons that depend on the session user's role. Navigation args supply the clicked user, session
 * user and room, and activity-scoped view models share state with the rest of the screen. onCreate
 * registers the event-bus listener. onCreateView inflates the layout, resets chatroom state,
 * embeds the profile fragment, observes chatroom information and builds the buttons, and onDestroy
 * resets that state again. The companion deep-link helper and the stored inflater let the separate
 * callback classes reopen the profile and rebuild the buttons later.
 */
package com.selrevel.refactor.ixnenor.userprofileroom

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.ImageRowBinding
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.lantaren.options.ConnectionStateObserver
import app.lantaren.options.FragmentViewFactory
import app.lantaren.options.NavigateUpClickListener
import app.lantaren.options.ReportOrOptionsClickListener
import app.lantaren.options.UserProfileRoomEventListener
import app.lantaren.options.UserProfileRoomOptionsBottomSheetArgs
import app.lantaren.options.moderation.ModeratorProfileRoomOptions
import app.lantaren.options.moderation.MyProfileRoomOptions
import app.lantaren.options.moderation.RegularUserRoomOptions
import com.selrevel.R
import com.selrevel.refactor.ixnenor.profile.DvProfileFragment
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.post.ChatroomViewModel
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp

class UserProfileRoomOptionsBottomSheet :
    Hilt_UserProfileRoomOptionsBottomSheet(),
    IxneNorEventBridge
{
    // Assigned in onCreateView, so reading it before then throws.
    lateinit var binding: ImageRowBinding
    val eventBusMediator = EventBusMediatorInterfaceImp()
    val args: UserProfileRoomOptionsBottomSheetArgs by navArgs()
    val lantaRenViewModel: LantaRenViewModel by activityViewModels()
    val chatroomViewModel: ChatroomViewModel by activityViewModels()
    // Kept from onCreateView so role-update callbacks can rebuild the buttons later.
    lateinit var inflater: LayoutInflater
    private val eventObserver = ConnectionStateObserver(this)
    companion object {
        @JvmStatic
        fun openUserProfile(b: UserProfileRoomOptionsBottomSheet) {
            // A detached fragment has no context, so nothing is launched then.
            val ctx = b.context
            if (ctx != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                val deeplink = StringBuilder().apply {
                    append("selrevel://user?id=")
                    append(b.args.clickedUser.id)
                    append("?source=")
                    append("audio")
                }
                intent.data = Uri.parse(deeplink.toString())
                // With no activity that handles this URI, startActivity throws
                // ActivityNotFoundException.
                ctx.startActivity(intent)
            }
        }
    }

    // Stores value under the key userProfileFragment in the previous back-stack entry's saved
    // state, then pops this sheet so that destination can read it. With no previous entry, the
    // value is dropped but the pop still happens.
    fun navigateBackWithResult(value: String) {
        val navController = findNavController()
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "userProfileFragment",
            value
        )
        navController.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so listener callbacks that touch binding
        // or inflater depend on onCreateView having run.
        this.registerLifecycleOwnerEventBus(
            owner = this,
            callbacksInterface = UserProfileRoomEventListener(this),
            flag = false,
        )
    }
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {

            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_user_profile_room_options_bottom_sheet,
                container,
                false
            )

        // Clears the cached statuses and sets isLoveInFlight to true while the sheet is open;
        // onDestroy reverses all three.
        chatroomViewModel.userStatus = null
        chatroomViewModel.chatroomStatus = null
        chatroomViewModel.isLoveInFlight.set(true)

        this.inflater = inflater

        val clicked: AgoraUser = args.clickedUser
        val session = args.sessionUser
        val room = args.room

        // The profile fragment receives the room name, session user and clicked user under the
        // EXTRA_ keys.
        val fragment: Fragment = DvProfileFragment()
        val bb = Bundle()
        bb.putString("EXTRA_ROOMNAME", room.name)
        bb.putParcelable("EXTRA_USER", session)
        bb.putParcelable("EXTRA_CLICKEDUSER", clicked)
        fragment.arguments = bb

        val fm = childFragmentManager
        // Adds the fragment only when the container is empty, as it is not after the child manager
        // restores a fragment on recreation, so the profile is never added twice.
        if (fm.findFragmentById(R.id.profile_container) == null) {
            fm.commit {
                add(R.id.profile_container, fragment, null)
            }
        }
        // The fragment itself is the owner here, so observation lasts past onDestroyView until the
        // fragment is destroyed.
        chatroomViewModel.chatroomInformationLiveData.observe( this, eventObserver )
        binding.firstImage.setOnClickListener( NavigateUpClickListener( this ) )
        binding.secondImage.setOnClickListener( ReportOrOptionsClickListener(this) )

            // The option buttons depend on the role of the session user
            val viewFactory: FragmentViewFactory = when (args.sessionUser.role) {
                // Same mapping as the role-update callbacks: 1 moderator, 2 my profile, anything
                // else regular.
                1 -> {
                    val model = lantaRenViewModel
                    val roomArgs = args
                    ModeratorProfileRoomOptions(
                        { openUserProfile(this) },
                        roomArgs, model
                    )
                }
                2 -> { MyProfileRoomOptions({ openUserProfile(this) }, args, lantaRenViewModel) }
                else -> {RegularUserRoomOptions({ openUserProfile(this) }, args, lantaRenViewModel)}
            }
            // Fills buttonRow for the first time; later rebuilds empty this row before refilling
            // it.
            viewFactory.createView(this, inflater, binding.buttonRow)


            return binding.root
        }

        // Resets the state set in onCreateView, putting isLoveInFlight back to false before the
        // superclass call.
        override fun onDestroy() {
            chatroomViewModel.userStatus = null
            chatroomViewModel.chatroomStatus = null
            chatroomViewModel.isLoveInFlight.set(false)
            super.onDestroy()
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        // This and the next two overrides pass their arguments to eventBusMediator unchanged.
        override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
            eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
        }

        override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
            eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
        }

        override fun registerLifecycleOwnerEventBus(
            owner: LifecycleOwner,
            callbacksInterface: IxneNorListener,
            flag: Boolean
        ) {
            eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, flag)
        }

    }
