/*
 * Shows a camp's rooms in a RoomAdapter list, fed by the activity-scoped RoomsCampViewModel whose
 * state reaches the fragment through RoomsStateObserver. On each resume it reads the camp id and
 * user role from the shared CampDetailViewModel and requests rooms. On each pause it empties the
 * list and hides every state view. When the view is created, it sends a "check" local broadcast,
 * and a "checked" reply may fill pendingRoom, which decides whether tapping a room opens it at
 * once or first asks to leave. Camp errors appear as an alert whose OK button backs out of the
 * screen.
 */
package com.selrevel.refactor.ixnenor.camp.detail.tabs.rooms

import app.anim.hide
import app.anim.show
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selrevel.R
import app.chat.listeners.JsonParser
import com.selrevel.core.models.User
import app.databinding.DiscoverListBinding
import app.camp.detail.tabs.rooms.RoomsEnableAdapterClickListener
import app.camp.detail.tabs.rooms.RoomsLoadMoreListener
import app.camp.detail.tabs.rooms.RoomsNoOpClickListener
import app.camp.detail.tabs.rooms.RoomsPositiveActionClickListener
import app.camp.detail.tabs.rooms.RoomsRetryClickListener
import app.camp.detail.tabs.rooms.RoomsStateObserver
import com.selrevel.refactor.component.SubscribeDialog
import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel
import com.selrevel.refactor.ixnenor.listroom.adapter.RoomAdapter
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.getUserRoleId
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.ApplicationState
import app.dialog.Dialogs
import app.main.interfaces.eventbus.EventBusMediatorInterface
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import ly.img.android.pesdk.utils.ThreadUtils

