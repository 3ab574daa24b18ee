package app.repo.selrevel.notifications

import api.endpoints.NotificationsApi
import com.selrevel.datasource.model.NotificationTokenBody
import com.selrevel.networking.base.BaseRepository

/**
 * The notification calls of NotificationsApi, each wrapped in an ApiResource. Pages hold 50 items;
 * devices register as "android".
 */
class NotificationsRepository(val api: NotificationsApi) : BaseRepository() {
    suspend fun getNotifications(page: Int) = getResult { api.getNotifications(page, 50) }
    suspend fun getNotificationSettings() = getResult { api.getNotificationSettings() }
    suspend fun updateNotificationSettings(settings: HashMap<String, Int>) =
        getResult { api.updateNotificationSettings(settings) }
    suspend fun readNotification(notificationId: Int) = getResult { api.markNotificationRead(notificationId) }
    suspend fun readAllNotifications() = getResult { api.markAllNotificationsRead() }
    suspend fun postUserToken(token: String) = getResult { api.registerDevice(NotificationTokenBody(token, "android")) }
}
