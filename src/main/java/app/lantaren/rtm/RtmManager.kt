/*
 * Owns the RTM client, the single joined channel and the event bus that every listener and
 * callback in this package reports to. Construction creates the client with a ClientListener bound
 * to this manager, and CreateChannelCallback sets the channel after login. Lifecycle registration
 * and the ghost-out and return-to-room posts pass straight to the event bus. ClientListener reads
 * and writes lastConnectedTime and ignoreNextDisconnect.
 */
package app.lantaren.rtm

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.selrevel.refactor.ixnenor.RTMEvent
import com.google.gson.Gson
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient

class RtmManager(
        val context: Context,
        val userId: String
) : IxneNorEventBridge {
    lateinit var mRtmClient: RtmClient
    val eventBus: EventBusMediatorInterfaceImp = EventBusMediatorInterfaceImp()
    var channel: RtmChannel? = null
    /**
     * Stays zero until the first state-4 report, so an unskipped state 3 before that always counts
     * as more than 6 seconds.
     */
    var lastConnectedTime: Long = 0
    /**
     * Starts true so that ClientListener skips the first state-3 report.
     */
    var ignoreNextDisconnect: Boolean = true

    override fun registerLifecycleOwnerEventBus(owner: LifecycleOwner, callbacksInterface: IxneNorListener, skipWaitingForReturn: Boolean) {
        eventBus.registerLifecycleOwnerEventBus(owner, callbacksInterface, skipWaitingForReturn)
    }

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        eventBus.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBus.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    /**
     * Tells the room's channel who the master moderator is (id and display name; -1 for none).
     */
    fun notifyMasterModerator(masterModerator: Pair<Int, String>) {
        val text = Gson().toJson(RTMEvent(RTMEvent.EventTypes.DATA_MM, masterModerator))
        // Does nothing while channel is null, before login has created it; failures go to
        // analytics and success runs no hook.
        channel?.sendMessage(mRtmClient.createMessage(text), ChannelMessageCallback(null))
    }

    /**
     * Runs after all property initializers, so the ClientListener gets a manager whose eventBus
     * and connection fields are already set.
     */
    init {
        mRtmClient = RtmClient.createInstance(context, "YOUR_AGORA_APP_ID", ClientListener(this))
    }
}
