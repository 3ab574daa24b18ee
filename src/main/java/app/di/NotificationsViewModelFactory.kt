/*
 * Keeps an app.repo.profile ProfileRepository private and hands it to a new
 * NotificationsRepositoryImpl on every call.
 */
package app.di

import app.repo.profile.ProfileRepository
import com.selrevel.refactor.model.repository.selrevel.notifications.NotificationsRepositoryImpl

class NotificationsViewModelFactory(
    private val notificationsRepositoryImpl: ProfileRepository
) {

    /** Marks every notification of the user read. */
    suspend fun readAllNotifications() =
        NotificationsRepositoryImpl().readAllNotifications(notificationsRepositoryImpl)
}
