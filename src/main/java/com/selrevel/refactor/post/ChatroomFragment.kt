/*
 * Runs a chatroom screen. onCreateView inflates the binding, registers a ChatroomIxneNorListener
 * with the event bus, and subscribes observer objects to the local message query and the view
 * model LiveData. It also sets up the message list and click listeners. Room and user data are
 * read from the activity-scoped lantaRenViewModel, and the room and currentUser getters leave the
 * screen when that data is missing. The nested classes are function objects that capture the
 * fragment and are handed to dialogs and view model calls. For example,
 * VerifyPendingInvitesForStageAction defers ShowRequestStageDialogAction through runWhenRoomReady,
 * and that builds a TopBaseDialog wired to the accept, cancel and dismiss actions. onResume and
 * onPause pair up: they add and remove the layout listener, set and clear visibility, and restore
 * and save the unsent input.
 */
package com.selrevel.refactor.post

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.chat.listeners.JsonParser
import app.databinding.ChatroomBinding
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.chatroom.message.ChatOffsetDecoration
import app.chatroom.message.ChatroomMessageAdapter
import app.chatroom.model.ChatroomInformationModel
import app.chatroom.model.ChatroomStatus
import app.chatroom.CallRunnable
import app.chatroom.ChatroomIxneNorListener
import app.chatroom.ChatroomFragmentArgs
import app.chatroom.ChatroomEventObserver
import app.chatroom.ChatroomPromptObserver
import app.chatroom.ChatroomMessageListener
import app.chatroom.ChatroomMessageObserver
import app.chatroom.ChatroomScrollListener
import app.chatroom.ChatroomSpeakerObserver
import app.chatroom.ChatroomStateObserver
import app.chatroom.ChatroomLantaRenStateObserver
import app.chatroom.KeyboardVisibilityListener
import app.chatroom.PopUpDismissClickListener
import app.chatroom.UserMuteClickListener
import app.chatroom.ChatroomResetClickListener
import app.chatroom.MoreMessagesClickListener
import app.chatroom.SendMessageClickListener
import app.chatroom.ChatroomOptionsObserver
import app.common.actionsheet.ActionSheetController
import app.common.actionsheet.ActionSheetItem
import app.anim.fadeOut
import app.anim.hide
import app.anim.show
import app.core.utils.updateUser
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel
import com.selrevel.refactor.ixnenor.topdialog.TopBaseDialog
import com.selrevel.refactor.ixnenor.topdialog.TopNotificationDialog
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.HashPermission
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.model.repository.chatroom.ChatroomRepository
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Screen for a chatroom. It also forwards IxneNorEventBridge calls to eventBusMediator, and
 * holds the action classes handed to dialogs and message callbacks.
 */
class ChatroomFragment : Fragment(), IxneNorEventBridge {
    companion object {
        /**
         * Item-count threshold for scrollToLatest: the list scrolls only when it holds more items
         * than this.
         */
        const val defaultValue = 0

        // True when the user has at least the given amount of loves available
        @JvmStatic
        fun isAtLeastLevel(fragment: ChatroomFragment, level: Int): Boolean {
            // The comparison is inclusive. For example, with lovesCount 750 a check for level 500
            // is true and a check for level 1000 is false.
            return fragment.chatroomViewModel.lovesCount >= level
        }
    }
    /**
     * Assigned in onCreateView. inputWatcher, speakerTimer, the lifecycle callbacks and every
     * action class reach it, so none of them may run before the view is created.
     */
    lateinit var binding: ChatroomBinding

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity and outlives a
     * recreated instance of this fragment. Fields such as chatroomName survive a pause and resume
     * this way.
     */
    val chatroomViewModel: ChatroomViewModel by activityViewModels()

    val lantaRenViewModel: LantaRenViewModel by activityViewModels()


    /**
     * Supplies the header title and the host name formatted into the header description.
     */
    val navArgs: ChatroomFragmentArgs by navArgs()
    /**
     * dismissLoading only acts while this is true, and it resets the flag to false after
     * dismissing.
     */
    var isLoadingShown = false
    lateinit var loadingDialog: AlertDialog
    /**
     * Null until onCreateView builds the adapter. The animation actions call it with ?., so before
     * then they do nothing.
     */
    var messageAdapter: ChatroomMessageAdapter? = null

