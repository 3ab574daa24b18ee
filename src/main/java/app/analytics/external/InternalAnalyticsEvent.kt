package app.analytics.external

/**
 * Empty marker interface for events of the internal SDK analytics.
 */
interface InternalAnalyticsEvent
