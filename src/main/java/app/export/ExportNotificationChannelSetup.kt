/*
 * Creates the export notification channel as a side effect of construction. The interface it
 * implements has no members.
 */
package app.export

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

class ExportNotificationChannelSetup(
    context: Context,
    private val notificationManager: NotificationManager
) : NotificationChannelSetup {
    init {
        // Notification channels exist only on API 26 (O) and later, so older devices skip this.
        // Creating a channel with an existing ID does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        private const val CHANNEL_ID = "ExportService"
        private const val CHANNEL_NAME = "ExportServiceChannelId"
    }
}
