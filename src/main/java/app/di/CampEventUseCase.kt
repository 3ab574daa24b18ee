package app.di

import app.repo.room.guest.GuestRepository

/**
 * Hands the camp creation screen the guest repository it creates camps through.
 */
class CampEventUseCase(val campRepository: GuestRepository)
