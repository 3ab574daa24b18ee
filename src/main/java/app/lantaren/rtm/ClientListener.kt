/*
 * Handles client-level RTM events for RtmManager: connection state changes can trigger mute
 * signals, and peer messages are parsed and routed to the event bus. State 4 stamps
 * lastConnectedTime and state 3 measures the time since that stamp. Because RtmManager starts
 * ignoreNextDisconnect as true, the first state-3 report is skipped.
 */
package app.lantaren.rtm

import android.os.Handler
import android.os.Looper
import app.chat.listeners.JsonParser
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import java.util.Calendar

class ClientListener(val manager: RtmManager) : RtmClientListener {
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        when (state) {
            3 -> {
                if (manager.ignoreNextDisconnect) {
                    manager.ignoreNextDisconnect = false
                } else {
                    val currentTime = Calendar.getInstance().time.time
                    // Integer division of the elapsed milliseconds: 6999 ms gives 6, so no mute;
                    // 7000 ms gives 7, so a mute is sent.
                    if ((currentTime - manager.lastConnectedTime) / 1000 > 6) {
                        manager.eventBus.sendMute()

                        // A second mute is posted on the main thread 5000 ms later and is not
                        // cancelled if the connection comes back in between.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            manager.eventBus.sendMute()
                        }, 5000)
                    }
                }
            }
            4 -> manager.lastConnectedTime = Calendar.getInstance().time.time
        }
    }

    override fun onMessageReceived(message: RtmMessage?, peerId: String?) {
        val event = message?.text?.let {
            JsonParser.toRtmEvent(it)
        }
        event?.let {
            // A sender id that is missing or not an integer returns from the whole method, so the
            // message is neither posted nor counted.
            event.senderId = peerId?.toIntOrNull() ?: return
        }
        if (event?.platform == "WEB") {
            manager.eventBus.sendWebUserCount()
        } else {
            manager.eventBus.eventBus?.post(event)
        }
    }

    override fun onTokenExpired() {
    }

    override fun onPeersOnlineStatusChanged(map: MutableMap<String, Int>?) {
    }

    override fun onTokenPrivilegeWillExpire() {
    }
}
