/*
 * Shows the list of rooms and routes user actions from that list to dialogs, navigation and
 * activity starts. onCreate attaches broadcastChecker and registers an event bus listener.
 * onCreateView inflates the binding, creates roomsAdapter and hands this fragment to small
 * listener and observer classes. Those classes reach back through the public binding, view model
 * and room fields. onResume then forces a search and clears the search box. A room click blocks
 * the adapter and records currentRoom. It then either returns to the room already joined or shows
 * a leave-room dialog whose callbacks enter the new room or navigate away.
 */
package com.selrevel.refactor.ixnenor.listroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.refactor.component.SubscribeDialog
import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.ixnenor.camp.CampActivity
import com.selrevel.refactor.ixnenor.interests.InterestsViewModel
import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import app.databinding.IxneNorRoomBinding
import app.ixnenor.profile.LantaRenDialogsKt
import app.ixnenor.rooms.CancelFocusListener
import app.ixnenor.rooms.ClearSearchClickListener
import app.ixnenor.rooms.ClearTextClickListener
import app.ixnenor.rooms.OpenCampClickListener
import app.ixnenor.rooms.RoomInfoToggleClickListener
import app.ixnenor.rooms.RoomsBackPressedCallback
import app.ixnenor.rooms.RoomsClickListener
import app.ixnenor.rooms.RoomsEmptyObserver
import app.ixnenor.rooms.RoomsEmptyStateObserver
import app.ixnenor.rooms.RoomsIxneNorListener
import app.ixnenor.rooms.RoomsRefreshListener
import app.ixnenor.rooms.RoomsScrollListener
import app.ixnenor.rooms.RoomsStateObserver
import app.chat.listeners.JsonParser
import app.predicate.BooleanPredicate
import app.main.interfaces.eventbus.EventBusMediatorInterface
import app.anim.hide
import app.anim.show

/**
 * The constructor's broadcastChecker instance is also the BooleanPredicate delegate, so every
 * test(...) call in this class goes to it.
 */
