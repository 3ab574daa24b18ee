/*
 * Receives callbacks for a successful connection or a connection error.
 */
package app.pusher

interface ConnectionListener {

    fun onConnected()
    fun onConnectionError()
}
