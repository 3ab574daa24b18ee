/*
 * Manages one Pusher client connection. Calling connect disconnects any earlier client, then
 * creates and connects a new one on the us2 cluster. ConnectionCallback passes errors and the
 * CONNECTED state on to the ConnectionListener and ignores every other state. The pusher property
 * is lateinit, so check hasPusher before using it. subscribe only sets a flag and does not
 * subscribe to any channel.
 */
package app.pusher

import android.content.Context
import com.pusher.client.connection.ConnectionState
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange

class PusherManager {
    var subscribed = false
    lateinit var pusher: Pusher
    fun connect(context: Context, listener: ConnectionListener) {
        if (hasPusher()) pusher.disconnect()
        val options = PusherOptions()
        options.setCluster("us2")
        pusher = Pusher("YOUR_PUSHER_APP_KEY", options)

        pusher.connect(ConnectionCallback(listener))
    }

    fun hasPusher(): Boolean {
        // Tells whether connect has run at least once, which lets callers avoid an
        // UninitializedPropertyAccessException.
        return this::pusher.isInitialized
    }

    fun subscribe(title: String) {
        if (!subscribed) {
            subscribed = true
        }
    }

    class ConnectionCallback(val listener: ConnectionListener) : ConnectionEventListener {
        override fun onError(message: String?, code: String?, e: Exception?) {
            listener.onConnectionError()
        }

        override fun onConnectionStateChange(change: ConnectionStateChange?) {
            if (change != null) {
                when (change.currentState) {
                    ConnectionState.CONNECTED -> {
                        listener.onConnected()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
