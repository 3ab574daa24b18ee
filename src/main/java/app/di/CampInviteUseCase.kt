package app.di

import app.repo.room.guest.GuestRepository

/**
 * Declares no operations; it only holds the guest repository it receives.
 */
class CampInviteUseCase(private val repository: GuestRepository)
