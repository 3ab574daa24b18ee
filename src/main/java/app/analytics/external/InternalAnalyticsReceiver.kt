package app.analytics.external

import com.fenriro.sdk.core.analytics.InternalSdkAnalytics

/**
 * Analytics receiver for internal SDK events. It ignores every event.
 */
class InternalAnalyticsReceiver : InternalSdkAnalytics.Reporter {
    /**
     * Body stays empty, so no internal event reaches any log or receiver.
     */
    override fun onEvent(event: InternalAnalyticsEvent) {
    }
}
