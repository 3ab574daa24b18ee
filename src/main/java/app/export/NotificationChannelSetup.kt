/*
 * Memberless type implemented by ExportNotificationChannelSetup.
 */
package app.export

interface NotificationChannelSetup
