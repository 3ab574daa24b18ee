package app.di

import app.repo.room.guest.GuestRepository

/**
 * Takes GuestRepository, the same type the camp use cases depend on.
 */
class CampViewModelFactory(private val repository: GuestRepository) {

}
