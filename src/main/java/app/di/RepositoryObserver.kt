package app.di

import app.repo.room.guest.GuestRepository

/**
 * Holds the guest repository and registers no listeners of its own.
 */
class RepositoryObserver(
    val repository: GuestRepository
)
