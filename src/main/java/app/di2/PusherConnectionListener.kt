/*
 * Logs Pusher connection state changes under the "pusher" tag and tells the application each time
 * the connection reaches connected. The new state is mapped to a lowercase name by its enum
 * ordinal, and errors from onError are ignored.
 */
package app.di2

import android.util.Log
import com.selrevel.ui.base.ApplicationState
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange

class PusherConnectionListener(@JvmField val app: ApplicationState) : ConnectionEventListener {
    override fun onConnectionStateChange(change: ConnectionStateChange?) {
        // A null change is dropped without logging.
        if (change == null) {
            return
        }
        val current_state = change.currentState
        var currentState = ""
        // Ordinals follow the declaration order of ConnectionState
        val i = current_state?.ordinal ?: -1
        if (i == 0) {
            currentState = "connecting"
        } else if (i == 1) {
            currentState = "connected"
            // Runs on every change into connected, so connected, then reconnecting, then connected
            // again calls onPusherConnected twice.
            app.onPusherConnected()
        } else if (i == 2) {
            currentState = "disconnecting"
        } else if (i == 3) {
            currentState = "disconnected"
        } else if (i == 4) {
            currentState = "reconnecting"
        } else if (i == 5) {
            // Ordinal 5 leaves without logging anything.
            return
        } else {
            throw NoWhenBranchMatchedException()
        }
        Log.d("pusher", currentState)
    }

    override fun onError(message: String?, code: String?, e: Exception?) {}
}
