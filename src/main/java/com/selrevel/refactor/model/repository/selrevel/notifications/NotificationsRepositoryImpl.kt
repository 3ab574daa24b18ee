/*
 * Forwards notification requests to the api property of whichever ProfileRepository each call
 * receives, keeping no state of its own; every method returns the api call's result unchanged.
 */
package com.selrevel.refactor.model.repository.selrevel.notifications

import api.endpoints.NotificationsApi
import com.selrevel.datasource.model.NotificationTokenBody
import app.repo.profile.ProfileRepository

class NotificationsRepositoryImpl {
    suspend fun getNotificationSettings(profileRepository: ProfileRepository) = profileRepository.api.getNotificationSettings()
    /**
     * Only the page number varies; the page size is fixed at 50.
     */
    suspend fun getNotifications(profileRepository: ProfileRepository, page: Int) = profileRepository.api.getNotifications(page, 50)
    /**
     * Registers the device token with the platform tag "android".
     */
    suspend fun postUserToken(profileRepository: ProfileRepository, token: String) = profileRepository.api.registerDevice(NotificationTokenBody(token, "android"))
    suspend fun readAllNotifications(profileRepository: ProfileRepository) = profileRepository.api.markAllNotificationsRead()
    suspend fun readNotification(profileRepository: ProfileRepository, notificationId: Int) = profileRepository.api.markNotificationRead(notificationId)
    /**
     * Passes the settings map to the api unchanged.
     */
    suspend fun updateNotificationSettings(profileRepository: ProfileRepository, settings: HashMap<String, Int>) = profileRepository.api.updateNotificationSettings(settings)
}
