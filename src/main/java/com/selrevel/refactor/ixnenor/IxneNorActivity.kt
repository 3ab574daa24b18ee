/*
 * Routes each incoming intent or deep link to a room, a camp, or a room-creation screen. onCreate
 * attaches the broadcast checker, binds the layout and starts observing the room view model. It
 * then passes all routing to showForceUpdateDialog as a lambda. That lambda reads the extras first
 * (removal or closure dialogs, then one of four branches), then checks the intent's data URI for
 * previewRoom, name or a last path segment, each behind verifyUserIsLogged. Entering a room ends
 * in binding.root.hide() plus roomViewModel.isExclusiveRoomUnlocked, reached through
 * redirectToRoom, redirectToRoomWithChannelName or joinChannel.
 */
package com.selrevel.refactor.ixnenor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.messaging.LantaRenFromCampAction
import app.messaging.PreviewRoomAction
import app.predicate.BooleanPredicate
import app.chat.listeners.JsonParser
import app.databinding.ConstraintLayoutBaseBinding
import app.ixnenor.DeepLinkObserver
import app.ixnenor.IxneNorDismissClickListener
import app.ixnenor.IxneNorEmptyClickListener
import app.ixnenor.IxneNorIgnoreClickListener
import app.ixnenor.IxneNorNoOpClickListener
import app.ixnenor.IxneNorEvent
import app.ixnenor.OpenIxneNorRunnable
import app.ixnenor.RoomStateObserver
import app.network.prefs.TokenStore
import app.anim.hide
import app.dialog.Dialogs
import app.ixnenor.profile.LantaRenDialogsKt
import app.main.ui.isInLiveRoom
import app.main.ui.leaveLiveRoom
import app.terms2.verifyUserIsLogged
import com.selrevel.R
import com.selrevel.model.IxneNorInviteNotification
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondViewModel
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * test is answered by delegating to checkBroadcastInterface, and only GHOST_OUT events are acted
 * on.
 */
@AndroidEntryPoint
class IxneNorActivity : Hilt_IxneNorActivity(), BooleanPredicate {

    /**
     * Injected by Hilt; its hasLoginToken and isTosAccepted values are passed to
     * verifyUserIsLogged in each deep-link block of onCreate.
     */
    @Inject
    lateinit var tokenAuthHandler: TokenStore
    /**
     * Assigned in onCreate; the redirect methods hide its root, so calling them before onCreate
     * sets it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConstraintLayoutBaseBinding
    /**
     * Attached in onCreate; its room property decides which case redirectToRoom takes, and
     * sendCheck is called before the leave-room dialog.
     */
    val checkBroadcastInterface = CheckBroadcastInterfaceImp()

    private val lantaRenViewModel: LantaRenViewModel by viewModels()
    /**
     * Its viewState is observed by roomObserver. The camp and goTo branches clear currentText,
     * while the camp-room path sets it to the room name before navigating.
     */
    val roomViewModel: RoomViewModel by viewModels()
    private val acceptTermsViewModel: AcceptTermsAndCondViewModel by viewModels()
    /**
     * Built with this activity and registered on roomViewModel.viewState in onCreate.
     */
    val roomObserver = RoomStateObserver(this)

    /**
     * Only GHOST_OUT messages are acted on, and all other message types are ignored. The runnable is
     * posted through runOnUiThread so it runs on the UI thread.
     */
    override fun onEventReceived(event: IxneNorEvent) {
        when (event.message) {
            IxneNorMessages.GHOST_OUT -> {
                runOnUiThread(OpenIxneNorRunnable(event, this))
            }
            else -> {

            }
        }
    }

