/*
 * Runs a background Android service that joins a realtime chat room over a Pusher presence channel
 * and mirrors its messages and mute states into a local store through chatroomUseCase.
 * onStartCommand copies room details from the Intent extras into fields. Then, under startMutex,
 * it writes service status strings and, for the "joinChatroom" action on an Open or Closed room,
 * calls joinToChatRoomProcess. That method clears and reseeds the store with the room record and
 * the current user, then builds a Pusher client whose connection listener subscribes the presence
 * channel once connected. presenceChannelEventListener turns channel events into store writes
 * launched on Dispatchers.IO, and disconnectPusher resets joined and pusherStarted so a later join
 * builds a fresh client.
 */
package com.selrevel.refactor.chatroom.services

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.chat.listeners.JsonParser
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.pusher.MediaSettings
import app.chatroom.model.ChatroomStatus
import app.chatroom.model.ChatroomUserModel
import app.chatroom.model.PusherEventMessageCreated
import app.chatroom.model.UserStatus
import app.chatroom.model.UserStatus.Companion.fromString
import app.chatroom.operations.ChatroomOperations
import app.chatroom.service.ChatRoomServiceBase
import app.chatroom.service.IxneNorEventListener
import app.di.ChatroomMuteProvider
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.chatroom.model.PusherEventUserUpdated
import com.selrevel.refactor.model.data.api.dto.chatroom.MuteAndUnMuteStatusResponse
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PresenceChannel
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpAuthorizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Besides running the chat connection, it satisfies IxneNorEventBridge by forwarding every post
 * and registration to its own eventBus.
 */
class ChatRoomService: ChatRoomServiceBase(), IxneNorEventBridge {
    /**
     * Used from coroutines launched in onCreate and every later callback, so it must be assigned
     * before the first of them runs, or access throws UninitializedPropertyAccessException.
     */
    lateinit var chatroomUseCase: ChatroomOperations
    lateinit var muteUserUseCase: ChatroomMuteProvider
    /**
     * Assigned only inside joinToChatRoomProcess; disconnectPusher and the CONNECTED handler check
     * isInitialized before touching it.
     */
    lateinit var pusher : Pusher

    /**
     * Filled on the first CONNECTED state while joined is false, reusing a channel the client
     * already holds under chatroomChannelName before subscribing a new one.
     */
    private var pusherChannel: PresenceChannel?=null
    /**
     * Set true in onSubscriptionSucceeded, so later CONNECTED states, such as after a reconnect,
     * do not subscribe again; cleared only by disconnectPusher.
     */
    private var joined = false
    /**
     * Guards joinToChatRoomProcess so a repeated join for the same channel keeps the existing
     * client; a join for another channel disconnects it first. The database is still cleared and
     * refilled before this check.
     */
    private var pusherStarted = false
    /**
     * Serializes the coroutines launched by onStartCommand, so two start commands cannot
     * interleave their status writes, store clearing and joins.
     */
    private val startMutex = Mutex()
    private var avatar: String? = null
    private var nickname: String? = null
    private var chatroomId: String? = null
    private var topic: String? = null
    private var channelNameAudioRoom: String? = null
    lateinit var serviceManager: MediaSettings
    /**
     * Holds the id of the most recent start command.
     */
    var startId = 0
    private val eventBus = EventBusMediatorInterfaceImp()

    /**
     * Channel name the current client subscribed to; set once per client in joinToChatRoomProcess
     * and read by unsubscribe and the CONNECTED handler. Empty before the first join.
     */
    private var chatroomChannelName = ""
    /**
     * These defaults stand until onStartCommand receives a non-null intent, which overwrites all
     * of them.
     */
    private var masterModeratorId: Int? = -1
    private var masterModeratorUsername: String? = ""
    private var chatroomStatus: ChatroomStatus = ChatroomStatus.Locked
    private var chatroomUserStatus: UserStatus = UserStatus.Undefined

    private lateinit var authorizer: HttpAuthorizer
    // Authentication en pusher


