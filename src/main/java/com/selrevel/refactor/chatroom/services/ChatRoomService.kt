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
import app.chatroom.model.PusherEventMessage
import app.chatroom.model.UserStatus
import app.chatroom.operations.ChatroomOperations
import app.chatroom.service.ChatRoomServiceBase
import app.chatroom.service.IxneNorEventListener
import app.di.ChatroomMuteProvider
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.chatroom.model.PusherEventUserUpdated
import com.selrevel.refactor.model.data.api.dto.chatroom.MuteAndUnMuteStatusResponse
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.pusher.client.connection.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sticky service that owns one chatroom session. It keeps the room state from the start intent,
 * mirrors its progress into chatroomUseCase through setServiceStatus strings, and fills the local
 * database from channel events.
 */
class ChatRoomService: ChatRoomServiceBase(), IxneNorEventBridge {
    lateinit var chatroomUseCase: ChatroomOperations
    private lateinit var muteUserUseCase: ChatroomMuteProvider
    lateinit var pusher : t.t.a.c

    private var pusherChannel: t.t.a.f.b?=null
    /**
     * Set only once the channel subscription succeeds (d). While it is false, every CONNECTED
     * change tries to bind the channel again. disconnectPusher resets it.
     */
    private var joined = false
    /**
     * Guards joinToChatRoomProcess so a repeated join keeps the existing client and channel name.
     * The database is still cleared and refilled before this check.
     */
    private var pusherStarted = false
    private var avatar: String? = null
    private var nickname: String? = null
    private var chatroomId: String? = null
    private var topic: String? = null
    private var channelNameAudioRoom: String? = null
    private lateinit var serviceManager: MediaSettings
    var startId = 0
    private val eventBus = EventBusMediatorInterfaceImp()

    private var chatroomChannelName = ""
    /**
     * -1 matches the default used when the intent has no masterModeratorId extra.
     */
    private var masterModeratorId: Int? = -1
    private var masterModeratorUsername: String? = ""
    private var chatroomStatus: ChatroomStatus = ChatroomStatus.Locked
    private var chatroomUserStatus: UserStatus = UserStatus.Undefined

    private lateinit var authorizer: t.t.a.i.c
    // Authentication en pusher