    /**
     * Left uninitialised until the first stage invitation. ShowRequestStageDialogAction checks
     * isInitialized before reading it.
     */
    lateinit var stageInvitationDialog: TopBaseDialog
    /**
     * Replaced on every showTopNotification call, so it always refers to the latest notification.
     */
    lateinit var topNotification: TopNotificationDialog
    /**
     * Dismissed through its dialog before each pop back to the previous screen.
     */
    var requestStageDialog: ActionSheetController? = null

    /**
     * Added in onResume and removed in onPause, so it is registered only while the screen is
     * resumed.
     */
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = KeyboardVisibilityListener(this)

    /**
     * Each observer is built once per fragment instance with a reference to it, and is attached in
     * onCreateView.
     */
    val messagesObserver: Observer<List<ChatroomMessageComposedModel>> = ChatroomMessageObserver(this)

    val chatroomInformationObserver: Observer<ChatroomInformationModel> = ChatroomStateObserver(this)

    val mutedObserver: Observer<Boolean> = ChatroomSpeakerObserver(this)

    val loadingObserver: Observer<Boolean> = ChatroomPromptObserver(this)

    val navigationObserver: Observer<ChatroomViewModel.ChatroomEvent> = ChatroomEventObserver(this)

    val lantaRenEventObserver: Observer<LantaRenViewModel.UiEvent> = ChatroomLantaRenStateObserver(this)

    /**
     * Reading this has a side effect. With no room in lantaRenViewModel it leaves the screen (pop
     * when added, otherwise finish the activity) and still returns an empty Room so the caller can
     * finish without a null check.
     */
    val room: Room
        get() {
            lantaRenViewModel.room?.let {
                return it
            }
            // isAdded decides which exit is taken: the nav controller is only looked up while the
            // fragment is attached.
            if(isAdded) {
                val navController =
                    NavHostFragment.findNavController(this)
                JsonParser.goBackIfPresent(navController)
            } else {
                activity?.finish()
            }
            // A new Room is built on every such read, so changes made through it, such as
            // updateUser, are not kept anywhere.
            return Room()
        }

    val currentUser: AgoraUser
        get() {
            // Mirrors the room getter for lantaRenViewModel.targetUser. With no target user it
            // leaves the screen in the same way and returns a new AgoraUser.
            var currentUser = lantaRenViewModel.targetUser
            if (currentUser != null) {
                return currentUser
            }
            if(isAdded) {
                val navController =
                    NavHostFragment.findNavController(this)
                JsonParser.goBackIfPresent(navController)
            } else {
                activity?.finish()
            }
            return AgoraUser()
        }