    /**
     * binding is set before the routing lambda is handed over, so redirect paths that hide
     * binding.root find it initialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1) Broadcast check
        checkBroadcastInterface.attach(this, applicationContext)

        // 2) Bind layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_direct_voice)

        // 3) Observers
        roomViewModel.viewState.observe(this, roomObserver)

        // 4) Force update gate, then handle flows
        LantaRenDialogsKt.showForceUpdateDialog(supportFragmentManager, true, "selrevelAudio") {
            // flags
            if (intent != null && intent.extras != null) {
                // The two flags are checked independently, so an intent carrying both was_removed
                // and was_closed shows both dialogs.
                if (intent.getBooleanExtra("was_removed", false)) {
                    Dialogs.createConfirmDialog(
                        this,
                        this.getString(R.string.sorry),
                        this.getString(R.string.moderator_decided_you_cant_be_rrom),
                        this.getString(R.string.alert_dialog_ok),
                        "",
                        listener = IxneNorDismissClickListener.INSTANCE,
                        listenerNegative = IxneNorEmptyClickListener.INSTANCE
                    ).show()
                }
                if (intent.getBooleanExtra("was_closed", false)) {
                    Dialogs.createConfirmDialog(
                        this,
                        "",
                        this.getString(R.string.mm_closed_room),
                        this.getString(R.string.alert_dialog_ok),
                        "",
                        listener = IxneNorIgnoreClickListener.INSTANCE,
                        listenerNegative = IxneNorNoOpClickListener.INSTANCE
                    ).show()
                }
            }

            // Capture potential targets from ACTION_VIEW deep-link intent and reuse later
            val linkUri: Uri? = intent?.data

            // Guard for intent/extras
            if (intent != null && intent.extras != null) {

                // This is read before branching but only used in the invite branch below. It must
                // be a IxneNorInviteNotification for that cast to succeed.
                val channelInfo = intent.extras!!.getSerializable("CHANNEL_INFO")

                // from deep link shared room (view)
                val sharedRoom = intent?.data

                if (intent.hasExtra("name") &&
                    !intent.getStringExtra("name")!!.startsWith("selrevel://dv")
                ) {
                    // 1) Room name passed in extras
                    intent?.getStringExtra("name")?.let { roomName ->
                        if (intent.hasExtra("iscamp") && intent.getBooleanExtra("iscamp", false)) {
                            // The camp room is selected before navigating to lantaRenFromCamp.
                            roomViewModel.currentText = roomName
                            // The camp-room path navigates directly, without the leave-room dialog
                            // used for ordinary names.
                            findNavController(R.id.nav_host_fragment_content_main)
                                .navigate(R.id.lantaRenFromCamp)
                        } else {
                            // Ordinary names go through redirectToRoomWithChannelName, which may
                            // prompt to leave a live room first.
                            redirectToRoomWithChannelName(this, roomName)
                        }
                    }

                } else if (sharedRoom != null &&
                    sharedRoom.getQueryParameter("name")?.isNotEmpty() == true
                ) {
                    // 2) Deep link with a name query parameter; the redirect is made by the
                    // login-checked deep-link block below.

                } else if (intent.getStringExtra("goTo") == null) {

                    // 3) Explicit object flows/actions from extras
                    if (intent.hasExtra("camp")) {
                        // Selection text and room state are reset so the create-from-camp screen
                        // starts empty.
                        roomViewModel.currentText = ""
                        lantaRenViewModel.clearRoomState()

                        // If the camp extra is missing or null, nothing is navigated and the
                        // activity stays on its start destination.
                        val camp = intent.getParcelableExtra<Camp>("camp")
                        if (camp != null) {
                            val args = Bundle().apply {
                                putParcelable("camp", camp)
                                // canChangeCamp defaults to false when the extra is absent.
                                putBoolean("canChangeCamp", intent.getBooleanExtra("canChangeCamp", false))
                            }
                            findNavController(R.id.nav_host_fragment_content_main)
                                .navigate(R.id.createRoomFromCampFragment, args)
                        }

                    } else if (channelInfo != null) {
                        // The invite notification's name is used as the channel name, through the
                        // same leave-room dialog path as an ordinary name extra.
                        redirectToRoomWithChannelName(this, (channelInfo as IxneNorInviteNotification).name)

                    } else if (intent.hasExtra("ROOM_NAME")) {
                        // Join driven by a pending notification
                        val roomName = intent.extras!!.getString("ROOM_NAME", "")
                        // Missing values default to empty strings.
                        val token = intent.extras!!.getString("ROOM_TOKEN", "")
                        val roomJson = intent.extras!!.getString("ROOM", "")
                        val userJson = intent.extras!!.getString("USER", "")
                        // PENDING_NOTIFICATION is read without a default, so the parser receives
                        // null when that extra is missing.
                        val pending = JsonParser.fromJson<IxneNorUiEvent>(
                            intent.extras!!.getString("PENDING_NOTIFICATION"),
                            IxneNorUiEvent::class.java,
                            "IxneNorActivity.IxneNorUiEvent.1"
                        )

                        // All five view model fields are assigned before any navigation below, so
                        // they are already set when the destination is reached.
                        lantaRenViewModel.channelName = roomName
                        lantaRenViewModel.token = token
                        lantaRenViewModel.ixneNorUiEvent = pending

                        // Room and AgoraUser arrive as JSON
                        val room = JsonParser.fromJson<Room>(roomJson, Room::class.java, "IxneNorActivity.Room.10")
                        val user = JsonParser.fromJson<AgoraUser>(userJson, AgoraUser::class.java, "IxneNorActivity.AgoraUser.10")
                        lantaRenViewModel.room = room
                        lantaRenViewModel.targetUser = user

                        // The conditions are tested in order, so IS_CLEAR_TOP wins: with
                        // IS_CLEAR_TOP and IS_CAMP both true, the clear-top action is used and
                        // LantaRenFromCampAction is not.
                        when {
                            intent.extras!!.getBoolean("IS_CLEAR_TOP", false) ->
                                JsonParser.navigateIfPresent(
                                    findNavController(R.id.nav_host_fragment_content_main),
                                    ActionOnlyNavDirections(R.id.action_roomsFragment_to_lantaRenWithServiceFragment_clear_top)
                                )
                            intent.extras!!.getBoolean("IS_CAMP", false) ->
                                JsonParser.navigateIfPresent(
                                    findNavController(R.id.nav_host_fragment_content_main),
                                    LantaRenFromCampAction(true)
                                )
                            else ->
                                JsonParser.navigateIfPresent(
                                    findNavController(R.id.nav_host_fragment_content_main),
                                    ActionOnlyNavDirections(R.id.action_roomsFragment_to_lantaRenWithServiceFragment)
                                )
                        }

                    }

                } else {

                    // 4) Explicit “goTo” action from extras
                    roomViewModel.currentText = ""
                    // The goTo value is stored as roomType only after clearRoomState, so the clear
                    // does not wipe it.
                    lantaRenViewModel.clearRoomState()
                    intent.getStringExtra("goTo")?.let { lantaRenViewModel.roomType = it }
                    findNavController(R.id.nav_host_fragment_content_main)
                        .navigate(R.id.createRoomFragment)
                }
            }

            // Handle deep link for shared rooms view
            if (linkUri != null && linkUri.getQueryParameter("previewRoom")?.isNotEmpty() == true) {
                // Runs whether or not the intent has extras, since linkUri is captured outside the
                // extras guard.
                linkUri.getQueryParameter("previewRoom")?.let { roomName ->
                    verifyUserIsLogged(
                        { redirectToRoom(roomName) },
                        acceptTermsViewModel,
                        this,
                        tokenAuthHandler.hasLoginToken,
                        tokenAuthHandler.isTosAccepted
                    )
                }
            }

            // Handle the deep link carrying a room name
            if(linkUri != null && linkUri.getQueryParameter("name")?.isNotEmpty() == true)
            {
                // A link carrying both previewRoom and name runs this block as well as the one
                // above, so redirectToRoom is requested once per parameter.
                linkUri.getQueryParameter("name")?.let { roomName ->
                    verifyUserIsLogged(
                        { redirectToRoom(roomName) },
                        acceptTermsViewModel,
                        this,
                        tokenAuthHandler.hasLoginToken,
                        tokenAuthHandler.isTosAccepted
                    )
                }
            }

            // Handle the deep link whose last path segment is the room name
            if (linkUri != null &&
                linkUri.getQueryParameter("name").isNullOrEmpty() &&
                linkUri.getQueryParameter("previewRoom").isNullOrEmpty()
            ) {
                // This runs only for a link not already handled by the query-parameter
                // blocks above.
                linkUri.lastPathSegment?.let { roomName ->
                    verifyUserIsLogged(
                        { redirectToRoom(roomName) },
                        acceptTermsViewModel,
                        this,
                        tokenAuthHandler.hasLoginToken,
                        tokenAuthHandler.isTosAccepted
                    )
                }
            }
        }
    }

    /**
     * The last callback repeats redirectToRoom's no-current-room steps. sendCheck is issued before
     * the leave-room dialog is shown.
     */
    private fun redirectToRoomWithChannelName(activity: IxneNorActivity, channelName: String) {
        // sendCheck runs on every call, before the dialog and whichever callback it triggers.
        activity.checkBroadcastInterface.sendCheck()
        // isInLiveRoom is passed as the dialog's state flag. The first callback leaves the live
        // room and enters the channel through joinChannel, and the second does nothing.
        LantaRenDialogsKt.showLeaveRoomDialog(
            activity,
            isInLiveRoom(activity),
            { activity.joinChannel(channelName) },
            {},
            {
                activity.binding.root.hide()
                activity.roomViewModel.isExclusiveRoomUnlocked(channelName)
            }
        )
    }

