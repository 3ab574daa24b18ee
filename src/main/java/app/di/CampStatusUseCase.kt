package app.di

import app.repo.room.guest.GuestRepository

/**
 * Declares no operations; it only holds the guest repository it receives.
 */
class CampStatusUseCase(private val repository: GuestRepository)
