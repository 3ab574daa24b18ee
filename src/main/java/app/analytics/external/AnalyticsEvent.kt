/*
 * Marker type for analytics events passed to the external dispatcher.
 */
package app.analytics.external

internal interface AnalyticsEvent
