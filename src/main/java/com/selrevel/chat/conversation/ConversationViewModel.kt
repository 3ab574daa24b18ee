/*
 * Holds the state of one chat conversation screen and ties a Pusher presence channel to the owning
 * lifecycle. setupPusherChannel builds the client with a bearer-token authorizer and connects it;
 * onResume reconnects and calls subscribeToPusher, and onPause unsubscribes and disconnects.
 * Channel events and presence changes become LiveData values for new or deleted messages and for
 * whether the other user is online. Extension functions in sibling files make the repository calls
 * and write into the same shared fields, such as nextPageId, currentUserId and historyLiveData.
 */
package com.selrevel.chat.conversation

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.listeners.ConversationConnectionListener
import app.chat.listeners.EmptyTextObserver
import app.chat.listeners.JsonParser
import app.chat.model.MessageItem
import app.chat.model.PusherMessageItemWrapper
import app.chat.usecase.ChatRepositoryActions
import app.gallery.model2.Topic
import com.selrevel.chat.model.SingleConversationModel
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PresenceChannel
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import com.pusher.client.util.HttpAuthorizer
import kotlinx.coroutines.launch

/**
 * Registered as a lifecycle observer, so onPause and onResume drive the socket; chatUseCase is
 * public so the extension functions can reach the repository.
 */
