/*
 * Holds a GuestRepository as a public property and adds nothing.
 */
package app.di

import app.repo.room.guest.GuestRepository

class SimpleRepositoryHolder(
    val repository: GuestRepository
)
