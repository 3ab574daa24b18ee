/*
 * Callback contract for when a stream session starts and stops.
 */
package app.stream.control

interface StreamLifecycleListener {
    fun onSessionStarted()
    fun onSessionStopped()
}
