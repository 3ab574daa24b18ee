package app.di

import app.repo.room.guest.GuestRepository

/**
 * UseCase for camp/guest operations.
 */
class CampUseCase(private val repository: GuestRepository)
