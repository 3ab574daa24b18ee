/*
 * Runs a live voice room screen. When the view is created, it either rebuilds the UI for a room
 * that is already active in the shared LantaRenViewModel, or checks the audio permission and then
 * joins an existing channel or creates a new room through requestToken. Results come back through
 * LiveData observers and listener objects, which call public methods here such as setUpRoomUi,
 * moveToStage and updateMuteState. Outgoing actions (mute, lowering a hand, ghosting out, pings)
 * go through one EventBusMediatorInterfaceImp. The room and the session user are read from the
 * view model on each access, and runIfAttached drops callbacks that arrive while no room exists or
 * the fragment is not added.
 */
package com.selrevel.refactor.ixnenor.lantaren

import app.main.ui.isInLiveRoom
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.lantaren.listeners.RoomCreatedObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.audio.temporary.RoomThreshold
import app.dialog.Dialogs
import app.common.extensions.isInRaisedMode
import app.core.utils.updateUser
import app.databinding.LiveRoomBinding
import app.chat.listeners.JsonParser
import app.ixnenor.IxneNorEventHandler
import app.lantaren.listeners.AudienceDedupeRunnable
import app.lantaren.listeners.RaisedHandsListClickListener
import app.lantaren.listeners.RaisedHandsListOpenClickListener
import app.lantaren.listeners.ChatJoinClickListener
import app.lantaren.listeners.CampClickListener
import app.lantaren.listeners.ChatroomStateObserver
import app.lantaren.listeners.ChatroomStateObserver2
import app.lantaren.listeners.ConnectionTaskObserver
import app.lantaren.listeners.UserCountObserver
import app.lantaren.listeners.LantaRenEventListener
import app.lantaren.listeners.LantaRenStateObserver
import app.lantaren.listeners.OpenLovesClickListener
import app.lantaren.listeners.RoomInviteClickListener
import app.lantaren.listeners.RoomNameClickListener
import app.lantaren.listeners.StageStateObserver
import com.selrevel.refactor.ixnenor.ServiceHandlerInterfaceImp
import app.ixnenor.ServiceMessage
import app.ixnenor.ServiceMessageGetPinLink
import com.selrevel.refactor.ixnenor.LantaRenService
import com.selrevel.refactor.ixnenor.interests.InterestsViewModel
import com.selrevel.refactor.ixnenor.invitepeople.InviteFriendsViewModel
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel
import com.selrevel.refactor.ixnenor.optionsroom.ChangeRoomTopicDialog
import com.selrevel.refactor.ixnenor.raisehanddialog.RaiseHandDialog
import com.selrevel.refactor.ixnenor.topdialog.TopBaseDialog
import com.selrevel.refactor.ixnenor.topdialog.TopNotificationDialog
import com.selrevel.refactor.ixnenor.utils.PermissionsActivity
import com.selrevel.refactor.ixnenor.utils.PermissionsManager
import app.animation.love.AudienceAdapter
import app.animation.love.AudienceAdapter.AudienceListener
import app.animation.love.StageAdapter
import app.animation.love.StageItemDecoration
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.HashPermission
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData
import com.selrevel.refactor.post.ChatroomViewModel
import app.messaging.AppPreferences
import com.selrevel.ui.base.ApplicationState
import app.anim.hide
import app.anim.show
import com.selrevel.utils.ViewStateHelper
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Open so that subclasses can replace navigation, leaving and service-message dispatch. The bridge
 * overrides near the end only forward their arguments to eventBusMediator.
 */