class RoomsFragment(
    private val broadcastChecker: CheckBroadcastInterfaceImp = CheckBroadcastInterfaceImp(),
) :
    Fragment(),
    RoomAdapter.RoomAdapterListener,
    EventBusMediatorInterface by EventBusMediatorInterfaceImp(),
    BooleanPredicate by broadcastChecker {

    /**
     * Assigned in onCreateView. Reading it earlier, for example from a listener that fires before
     * the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: IxneNorRoomBinding

    /**
     * Starts with an empty list. Its isActive flag is cleared at the start of onRoomClick and set
     * again only in the dialog's enter callback.
     */
    lateinit var roomsAdapter: RoomAdapter

    /**
     * The room from the latest onRoomClick call. The dialog's navigate callback reads it when it
     * runs, not when it is created.
     */
    var currentRoom: Room? = null

    /**
     * Scoped to the activity, so the same instance is shared with OpenCreateRoomSheetAction and
     * with other fragments of the activity.
     */
    val viewModel: RoomViewModel by activityViewModels()
    private val interestsViewModel: InterestsViewModel by activityViewModels()
    val lantaRenViewModel: LantaRenViewModel by activityViewModels()

    /**
     * Created once per fragment instance and reattached to viewState each time the view is
     * recreated.
     */
    private val stateObserver = RoomsStateObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ctx: Context = context ?: requireContext()
        // Attached here, before any onRoomClick can call sendCheck or read broadcastChecker.room.
        broadcastChecker.attach(this, ctx)
        registerLifecycleOwnerEventBus(this, RoomsIxneNorListener(this), false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rooms_direct_voice, container, false)
        binding.viewModel = viewModel
        // Using the view lifecycle stops binding updates once the view is destroyed, even if the
        // fragment object lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // The observer is bound to viewLifecycleOwner, so it is removed with the view and
        // recreating the view does not stack duplicates.
        viewModel.viewState.observe(viewLifecycleOwner, stateObserver)
        binding.apply {

            // Back pressed
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                RoomsBackPressedCallback(this@RoomsFragment),
            )

            // badge
            badgeImage.setOnClickListener(RoomsClickListener(this@RoomsFragment))

            // Reset selected interests
            interestsViewModel.selectedOptions.value = LinkedHashMap()

            // Camp
            iconImage.setOnClickListener(OpenCampClickListener(this@RoomsFragment))

            // Clicking the subtitle toggles room info through the fragment.
            subtitleText.setOnClickListener(RoomInfoToggleClickListener(this@RoomsFragment))

            refreshLayout.setOnRefreshListener(RoomsRefreshListener(this@RoomsFragment))

            // Setting up the adapter
            roomsAdapter = RoomAdapter(ArrayList(), this@RoomsFragment)
            // The adapter is attached before the scroll listener, which also receives the binding.
            recyclerView.adapter = roomsAdapter
            recyclerView.addOnScrollListener(
                RoomsScrollListener(
                    this@RoomsFragment,
                    binding,
                ),
            )

            titleText.setOnClickListener(ClearSearchClickListener(this@RoomsFragment))

            // clear Text
            menuIcon.setOnClickListener(ClearTextClickListener(this@RoomsFragment, binding))

            searchInput.setOnFocusChangeListener(CancelFocusListener(binding))

            // Observes isSearchEmpty and searchInput on the view lifecycle, so both observers end
            // with the view.
            this@RoomsFragment.viewModel.isSearchEmpty.observe(
                viewLifecycleOwner,
                RoomsEmptyObserver(this@RoomsFragment),
            )
            this@RoomsFragment.viewModel.searchInput.observe(
                viewLifecycleOwner,
                RoomsEmptyStateObserver(this@RoomsFragment),
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the fragment resumes, including on return from the dialogs, sheets and
        // activities started from here.
        viewModel.search(
            forced = true,
        )
        // reset voice notification
        // reset search
        binding.apply {
            voiceNotification.refresh()
            // Clears the text on every resume, so a search typed before leaving is not restored.
            searchInput.text.clear()
        }
    }

    /**
     * A new CreateRoomAction is built for each click and invoked at once.
     */
    override fun onCreateRoomClick() = CreateRoomAction(this).invoke()

    /**
     * Item selection by position is ignored.
     */
    override fun onItemSelected(position: Int) {}

    // RoomListListener
    override fun onRoomClick(room: Room) {
        // block user input to adapter
        roomsAdapter.isActive = false

        // Stored before the broadcast check so the comparison and the dialog callbacks see the
        // clicked room.
        currentRoom = room

        broadcastChecker.sendCheck()
        // If the predicate reports true and the clicked room's name matches broadcastChecker.room,
        // test(false) is called and the user returns to that room with no dialog. Otherwise the
        // code falls through to the dialog.
        if (test(null)) {
            if (currentRoom?.name == broadcastChecker.room!!.name) {
                // User already joined room
                test(false)
                postDvServicePingReturnToRoom(false, false)
                return
            }
        }

        // The name is captured now, so the enter callback uses this click's room even if
        // currentRoom changes later. A null name becomes "".
        val name = currentRoom?.name ?: ""
        // Receives a fresh test(null) result and three callbacks. The first re-enables the adapter
        // and enters the room, the second does nothing, and the third saves the room name as
        // currentText and navigates.
        LantaRenDialogsKt.showLeaveRoomFragmentDialog(
            this,
            test(null),
            {
                roomsAdapter.isActive = true
                sendEnterNewRoom(name)
            },
            {},
            {
                viewModel.currentText = currentRoom?.name ?: ""
                JsonParser.navigateIfPresent(
                    findNavController(),
                    ActionOnlyNavDirections(R.id.action_roomsFragment_to_lantaRenWithServiceFragment),
                )
            },
        )
    }

    fun openLandingPage() {
        // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK clears the current task,
        // so the landing screen becomes its root and Back does not return here.
        val activity = requireActivity()
        activity.startActivity(
            LandingContainer.createPlaceIntent(activity, "RoomsFragment").apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            },
        )
    }

    /**
     * Only the list stays visible; skeleton, empty state and ixneNor are all hidden.
     */
    fun showRoomList() {
        binding.recyclerView.show()
        binding.shimmerLayout.hide()
        binding.groupView.hide()
        binding.countText.hide()
    }

    // RoomListListener
    override fun onUnlockRoom(room: Room) {
        // Built from the room owner's user fields, with required_loves turned into text for
        // display.
        val dialog = UnlockDialog(
            userId = room.user.userId,
            userName = room.user.attributes.userName,
            avatar = room.user.attributes.avatar,
            unlockAmount = room.required_loves.toString(),
        )
        // The unlock request passes dialog.onUnlockDone as openRoom, so the view model decides
        // when to run the dialog's completion.
        dialog.onUnlock = {
            viewModel.unlockRoomWithLove(
                room = room,
                openRoom = dialog.onUnlockDone,
            )
        }
        // Shown with childFragmentManager, so the dialog is tied to this fragment rather than the
        // activity.
        dialog.show(childFragmentManager, null)
    }

    override fun onRoomSubscribe(room: Room, user: User) {
        // Uses the signed-in user's revenue badge flag from preferences. If it is true, the
        // subscribe dialog opens in place; otherwise SubscribeToUserActivity starts for the tapped
        // user.
        if (ApplicationState.instance.preferences.user.attributes.revenueBadge.userRevenueBadge) {
            SubscribeDialog(
                userId = user.userId,
                userName = user.attributes.userName,
                avatarUrl = user.attributes.avatar,
            ).show(childFragmentManager, null)
        } else {
            requireActivity().startActivity(
                SubscribeToUserActivity.newIntent(
                    context = requireContext(),
                    userId = user.userId,
                ),
            )
        }
    }

    override fun openCamp(campId: Int) {
        // Starts CampActivity for the given campId, with its second argument set to false.
        startActivity(CampActivity.createIntent(campId, false))
    }
}
