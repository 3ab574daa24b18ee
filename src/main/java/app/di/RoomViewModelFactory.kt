package app.di

import app.repo.room.RoomRepository

/**
 * Depends on RoomRepository, which it keeps private.
 */
class RoomViewModelFactory(private val roomRepositoryImpl: RoomRepository) {

}