open class LantaRenWithServiceFragment : Fragment(), StageAdapter.IconProvider,
    StageAdapter.StageListener, AudienceListener, IxneNorEventBridge {
    /**
     * Set in onCreateView. Most UI methods dereference it with !!, so calling them before the view
     * exists throws a NullPointerException.
     */
    var binding: LiveRoomBinding? = null
    private var alertErrorDialog: TopNotificationDialog? = null

    /**
     * Created on the first showLoadingDialog call and reused after that. dismissLoadingDialog only
     * hides it and never clears the reference.
     */
    var loadingDialog: AlertDialog? = null
    /**
     * Assigned in onViewCreated from the global preferences. The click callbacks compare clicked
     * ids with its user.userId, so they must not run before onViewCreated.
     */
    private lateinit var serviceManager: AppPreferences
    /**
     * Assigned in onCreateView once the host is confirmed to be a PermissionsActivity. checkFor
     * uses it, so permission checks must come after onCreateView.
     */
    private lateinit var permissionManager: PermissionsManager
    /**
     * Set back to 0 every 60 seconds by the timer that onResume starts. isMassiveRoom therefore
     * compares only what was counted since the last reset.
     */
    var minuteUserCount = 0

    /**
     * The single channel for outgoing room events. registerLifecycleOwnerEventBus also registers
     * incoming listeners with this same instance.
     */
    val eventBusMediator = EventBusMediatorInterfaceImp()
    /**
     * Added as a lifecycle observer in onCreate. dispatchServiceMessage hands every ServiceMessage
     * to it.
     */
    private val serviceHandler: ServiceHandlerInterfaceImp = ServiceHandlerInterfaceImp()
    private val viewStateHelper = ViewStateHelper()

    /**
     * These are scoped to the activity, so the room, tokens and session user they hold outlive
     * this fragment's view and are shared with other fragments of the same activity.
     */
    val lantaRenViewModel: LantaRenViewModel by activityViewModels()
    private val interestsViewModel: InterestsViewModel by activityViewModels()
    val inviteFriendsViewModel: InviteFriendsViewModel by activityViewModels()
    private val roomViewModel: RoomViewModel by activityViewModels()
    val chatroomViewModel: ChatroomViewModel by activityViewModels()

    val intObserver: Observer<Int> = UserCountObserver(this)
    /**
     * Attached to chatroomToggleLiveData in onViewCreated. The instance is created once per
     * fragment and reused for every new view.
     */
    private val boolObserver: Observer<Boolean> = ConnectionTaskObserver(this)

    private val joinInProgress = AtomicBoolean(false)

    /**
     * Replaced on each onResume and cancelled in onPause, so at most one reset timer runs at a
     * time.
     */
    private var minuteTimer: Timer? = null
    /**
     * Remembers the view lifecycle for which the join observers were attached. A repeat
     * requestToken call (for example, Retry in the rejoin dialog) on the same view therefore does
     * not add a second set, while a recreated view gets a fresh set.
     */
    private var joinObserversOwner: LifecycleOwner? = null
    /**
     * The same guard for the createRoomResult observer. It is attached only when requestToken
     * takes the create branch.
     */
    private var createObserverOwner: LifecycleOwner? = null

    /**
     * Built lazily on the first join failure, so requireActivity is called only then. Retry runs
     * requestToken again and Exit runs leaveRoom. The same instance is reused for every later
     * failure in this fragment.
     */
    private val alertErrorJoining: AlertDialog by lazy {
        Dialogs.createInfoDialog(
            context = requireActivity(),
            titleResId = getString(R.string.rejoin_title),
            messageResId = getString(R.string.rejoin_description),
            positiveButtonResId = getString(R.string.retry),
            negativeButtonResId = getString(R.string.exit),
            onPositiveClicked = { requestToken() },
            onNegativeClicked = { leaveRoom() }
        )
    }

    /**
     * Holds only the most recent notification, so that showTopNotification can dismiss it before
     * showing the next one.
     */
    private var topNotification: TopNotificationDialog? = null
    lateinit var stageInvitationDialog: TopBaseDialog
    /**
     * Checked in onResume. When it is true, leaveRoom runs and the pin link is not requested.
     */
    var shouldLeaveOnResume = false


    /**
     * Lazy, and the first access reads binding!!, so it must not be touched before onCreateView.
     * Change animations are turned off so that notifyDataSetChanged redraws rows without
     * cross-fading. Because the value lives as long as the fragment, these two list settings are
     * applied only to the RecyclerView present at first access.
     */
    val userAudienceAdapter: AudienceAdapter by lazy {
        AudienceAdapter(this).apply {
            (binding!!.guideContent.postsList.itemAnimator as SimpleItemAnimator)
                .supportsChangeAnimations = false
            binding!!.guideContent.postsList.isNestedScrollingEnabled = false
        }
    }
    /**
     * Builds the generated navigation action with all nine arguments in the order the action
     * expects, then passes it to JsonParser.navigateIfPresent together with this fragment's
     * NavController.
     */
    open fun navigateToChatroom(
        chatroomId: String,
        username: String,
        action: String,
        avatar: String,
        host: String,
        title: String,
        userId: String,
        channelName: String,
        nickname: String
    ) {
        val navController = NavHostFragment.findNavController(this)
        JsonParser.navigateIfPresent(navController, 
                ActionLantaRenWithServiceFragmentToChatroomFragment(
                    chatroomId,
                    username,
                    action,
                    avatar,
                    host,
                    title,
                    userId,
                    channelName,
                    nickname
                )
        )
    }


    /**
     * The back-press callback, the header back button and the OK button of showErrorDialog all
     * route through this method.
     */
    open fun navigateBack() {
        val navController = NavHostFragment.findNavController(this)
        JsonParser.goBackIfPresent(navController)
    }

    var mainHandler = Handler(Looper.getMainLooper())
    var pendingRunnable: Runnable = Runnable { loadUserLoves() }


    var uiHandler: Handler = Handler(Looper.getMainLooper())
    var retryRunnable: Runnable = Runnable { dismissLoadingDialog() }

    /**
     * Receives per-user mute updates from updateMuteState. That call is skipped while this
     * property is null.
     */
    var agoraEngine: StageAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Created once per fragment instance. onCreateView attaches them with viewLifecycleOwner, so
     * each new view re-attaches them and they detach when the view is destroyed.
     */
    private val chatroomStateObserver = ChatroomStateObserver(this)
    private val lantaRenStateObserver = LantaRenStateObserver(this)

    /**
     * Chooses between joining and creating a room. A non-empty roomViewModel.currentText is taken
     * as the channel to join, with an empty password. Otherwise a room is created from the
     * selected interest keys, or from null when none are selected. Example: with currentText
     * "abc", channelName becomes "abc" and joinChannel(userId) runs. The join observers are
     * attached before either branch, so join errors also reach the rejoin dialog.
     */
    private fun requestToken() {
        val userId = ApplicationState.instance.preferences.user.userId
        if (joinObserversOwner !== viewLifecycleOwner) {
            joinObserversOwner = viewLifecycleOwner
            // Every join error opens the rejoin dialog, and every errorMessage value opens the
            // room-finished dialog. joinSuccess is handled by StageStateObserver.
            lantaRenViewModel.joinError.observe(viewLifecycleOwner) { showAlertErrorJoining() }
            lantaRenViewModel.joinSuccess.observe(viewLifecycleOwner, StageStateObserver(this))
            lantaRenViewModel.errorMessage.observe(viewLifecycleOwner) { showRoomFinishedError() }
        }
        if (roomViewModel.currentText != "") {
            lantaRenViewModel.roomPassword = ""
            lantaRenViewModel.channelName = roomViewModel.currentText
            lantaRenViewModel.joinChannel(userId)
        } else {
            // The selected options map is converted to an array of its keys.
            if (interestsViewModel.selectedOptions.value != null) {
                lantaRenViewModel.createLantaRen(
                    interestsViewModel.selectedOptions.value!!.keys.toTypedArray()
                )
            } else {
                lantaRenViewModel.createLantaRen(null)
            }
            // One event, one observer: the loading dialog closes and the created room is applied.
            if (createObserverOwner !== viewLifecycleOwner) {
                createObserverOwner = viewLifecycleOwner
                lantaRenViewModel.createRoomResult.observe(viewLifecycleOwner) {
                    dismissLoadingDialog()
                    RoomCreatedObserver(this).onChanged(it)
                }
            }
        }
    }

    /**
     * Removes only the first user with a matching id. When no user matches, the list is left
     * unchanged but the visibility of the audience group is still recomputed.
     */
    fun removeAudienceUser(userId: Int) {
        val adapter = userAudienceAdapter
        val index = adapter.users.indexOfFirst { it.id == userId }
        if (index > -1) {
            val user = adapter.users[index]
            adapter.users.remove(user)
            adapter.notifyDataSetChanged()
        }
        refreshAudienceGroupVisibility()
    }

    /**
     * Does nothing while raise_hand_status is 2, which the bottom bar shows with the deny icon. A
     * user who already has a raisedHandId asks to lower it. Otherwise the adapter and the icon
     * switch to the raised state before the raise request is sent.
     */
    private fun toggleRaiseHand() {
        if (getRoom().raise_hand_status != 2) {
            if (getSessionUser().raisedHandId != null) {
                lantaRenViewModel.lowerHand()
            } else {
                userAudienceAdapter.updateRaisedHand(getSessionUser())
                binding!!.plain.setImageDrawable(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_raise_hand_active)
                )
                lantaRenViewModel.raiseHand()
            }
        }
    }

    /**
     * Reads the mute flag from the session user and writes the opposite value onto targetUser,
     * then sends the matching mute or unmute event. The mic icon is not changed here;
     * updateMuteState is what redraws it.
     */
    private fun toggleMute() {
        if (getSessionUser().isMuted) {
            lantaRenViewModel.targetUser?.isMuted = false
            eventBusMediator.sendUnmute()
        } else {
            lantaRenViewModel.targetUser?.isMuted = true
            eventBusMediator.sendMute()
        }
    }

    /**
     * Updates the room's copy of the user through the updateUser extension straight away. The
     * adapter refresh runs only while a room exists and the fragment is added.
     */
    fun updateUserInstance(user: AgoraUser) {
        getRoom().updateUser(user)
        runIfAttached {
            userAudienceAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Fills the header from the current room. It runs from setUpRoomUi and again on every
     * lovesLiveData change, so loves and revenue track the latest value. Click listeners are
     * reassigned on each call.
     */
    fun setUpRoomInfo() {
        val binding = binding!!
        binding.imageFour.setOnClickListener { navigateBack() }
        binding.txtHeader.text = getRoom().user_count.toString()
        val roomTypeId = getRoom().room_type.id
        val roomTypeTag = this.binding!!.guideContent.avatarImage
        // Type 3 keeps the exclusive flag
        val tagRes = when (roomTypeId) {
            1 -> R.drawable.ic_tag_public
            2 -> R.drawable.ic_tag_social
            4 -> R.drawable.ic_tag_private
            else -> R.drawable.ic_flag_exclusive
        }
        roomTypeTag.setImageDrawable(ContextCompat.getDrawable(requireActivity(), tagRes))
        binding.guideContent.nameText.text = getRoom().topic
        // This block runs only when the room has a camp with a non-null name.
        getRoom().camp?.name?.let { campName ->
            binding.guideContent.headerText.show()
            // If the resource cannot be loaded, a transparent drawable is used, so setBounds
            // always has a drawable to work on.
            val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_camps_rooms_18_18)
                ?: ColorDrawable(Color.TRANSPARENT)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // Two spaces are appended because the ImageSpan replaces the last character. For
            // example, "Music" becomes "MUSIC  " with lastIndex 6, so the span covers 6..7, the
            // second space, and the text shows "MUSIC " followed by the icon.
            val campText = campName.uppercase(Locale.ROOT) + "  "
            binding.guideContent.headerText.text = SpannableString(campText).apply {
                setSpan(
                    ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                    campText.lastIndex,
                    campText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            binding.guideContent.container.setOnClickListener(CampClickListener(this))
            // The join text is shown only when canJoinCamp is true. The empty listener makes the
            // header container clickable, so it takes taps without doing anything.
            if (getRoom().camp?.canJoinCamp == true) {
                binding.guideContent.locationText.show()
                binding.guideContent.headerContainer.setOnClickListener { }
            }
        }
        binding.revenueCard.setLoveRevenue(getRoom().loves, getRoom().revenue)
        // Nothing in this method hides the caption view again; only its text is replaced.
        if (getRoom().channelCaption.isNotEmpty()) {
            binding.guideContent.bioText.show()
        }
        binding.guideContent.bioText.text = getRoom().channelCaption
    }

    /**
     * Rebuilds the bottom bar for the session user's current role and raise-hand state. It runs
     * from setUpRoomUi and updateRaiseHandStatus. It also re-sends the session user's mute flag to
     * the event bus each time.
     */
    fun setUpUserBottomBar() {
        val binding = binding!!
        binding.imageButton.setOnClickListener { leaveRoom() }
        binding.imageTwo.setOnClickListener(RoomInviteClickListener(this))
        if (getSessionUser().isMuted) eventBusMediator.sendMute()
        else eventBusMediator.sendUnmute()

        // For a master moderator, raised hands show in the audience list and the invite and mic
        // buttons are visible. The hand button is hidden in room type 4. Both a tap and a long
        // press on the mic toggle mute. The hand button opens the raised-hands list and shows the
        // deny icon when raise_hand_status is 2.
        val setUpMasterModerator = {
            userAudienceAdapter.raisedHandsEnabled = true
            userAudienceAdapter.notifyDataSetChanged()
            binding.imageTwo.show()
            binding.loveRevenue.show()
            if (getRoom().room_type.id == 4) binding.plain.hide()
            else binding.plain.show()
            binding.loveRevenue.setOnClickListener { toggleMute() }
            binding.loveRevenue.setOnLongClickListener {
                toggleMute()
                true
            }
            binding.plain.setOnClickListener(RaisedHandsListClickListener(this))
            binding.plain.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    if (getRoom().raise_hand_status != 2) R.drawable.ic_raise_hand_inactive
                    else R.drawable.ic_raise_hand_deny
                )
            )
        }

        // Same as the master-moderator setup, except that the mic has no long-press action and the
        // hand button uses RaisedHandsListOpenClickListener.
        val setUpModerator = {
            userAudienceAdapter.raisedHandsEnabled = true
            userAudienceAdapter.notifyDataSetChanged()
            binding.imageTwo.show()
            if (getRoom().room_type.id == 4) binding.plain.hide()
            else binding.plain.show()
            binding.loveRevenue.show()
            binding.loveRevenue.setOnClickListener { toggleMute() }
            binding.plain.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    if (getRoom().raise_hand_status != 2) R.drawable.ic_raise_hand_inactive
                    else R.drawable.ic_raise_hand_deny
                )
            )
            binding.plain.setOnClickListener(RaisedHandsListOpenClickListener(this))
        }

        // The icon is reset first, so a stale active icon never survives a role change. Room type
        // 4 hides the invite and hand buttons. In the branch for agoraRole values other than 2,
        // the later plain.show() runs after that hide, so the hand button is visible there even in
        // room type 4.
        val setUpAudience = {
            resetRaiseHandIcon()
            userAudienceAdapter.raisedHandsEnabled = false
            userAudienceAdapter.notifyDataSetChanged()
            if (getRoom().room_type.id == 4) {
                binding.imageTwo.hide()
                binding.plain.hide()
            } else {
                binding.imageTwo.show()
                binding.plain.show()
            }
            if (getSessionUser().agoraRole == 2) {
                binding.loveRevenue.hide()
                if (getRoom().raise_hand_status == 2) {
                    binding.plain.setOnClickListener { }
                    binding.plain.setImageDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_raise_hand_deny)
                    )
                } else {
                    binding.plain.setOnClickListener { toggleRaiseHand() }
                    binding.plain.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            if (getSessionUser().raisedHandId != null) R.drawable.ic_raise_hand_active
                            else R.drawable.ic_raise_hand_inactive
                        )
                    )
                }
            } else {
                // Any other agoraRole, such as 1, which moveToStage sets, gets a working mic that
                // toggles mute.
                binding.loveRevenue.show()
                binding.loveRevenue.setOnClickListener { toggleMute() }
                binding.plain.show()
                binding.plain.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        if (getRoom().raise_hand_status == 2) R.drawable.ic_raise_hand_deny
                        else R.drawable.ic_raise_hand_inactive
                    )
                )
                binding.plain.setOnClickListener { toggleRaiseHand() }
            }
        }

        // Role 1 takes the master-moderator setup, role 2 the moderator setup, and every other
        // value the audience setup.
        when (getSessionUser().role) {
            1 -> setUpMasterModerator()
            2 -> setUpModerator()
            else -> setUpAudience()
        }
        // Runs after the role setup and overrides its icon with the active one when another
        // audience member has a hand up and isInRaisedMode is true for the session user.
        if (hasOtherRaisedHand(getSessionUser().userId) && getSessionUser().isInRaisedMode()) {
            binding.plain.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_raise_hand_active
                )
            )
        }
    }

    /**
     * The users argument only decides whether the list and its status text are shown; both change
     * together. AudienceDedupeRunnable then receives the fragment and the binding, not this list.
     */
    fun updateAudienceVisibility(users: List<AgoraUser>) {
        binding!!.let {
            if (users.isEmpty()) {
                it.guideContent.postsList.visibility = View.GONE
                it.guideContent.statusText.visibility = View.GONE
            } else {
                it.guideContent.postsList.visibility = View.VISIBLE
                it.guideContent.statusText.visibility = View.VISIBLE
            }
            this.requireActivity().runOnUiThread(AudienceDedupeRunnable(this, it))
        }

    }

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created. The results are ignored.
     */
    val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    val secondIntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Created together with the fragment. Its callback sends the current room name and the chosen
     * topic to the view model.
     */
    val changeRoomTopicDialog =
        ChangeRoomTopicDialog({ topic ->
            lantaRenViewModel.changeRoomTopic(getRoom().name, topic)
        })

    override fun onLoveLimitReached() {
        startActivity(LovesAndSubscriptionsActivity.createIntent(requireContext()))
    }

    /**
     * Sends the amount and type together with the current room name.
     */
    override fun onLoveSent(amount: Int, type: Int) {
        lantaRenViewModel.giveLove(getRoom().name, amount, type)
    }
    /**
     * Promotes the session user locally to agoraRole 1 and role 3, unmuted, before broadcasting
     * the user info with the room permissions and sending the accepted event. When the audio_logs
     * remote flag is on, an analytics event records the room id, plus invitation_id only when a
     * raised hand id exists. That id is cleared last so the log can still read it.
     */
    fun moveToStage() {
        getSessionUser().agoraRole = 1
        getSessionUser().role = 3
        getSessionUser().isMuted = false
        val roomName = getRoom().name
        val permissions = getRoom().permissions
        val user = getSessionUser()
        eventBusMediator.sendBroadcastUserInfo(roomName, permissions, user)

        eventBusMediator.sendMoveToStageAccepted()
        updateUserInstance(getSessionUser())

        val bundle = Bundle().apply {
            putString("room_id", getRoom().name)
        }

        val invitationId = getSessionUser().raisedHandId

        if (invitationId != null) {
            bundle.putInt("invitation_id", invitationId)
        }

        if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
            Firebase.analytics.logEvent("audio_user_move_to_stage_complete", bundle)
        }

        getSessionUser().raisedHandId = null
    }

    /**
     * Stores the flag on the session user, passes it to the stage adapter under that user's id,
     * and swaps the large mic icon. onResume calls this with targetUser's mute flag.
     */
    fun updateMuteState(isMuted: Boolean) {
        getSessionUser().isMuted = isMuted
        agoraEngine?.setUserMuted(getSessionUser().id, getSessionUser().isMuted)
        binding!!.imageSix.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (isMuted) R.drawable.ic_mute_mic_large else R.drawable.ic_microphone_black_shape
            )
        )
    }
    /**
     * ShowStageAction runs on the UI thread only while a room exists and the fragment is added.
     */
    fun showStage() = runIfAttached(ShowStageAction(this))

    fun loadUserLoves() {
        lantaRenViewModel.getUserLoves()
    }

    /**
     * Creates the dialog on the first call. Later calls show the existing dialog again only if it
     * is hidden, so repeated calls never stack dialogs.
     */
    fun showLoadingDialog() {
        val dialog = loadingDialog
        if (dialog == null) {
            loadingDialog = Dialogs.showProgressDialog(requireActivity(), R.string.loading, "")
        } else if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }



    fun updateRaiseHandStatus() = runIfAttached {
        setUpUserBottomBar()
    }

    /**
     * The model topic and the header are updated together and only when runIfAttached lets the
     * action through. While detached, the room keeps its old topic.
     */
    fun updateTopic(topic: String) {
        runIfAttached {
            getRoom().topic = topic
            binding!!.guideContent.nameText.text = topic
        }
    }

    /**
     * Closes the loading dialog first. The rejoin dialog is shown only if it is not already
     * showing, so repeated joinError values do not reopen it.
     */
    fun showAlertErrorJoining() {
        dismissLoadingDialog()
        if (!alertErrorJoining.isShowing) {
            alertErrorJoining.show()
        }
    }

    fun showRoomFinishedError() {
        dismissLoadingDialog()
        val title = requireContext().getString(R.string.error_room_finish_title)
        val description = requireContext().getString(R.string.error_room_finish_description)
        showErrorDialog(title, description)
    }

    /**
     * Role 1 sends the channel-closed event. Other roles only log, and both paths log only when
     * audio_logs is on. An open raised hand is then lowered with the user's id, name, avatar and
     * real name. The final ghost-out event uses the default arguments of postDvEventGhostOut.
     */
    open fun leaveRoom() {
        dismissLoadingDialog()
        if (getSessionUser().role == 1) {
            val bundle = Bundle()
            bundle.putString("room_id", getRoom().name)
            if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                Firebase.analytics.logEvent("audio_mm_close_room", bundle)
            }
            eventBusMediator.sendChannelClosed()
        } else {
            val bundle = Bundle()
            bundle.putString("room_id", getRoom().name)
            if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                Firebase.analytics.logEvent("audio_me_ghost_out", bundle)
            }
        }
        getSessionUser().raisedHandId?.let { raisedHandId ->
            sendRaiseHandClosed(
                raisedHandId,
                getSessionUser().id,
                getSessionUser().name,
                getSessionUser().avatar,
                getSessionUser().realname
            )
        }
        postDvEventGhostOut()
    }

    // == Fragment life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs once per fragment instance, not once per view. LantaRenEventListener is registered
        // with the mediator, and IxneNorEventHandler with the service handler, both with
        // shouldRegisterEventBus set to false.
        super.onCreate(savedInstanceState)
        registerLifecycleOwnerEventBus(this, LantaRenEventListener(this), false)
        lifecycle.addObserver(serviceHandler)
        serviceHandler.registerLifecycleOwnerEventBus(this, IxneNorEventHandler(serviceHandler), false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voice_room, container, false)

        // Tied to the view lifecycle, so the callback is removed with the view. It is always
        // enabled, so every back press goes through navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )


        // Each view creation inflates a new binding, so the decoration is added once per
        // RecyclerView.
        binding!!.guideContent.commentsList.addItemDecoration(StageItemDecoration())

        // The fragment requires its host to be a PermissionsActivity. View creation fails with
        // IllegalArgumentException otherwise, before permissionManager is set.
        val activity = activity ?: throw IllegalArgumentException(
            "The fragment should have an activityRef to be able to handle permissions."
        )
        if (activity !is PermissionsActivity) throw IllegalArgumentException(
            "The fragment should be in a PermissionsActivity for permissions to work."
        )

        permissionManager =
            PermissionsManager(activity)

        lantaRenViewModel.uiEvents.observe(viewLifecycleOwner, lantaRenStateObserver)
        chatroomViewModel.chatroomInformationLiveData.observe(viewLifecycleOwner, chatroomStateObserver)
        chatroomViewModel.navigationEvents.observe(viewLifecycleOwner, ChatroomStateObserver2(this))

        return binding!!.root
    }
    /**
     * Stops the per-minute reset and clears isMuteInFlight. While the room is active, it sends a
     * still-alive ping carrying the room and the session user.
     */
    override fun onPause() {
        super.onPause()
        minuteTimer?.cancel()
        minuteTimer = null
        chatroomViewModel.isMuteInFlight.set(false)
        if (lantaRenViewModel.isRoomActive()) {
            eventBusMediator.sendPingStillAlive(
                getRoom(),
                getSessionUser()
            )
        }
    }
    override fun onResume() {
        super.onResume()
        minuteTimer?.cancel()
        // TimerTask runs on the Timer's own background thread. The first reset happens at once,
        // then every 60000 ms.
        minuteTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    minuteUserCount = 0
                }
            }, 0, 60000)
        }
        // The pin link is requested whenever a room object exists, even if the room is not active.
        if (shouldLeaveOnResume) {
            leaveRoom()
        } else if (lantaRenViewModel.room != null) {
            dispatchServiceMessage(ServiceMessageGetPinLink())
        }
        if (lantaRenViewModel.isRoomActive()) {
            val senderUserName = getSessionUser().senderUserName

            // The top notification appears only for a non-empty sender name and a session user
            // with agoraRole 2.
            if (!senderUserName.isNullOrEmpty()) {
                if (getSessionUser().agoraRole == 2) {
                    runIfAttached {
                        showTopNotification(senderUserName)
                    }
                }
            }
            loadUserLoves()

            updateMuteState(lantaRenViewModel.targetUser!!.isMuted)
            // Asks for fresh room and user info, then redraws the bottom bar from the values held
            // now.
            eventBusMediator.sendGetRoomRequest()
            eventBusMediator.sendGetUserInfoRequest()
            updateRaiseHandStatus()

            // Scans running services for LantaRenService by class name; if the room is marked
            // active but the service is gone, the user is ghosted out with wasClosed set.
            if (!isInLiveRoom(requireContext())) {
                postDvEventGhostOut(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = NavHostFragment.findNavController(this)
        // Any value posted under this key on the current back-stack entry reloads the user's
        // loves.
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("chatroomFragment")
            ?.observe(viewLifecycleOwner) { loadUserLoves() }


        // This is normally the first read of the lazy adapter, so its list settings apply to this
        // view's postsList.
        binding!!.guideContent.postsList.adapter = userAudienceAdapter

        binding!!.guideContent.divider.setOnClickListener {
            hidePinLink()
        }

        binding!!.imageOne.setOnClickListener(ChatJoinClickListener(this))


        lantaRenViewModel.chatroomToggleLiveData.observe(viewLifecycleOwner, boolObserver)
        chatroomViewModel.chatroomInformationLiveData
            .observe(viewLifecycleOwner) { dismissLoadingDialog() }

        chatroomViewModel.lovesLiveData.observe(viewLifecycleOwner) { setUpRoomInfo() }

        // Assigned here, before any click listener below can fire, because the click callbacks
        // read it.
        val serviceManager = ApplicationState.instance.preferences

        this.serviceManager = serviceManager

        // An active room is rebuilt from the view model and its last ixneNorUiEvent is posted
        // again. Otherwise storage is checked with no-op callbacks, and the audio permission gates
        // the join: a grant runs requestToken, while a denial or a rationale shows the
        // room-finished error.
        if (lantaRenViewModel.isRoomActive()) {
            setUpRoomUi()
            lantaRenViewModel.ixneNorUiEvent?.let { uiEvent -> eventBusMediator.postEvent(uiEvent) }
        } else {
            checkFor(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                onGrant = {},
                onDeny = {},
                onShowRationale = null
            )
            checkFor(
                "android.permission.RECORD_AUDIO",
                onGrant = { requestToken() },
                onDeny = { showRoomFinishedError() },
                onShowRationale = { showRoomFinishedError() }
            )
        }

    }

    /**
     * A tap on the session user's own entry does nothing. Any other user opens the room-user
     * options sheet with false as the last argument.
     */
    fun onAudienceUserClicked(clickedUser: AgoraUser) {
        when (clickedUser.id) {
            serviceManager.user.userId -> {}
            else -> {
                val navController = NavHostFragment.findNavController(this)
                JsonParser.navigateIfPresent(navController, 
                    ActionLantaRenFragmentToRoomUserOptionsBottomSheet(
                        getRoom(),
                        getSessionUser(),
                        clickedUser,
                        false
                    )
                )
            }
        }
    }


    /**
     * Same behaviour as onAudienceUserClicked, reached through the adapter callback.
     */
    override fun onUserClicked(clickedUser: AgoraUser) {
        when (clickedUser.id) {
            serviceManager.user.userId -> {}
            else -> {
                val navController = NavHostFragment.findNavController(this)
                JsonParser.navigateIfPresent(navController, 
                    ActionLantaRenFragmentToRoomUserOptionsBottomSheet(
                        getRoom(),
                        getSessionUser(),
                        clickedUser,
                        false
                    )
                )
            }
        }
    }

    override fun onMuteClicked(user: AgoraUser) {}

    /**
     * The session user's own avatar opens the session-user options sheet. Any other avatar opens
     * the room-user options sheet.
     */
    override fun onUserAvatarClicked(clickedUser: AgoraUser) {
        val navController = NavHostFragment.findNavController(this)
        if (clickedUser.id == serviceManager.user.userId) {
            JsonParser.navigateIfPresent(navController, 
                ActionLantaRenFragmentToSessionUserOptionsBottomSheet(getRoom(), clickedUser)
            )
        } else {
            JsonParser.navigateIfPresent(navController, 
                ActionLantaRenFragmentToRoomUserOptionsBottomSheet(
                    getRoom(),
                    getSessionUser(),
                    clickedUser,
                    false
                )
            )
        }
    }

    /**
     * Same routing as onUserAvatarClicked.
     */
    override fun onUserClicked2(clickedUser: AgoraUser) {
        val navController = NavHostFragment.findNavController(this)
        if (clickedUser.id == serviceManager.user.userId) {
            JsonParser.navigateIfPresent(navController, 
                ActionLantaRenFragmentToSessionUserOptionsBottomSheet(getRoom(), clickedUser)
            )
        } else {
            JsonParser.navigateIfPresent(navController, 
                ActionLantaRenFragmentToRoomUserOptionsBottomSheet(
                    getRoom(),
                    getSessionUser(),
                    clickedUser,
                    false
                )
            )
        }
    }


    fun hidePinLink() {
        binding!!.let {
            val pinLinkLayout = it.guideContent.divider
            pinLinkLayout.hide()
        }
    }

    /**
     * Applies the same show-or-hide rule as updateAudienceVisibility, but reads the adapter's
     * current list rather than a passed one.
     */
    fun refreshAudienceGroupVisibility() {
        if (userAudienceAdapter.users.isEmpty()) {
            binding!!.guideContent.postsList.visibility = View.GONE
        } else {
            binding!!.guideContent.postsList.visibility = View.VISIBLE
        }
        binding!!.guideContent.statusText.visibility =
            if (userAudienceAdapter.users.isEmpty())
                View.GONE
            else
                View.VISIBLE
    }



    /**
     * Never returns null. When the view model has no room, it navigates back if the fragment is
     * added, or finishes the activity, and then returns a new empty Room. Callers keep running,
     * but anything they write to that object is lost.
     */
    fun getRoom(): Room {
        var room = lantaRenViewModel.room

        if (room == null) {
            if (isAdded)
                JsonParser.goBackIfPresent(NavHostFragment.findNavController(this))
            else
                activity?.finish()

            room = Room()
        }

        return room
    }

    /**
     * Same fallback as getRoom, returning a new empty AgoraUser when targetUser is null.
     */
    fun getSessionUser(): AgoraUser {
        var user = lantaRenViewModel.targetUser

        if (user == null) {
            if (isAdded)
                JsonParser.goBackIfPresent(NavHostFragment.findNavController(this))
            else
                activity?.finish()

            user = AgoraUser()
        }

        return user
    }

    /**
     * Both checks run at call time, not when the action executes. runOnUiThread runs the action at
     * once when already on the main thread, and posts it otherwise.
     */
    fun runIfAttached(action: () -> Unit) {
        lantaRenViewModel.room ?: return
        if (!isAdded) return

        activity?.runOnUiThread(action)
    }

    /**
     * Fills the views found by id inside the pin-link layout, then shows it. The shared-by line is
     * the resource string, a space, the name and a period.
     */
    fun showPinLink(pinLinkData: PinLinkData) {
        val pinLinkLayout = binding!!.guideContent.divider

        val titleTextView = pinLinkLayout.findViewById<AppCompatTextView>(R.id.tv_pin_link_title)
        titleTextView.text = pinLinkData.title

        val descriptionTextView =
                pinLinkLayout.findViewById<AppCompatTextView>(R.id.tv_pin_link_description)
        descriptionTextView.text = pinLinkData.description

        val userNameTextView =
                pinLinkLayout.findViewById<AppCompatTextView>(R.id.tv_pin_link_user_name)
        userNameTextView.text = pinLinkLayout.context.getString(R.string.pin_link_user_shared_by_name) +
                " " + "${pinLinkData.nameOrRealName}."

        val glide = Glide.with(pinLinkLayout.context)
        // A null or empty avatar loads the placeholder resource directly. Otherwise the URL is
        // cropped to a circle, with the placeholder shown while it loads.
        val avatarRequest = if (pinLinkData.avatarUser.isNullOrEmpty()) {
            glide.load(R.drawable.ic_placeholder_profile)
        } else {
            glide.load(pinLinkData.avatarUser).circleCrop().placeholder(R.drawable.ic_placeholder_profile)
        }
        avatarRequest.into(pinLinkLayout.findViewById<ImageView>(R.id.iv_pin_link_user_avatar))

        // The link image follows the same rule as the avatar, without a crop and with its own
        // placeholder.
        val imageRequest = if (pinLinkData.imageUrl.isNullOrEmpty()) {
            glide.load(R.drawable.pin_link_placeholder)
        } else {
            glide.load(pinLinkData.imageUrl).placeholder(R.drawable.pin_link_placeholder)
        }
        imageRequest.into(pinLinkLayout.findViewById<AppCompatImageView>(R.id.iv_pin_link_url))

        pinLinkLayout.show()
    }


    /**
     * Dismisses the previous notification only while it is still added. A new dialog is then built
     * from the given text and shown through showDialogSafely.
     */
    fun showTopNotification(type: String) {
        if (topNotification?.isAdded == true) {
            topNotification!!.dismiss()
        }

        topNotification = TopNotificationDialog(type)

        showDialogSafely(topNotification!!)
    }

    /**
     * Unlike resetRaiseHandIcon, this also refreshes the session user's raised-hand state in the
     * adapter.
     */
    fun resetRaiseHand() {
        userAudienceAdapter.updateRaisedHand(getSessionUser())

        val raiseHand = binding!!.plain
        raiseHand.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_raise_hand_inactive
            )
        )
    }

    fun resetRaiseHandIcon() {
        binding!!.let {
            it.plain.setImageDrawable(
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_raise_hand_inactive
                )
            )

        }
    }

    /**
     * Order matters. The stage and audience come first, then the header and bottom-bar listeners.
     * The empty imageTwo listener set here is replaced by setUpUserBottomBar, and the second
     * txtHeader listener replaces the first.
     */
    fun setUpRoomUi() {
        getRoom().stage_users
        showStage()
        updateAudienceVisibility(getRoom().audience_users)
        binding!!.txtHeader.setOnClickListener { }
        val binding = binding!!
        binding.txtHeader.setOnClickListener(RoomNameClickListener(this))
        binding.imageTwo.setOnClickListener { }
        binding.imageSeven.setOnClickListener(OpenLovesClickListener(this))
        setUpRoomInfo()
        setUpUserBottomBar()
        loadUserLoves()
        this.binding!!.guideContent.divider.setOnClickListener { hidePinLink() }
    }

    /**
     * Marks the service status as not initialized, then passes the channel, user id, both tokens
     * and Gson JSON copies of the user and room as intent extras. After starting the foreground
     * service, it asks for chatroom information when the service is not yet initialized, using an
     * empty id when chatroomId is null.
     */
    open fun startVoiceService(userId: Int) {
        chatroomViewModel.setServiceStatusNotInitialized()
        val intent = Intent(requireActivity(), LantaRenService::class.java).apply {
            putExtra("ROOM_NAME", lantaRenViewModel.channelName)
            putExtra("USER_ID", userId)
            putExtra("ROOM_TOKEN", lantaRenViewModel.token)
            putExtra("ROOM_RTM_TOKEN", lantaRenViewModel.rtmToken)
            putExtra("USER", Gson().toJson(getSessionUser()))
            putExtra("ROOM", Gson().toJson(getRoom()))
        }

        ContextCompat.startForegroundService(requireActivity(), intent)
        if (!chatroomViewModel.isServiceInitialized()) chatroomViewModel.getChatroomInformation(
            lantaRenViewModel.chatroomId ?: ""
        )


    }


    /**
     * Returns "" for a null id. Stage users are searched before audience users. Example: id 7
     * found only in the audience returns that user's full name or user name, and no match returns
     * "".
     */
    fun getUserDisplayName(user: Int?) = when (user) {
        null -> ""
        else -> getRoom().stage_users.find { it.id == user }?.run {
            getFullNameOrUserName()
        } ?: getRoom().audience_users.find { it.id == user }.run {
            this?.getFullNameOrUserName()
        }.run {
            this ?: ""
        }
    }

    /**
     * Room type 3 uses the exclusive master-moderator icon; every other type uses the standard
     * one.
     */
    override fun getModeratorIconRes(): Int {
        return if (getRoom().room_type.id == 3) R.drawable.icon_master_mod_exclusive
        else R.drawable.icon_master_moderator
    }


    /**
     * Wraps the callbacks for PermissionsManager. A null rationale becomes a callback that does
     * nothing.
     */
    fun checkFor(
        permission: String,
        onGrant: () -> Unit,
        onDeny: () -> Unit,
        onShowRationale: (() -> Unit)?
    ) = permissionManager.checkFor(
        permission,
        { onGrant() },
        { onDeny() },
        { onShowRationale?.invoke() }
    )

    /**
     * The title and message are passed as ready-made text, despite the parameter names. The OK
     * button navigates back.
     */
    fun showErrorDialog(title: String, description: String) {
        Dialogs
            .createInfoDialog(
                context = requireActivity(),
                titleResId = title,
                messageResId = description,
                positiveButtonResId = getString(R.string.alert_dialog_ok),
                negativeButtonResId = "",
                onPositiveClicked = { navigateBack() },
                onNegativeClicked = {}
            )
            .show()
    }

    /**
     * Shows the dialog only when it is not already added and the child manager's state has not
     * been saved. This avoids the IllegalStateException that a commit after onSaveInstanceState
     * would raise. The dialog's own tag is used.
     */
    fun showDialogSafely(fragment: DialogFragment) {
        if (!fragment.isAdded && !childFragmentManager.isStateSaved && childFragmentManager != null) {
            fragment.show(childFragmentManager, fragment.tag)
        }
    }

    open fun sendRaiseHandClosed(
        raisedHandId: Int,
        userId: Int,
        userName: String,
        avatar: String,
        realName: String
    ) {
        eventBusMediator.sendLowerHandRequest(raisedHandId, userId, userName, avatar, realName)
    }

    open fun sendPermissionToPeer(peerId: String, permission: HashPermission?) {
        eventBusMediator.sendPromoteToModerator(peerId, permission)
    }

    /**
     * Every service message goes straight to serviceHandler; subclasses may override this route.
     */
    open fun dispatchServiceMessage(message: ServiceMessage) {
        serviceHandler.handleMessage(message)
    }

    /**
     * Parses the audio_room_threshold JSON from remote config on every call, so isMassiveRoom
     * parses it twice.
     */
    fun getRoomThreshold(): RoomThreshold =
        Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("audio_room_threshold"), RoomThreshold::class.java)


    override fun postDvServicePingReturnToRoom(
        isClearTop: Boolean,
        isCamp: Boolean
    ) {
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }





    /**
     * Opens the raise-hand dialog for the tapped user and the current room name, without a tag.
     */
    override fun onRaiseHandClicked(user: AgoraUser) {
        RaiseHandDialog(user, getRoom().name).show(childFragmentManager, null)
    }

    override fun postDvEventGhostOut(
        wasClosed: Boolean,
        isCamp: Boolean,
        wasRemoved: Boolean
    ) {
        eventBusMediator.postDvEventGhostOut(
            wasClosed,
            isCamp,
            wasRemoved
        )
    }



     /**
      * Both comparisons are strict. Example: with massiveThreshold 50, a minute count of 50 fails
      * and 51 passes. Either test alone makes the room massive.
      */
     fun isMassiveRoom() = minuteUserCount > getRoomThreshold().massiveThreshold
             || getRoom().user_count > getRoomThreshold().quantityUsersForMassiveRoom

    /**
     * Checks only audience users and skips the given id. It is true when any other audience member
     * has a raisedHandId.
     */
    fun hasOtherRaisedHand(userId: Int) =
        getRoom().audience_users.any { it.raisedHandId != null && userId != it.id }

    /**
     * Forwards to the mediator. onCreate uses this to register LantaRenEventListener for this
     * fragment.
     */
    override fun registerLifecycleOwnerEventBus(owner: LifecycleOwner, callbacksInterface: IxneNorListener, shouldRegisterEventBus: Boolean) {
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, shouldRegisterEventBus)
    }


}
