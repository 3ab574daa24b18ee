package app.di

import app.repo.room.guest.GuestRepository

/**
 * Reads the current user's camp permissions through the guest repository it receives.
 */
class CampFeedUseCase(private val repository: GuestRepository) {
    suspend fun getUserCampPermissions() = repository.getResult { repository.api.getCampPermissions() }
}