    private val presenceChannelEventListener = object : PresenceChannelEventListener {
        override fun onUsersInformationReceived(channelName: String, users: Set<User>) {

        }

        override fun userSubscribed(channelName: String, user: User) {

        }

        override fun userUnsubscribed(channelName: String, user: User) {

        }

        // A null event, an unknown name or null data ends the call; JSON that JsonParser cannot
        // parse falls back to a default-constructed model.
        override fun onEvent(event: PusherEvent?) {
            when (event?.eventName) {
                "message.created" -> {
                    val eventDataJson = event.data ?: return
                    val eventMessage = JsonParser.fromJson(eventDataJson, PusherEventMessageCreated::class.java, TAG + ".PusherEventMessageCreated.1") ?: PusherEventMessageCreated()

                    CoroutineScope(Dispatchers.IO).launch {
                        // Pending actions are cleared first, then the sender is stored if new, so
                        // the message added last already has its user row.
                        chatroomUseCase.cleanActionsInMessageAndUsers()

                        val userChatroom = eventMessage.relationships.user
                        val newUser = ChatroomUserModel(userChatroom.id, userChatroom.image ?: "", userChatroom.displayName ?: "")
                        chatroomUseCase.repository.addUserIfNoExistToDb(newUser)

                        chatroomUseCase.addMessageIfNoExist(JsonParser.toMessageModel(eventMessage))
                    }
                }
                "message.updated" -> {
                    val eventDataJson = event.data ?: return
                    val eventMessage = JsonParser.fromJson(eventDataJson, PusherEventMessageCreated::class.java, TAG + ".PusherEventMessageUpdated.1") ?: PusherEventMessageCreated()

                    CoroutineScope(Dispatchers.IO).launch {
                        chatroomUseCase.cleanActionsInMessageAndUsers()
                        val eventData = JsonParser.toMessageModel(eventMessage)
                        chatroomUseCase.repository.updateMessageInDb(eventData)
                    }
                }
                "user.updated" -> {
                    val eventDataJson = event.data ?: return
                    val eventUser = JsonParser.fromJson(eventDataJson, PusherEventUserUpdated::class.java, TAG + ".PusherEventUserUpdated.1") ?: PusherEventUserUpdated()

                    CoroutineScope(Dispatchers.IO).launch {
                        // Compares the affected user with the signed-in user: for the own account
                        // the muted flag picks which status string goes to removeMessage, while
                        // for anyone else setMessageMuted flags that user's messages.
                        if(serviceManager.user.userId == eventUser.message.attributes.userId){
                            if(eventUser.message.attributes.muted){
                                chatroomUseCase.removeMessage(JsonParser.toUserStatusString(UserStatus.Muted))
                            }else{
                                chatroomUseCase.removeMessage(JsonParser.toUserStatusString(UserStatus.Enabled))
                            }
                        }else{
                            chatroomUseCase.setMessageMuted(eventUser.message.attributes.userId, eventUser.message.attributes.muted)
                        }
                    }
                }
            }
        }

        override fun onAuthenticationFailure(channelName: String?, e: Exception?) {
        }

        // The status write and the history fetch run in separate coroutines with no order between
        // them, while joined is set at once on the callback thread.
        override fun onSubscriptionSucceeded(channelName: String?) {
            CoroutineScope(Dispatchers.IO).launch {
                chatroomUseCase.setServiceStatus("connected")
            }

            CoroutineScope(Dispatchers.IO).launch {
                getChatroomMessageFromApi()
            }
            joined = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Preferences are loaded before registering, so serviceManager is available to the event
        // handlers that read serviceManager.user.
        serviceManager = ApplicationState.instance.preferences
        val callbackListener = IxneNorEventListener(this)
        // The service registers itself as the lifecycle owner, with an IxneNorEventListener
        // wrapping this service as the callbacks.
        this.eventBus.registerLifecycleOwnerEventBus(this, callbackListener, true)
        CoroutineScope(Dispatchers.IO).launch {
            chatroomUseCase.setServiceStatus("initializing")
        }
    }


    /**
     * A null cursorLast asks for the first page; a missing chatroomId is sent as an empty string.
     * A non-null result is passed to the overload of the same name that takes the messages.
     */
    private fun getChatroomMessageFromApi(cursorLast: Int? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            val messages = chatroomUseCase.repository.getChatroomMessages(chatroomId ?: "", page = cursorLast)
            if(messages != null)getChatroomMessageFromApi(messages)
        }
    }


    /**
     * Can run before any join: the isInitialized check skips the client, and both flags are reset
     * in every case, so the next join builds a new client.
     */
    fun disconnectPusher(){
        if(this::pusher.isInitialized){
            pusher.unsubscribe(chatroomChannelName)
            pusher.disconnect()
        }
        joined = false
        pusherStarted = false
    }

