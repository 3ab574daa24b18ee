package app.di

import app.repo.room.guest.GuestRepository

/**
 * Has no body, so it only keeps the given repository privately.
 */
class CampEventUseCase(private val repository: GuestRepository)
