/*
 * Receives push messages and token refreshes and tracks whether the app process is in the
 * foreground through ProcessLifecycleOwner. Messages flagged as Braze are handed to Braze while in
 * the background. In the foreground they are turned into a NotificationPayload. Other messages
 * become a payload only when they carry a notification block. Each built payload is posted through
 * eventBusMediator. onNewToken blocks until the token has been sent on the IO dispatcher. The
 * IxneNorEventBridge methods forward unchanged to the same mediator instance.
 */
package com.selrevel

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.chat.listeners.JsonParser
import app.di.NotificationsHolder
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.messaging.MessagingServiceBase
import app.ui.support.NotificationPayload
import com.appboy.AppboyFirebaseMessagingService
import com.selrevel.core.models.UserAttributes
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class SelrevelMessagingService: MessagingServiceBase(), LifecycleObserver, IxneNorEventBridge {

    @Inject
    lateinit var notifications: NotificationsHolder

    /**
     * Stays false until the process lifecycle reports ON_START; it decides whether Braze messages
     * are shown by Braze or posted internally.
     */
    private var isForeground = false

    private val eventBusMediator = EventBusMediatorInterfaceImp()

    override fun onCreate() {
        super.onCreate()
        // Adding an observer replays events up to the current state, so if the process is already
        // started ON_START arrives at once and isForeground becomes true.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the observer stops the process-wide lifecycle from keeping a reference to this
        // service instance after it is destroyed.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.from)

        // Braze messages are flagged with "_ab" = "true"
        val messagePayload =
            if ("true" == remoteMessage.data["_ab"]) {
                if (!isForeground) {
                    // In background Braze displays the notification itself
                    AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
                    // Returning here means no payload is posted for background Braze messages.
                    return
                } else {
                    Log.d(TAG, "Message Notification Body: ${remoteMessage.data["a"]}")
                    // String templates turn a missing key into the text "null" rather than an
                    // empty string.
                    val senderAvatar = "${remoteMessage.data["ab_li"]}"
                    val senderName = "${remoteMessage.data["t"]}"
                    val senderMessage = "${remoteMessage.data["a"]}"
                    // The whole data map is passed on as the deep link, not a single URL field.
                    val deepLink = remoteMessage.data
                    Log.d(TAG, "Notification Recieved")
                NotificationPayload(senderAvatar, senderName, senderMessage, deepLink)
                }
            } else {
                if (remoteMessage.data.isNotEmpty()) {
                }
                // Check if message contains a notification payload.
                remoteMessage.notification?.let {
                    Log.d(TAG, "Message Notification Body: ${it.title} ${it.body}")
                    val userAvatar = if (remoteMessage.data.containsKey("user")) {
                        // A null parse result yields a null avatar through the safe call.
                        JsonParser.fromJson(
                            remoteMessage.data.getValue("user"),
                            UserAttributes::class.java,
                            "SelrevelMessagingService.UserAttributes()"
                        )?.avatar
                    } else {
                        it.imageUrl
                    }
                    // A null avatar becomes the literal text "null" here unless user_image
                    // overrides it below.
                    var senderAvatar = "$userAvatar"
                    if (remoteMessage.data.containsKey("user_image")) {
                        // user_image always wins when the key exists; a null value under that key
                        // becomes an empty string.
                        senderAvatar = remoteMessage.data["user_image"] ?: ""
                    }

                    val senderName = "${it.title}"
                    val senderMessage = "${it.body}"
                    val deepLink = remoteMessage.data
                    Log.d(TAG, "Notification Recieved")
                NotificationPayload(senderAvatar, senderName, senderMessage, deepLink)
                }
            }
        if(messagePayload == null)
            return

        eventBusMediator.postEvent(messagePayload)
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")

        // runBlocking holds the calling thread until the IO work, including the network post, has
        // finished.
        runBlocking {
            withContext(Dispatchers.IO) {
                // Send the refreshed token to the notification server
                val result = notifications.notifications.postUserToken(token)
                // status 0: sent, 1: failed
                val msg = when (result.status.ordinal) {
                    0 -> "sendRegistrationTokenToServer()"
                    1 -> "Error Sending Registration Token"
                    else -> throw NoWhenBranchMatchedException()
                }
                Log.d(TAG, msg)
            }
        }
    }


    /**
     * Process ON_START fires when the first activity of the app starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForegroundStart(){
        isForeground = true
    }

    /**
     * ProcessLifecycleOwner dispatches ON_STOP after a short delay once the last activity stops,
     * so isForeground stays true briefly after the app leaves the screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onForegroundStop(){
        isForeground = false
    }

    /**
     * This and the next two bridge methods only forward their arguments to eventBusMediator.
     */
    override fun postDvEventGhostOut(
        wasClosed: Boolean,
        isCamp: Boolean,
        wasRemoved: Boolean
    ) = eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) =
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        isForeground: Boolean
    ) = eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, isForeground)

    companion object {
        private const val TAG = "SelrevelMsgService"
    }
}
