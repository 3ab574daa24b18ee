package app.di

import app.repo.room.RoomRepository

/**
 * Depends on RoomRepository, which callers reach as roomRepository.
 */
class RoomViewModelFactory(val roomRepository: RoomRepository) {

}
