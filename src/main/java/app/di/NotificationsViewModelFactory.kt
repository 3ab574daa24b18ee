package app.di

import app.repo.profile.ProfileRepository

/**
 * Uses app.repo.profile.ProfileRepository, a different type from
 * app.data.profile.ProfileRepository.
 */
class NotificationsViewModelFactory(
    private val notificationsRepositoryImpl: ProfileRepository
) {

}