    /**
     * Writes the result under the key "chatroomFragment" into the previous entry's
     * savedStateHandle before popping, because after the pop that entry is no longer the previous
     * one. With no previous entry, nothing is written but the pop still runs.
     */
    fun popBackWithResult(result: String = "") {

        val navController = NavHostFragment.findNavController(this)
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set("chatroomFragment", result)
        }
        navController.popBackStack()



    }

    /**
     * Back presses and the love actions end here. If neither panel is visible, the request stage
     * dialog is dismissed and the screen is left with an empty result. If either panel is open,
     * both are hidden and the screen stays. For example, a back press while statsLayout is shown
     * only closes the panels.
     */
    fun hidePopUps() {
        val isUserManageMenuVisible =
            this.binding.sortPanel.statsLayout.visibility == View.VISIBLE
        var isAudiencePlanMenuVisible =
            this.binding.filterPanel.footerLayout.visibility == View.VISIBLE
        if(!isUserManageMenuVisible &&
            !isAudiencePlanMenuVisible
        ) {
            requestStageDialog?.dialog?.dismiss()
            popBackWithResult("")
            return
        }
        this.binding.sortPanel.statsLayout.hide()
        this.binding.filterPanel.footerLayout.hide()
    }

    fun setTextWithLinks(textView: TextView, userName: String, message : String) {
        val isLink = message.lowercase().contains("http:") || message.lowercase().contains("https:") || message.lowercase().contains("www.")

        val spannableString = if (isLink) {
            textView.isClickable = true
            textView.setLinksClickable(true)
            textView.setMovementMethod(LinkMovementMethod.getInstance())
            // Words are split on single spaces only. Each matching word gets a span over its own
            // place in the untouched message text, so a repeated link gets a span at each place.
            val splitLinkItems = message.split(" ")
            // The spans are set on a copy of the whole message. Appending it later copies the
            // spans shifted past the name prefix.
            val linkString = SpannableStringBuilder(message)
            var wordStart = 0
            for (splitItem in splitLinkItems) {
                if (splitItem.lowercase().contains("www.") || splitItem.lowercase().contains(
                        "http:"
                    ) || splitItem.lowercase().contains("https:")
                ) {
                    linkString.setSpan(
                        LinkClickSpan(textView, this, splitItem),
                        wordStart,
                        wordStart + splitItem.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                // The +1 skips the single space separator. Consecutive spaces give empty words
                // that still advance by one, so the offsets stay aligned with the message.
                wordStart += splitItem.length + 1
            }

            val spannableString = SpannableStringBuilder()
            val style = StyleSpan(
                Typeface.BOLD
            )
            // The bold span covers the name and its trailing space, so the message text after it
            // is not bold.
            spannableString.append("$userName ", style,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.append(linkString)

        } else {
            val spannableString = SpannableStringBuilder()
            val style = StyleSpan(
                Typeface.BOLD
            )
            spannableString.append("$userName ", style,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Messages without links are appended as plain text, and the TextView's click and
            // movement settings are left untouched.
            spannableString.append(message)

        }

        textView.text = spannableString
    }

    /**
     * Skipping when the state is saved avoids the IllegalStateException that showing a fragment
     * throws after onSaveInstanceState.
     */
    fun showDialogSafely(dialogFragment: DialogFragment) {
        // Only show the dialog when it is not already added and the state is not saved
        if (!dialogFragment.isAdded && !childFragmentManager.isStateSaved && childFragmentManager != null) {
            dialogFragment.show(childFragmentManager, dialogFragment.tag)
        }
    }

    /**
     * Dismisses the previous notification if it is still on screen, so only the newest message is
     * shown.
     */
    fun showTopNotification(message: String) {
        if (this::topNotification.isInitialized) {
            if(topNotification.isAdded) {
                topNotification.dismiss()
            }
        }
        topNotification = TopNotificationDialog(message)
        showDialogSafely(topNotification)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chatroom, container, false)

        // The callback is enabled from the start and lives as long as the view, so a system back
        // press goes to hidePopUps instead of popping directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle back click.
                hidePopUps()
            }
        })

        // Goes through this class's own override, which forwards to eventBusMediator. That
        // mediator already exists because property initialisers run at construction, before
        // onCreateView.
        registerLifecycleOwnerEventBus(this,
            ChatroomIxneNorListener(this), false)

        val repository: ChatroomRepository = chatroomViewModel.chatroomUseCase.repository
        val userId = ApplicationState.instance.preferences.user.userId
        // Messages come from the local database query for the logged-in user's id. This and the
        // following observations use the fragment itself as owner, not viewLifecycleOwner.
        repository.chatroomDatabase
            .chatroomDao().getMessagesLive(userId)
            .observe(
                this,
                messagesObserver
            )
        chatroomViewModel.chatroomInformationLiveData.observe(
            this,
            chatroomInformationObserver
        )
        chatroomViewModel.mutedLiveData.observe(this, mutedObserver)
        chatroomViewModel.loadingLiveData.observe(this, loadingObserver)
        chatroomViewModel.navigationEvents.observe(this, navigationObserver)

        lantaRenViewModel.uiEvents.observe(this, lantaRenEventObserver)


        chatroomViewModel.isMuteInFlight.set(true)

        // The adapter starts with an empty list and is attached before any data arrives.
        messageAdapter = ChatroomMessageAdapter(ArrayList(emptyList<ChatroomMessageComposedModel>()), Glide.with(this),
            binding.resultList,ChatroomMessageListener(this))
        binding.resultList.layoutManager = LinearLayoutManager(context ?: requireContext())
        binding.resultList.addItemDecoration(ChatOffsetDecoration())
        binding.resultList.setHasFixedSize(false)
        // Zero change duration plus disabled change animations make item updates redraw in place
        // without a cross-fade. The cast relies on the list's default animator being a
        // SimpleItemAnimator.
        binding.resultList.itemAnimator?.changeDuration = 0L
        (binding.resultList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.resultList.adapter = this.messageAdapter
        this.binding.rootLayout.show()

        binding.sortPanel.postsLayout.setOnClickListener(UserMuteClickListener(this))

        binding.sortPanel.followingLayout.setOnClickListener(ChatroomResetClickListener(this))


        binding.searchBar.titleText.setOnClickListener(SendMessageClickListener(this))

        binding.listContainer.setOnClickListener(PopUpDismissClickListener(this))

        binding.emptyMessage.setOnClickListener(MoreMessagesClickListener(this))


        binding.resultList.addOnScrollListener(ChatroomScrollListener(this))

        // Header text: the title comes from the nav arguments, and the host name is formatted into
        // the string resource.
        binding.tabPanel.detailText.text = navArgs.title
        val chatText =
            getResources().getString(R.string.chatroom_header_description, navArgs.host)
        binding.tabPanel.titleText.text = chatText

        // Removed again in onDestroy.
        binding.searchBar.inputField.addTextChangedListener(inputWatcher)

        return binding.root
    }

    /**
     * Shows the send control (searchBar.titleText) only while the input holds non-blank text.
     */
    val inputWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Whitespace-only input hides the control. For example, "  " trims to empty, so
                // the control is hidden.
                if(it.isNullOrEmpty() || it.trim().isEmpty()
                ) {
                    this@ChatroomFragment.binding.searchBar.titleText.hide()
                } else {
                    this@ChatroomFragment.binding.searchBar.titleText.show()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // This sees the text before the edit and tests only for empty. Because
            // afterTextChanged runs last, it decides the final state. For example, typing "a" into
            // an empty field first hides the control here, then shows it there.
            if(s.isNullOrEmpty()) {
                this@ChatroomFragment.binding.searchBar.titleText.hide()
            } else {
                this@ChatroomFragment.binding.searchBar.titleText.show()
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing for text changed
        }
    }

    /**
     * Counts down 1.6 seconds with ticks every 100 ms that are ignored. When it finishes, the icon
     * fades out over 300 ms and muted is set to false.
     */
    val speakerTimer  = object : CountDownTimer(1600, 100) {
        override fun onTick(millisUntilFinished: Long) {
            // No action needed
        }
        override fun onFinish() {
            binding.tabPanel.icon.fadeOut(duration = 300L)
            chatroomViewModel.setMuted(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super, and the binding is still assigned here, so the watcher can be
        // detached.
        chatroomViewModel.chatroomVisible = false
        binding.searchBar.inputField.removeTextChangedListener(inputWatcher)
    }

    /**
     * Clears visibility and muted, and detaches the layout listener before the pause completes.
     */
    override fun onPause() {
        chatroomViewModel.setChatroomVisibility(false)
        chatroomViewModel.setMuted(false)
        binding.listContainer.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Keep the unsent input text for when the screen comes back
        if(binding.searchBar.inputField.text.toString().isNotEmpty()) {
            // A non-empty draft is stored in the activity-scoped view model, which survives this
            // fragment. onResume puts it back.
            chatroomViewModel.chatroomName = binding.searchBar.inputField.text.toString()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        chatroomViewModel.getUserPlan()
        // Add layout listener
        this.binding.listContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        chatroomViewModel.setChatroomVisibility(true)
        // Once the service is initialised, the current room status is checked on each resume.
        if(chatroomViewModel.isServiceInitialized()) {
            chatroomViewModel.chatroomInformationLiveData.value?.let {
                // A null status maps to null, matches none of the three cases, and keeps the
                // screen open.
                val chatroomStatus = it.chatroomStatus?.let { status -> JsonParser.toChatroomStatus(status) }
                if(chatroomStatus == ChatroomStatus.Archived ||
                    chatroomStatus == ChatroomStatus.Pending ||
                    chatroomStatus == ChatroomStatus.Open){
                    // For Archived, Pending or Open, any request stage dialog is dismissed and the
                    // screen is left with an empty result.
                    requestStageDialog?.dialog?.dismiss()
                    popBackWithResult("")
                }
            }
        }
        if(chatroomViewModel.chatroomName.isNotEmpty()) {
            // The draft is restored once and then cleared, so a later resume does not overwrite
            // newer input.
            binding.searchBar.inputField.setText(chatroomViewModel.chatroomName)
            chatroomViewModel.chatroomName = ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState) // Call the super method

        val navController = NavHostFragment.findNavController(this)

        // Listens for a "userProfileFragment" result on this entry's savedStateHandle, the
        // counterpart of popBackWithResult on the other screen. It is bound to viewLifecycleOwner,
        // so it stops when the view is destroyed.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("userProfileFragment")?.
        observe(viewLifecycleOwner, ChatroomOptionsObserver(this))

    }

    fun runWhenRoomReady(action: () -> Unit) {
        // When the room is missing or the fragment is detached, the action is dropped, not queued.
        // runOnUiThread runs it at once if the caller is already on the UI thread.
        if(lantaRenViewModel.room != null && isAdded) activity?.runOnUiThread(CallRunnable(action))
    }

    fun updateUser(user: AgoraUser) {
        // Each getter read may leave the screen if its data is missing, and then this updates a
        // throwaway Room.
        room.updateUser(user)
        if (this.currentUser.id == user.id) {
            // The target user is replaced only when the updated user has the same id.
            lantaRenViewModel.targetUser = user
        }
    }

    /**
     * Searches stage users before audience users, so an id present in both lists resolves to the
     * stage entry. A null id or no match gives "".
     */
    fun getUserNameById(id: Int?): String {
        if (id == null) {
            return ""
        } else {
            room.stage_users.find { it.id == id }?.getFullNameOrUserName()?.let {
                return it
            }
            room.audience_users.find { it.id == id }?.let {
                return it.getFullNameOrUserName()
            }
            return ""
        }
    }

    fun scrollToLatest() {
        val adapter = binding.resultList.adapter
        // Example: with 5 items the list scrolls to position 4. With 0 items nothing happens.
        if (adapter != null && adapter.itemCount > defaultValue) {
            binding.resultList.scrollToPosition(adapter.itemCount - 1)
        }
    }

    fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of whichever view has focus in the activity.
        inputMethodManager.hideSoftInputFromWindow(this.requireActivity().currentFocus?.windowToken, 0)
    }

    fun dismissLoading() {
        if (isLoadingShown) {
            if (this::loadingDialog.isInitialized) {
                loadingDialog.dismiss()
            }
            isLoadingShown = false
        }
    }

    /**
     * The love actions open this screen when the balance is too low for the chosen amount.
     */
    fun openLovesAndSubscriptions() {
        startActivity(
            LovesAndSubscriptionsActivity.createIntent(
                this.requireContext()
            )
        )
    }

    /**
     * Span used by setTextWithLinks that opens its word as a link.
     */
    class LinkClickSpan(
        private val textView: TextView,
        private val fragment: ChatroomFragment,
        private val word: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW)
            var attachWwwValue = ""
            if (word.lowercase().contains("https://") || word.lowercase().contains("http://")) {
                attachWwwValue = word
            } else {
                attachWwwValue = "https://$word"
            }
            intent.data = Uri.parse(attachWwwValue).normalizeScheme()
            textView.context?.startActivity(intent)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // Runs after super, which sets the default link colour and underline, so the colour is
            // replaced and the underline is removed.
            super.updateDrawState(textPaint)
            textPaint.color = textView.resources.getColor(R.color.revenue_blue_2)
            textPaint.isUnderlineText = false
        }
    }

    /**
     * Passed as the dialog's onDismissAction. Its steps match CancelStageInviteAction except for
     * the analytics event name.
     */
    class CancelStageInviteWithDismissAction(
        private val fragment: ChatroomFragment,
        private val invitationId: Int?
    ) : () -> Unit {
        override fun invoke() {
            // Action to take if user cancels the invitation with dismiss
            fragment.eventBusMediator.sendEnableChatroom()

            // room_id is always set, and invitation_id only when it is non-null. Reading
            // fragment.room may leave the screen if there is no room.
            val bundle = Bundle().apply {
                putString("room_id", fragment.room.name)
                invitationId?.let { putInt("invitation_id", it) }
            }
            // The analytics event is logged only when the remote config flag "audio_logs" is true.
            if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                Firebase.analytics.logEvent("audio_user_move_to_stage_cancel_with_dismiss", bundle)
            }
        }
    }

    /**
     * Passed as the dialog's negativeAction, so it runs when the user declines the invitation.
     */
    class CancelStageInviteAction(
        private val fragment: ChatroomFragment,
        private val invitationId: Int?
    ) : () -> Unit {
        override fun invoke() {
            // Action to take if user chooses not to accept the invitation
            fragment.eventBusMediator.sendEnableChatroom()

            val bundle = Bundle().apply {
                putString("room_id", fragment.room.name)
                invitationId?.let { putInt("invitation_id", it) }
            }

            if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                Firebase.analytics.logEvent("audio_user_move_to_stage_cancel", bundle)
            }
        }
    }

    fun promoteToModerator(peerId: String, hashPermission: HashPermission?) {
        eventBusMediator.sendPromoteToModerator(peerId,hashPermission)
    }

    /**
     * One mediator per fragment instance. All of the IxneNorEventBridge overrides and the action
     * classes send through it.
     */
    val eventBusMediator = EventBusMediatorInterfaceImp()

    // IxneNorEventBridge calls are delegated to the eventBusMediator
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

    override fun postDvServicePingReturnToRoom(
        isClearTop: Boolean,
        isCamp: Boolean
    ) {
        // Delegate the postDvServicePingReturnToRoom event to the eventBusMediator
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    /**
     * Called from onCreateView with this fragment as owner and false for queryGetAllCachedEvents.
     */
    override fun registerLifecycleOwnerEventBus(owner: LifecycleOwner, callbacksInterface: IxneNorListener, queryGetAllCachedEvents: Boolean) {
        // Delegate the registerLifecycleOwnerEventBus event to the eventBusMediator
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, queryGetAllCachedEvents)
    }

    /**
     * Builds and shows the stage invitation dialog. All three of the dialog's actions share the
     * same invitationId.
     */
    class ShowRequestStageDialogAction(
        private val fragment: ChatroomFragment,
        private val senderName: String,
        private val invitationId: Int?
    ) : () -> Unit {
        override fun invoke() {
            // Check if the dialog has not been shown already for this invitation
            if(!fragment::stageInvitationDialog.isInitialized || !fragment.stageInvitationDialog.isAdded ) {

                val requestSentString =
                    fragment.getString(R.string.moderator_with_name_invite_message, senderName)


                fragment.stageInvitationDialog = TopBaseDialog(
                    message = requestSentString,
                    positiveAction = RequestStageInviteAction(fragment, invitationId),
                    negativeAction = CancelStageInviteAction(fragment, invitationId),
                    onDismissAction = CancelStageInviteWithDismissAction(fragment, invitationId)
                )
                // The pending notification is marked as read before the dialog is shown.
                fragment.eventBusMediator.sendReadPendingNotification()

                fragment.lantaRenViewModel.targetUser?.isPendingInviteToStage()


                // This check applies to the dialog just built above, and showDialogSafely still
                // skips the show once the state is saved.
                if(!fragment.stageInvitationDialog.isAdded) {
                    // Show the dialog
                    fragment.showDialogSafely(fragment.stageInvitationDialog)
                }
            }

        }
    }

    class VerifyPendingInvitesForStageAction(
        private val fragment: ChatroomFragment,
        private val senderName: String
    ) : () -> Unit {
        override fun invoke() {
            // raisedHandId is read when the action runs, not when it is created.
            val invitationId = fragment.currentUser.raisedHandId

            // Show the stage invitation once the room is ready
            fragment.runWhenRoomReady(
                ShowRequestStageDialogAction(fragment, senderName, invitationId)
            )


            val loggedInUser = fragment.lantaRenViewModel.targetUser
            loggedInUser?.isPendingInviteToStage()

            val bundle = Bundle().apply {
                putString("room_id", fragment.room.name)
                // raisedHandId is read again here, separately from the value passed to the dialog.
                fragment.currentUser.raisedHandId?.let { putInt("invitation_id", it) }
            }

            if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                Firebase.analytics.logEvent("audio_user_move_to_stage_receive", bundle)
            }
        }
    }

    /**
     * Passed as the dialog's positiveAction, so it runs when the user accepts the invitation.
     */
    class RequestStageInviteAction(
        private val fragment: ChatroomFragment,
        private val invitationId: Int?
    ) : () -> Unit {
        override fun invoke() {
            fragment.eventBusMediator.sendMoveToStageAccepted()

            // Asks the view model to move the current user to the stage. If there is no target
            // user, the currentUser getter leaves the screen first.
            fragment.lantaRenViewModel
                .moveToStage(
                    fragment.currentUser.id
                )

            val bundle = Bundle().apply {
                putString("room_id", fragment.room.name)
                invitationId?.let { putInt("invitation_id", it) }
            }

            if (FirebaseRemoteConfig.getInstance().getBoolean("audio_logs")) {
                Firebase.analytics.logEvent("audio_user_move_to_stage_accept", bundle)
            }

            fragment.requestStageDialog?.dialog?.dismiss()
            // Leaves the chatroom with the default empty result after accepting.
            fragment.popBackWithResult()
        }
    }

    /**
     * Long-press option for 1000 loves. The post is made only when the balance covers it, and the
     * animation is passed as a callback to postLovesOnMessage.
     */
    class LongClickLove1000Action(
        private val fragment: ChatroomFragment,
        private val model: ChatroomMessageComposedModel,
        private val position: Int
    ) : () -> Unit {
        override fun invoke() {
            var canPost = false

            if(isAtLeastLevel(fragment, 1000)) {
                canPost = true
                fragment.chatroomViewModel.
                postLovesOnMessage(this.model, 1000, LongClickLove1000Animation(fragment, position))
            }
            // canPost is false exactly when the check above failed. For example, with lovesCount
            // 800 the purchase screen opens instead of a post.
            if(!canPost) {
                fragment.openLovesAndSubscriptions()
            }
            // Runs in both cases, and it may leave the screen if no panel is open.
            fragment.hidePopUps()
        }
    }

    /**
     * Plays the 1000 animation at the position captured when the long-press action was built.
     */
    class LongClickLove1000Animation(
        private val fragment: ChatroomFragment,
        private val position: Int
    ): () -> Unit {
        override fun invoke() {
            fragment.messageAdapter?.playLoveAnimation(position, 1000)
        }
    }

    /**
     * Same flow as LongClickLove1000Action with a threshold of 500. For example, lovesCount 500
     * passes and 499 opens the purchase screen.
     */
    class LongClickLove500Action(
        private val fragment: ChatroomFragment,
        private val model: ChatroomMessageComposedModel,
        private val position: Int
    ) : () -> Unit {
        override fun invoke() {
            var canPost = false

            if(isAtLeastLevel(fragment, 500)) {
                canPost = true
                fragment.chatroomViewModel.
                postLovesOnMessage(this.model, 500, LongClickLove500Animation(fragment, position))
            }
            if(!canPost) {
                fragment.openLovesAndSubscriptions()
            }
            fragment.hidePopUps()
        }
    }

    class LongClickLove500Animation(
        private val fragment: ChatroomFragment,
        private val position: Int
    ): () -> Unit {
        override fun invoke() {
            fragment.messageAdapter?.playLoveAnimation(position, 500)
        }
    }

    /**
     * Same flow with a threshold of 100. For example, lovesCount 100 posts, and 99 opens the
     * purchase screen.
     */
    class LongClickLove100Action(
        private val fragment: ChatroomFragment,
        private val model: ChatroomMessageComposedModel,
        private val position: Int
    ) : () -> Unit {
        override fun invoke() {
            var canPost = false

            if(isAtLeastLevel(fragment, 100)) {
                canPost = true
                fragment.chatroomViewModel.
                postLovesOnMessage(this.model, 100, LongClickLove100Animation(fragment, position))
            }
            if(!canPost) {
                fragment.openLovesAndSubscriptions()
            }
            fragment.hidePopUps()
        }
    }

    class LongClickLove100Animation(
        private val fragment: ChatroomFragment,
        private val position: Int
    ): () -> Unit {
        override fun invoke() {
            fragment.messageAdapter?.playLoveAnimation(position, 100)
        }
    }

    /**
     * Animation for an amount of 1. Unlike the long-press actions, it carries no balance check of
     * its own.
     */
    class ShortClickLoveAnimation(
        private val fragment: ChatroomFragment,
        private val position: Int
    ): () -> Unit {
        override fun invoke() {
            fragment.messageAdapter?.playLoveAnimation(position, 1)
        }
    }

    class OpenOptionsAction(
        private val fragment: ChatroomFragment
    ) : (ActionSheetItem) -> Unit {
        override fun invoke(action: ActionSheetItem) {
            // Items are matched by their string resource id. Both handled items use the id of
            // lantaRenViewModel.localUser, and any other item does nothing.
            if(action.action == R.string.remove_from_room) {
                fragment.lantaRenViewModel.kickUser(fragment.lantaRenViewModel.localUser!!.id.toString())
                // After the kick, the mediator is told that the user left the audience.
                fragment.eventBusMediator.sendUserLeftAudience(fragment.lantaRenViewModel.localUser!!.id)
            } else
                if(action.action == R.string.report_user) {
                    fragment.lantaRenViewModel.reportUser(fragment.lantaRenViewModel.localUser!!.id)
                }
        }
     }
}