class ConversationViewModel(val chatUseCase: ChatRepositoryActions) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * Created only in setupPusherChannel; every other use checks isInitialized first, so lifecycle
     * callbacks before setup leave it alone.
     */
    private lateinit var pusher: Pusher
    private var chatChannel: HttpAuthorizer? = null
    var subscribeToPusher: PresenceChannel? = null
    var isPusherConnected = false
    var isPaused = false
    @JvmField
    var isSending = false
    /**
     * Paging cursor: set from nextId by the history and next-page loads, and passed back on the
     * next getNextPage call.
     */
    var nextPageId: String? = null
    private var isLoading = false
    @JvmField
    var requestCount = 0
    /**
     * Taken from the first presence entry of the history response; 0 means not yet known and turns
     * off the online check in userSubscribed.
     */
    var currentUserId = 0
    var conversationId = ""
    /**
     * Carries error text, not history: failed loads and sends post their message here, and a 404
     * posts "Not Found".
     */
    var historyLiveData = MutableLiveData<String>()
    var pusherChannelName = ""
    val relationshipsLiveData = MutableLiveData<String>()
    @JvmField
    var isReplyingLiveData = MutableLiveData(false)
    var replyMessageLiveData = MutableLiveData<MessageItem?>()
    @JvmField
    var searchQuery = ""
    val messageCreatedLiveData = MutableLiveData<MessageItem?>()
    val messageDeletedLiveData = MutableLiveData<MessageItem?>()
    var isBlockedLiveData = MutableLiveData(false)
    var errorLiveData = MutableLiveData("")
    val recordingTimeLiveData = MutableLiveData<Long>()
    @JvmField
    var lastSeenStatus = ""
    val userOnlineLiveData = MutableLiveData<Boolean>()
    var isPendingRequest = false

    init {
        // Registered without a lifecycle owner, so the observer stays attached for as long as this
        // LiveData exists.
        errorLiveData.observeForever(EmptyTextObserver(this))
    }


    /**
     * Clearing isPusherConnected here lets the next onResume run the subscription code again.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (this::pusher.isInitialized) {
            pusher.unsubscribe(pusherChannelName)
            pusher.disconnect()
        }
        isPusherConnected = false
        isPaused = false
        Log.d("pusher", "disconnect")
    }

    /**
     * Stores the id for later getNextPage calls before launching, and returns a new LiveData on
     * each call, which receives only the loaded page; errors go to historyLiveData instead.
     */
    fun getConversationHistory(conversationId: String): LiveData<SingleConversationModel> {
        this.conversationId = conversationId
        val result = MutableLiveData<SingleConversationModel>()
        viewModelScope.launch { getConversationHistory(conversationId, result) }
        return result
    }

    /**
     * Reads the conversationId and nextPageId left by earlier loads, so getConversationHistory has
     * to run first.
     */
    fun getNextPage(): LiveData<SingleConversationModel> {
        val result = MutableLiveData<SingleConversationModel>()
        viewModelScope.launch { getNextPage(result) }
        return result
    }

    /**
     * Must run before onResume or subscribeToPusher can do anything, since both check that pusher
     * is initialized; the authorizer sends the bearer token when the presence channel asks for
     * auth.
     */
    fun setupPusherChannel(channelName: String, authUrl: String, token: String, key: String) {
        pusherChannelName = channelName
        chatChannel = HttpAuthorizer(authUrl).apply {
            setHeaders(
                mapOf(
                    "Authorization" to "Bearer $token",
                    "Content-Type" to "application/x-www-form-urlencoded",
                    "Accept" to "application/json"
                )
            )
        }
        pusher = Pusher(key, PusherOptions().setAuthorizer(chatChannel))
        pusher.connect(ConversationConnectionListener(this))
    }

    fun deleteMessage(deleteItem: MessageItem) {
        viewModelScope.launch {
            chatUseCase.repository.deleteMessageInChat(deleteItem.id)
        }
    }


    fun subscribeToPusher() {
        Log.d("pusher", "onPusherConnected")
        // isPusherConnected turns true only in onSubscriptionSucceeded, so a repeated resume while
        // connected skips this.
        if (!isPusherConnected && this::pusher.isInitialized) {

            val listener = object : PresenceChannelEventListener {
                override fun onAuthenticationFailure(message: String?, exception: Exception?) {
                    Log.d("pusher", "onAuthFailed$message")
                }


                override fun userSubscribed(channelName: String, user: User) {
                    Log.d("pusher", "onUserSub ${user.info}")

                    // The \b word boundaries match the id only as a whole number: with id 12, info
                    // containing "user_id":12 matches, but 123 does not.
                    if (currentUserId != 0 && Regex("\\b$currentUserId\\b").containsMatchIn(user.info)) {
                        Log.d("pusher", "contained $currentUserId")
                        userOnlineLiveData.value = true
                    }
                    JsonParser.fromJson(user.info, Topic::class.java, "ConversationViewModel.UserItem.20")
                }

                override fun userUnsubscribed(channelName: String, user: User) {
                    Log.d("pusher", "onUserUnSub ${user.info}")
                    // Unlike userSubscribed, no id check is made here, so any user leaving posts
                    // false.
                    userOnlineLiveData.value = false
                    JsonParser.fromJson(user.info, Topic::class.java, "ConversationViewModel.UserItem.21")
                }

                override fun onEvent(event: PusherEvent?) {
                    Log.d("pusher", "onPusherEvent ${event?.data}")

                    when (event?.eventName) {
                        "message.created" -> {
                            // return leaves onEvent, so an event without data changes nothing.
                            val data = event?.data ?: return
                            messageCreatedLiveData.value = JsonParser.fromJson(
                                data,
                                PusherMessageItemWrapper::class.java,
                                "ConversationViewModel.PusherMessageItemWrapper.1"
                            ).let {
                                // If parsing gives null, observers get an empty MessageItem
                                // instead of null.
                                it ?: PusherMessageItemWrapper(data = MessageItem())
                            }.data
                        }

                        "message.deleted" -> {
                            val data = event?.data ?: return
                            messageDeletedLiveData.value = JsonParser.fromJson(
                                data,
                                PusherMessageItemWrapper::class.java,
                                "ConversationViewModel.PusherMessageItemWrapper.2"
                            )
                                .let {
                                    it ?: PusherMessageItemWrapper(data = MessageItem())
                                }.data
                        }
                    }
                }

                override fun onSubscriptionSucceeded(channelName: String?) {
                    isPusherConnected = true
                }

                // Users already present in the channel are handled like new subscribers
                override fun onUsersInformationReceived(channelName: String, users: Set<User>) {
                    for (user in users) {
                        userSubscribed(channelName, user)
                    }
                }
            }

            // A new subscription with this listener is made only when getPresenceChannel returns null.
            subscribeToPusher = pusher.getPresenceChannel(pusherChannelName)

            if (subscribeToPusher == null) {
                subscribeToPusher = pusher.subscribePresence(
                    pusherChannelName,
                    listener,
                    "message.created",
                    "message.deleted",
                )

            }

        }
    }

    /**
     * Reconnects the client closed in onPause before subscribing; subscribeToPusher itself does
     * nothing when setupPusherChannel has not run.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (this::pusher.isInitialized) {
            pusher.connect()
        }
        subscribeToPusher()
    }
}