    /**
     * Chooses among three cases from checkBroadcastInterface.room. With no room, the target is
     * entered directly. With room "a" and channel "b", PreviewRoomAction("b") is navigated. With
     * room "a" and channel "a", the leave-room dialog is shown with empty callbacks.
     */
    fun redirectToRoom(channelName: String) {
        val currentRoom = checkBroadcastInterface.room

        if (currentRoom == null) {
            binding.root.hide()
            roomViewModel.isExclusiveRoomUnlocked(channelName)
        } else {
            if (currentRoom.name != channelName) {
                val navController = findNavController(R.id.nav_host_fragment_content_main)
                // navigateIfPresent receives the controller and a directions object, as the
                // notification branch of onCreate does.
                JsonParser.navigateIfPresent(
                    navController,
                    PreviewRoomAction(channelName)
                )
            } else {
                LantaRenDialogsKt.showLeaveRoomDialog(this, true, {}, {}, {})
            }
        }
    }

    /** Leaves the live room, then enters the given one as redirectToRoom does with no current room. */
    fun joinChannel(channelName: String) {
        // Leaving comes first so the live room is exited before the new room is hidden-in and
        // requested.
        leaveLiveRoom(this)
        binding.root.hide()
        roomViewModel.isExclusiveRoomUnlocked(channelName)
    }

    /** Deep links are routed by this screen's own DeepLinkObserver. */
    override fun handleDeepLink(url: String) = DeepLinkObserver(this).onChanged(url)

    /**
     * The Boolean may be null; it is forwarded unchanged to checkBroadcastInterface.
     */
    override fun test(aBoolean: Boolean?): Boolean {
        return checkBroadcastInterface.test(aBoolean)
    }

    /** Builds the intent that opens this activity for the given room. */
    companion object IntentBuilder {
        fun createIntent(
            context: Context,
            roomName: String,
            isCamp: Boolean
        ): Intent {
            val intent = Intent(context, IxneNorActivity::class.java)
            intent.putExtra("name", roomName)
            intent.putExtra("iscamp", isCamp)
            return intent
        }
    }
}
