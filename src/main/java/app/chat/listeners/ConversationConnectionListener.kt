/*
 * Watches the Pusher connection for the conversation screen and logs each state change under the
 * tag "pusher". Whenever the connection reaches CONNECTED, it asks the view model to subscribe.
 */
package app.chat.listeners

import android.util.Log
import com.selrevel.chat.conversation.ConversationViewModel
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange

class ConversationConnectionListener(@JvmField val viewModel: ConversationViewModel) : ConnectionEventListener {

    override fun onConnectionStateChange(connectionStateChange: ConnectionStateChange?) {
        // A null state change is ignored, with nothing logged.
        if (connectionStateChange == null) return
        val string = when (connectionStateChange.currentState) {
            ConnectionState.DISCONNECTED -> "disconnected"
            ConnectionState.CONNECTING -> "connecting"
            ConnectionState.CONNECTED -> {
                // This runs on every transition into CONNECTED, including after a reconnect, so
                // the view model can be asked to subscribe more than once.
                viewModel.subscribeToPusher()
                "connected"
            }
            ConnectionState.RECONNECTING -> "reconnecting"
            ConnectionState.DISCONNECTING -> "disconnecting"
            // ALL returns early, so nothing is logged for it.
            ConnectionState.ALL -> return
        }
        Log.d("pusher", string)
    }

    override fun onError(message: String?, code: String?, e: Exception?) {
    }

}