    /**
     * Empties the room record, users and messages, in that order, before joinToChatRoomProcess
     * reseeds them.
     */
    private suspend fun cleanDatabase(){
        chatroomUseCase.repository.deleteChatroomInformation()
        chatroomUseCase.repository.deleteChatroomUsers()
        chatroomUseCase.repository.deleteChatroomMessages()
    }

    fun onStopLantaRenService(){
        CoroutineScope(Dispatchers.IO).launch {
            // The status write runs asynchronously, so it may finish after disconnectPusher has
            // already returned.
            chatroomUseCase.setServiceStatus("noInitialized")
        }
        disconnectPusher()
    }

    override fun onDestroy() {
        disconnectPusher()
        CoroutineScope(Dispatchers.IO).launch {
            chatroomUseCase.setServiceStatus("noInitialized")
        }
        super.onDestroy()
    }

    /**
     * Extras are parsed on the calling thread; a null intent, as from a sticky restart, keeps the
     * previous field values.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        this.startId = startId

        if(intent != null) {
            intent.getStringExtra("username")
            nickname = intent.getStringExtra("nickname")
            intent.getIntExtra("userId", -1)
            chatroomId = intent.getStringExtra("chatroomId")
            avatar = intent.getStringExtra("avatar")
            intent.getStringExtra("host")
            topic = intent.getStringExtra("topic")
            channelNameAudioRoom = intent.getStringExtra("channelNameAuidoRoom")
            masterModeratorId = intent.getIntExtra("masterModeratorId", -1)
            masterModeratorUsername = intent.getStringExtra("masterModeratorUsername") ?: ""
            // A missing status extra is converted from an empty string rather than from null.
            chatroomStatus = JsonParser.toChatroomStatus(intent.getStringExtra("chatroomStatus") ?: "")
            chatroomUserStatus = (intent.getStringExtra("chatroomUserStatus") ?: "").fromString()
        }

        // Captured before launching, so the coroutine acts on the status from this intent even if
        // a later intent overwrites chatroomStatus first.
        val roomStatus = chatroomStatus
        CoroutineScope(Dispatchers.IO).launch {
            startMutex.withLock {
                // Example: for an Open room with action "joinChatroom", the status goes
                // "noInitialized", "initialized", "connecting" and then the join runs; for a
                // Locked room it ends at "noneChatroom". A null intent writes only
                // "noInitialized".
                chatroomUseCase.setServiceStatus("noInitialized")
                if (intent != null) {
                    chatroomUseCase.setServiceStatus("initialized")

                    when (intent.getStringExtra("action")) {
                        "joinChatroom" -> {

                            if ((roomStatus == ChatroomStatus.Open || roomStatus == ChatroomStatus.Closed)
                            ) {
                                chatroomUseCase.setServiceStatus("connecting")
                                joinToChatRoomProcess()
                            }else{
                                chatroomUseCase.setServiceStatus("noneChatroom")
                            }
                        }
                    }
                }
            }
        }

        // START_STICKY lets the system restart the service, possibly with a null intent, which the
        // code above handles.
        return START_STICKY
    }

    /**
     * Called only from onStartCommand's coroutine while startMutex is held.
     */
    private suspend fun joinToChatRoomProcess(){
        val context = applicationContext
        val myUser = ApplicationState.instance.preferences.user
        // A join for another room's channel first leaves the old one, so that the new channel is
        // subscribed below and its history fetched.
        if (pusherStarted && chatroomChannelName != (channelNameAudioRoom ?: "")) disconnectPusher()
        cleanDatabase()

        chatroomUseCase.repository.createChatroomStatus(
            chatroomId = chatroomId ?: "",
            chatroomName = channelNameAudioRoom ?: "",
            chatroomDescription = topic ?: "",
            chatroomStatus = JsonParser.toStatusString(chatroomStatus),
            chatroomUserStatus = JsonParser.toUserStatusString(chatroomUserStatus),
            masterModeratorId = masterModeratorId ?: -1,
            masterModeratorUsername = masterModeratorUsername ?: "",
            chatroomServiceStatus = "connecting"
        )

        // Extras win over the stored profile. Example: with no nickname extra and a null
        // firstName, the nickname becomes userName.
        val addUser = ChatroomUserModel(
            id = myUser.attributes.id,
            avatar = avatar ?: myUser.attributes.avatar,
            nickname = nickname ?: (myUser.attributes.firstName ?: myUser.attributes.userName),
            isMuted = chatroomUserStatus is UserStatus.Muted)

        chatroomUseCase.repository.addUser(addUser)

        // Information of the context
        val channelName = channelNameAudioRoom ?: ""
        val endpoint = "https://app.example/" + "api/v4/pusher/authorize"
        // Reads login_token from private shared preferences and uses an empty string when it is
        // absent, giving a header of "Bearer ".
        val authToken = baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("login_token", "") ?: ""
        // Only the first join per client builds and connects Pusher; a repeated join for the same
        // channel reseeds the store but reuses the live connection.
        if (!pusherStarted) {
            pusherStarted = true
            chatroomChannelName = channelName
            authorizer = HttpAuthorizer(endpoint)
            authorizer.setHeaders(mapOf(
                Pair("Authorization", "Bearer $authToken"),
                Pair("Content-Type", "application/x-www-form-urlencoded"),
                Pair("Accept", "application/json")
            ))

            val pusherOptions = PusherOptions()
            pusherOptions.setCluster("us2")
            pusherOptions.setAuthorizer(authorizer)

            pusher = Pusher("YOUR_PUSHER_APP_KEY", pusherOptions)

            pusher.connect(object : ConnectionEventListener {
                override fun onError(message: String?, code: String?, e: Exception?) {
                }

                override fun onConnectionStateChange(change: ConnectionStateChange?) {
                    if (change != null) {
                        when (change.currentState) {
                            ConnectionState.CONNECTED -> {
                                // Subscribes only while not yet joined, binding the three event
                                // names that onEvent handles.
                                if (!joined && this@ChatRoomService::pusher.isInitialized) {
                                    this@ChatRoomService.pusherChannel = pusher.getPresenceChannel(chatroomChannelName)
                                    if (this@ChatRoomService.pusherChannel == null){
                                        this@ChatRoomService.pusherChannel = pusher.subscribePresence(
                                            chatroomChannelName, presenceChannelEventListener, "message.created", "user.updated", "message.updated"
                                        )
                                    }
                                }
                            }
                            // Each connection state maps to a service status string: reconnecting
                            // to "updating", connecting to "connecting", and disconnecting or
                            // disconnected to "noConnected".
                            ConnectionState.RECONNECTING -> {
                                CoroutineScope(Dispatchers.IO).launch {
                                    chatroomUseCase.setServiceStatus("updating")
                                }
                            }
                            ConnectionState.CONNECTING -> {
                                CoroutineScope(Dispatchers.IO).launch {
                                    chatroomUseCase.setServiceStatus("connecting")
                                }
                            }
                            ConnectionState.DISCONNECTING, ConnectionState.DISCONNECTED -> {
                                CoroutineScope(Dispatchers.IO).launch {
                                    chatroomUseCase.setServiceStatus("noConnected")
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Unmutes the given user through muteUserUseCase with muted set to false, for the current
     * chatroomId or an empty id.
     */
    fun unMuteNewMasterModerator(userId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val responseApi = muteUserUseCase.muteOrUnmuteUser(userId, chatroomId ?: "", false)

            when (responseApi.status) {
                ApiResource.Status.SUCCESS -> {
                    // On success the muted flag comes from the response, not from the request; a
                    // missing id or flag becomes -1 and false.
                    chatroomUseCase.setMessageMuted((responseApi.data as MuteAndUnMuteStatusResponse?)?.data?.id ?: -1, (responseApi.data as MuteAndUnMuteStatusResponse?)?.data?.attributes?.muted ?: false)
                }
                ApiResource.Status.ERROR -> {

                }
                else -> {}
            }
        }
    }

    /**
     * These three overrides forward unchanged to eventBus, so callers of the bridge and the
     * service's own registration in onCreate share one event bus.
     */
    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        this.eventBus.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        this.eventBus.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    override fun registerLifecycleOwnerEventBus(owner: LifecycleOwner, callbacksInterface: IxneNorListener, isLocalEvent: Boolean) {
        this.eventBus.registerLifecycleOwnerEventBus(owner, callbacksInterface, isLocalEvent)
    }

    companion object {
        /**
         * Used as the prefix of the context labels passed to JsonParser.fromJson.
         */
        private const val TAG = "ChatroomService"
    }

}
