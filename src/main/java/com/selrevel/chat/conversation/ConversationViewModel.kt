package com.selrevel.chat.conversation

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.listeners.EmptyTextObserver
import app.chat.listeners.JsonParser
import app.chat.model.MessageItem
import app.chat.model.PusherMessageItemWrapper
import app.chat.usecase.ChatRepositoryActions
import app.gallery.model2.Topic
import kotlinx.coroutines.launch

/**
 * Holds the state of one open conversation. It observes a lifecycle so that resume subscribes to
 * the channel and pause disconnects. The extension functions in this package read and write its
 * public fields.
 */
class ConversationViewModel(val chatUseCase: ChatRepositoryActions) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * Every use is guarded by isInitialized, so pause and resume do nothing with it until it is
     * assigned.
     */
    private lateinit var pusher: t.t.a.c
    private var chatChannel: t.t.a.i.c? = null
    var subscribeToPusher: t.t.a.f.b? = null
    var isPusherConnected = false
    var isPaused = false
    var isSending = false
    var nextPageId: String? = null
    private var isLoading = false
    private var requestCount = 0
    var currentUserId = 0
    var conversationId = ""
    var historyLiveData = MutableLiveData<String>()
    var pusherChannelName = ""
    val relationshipsLiveData = MutableLiveData<String>()
    var isReplyingLiveData = MutableLiveData(false)
    var replyMessageLiveData = MutableLiveData<MessageItem?>()
    var searchQuery = ""
    private val messageCreatedLiveData = MutableLiveData<MessageItem?>()
    private val messageDeletedLiveData = MutableLiveData<MessageItem?>()
    var isBlockedLiveData = MutableLiveData(false)
    var errorLiveData = MutableLiveData("")
    private val unreadCountLiveData = MutableLiveData<Long>()
    var lastSeenStatus = ""
    private val userTypingLiveData = MutableLiveData<Boolean>()

    init {
        // observeForever needs no lifecycle owner, so every error value reaches the observer.
        errorLiveData.observeForever(EmptyTextObserver(this))
    }


    /**
     * The flags reset even without a client, so the next resume can pass the subscribe guard
     * again.
     */
    override fun onPause(owner: LifecycleOwner) {
        if (this::pusher.isInitialized) {
            pusher.c.d(pusherChannelName)
            pusher.b()
        }
        isPusherConnected = false
        isPaused = false
        Log.d("pusher", "disconnect")
    }

    fun deleteMessage(deleteItem: MessageItem) {
        viewModelScope.launch {
            chatUseCase.repository.deleteMessageInChat(deleteItem.id)
        }
    }


    private fun subscribeToPusher() {
        Log.d("pusher", "onPusherConnected")
        // isPusherConnected turns true only in the d callback, so a repeated resume while
        // connected skips this.
        if (!isPusherConnected && this::pusher.isInitialized) {

            val listener = object : t.t.a.f.c {
                override fun g(message: String?, exception: Exception?) {
                    Log.d("pusher", "onAuthFailed$message")
                }


                override fun c(channelName: String, user: t.t.a.f.h) {
                    Log.d("pusher", "onUserSub ${user.info}")

                    // Zero means no presence entry has set the id yet. Skipping it keeps "0" from
                    // matching inside unrelated info.
                    if (currentUserId != 0 && user.info.contains(currentUserId.toString())) {
                        Log.d("pusher", "contained $currentUserId")
                        userTypingLiveData.value = true
                    }
                    JsonParser.fromJson(user.info, Topic::class.java, "ConversationViewModel.UserItem.20")
                }

                override fun e(channelName: String, user: t.t.a.f.h) {
                    Log.d("pusher", "onUserUnSub ${user.info}")
                    userTypingLiveData.value = false
                    JsonParser.fromJson(user.info, Topic::class.java, "ConversationViewModel.UserItem.21")
                }

                override fun f(event: t.t.a.f.e?) {
                    Log.d("pusher", "onPusherEvent ${event?.b()}")

                    // Only these two event names are handled. An event with a null body returns
                    // without posting.
                    when (event?.c()) {
                        "message.created" -> {
                            val data = event?.b() ?: return
                            messageCreatedLiveData.value = JsonParser.fromJson(
                                data,
                                PusherMessageItemWrapper::class.java,
                                "ConversationViewModel.PusherMessageItemWrapper.1"
                            ).let {
                                // An unparseable payload posts an empty MessageItem instead of
                                // null.
                                it ?: PusherMessageItemWrapper(data = MessageItem())
                            }.data
                        }

                        "message.deleted" -> {
                            val data = event?.b() ?: return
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

                override fun d(channelName: String?) {
                    isPusherConnected = true
                }

                // Users already present in the channel are handled like new subscribers
                override fun b(channelName: String, users: Set<t.t.a.f.h>) {
                    for (user in users) {
                        c(channelName, user)
                    }
                }
            }

            // A new subscription with this listener is made only when pusher.d returns null.
            subscribeToPusher = pusher.d(pusherChannelName)

            if (subscribeToPusher == null) {
                subscribeToPusher = pusher.f(
                    pusherChannelName,
                    listener,
                    "message.created",
                    "message.deleted",
                )

            }

        }
    }

    /**
     * Runs on every resume; the guard inside prevents a second subscription.
     */
    override fun onResume(owner: LifecycleOwner) {
        subscribeToPusher()
    }
}
