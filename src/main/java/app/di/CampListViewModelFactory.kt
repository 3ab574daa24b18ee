package app.di

import app.repo.room.guest.GuestRepository

/**
 * Takes GuestRepository, the same type the camp use cases depend on.
 */
class CampListViewModelFactory(private val repository: GuestRepository)
{
}
