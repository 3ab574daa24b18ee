/*
 * Pages through notifications, reads and updates notification settings, PATCHes notifications in
 * bulk or one by one, and registers a device token body under app/devices.
 */
package api.endpoints

import com.selrevel.refactor.model.data.api.dto.selrevel.notifications.NotificationsResponse
import com.selrevel.refactor.model.data.api.dto.selrevel.notifications.ResponseNotificationSettings
import com.selrevel.datasource.model.NotificationTokenBody
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsApi {

    @GET("notifications")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<NotificationsResponse>

    @GET("notifications/settings")
    suspend fun getNotificationSettings(): Response<ResponseNotificationSettings>

    /**
     * Sends a PATCH with no body to the whole collection, unlike markNotificationRead, which
     * targets one notification id.
     */
    @PATCH("notifications")
    suspend fun markAllNotificationsRead(): Response<ResponseBody>

    /**
     * The map becomes the whole request body, so only the keys put into it are sent; the reply is
     * parsed as the settings type.
     */
    @PATCH("notifications/settings")
    suspend fun updateNotificationSettings(
        @Body data: HashMap<String, Int>
    ): Response<ResponseNotificationSettings>

    @PATCH("notifications/{notification_id}")
    suspend fun markNotificationRead(
        @Path("notification_id") notificationId: Int
    ): Response<ResponseBody>

    @POST("app/devices")
    suspend fun registerDevice(
        @Body data: NotificationTokenBody
    ): Response<ResponseBody>
}
