package app.analytics.external

import android.util.Log

class ExternalAnalyticsDispatcher(private val receiver: ExternalEventReceiver) {

    /**
     * Immediately sends an analytics event to the [receiver].
     *
     * @param eventBuilder the set of arguments which describe an analytics event.
     */
    internal fun dispatch(eventBuilder: AnalyticsEvent) {
        // Any other AnalyticsEvent implementation throws ClassCastException here, before anything
        // is logged or sent.
        val json = (eventBuilder as JsonAnalyticsEvent).toJson().toString()
        Log.d("ExternalSdkAnalytics", "Dispatch external event = $json")
        receiver.onEventReceived(json)
    }
}