    private val presenceChannelEventListener = object : t.t.a.f.c {
        override fun b(channelName: String, users: Set<t.t.a.f.h>) {

        }

        override fun c(channelName: String, user: t.t.a.f.h) {

        }

        override fun e(channelName: String, user: t.t.a.f.h) {

        }

        // Only these three event names are handled. Other names and a null event fall through with
        // no effect.
        override fun f(event: t.t.a.f.e?) {
            when (event?.c()) {
                "message.created" -> {
                    // An event without data returns before any work starts. Unparseable data falls
                    // back to an empty PusherEventMessage and is still processed.
                    val eventDataJson = event.b() ?: return
                    val eventMessage = JsonParser.fromJson(eventDataJson, PusherEventMessage::class.java, TAG + ".PusherEventMessageCreated.1") ?: PusherEventMessage()

                    CoroutineScope(Dispatchers.IO).launch {
                        chatroomUseCase.cleanActionsInMessageAndUsers()

                        // The author is stored before the message, so the message's user row
                        // already exists. Both inserts skip duplicates.
                        val userChatroom = eventMessage.relationships.user
                        val newUser = ChatroomUserModel(userChatroom.id, userChatroom.avatar ?: "", userChatroom.nickname ?: "", role = "")
                        chatroomUseCase.repository.addUserIfNoExistToDb(newUser)

                        chatroomUseCase.addMessageIfNoExist(JsonParser.toChatroomMessageModel(eventMessage))
                    }
                }
                "message.updated" -> {
                    val eventDataJson = event.b() ?: return
                    val eventMessage = JsonParser.fromJson(eventDataJson, PusherEventMessage::class.java, TAG + ".PusherEventMessageUpdated.1") ?: PusherEventMessage()

                    CoroutineScope(Dispatchers.IO).launch {
                        chatroomUseCase.cleanActionsInMessageAndUsers()
                        val eventData = JsonParser.toChatroomMessageModel(eventMessage)
                        chatroomUseCase.repository.updateMessageInDb(eventData)
                    }
                }
                "user.updated" -> {
                    val eventDataJson = event.b() ?: return
                    val eventUser = JsonParser.fromJson(eventDataJson, PusherEventUserUpdated::class.java, TAG + ".PusherEventUserUpdated.1") ?: PusherEventUserUpdated()

                    CoroutineScope(Dispatchers.IO).launch {
                        // For the local user, the muted flag picks which status string goes to
                        // removeMessage. For anyone else, that user's messages are flagged muted
                        // instead.
                        if(serviceManager.user.userId == eventUser.message.attributes.userId){
                            if(eventUser.message.attributes.muted){
                                chatroomUseCase.removeMessage(JsonParser.mutedStateToString(UserStatus.Muted))
                            }else{
                                chatroomUseCase.removeMessage(JsonParser.mutedStateToString(UserStatus.Enabled))
                            }
                        }else{
                            chatroomUseCase.setMessageMuted(eventUser.message.attributes.userId, eventUser.message.attributes.muted)
                        }
                    }
                }
            }
        }

        override fun g(channelName: String?, e: Exception?) {
        }

        // Subscription succeeded: report connected, load history, and set joined so later
        // CONNECTED changes, such as after a reconnect, don't bind again.
        override fun d(channelName: String?) {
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
        serviceManager = ApplicationState.instance.preferences
        val callbackListener = IxneNorEventListener(this)
        this.eventBus.registerLifecycleOwnerEventBus(this, callbackListener, true)
        CoroutineScope(Dispatchers.IO).launch {
            chatroomUseCase.setServiceStatus("initializing")
        }
    }


    /**
     * A null cursor requests the first page. A null result ends the chain. A null chatroomId is
     * sent as "".
     */
    private fun getChatroomMessageFromApi(cursorLast: Int? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            val messages = chatroomUseCase.repository.getChatroomMessages(chatroomId ?: "", cursor = cursorLast)
            if(messages != null)getChatroomMessageFromApi(messages)
        }
    }


    /**
     * The pusher property is assigned only in joinToChatRoomProcess, so it may be unset here. The
     * flags are reset either way so the next join builds a new client.
     */
    fun disconnectPusher(){
        if(this::pusher.isInitialized){
            pusher.c.d(chatroomChannelName)
            pusher.b()
        }
        joined = false
        pusherStarted = false
    }

    private suspend fun cleanDatabase(){
        chatroomUseCase.repository.deleteChatroomInformation()
        chatroomUseCase.repository.deleteChatroomUsers()
        chatroomUseCase.repository.deleteChatroomMessages()
    }

