package app.pusher

import android.content.Context
import com.pusher.client.connection.ConnectionState
import t.t.a.c
import t.t.a.d
import t.t.a.g.a
import t.t.a.g.b

class PusherManager {
    var subscribed = false
    lateinit var pusher: c
    /**
     * Each call replaces pusher with a new instance.
     */
    fun connect(context: Context, listener: ConnectionListener) {
        val options = d()
        options.b("us2")
        pusher = c("YOUR_PUSHER_APP_KEY", options)

        pusher.a(ConnectionCallback(listener))
    }

    /**
     * False until connect has run; pusher throws if read before then.
     */
    fun hasPusher(): Boolean {
        return this::pusher.isInitialized
    }

    /**
     * Only sets the flag; calling again keeps it true.
     */
    fun subscribe(title: String) {
        if (!subscribed) {
            subscribed = true
        }
    }

    class ConnectionCallback(val listener: ConnectionListener) : a {
        override fun b(message: String?, code: String?, e: Exception?) {
            listener.onConnectionError()
        }

        /**
         * A null change and any state other than CONNECTED are ignored.
         */
        override fun a(change: b?) {
            if (change != null) {
                when (change.b) {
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
