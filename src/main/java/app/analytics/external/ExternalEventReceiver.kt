/*
 * Callback that receives each dispatched analytics event as a JSON string.
 */
package app.analytics.external

interface ExternalEventReceiver {

    fun onEventReceived(data: String)

}
