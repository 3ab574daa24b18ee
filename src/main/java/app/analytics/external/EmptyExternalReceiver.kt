package app.analytics.external

import android.util.Log

/**
 * Analytics receiver that only logs every received event.
 */
internal object EmptyExternalReceiver : ExternalEventReceiver {

    /**
     * Only writes a debug log line; the event goes nowhere else.
     */
    override fun onEventReceived(data: String) {
        Log.d("EmptyAnalyticsReceiver", "onEventReceived = $data")
    }
}