class RoomsCampFragment : Fragment(),
    RoomAdapter.RoomAdapterListener,
    EventBusMediatorInterface by EventBusMediatorInterfaceImp() {

    companion object {
        const val defaultId = 0
    }

    lateinit var binding: DiscoverListBinding
    private val campViewModel: CampDetailViewModel by activityViewModels()
    val roomsViewModel: RoomsCampViewModel by activityViewModels()
    lateinit var roomsAdapter: RoomAdapter
    var isPendingJoin = false
    /**
     * Set to true by any "checked" broadcast, even one without a ROOM extra, and never set back to
     * false in this class.
     */
    var hasRoomExtra: Boolean = false
    var pendingRoom: Room? = null
    private val checkedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            hasRoomExtra = true
            // A missing extra is handed to the parser as an empty string rather than skipped.
            val pendingJson = intent?.getStringExtra("ROOM") ?: ""
            pendingRoom = JsonParser.fromJson(pendingJson, Room::class.java, "RoomsCampFragment.Room.41")
        }
    }
    /**
     * Created once per fragment and attached again to each new view lifecycle in onCreateView.
     */
    private val uiStateObserver = RoomsStateObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_camp_rooms, container, false)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // recreated view does not stack observers.
        roomsViewModel.getState().observe(viewLifecycleOwner, uiStateObserver)
        // Registration must come before "check" is sent: sendBroadcastSync delivers on this thread
        // before returning, so a responder that answers "checked" during that call can only reach
        // a receiver that is already registered.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(checkedReceiver, IntentFilter("checked"))
        LocalBroadcastManager.getInstance(requireContext())
            .sendBroadcastSync(Intent("check"))
        // The adapter starts with no rows and with this fragment as its listener, so row callbacks
        // such as onRoomClick come back here.
        roomsAdapter = RoomAdapter(ArrayList(), this, false)
        binding.list.adapter = roomsAdapter
        binding.list.addOnScrollListener(RoomsLoadMoreListener(fragment = this, layoutManager = binding.list.layoutManager))
        binding.title.setOnClickListener(RoomsRetryClickListener(this))
        // Must follow the adapter and binding assignments above, because resetRoomList reads both;
        // the list and the state views start hidden.
        resetRoomList()
        return binding.root
    }

    override fun onDestroyView() {
        // Pairs with the registration in onCreateView, so each view holds exactly one
        // registration.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(checkedReceiver)
        super.onDestroyView()
    }

    override fun onPause() {
        // Together with the reload in onResume, this means a returning user sees the list rebuilt
        // rather than stale rows.
        resetRoomList()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (campViewModel.campDetail != null) {
            // Both ids fall back to 0; for example, a campDetail whose camp is null still takes
            // this branch and requests rooms with campId 0.
            val campId = campViewModel.campDetail?.camp?.id ?: 0
            val userRoleId = campViewModel.campDetail?.getUserRoleId() ?: 0
            roomsViewModel.campId = campId
            roomsViewModel.userRoleId = userRoleId
            roomsViewModel.getRoomsByCamp(true, campId, userRoleId)
        } else {
            // With no camp detail, the alert's OK button calls onBackPressed, so the user leaves
            // instead of seeing an empty tab.
            showCampError()
        }
    }

    /**
     * Uses the "CAMP" argument. Without it, the error dialog is shown instead of opening
     * IxneNorActivity.
     */
    fun launchIxneNorFromArguments() {
        val campDetailExtra = arguments?.getParcelable<Camp>("CAMP")
        if (campDetailExtra != null) {
            val intent = Intent(requireContext(), IxneNorActivity::class.java)
            val bundle = Bundle()
            // The value is stored again under the lowercase key "camp" for IxneNorActivity.
            bundle.putParcelable("camp", campDetailExtra)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            showCampError()
        }
    }

    fun onRoomsChanged() {
    }

    fun onRoomsCountChanged(count: Int) {
    }

    /** The empty list's "create room" row does what the admins' create-room button does. */
    override fun onCreateRoomClick() = launchIxneNorFromArguments()

    override fun onItemSelected(position: Int) {}

    /** The rows are this camp's rooms, so a row's camp is the one already shown. */
    override fun openCamp(campId: Int) {}

    /**
     * The adapter is disabled while the choice is made; the direct paths turn it back on right
     * away, and the dialog path does so only after Yes.
     */
    override fun onRoomClick(room: Room) {
        roomsAdapter.isActive = false
        // Rooms match by name alone; when pendingRoom is null the left side is null, so this holds
        // only if room.name is null too.
        val roomEquals = this.pendingRoom?.name == room.name
        // Branch order matters: the matching room opens without a prompt even when hasRoomExtra is
        // true, and a different room triggers the prompt only after a "checked" broadcast.
        when {
            roomEquals -> {
                startActivity(IxneNorActivity.createIntent(requireContext(), room.name, true))
                roomsAdapter.isActive = true
            }
            hasRoomExtra -> {
                showLeaveRoomDialog {
                    // The pending room goes to onRoomUpdated before the tapped room is opened.
                    onRoomUpdated(this.pendingRoom)
                    roomsAdapter.isActive = true
                    startActivity(
                        IxneNorActivity.createIntent(requireContext(), room.name, true)
                    )
                }
            }
            else -> {
                startActivity(IxneNorActivity.createIntent(requireContext(), room.name, true))
                roomsAdapter.isActive = true
            }
        }
    }

    fun showAlertDialog(title: String, message: String) {
        Dialogs.createConfirmDialog(
            activity = requireActivity(),
            title = title,
            message = message,
            positiveText = getString(R.string.alert_dialog_ok),
            negativeText = "",
            listener = RoomsPositiveActionClickListener {
                // OK does more than close the dialog: it backs out of the current activity.
                requireActivity().onBackPressed()
            },
            listenerNegative = RoomsNoOpClickListener.instance
        ).show()
    }

    fun showLeaveRoomDialog(action: () -> Unit) {
        Dialogs.createConfirmDialog(
            activity = requireActivity(),
            title = requireContext().getString(R.string.title_leave_room_direct_voice),
            message = requireContext().getString(R.string.description_leave_room_direct_voice),
            positiveText = requireContext().getString(R.string.yes),
            negativeText = requireContext().getString(R.string.no),
            listener = RoomsPositiveActionClickListener {
                action.invoke()
            },
            listenerNegative = RoomsEnableAdapterClickListener(this)
        ).show()
    }

    /**
     * Type 0 shows only the footer, types 1 and 2 show only the header, and type 3 shows only the
     * content; each of these hides the list, and any other value changes nothing.
     */
    fun updateEmptyState(type: Int) {
        when (type) {
            0 -> {
                binding.list.hide()
                binding.header.hide()
                binding.content.hide()
                binding.footer.show()
            }
            1, 2 -> {
                binding.list.hide()
                binding.header.show()
                binding.content.hide()
                binding.footer.hide()
            }
            3 -> {
                binding.list.hide()
                binding.header.hide()
                binding.content.show()
                binding.footer.hide()
            }
        }
    }

    /**
     * A null message falls back to the generic camp error text, and the title is always the
     * generic one.
     */
    fun showCampError(message: String? = null) {
        showAlertDialog(
            getString(R.string.error_camps_common_title),
            message ?: getString(R.string.error_camps_common_message)
        )
    }

    fun resetRoomList() {
        // Captured now, so the block passed to ThreadUtils.runOnMainThread works on the binding
        // present at call time.
        val currentBinding = binding
        // The block runs on the main thread, where changes to the adapter and the views must
        // happen.
        ThreadUtils.runOnMainThread(object : Runnable {
            override fun run() {
                roomsAdapter.replaceRooms(emptyList())
                currentBinding.list.hide()
                hideEmptyStates()
            }
        })
    }

    fun hideEmptyStates() {
        binding.header.hide()
        binding.content.hide()
        binding.footer.hide()
    }

    override fun onRoomSubscribe(room: Room, user: User) {
        // Creators get the in-place dialog, as in the room list; other users go to the subscription screen.
        if (ApplicationState.instance.preferences.user.attributes.revenueBadge.userRevenueBadge) {
            SubscribeDialog(user.userId, user.attributes.userName, user.attributes.avatar).show(childFragmentManager, null)
        } else {
            requireActivity().startActivity(SubscribeToUserActivity.newIntent(requireContext(), user.userId))
        }
    }

    override fun onUnlockRoom(room: Room) {
        // The unlock amount shown is room.required_loves turned into text.
        UnlockDialog(
            userId = room.user.userId,
            userName = room.user.attributes.userName,
            avatar = room.user.attributes.avatar,
            unlockAmount = room.required_loves.toString()
        ).apply {
            // On unlock, the room goes to the view model with the dialog's onUnlockDone as the
            // completion callback.
            onUnlock = {
                roomsViewModel.unlockRoomWithLove(room = room, unlockRoomCallBack = onUnlockDone)
            }
        }.show(childFragmentManager, null)
    }

}
