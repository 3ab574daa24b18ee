/*
 * Holds the room repository publicly for callers and declares no operations.
 */
package app.di

import app.repo.room.RoomRepository

class RoomUseCase(val roomRepository: RoomRepository)