    fun onStopLantaRenService(){
        CoroutineScope(Dispatchers.IO).launch {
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

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        CoroutineScope(Dispatchers.IO).launch {
            chatroomUseCase.setServiceStatus("noInitialized")
        }
        this.startId = startId

        // A null intent, as on a sticky restart, leaves the earlier fields unchanged and joins
        // nothing.
        if(intent != null) {
            // The username, userId and host extras are read but not kept.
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
            // Missing status extras are parsed as "".
            chatroomStatus = JsonParser.fromStateString(intent.getStringExtra("chatroomStatus") ?: "")
            chatroomUserStatus = UserStatus.Enabled.fromString(intent.getStringExtra("chatroomUserStatus") ?: "")


            CoroutineScope(Dispatchers.IO).launch {
                chatroomUseCase.setServiceStatus("initialized")
            }

            when (intent.getStringExtra("action")) {
                "joinChatroom" -> {

                    // Only Open or Closed rooms are joined. Any other status, including the Locked
                    // default, reports "noneChatroom".
                    if ((chatroomStatus == ChatroomStatus.Open || chatroomStatus == ChatroomStatus.Closed)
                    ) {
                        CoroutineScope(Dispatchers.IO).launch {
                            chatroomUseCase.setServiceStatus("connecting")
                        }
                        CoroutineScope(Dispatchers.IO).launch {
                            joinToChatRoomProcess()
                        }
                    }else{
                        CoroutineScope(Dispatchers.IO).launch {
                            chatroomUseCase.setServiceStatus("noneChatroom")
                        }
                    }
                }
            }
        }

        // After the system kills the service it may recreate it with a null intent, which the
        // block above skips.
        return START_STICKY
    }

    private suspend fun joinToChatRoomProcess(){
        val context = applicationContext
        val myUser = ApplicationState.instance.preferences.user
        // Clearing first ensures the new status row and the self user replace any previous room's
        // data.
        cleanDatabase()

        chatroomUseCase.repository.createChatroomStatus(
            chatroomId = chatroomId ?: "",
            channelPusher = channelNameAudioRoom ?: "",
            topic = topic ?: "",
            chatroomStatus = JsonParser.stateToString(chatroomStatus),
            chatroomUserStatus = JsonParser.mutedStateToString(chatroomUserStatus),
            masterModeratorId = masterModeratorId ?: -1,
            masterModeratorUsername = masterModeratorUsername ?: ""
        )

        val addUser = ChatroomUserModel(
            userId = myUser.attributes.id,
            avatar = avatar ?: myUser.attributes.avatar,
            nickname = nickname ?: (myUser.attributes.firstName ?: myUser.attributes.userName),
            muted = chatroomUserStatus is UserStatus.Muted,
            role = "")

        chatroomUseCase.repository.addUser(addUser)

        // Information of the context
        val channelName = channelNameAudioRoom ?: ""
        val endpoint = "https://app.example/" + "api/v4/pusher/authorize"
        val authToken = baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("login_token", "") ?: ""
        if (!pusherStarted) {
            pusherStarted = true
            chatroomChannelName = channelName
            authorizer = t.t.a.i.c(endpoint)
            authorizer.b = mapOf(
                Pair("Authorization", "Bearer $authToken"),
                Pair("Content-Type", "application/x-www-form-urlencoded"),
                Pair("Accept", "application/json")
            )

            val pusherOptions = t.t.a.d()
            pusherOptions.b("us2")
            pusherOptions.d = authorizer

            pusher = t.t.a.c("YOUR_PUSHER_APP_KEY", pusherOptions)

            pusher.a(object : t.t.a.g.a {
                override fun b(message: String?, code: String?, e: Exception?) {
                }

                override fun a(change: t.t.a.g.b?) {
                    if (change != null) {
                        when (change.b) {
                            ConnectionState.CONNECTED -> {
                                // Binds at most once per connection. The result of the first call
                                // is kept when it is non-null; only otherwise is the listener
                                // attached with the three event names handled in f.
                                if (!joined && this@ChatRoomService::pusher.isInitialized) {
                                    this@ChatRoomService.pusherChannel = pusher.d(chatroomChannelName)
                                    if (this@ChatRoomService.pusherChannel == null){
                                        this@ChatRoomService.pusherChannel = pusher.f(
                                            chatroomChannelName, presenceChannelEventListener, "message.created", "user.updated", "message.updated"
                                        )
                                    }
                                }
                            }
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
                            // Both disconnect states report "noConnected". Any other state is
                            // ignored.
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

    fun unMuteNewMasterModerator(userId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            // false is passed as the mute flag, so this call always requests unmute.
            val responseApi = muteUserUseCase.muteOrUnmuteUser(userId, chatroomId ?: "", false)

            when (responseApi.status) {
                ApiResource.Status.SUCCESS -> {
                    // A null body or null fields fall back to id -1 and muted false. An ERROR
                    // status changes nothing.
                    chatroomUseCase.setMessageMuted((responseApi.data as MuteAndUnMuteStatusResponse?)?.data?.id ?: -1, (responseApi.data as MuteAndUnMuteStatusResponse?)?.data?.attributes?.muted ?: false)
                }
                ApiResource.Status.ERROR -> {

                }
            }
        }
    }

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
        private const val TAG = "ChatroomService"
    }

}
